/*
 * The GL surface that shows the 3D body of a ModelFragment. It draws with a ModelRenderer only
 * when asked (requestRender), turns touches over to its TouchController, and on a transparent
 * surface (the home screen) lets the layout behind it show through. The renderer reads the scene
 * from the fragment given here.
 */
package com.ralrivan.common.ui.widgets.model3D.view;

import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import com.ralrivan.common.R;
import com.ralrivan.common.ui.model.ModelFragment;
import com.ralrivan.common.ui.widgets.model3D.ModelRenderer;
import com.ralrivan.common.ui.widgets.model3D.controller.TouchController;

public class ModelSurfaceView extends GLSurfaceView {

    private final ModelFragment parent;
    private final ModelRenderer mRenderer;
    private TouchController touchHandler;

    public ModelSurfaceView(ModelFragment parent, boolean isTransparent, boolean preventSwipeNavigation,
                            boolean useFutureMe) {
        super(parent.requireContext());
        this.parent = parent;

        // OpenGL ES 2.0
        setEGLContextClientVersion(2);
        if (isTransparent) {
            // An alpha channel in the surface lets the cleared, transparent pixels show the layout
            // behind the model.
            setEGLConfigChooser(8, 8, 8, 8, 16, 0);
            getHolder().setFormat(PixelFormat.TRANSLUCENT);
        }

        mRenderer = new ModelRenderer(this,
                ContextCompat.getColor(getContext(), R.color.model_wireframe),
                ContextCompat.getColor(getContext(), R.color.model_background),
                isTransparent, useFutureMe);
        setRenderer(mRenderer);
        // Frames are drawn on requestRender only: when models are added, the detail level
        // changes or a touch turns the model.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        touchHandler = new TouchController(this, mRenderer, preventSwipeNavigation);
    }

    /**
     * Puts a transparent surface above the window, so that its see-through parts show the
     * layout; on other surfaces the order stays.
     */
    public void setOrder(boolean onTop) {
        setZOrderOnTop(onTop);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchHandler.onTouchEvent(event);
    }

    public ModelFragment getModelActivity() {
        return parent;
    }

    public ModelRenderer getRenderer() {
        return mRenderer;
    }

    public TouchController getTouchController() {
        return touchHandler;
    }

    /**
     * Lets another controller (the one of a second model on the compare screen) take this
     * surface's touches.
     */
    public void setTouchHandler(TouchController touchController) {
        this.touchHandler = touchController;
    }
}
