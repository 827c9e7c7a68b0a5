/*
 * Turns touch events on a model surface view into spins of one ModelRenderer about its Y axis,
 * optionally mirrored to a second linked view and renderer. onTouchEvent marks gesture starts and
 * ends, measures each finger's movement since the previous event, and rotates only for
 * single-finger drags after more than one move. A mostly horizontal drag is scaled by the
 * renderer's larger side into an angle, and redraws are then requested. allowUpdate and isDragging
 * are static, so every controller instance shares them.
 */
package com.ralrivan.common.ui.widgets.model3D.controller;

import android.opengl.Matrix;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;

import com.ralrivan.common.ui.widgets.model3D.ModelRenderer;
import com.ralrivan.common.ui.widgets.model3D.view.ModelSurfaceView;

/**
 * Controller of the graphics
 *
 */
public class TouchController {

    private final ModelSurfaceView view;
    private final ModelRenderer mRenderer;
    /**
     * Float.MIN_VALUE is the smallest positive float, not a negative one; these values are
     * overwritten before any use.
     */
    private float x1 = Float.MIN_VALUE;
    private float y1 = Float.MIN_VALUE;
    private float dx1 = Float.MIN_VALUE;
    private float dy1 = Float.MIN_VALUE;
    private boolean gestureChanged = false;
    private static final String TAG = TouchController.class.getName();
    /**
     * Counts moves since the last gesture change; a down resets it to 0, so the second move
     * reaches 2 and passes the "> 1" rotation check.
     */
    private int touchDelay = -2;
    private float[] previousVector = new float[4];
    private float[] vector = new float[4];
    private float[] rotationVector = new float[4];
    private float previousX1;
    private float previousY1;
    private long lastActionTime;
    private boolean translateXY;
    private ModelSurfaceView view2;
    private ModelRenderer mRenderer2;
    private static final int ROTATION_SPEED = 90;

    /**
     * When set false, the next event on any controller is swallowed and the flag is reset to true.
     */
    private static boolean allowUpdate = true;
    private static boolean isDragging = false;

    private boolean preventSwipeNavigation;

    public TouchController(ModelSurfaceView view, ModelRenderer mRenderer, boolean preventSwipeNavigation) {
        this.view = view;
        this.mRenderer = mRenderer;
        this.preventSwipeNavigation = preventSwipeNavigation;
        translateXY = false;
    }

    /**
     * Resets both renderers so the two views start at the same angle and then receive identical
     * increments.
     */
    public void linkTouchControllers(ModelSurfaceView avatarViewLeft, ModelRenderer rendererLeft ){
        view2 = avatarViewLeft;
        mRenderer2 = rendererLeft;
        mRenderer.resetRotation();
        mRenderer2.resetRotation();
    }

    public boolean getIsDragging(){
        return isDragging;
    }

    public void setAllowUpdate(Boolean isDone){
        TouchController.allowUpdate = isDone;
    }

    public synchronized boolean onTouchEvent(MotionEvent event) {

        if(!allowUpdate){
            allowUpdate = true;
            isDragging = false;
            return false;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_HOVER_ENTER:
                Log.d(TAG, "Gesture changed...");
                gestureChanged = true;
                touchDelay=0;
                lastActionTime = SystemClock.uptimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                touchDelay++;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_HOVER_EXIT:
                // ignore releases within 250 ms of the previous gesture change
                if (lastActionTime > SystemClock.uptimeMillis() - 250) {
                    break;
                }
                gestureChanged = true;
                touchDelay=0;
                lastActionTime = SystemClock.uptimeMillis();
                isDragging = false;
                break;
            // Any other action, such as a hover move, also forces a gesture change, so the next
            // position becomes the new reference.
            default:
                Log.w(TAG, "Unknown state: " + event.getAction());
                gestureChanged = true;
                break;
        }

        final int pointers = event.getPointerCount();
        if (pointers == 1) {
            x1 = event.getX();
            y1 = event.getY();
            // On a gesture change the reference point moves to the current touch, so the delta is
            // 0 and the model does not jump.
            if (gestureChanged) {
                Log.d("Touch", "x:" + x1 + ",y:" + y1);
                previousX1 = x1;
                previousY1 = y1;
            }
            dx1 = x1 - previousX1;
            dy1 = y1 - previousY1;
        } else if (pointers == 2) {

            x1 = event.getX(0);
            y1 = event.getY(0);

            float x2 = event.getX(1);
            float y2 = event.getY(1);

            vector[0] = x2 - x1;
            vector[1] = y2 - y1;
            vector[2] = 0;
            vector[3] = 1;

            float modul = Matrix.length(vector[0], vector[1], vector[2]);
            vector[0] /= modul;
            vector[1] /= modul;

            if (gestureChanged) {
                previousX1 = x1;
                previousY1 = y1;
                System.arraycopy(vector, 0, previousVector, 0, vector.length);
            }
            dx1 = x1 - previousX1;
            dy1 = y1 - previousY1;

            rotationVector[0] = previousVector[1] * vector[2] - previousVector[2] * vector[1];
            rotationVector[1] = previousVector[2] * vector[0] - previousVector[0] * vector[2];
            rotationVector[2] = previousVector[0] * vector[1] - previousVector[1] * vector[0];

            modul = Matrix.length(rotationVector[0], rotationVector[1], rotationVector[2]);
            rotationVector[0] /= modul;
            rotationVector[1] /= modul;
            rotationVector[2] /= modul;
        }

        // Uses the larger surface dimension, for example 1920 for 1080×1920.
        int step_width = Math.max(mRenderer.getWidth(), mRenderer.getHeight());

        if (touchDelay>1 && pointers == 1) {
            Log.d("TouchController", "Translating camera (dx,dy) '" + dx1 + "','" + dy1 + "'...");
            // A horizontally dominant move starts a drag. Once dragging, vertical moves also
            // rotate until a counted release clears isDragging.
            if(Math.abs(dx1) > Math.abs(dy1) || isDragging ) {
                isDragging = true;
                // One step_width of travel is a full turn in radians: dx = 96 on 1920 gives about
                // 0.314, and multiplying by ROTATION_SPEED adds about 28.3 to the angle.
                dx1 = (float) ((dx1 / (float) step_width * Math.PI * 2));
                dy1 = (float) ((dy1 / (float) step_width * Math.PI * 2));
                mRenderer.RotateModel(dx1 * ROTATION_SPEED);
                if(mRenderer2 != null){
                    mRenderer2.RotateModel(dx1 * ROTATION_SPEED);
                }
            }
        }

        // The reference is moved on every event, so each delta covers only the movement since the
        // previous event.
        previousX1 = x1;
        previousY1 = y1;
        System.arraycopy(vector, 0, previousVector, 0, vector.length);
        // gestureChanged stays set until the count passes 1, so the move that first reaches 2
        // still has a zero delta; real rotation begins with the following move.
        if (gestureChanged) {
            if (touchDelay>1) {
                gestureChanged = false;
                Log.v(TAG, "Fin");
            }
        }
        view.requestRender();
        if(view2 != null){
            view2.requestRender();
        }
        // When preventSwipeNavigation is true, this stops the parent and its ancestors
        // intercepting the gesture, for example for swipe navigation.
        view.getParent().requestDisallowInterceptTouchEvent(preventSwipeNavigation);
        return true;
    }

}
