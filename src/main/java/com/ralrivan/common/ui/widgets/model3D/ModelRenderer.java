/*
 * Draws the objects of the scene held by the surface view's activity with OpenGL ES 2.0, turning
 * each one about the Y axis by an angle that accumulates across calls. GLSurfaceView calls
 * onSurfaceCreated to set the GL state and build the drawer factory, then onSurfaceChanged to
 * record the size and fix the camera, then onDrawFrame once per frame. When useFutureMe is set,
 * the first object's vertices are copied into baseModel and handed to FutureSelfWrapper. Whenever
 * the wrapper reports the model as not current while a base is held, the object's vertex buffer
 * is replaced with a fresh copy of that base. Touch code changes the angle through RotateModel and
 * resetRotation and reads getWidth and getHeight.
 */
package com.ralrivan.common.ui.widgets.model3D;

import android.graphics.Color;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.widget.Toast;

import com.ralrivan.common.DiComponentManager;
import com.ralrivan.common.futureself.FutureSelfWrapper;
import com.ralrivan.common.ui.widgets.model3D.services.SceneLoader;
import com.ralrivan.common.ui.widgets.model3D.view.ModelSurfaceView;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.andresoviedo.android_3d_model_engine.drawer.DrawerFactory;
import org.andresoviedo.android_3d_model_engine.model.Object3D;
import org.andresoviedo.android_3d_model_engine.model.Object3DData;
import org.andresoviedo.android_3d_model_engine.services.Object3DBuilder;
import org.andresoviedo.util.android.GLUtil;
import org.joml.Quaternionf;
import org.joml.Vector3f;

import timber.log.Timber;

public class ModelRenderer implements GLSurfaceView.Renderer  {

    /**
     * Java arrays hash and compare by identity, so a texture is reused only when an object returns
     * the same byte[] instance; equal contents in a new array load a new texture.
     */
    private Map<byte[], Integer> textures = new HashMap<>();
    private final float[] modelProjectionMatrix = new float[16];
    private final float[] modelViewMatrix = new float[16];
    private final float[] mvpMatrix = new float[16];
    private final float[] lightPosInEyeSpace = new float[]{0, 3, 3, 2f};
    /**
     * Added to by RotateModel and applied to every object on every frame.
     */
    private float yRotModel = 0;
    private DrawerFactory drawer;
    private ModelSurfaceView main;
    private int width;
    private int height;
    /**
     * Holds a copy of the first object's vertex floats; null means onDrawFrame must capture it
     * again.
     */
    private FloatBuffer baseModel = null;
    private float[] mRotation;
    private final Integer modelColor;
    private final boolean hasTransparentBackground;
    private final int backgroundColor;
    private boolean useFutureMe;

    public ModelRenderer(ModelSurfaceView main, Integer modelColor, int backgroundColor, boolean hasTransparentBackground, boolean useFutureMe) {
        super();
        DiComponentManager.appComponent.inject(this);

        this.main = main;
        this.modelColor = modelColor;
        this.hasTransparentBackground = hasTransparentBackground;
        this.backgroundColor = backgroundColor;
        this.useFutureMe = useFutureMe;

        new Quaternionf().lookAlong (new Vector3f (0.0f, 0.0f, 1.0f), // view direction
                new Vector3f (0.0f, 1.0f, 0.0f)); // up
    }


    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {

        // Set the background frame color

        if (hasTransparentBackground) {
            // Channels are scaled from 0–255 to 0–1 (128 gives about 0.502); alpha 0 lets whatever
            // is behind the surface show where nothing is drawn.
            GLES20.glClearColor(Color.red(backgroundColor) / 255f, Color.green(backgroundColor) / 255f, Color.blue(backgroundColor) / 255f, 0.0f);
        } else {
            GLES20.glClearColor(Color.red(backgroundColor) / 255f, Color.green(backgroundColor) / 255f, Color.blue(backgroundColor) / 255f, 1.0f);
        }

        // Use culling to remove back faces
        GLES20.glEnable(GLES20.GL_CULL_FACE);

        // Enable depth testing
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);

        GLES20.glEnable(GLES20.GL_BLEND);
        // The source colour is added unscaled over the destination scaled by one minus source
        // alpha, which is the premultiplied-alpha blend.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        // OpenGL 2 initializations
        drawer = new DrawerFactory();
        // Texture ids belong to the GL context, and a new surface brings a new context.
        textures.clear();

    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // We need to know the current width and height.
        this.width = width;
        // Kept so TouchController can scale finger movement to the surface size.
        this.height = height;

        // Redo the Viewport, making it fullscreen.
        GLES20.glViewport(0, 0, this.width, this.height);

        // The eye sits at (0, 4, 8) and looks straight down −Z at (0, 4, 0), so the view is level
        // at height 4 and 8 units away, well inside the far plane of 16.
        Matrix.setLookAtM(modelViewMatrix, 0,
                0.0f, 4.00f, 8.0f,  // eye
                0.0f, 4f, 0.0f, // at
                0f, 1.0f, 0.0f); // up

        // Set up the perspective projection.
        Matrix.perspectiveM(modelProjectionMatrix, 0, 60.0f, (float) this.width / this.height, getNear(), getFar());
        Matrix.multiplyMM(mvpMatrix, 0, modelProjectionMatrix, 0, modelViewMatrix, 0);

    }

    /**
     * Marks the model current before updating the avatar, so the check in onDrawFrame does not
     * call this again next frame. Returns a direct, native-order copy of baseModel, or null when
     * no base is held.
     */
    public FloatBuffer updateModel(){
        FutureSelfWrapper.INSTANCE.setModelIsCurrent(true);
        if(FutureSelfWrapper.INSTANCE.updateAvatar()){
            Timber.i("Avatar updated successfully");
        } else {
            Timber.i("Avatar failed to update");
        }

        FloatBuffer outputBuffer = null;
        if (baseModel != null) {
            // A float is 4 bytes, so 3000 floats need 12000 bytes. Absolute get and put copy every
            // index from 0 to capacity regardless of either buffer's position.
            outputBuffer = ByteBuffer.allocateDirect(baseModel.capacity() * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();

            for (int i = 0; i < baseModel.capacity(); ++i) {
                outputBuffer.put(i, baseModel.get(i));
            }
        }

        return outputBuffer;
    }

    @Override
    public void onDrawFrame(GL10 gl) {

        SceneLoader scene = main.getModelActivity().getScene();
        // The scene can be absent before loading; the frame is still cleared so no stale image
        // remains.
        if (scene == null) {
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            return;
        }


        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        List<Object3DData> objects = scene.getObjects();

        for (int i = 0; i < objects.size(); i++) {

            try {
                Object3DData obj = objects.get(i);
                obj.setRotationY(yRotModel);

                // setBaseModel sets baseModel back to null when avatar initialisation fails, so
                // this capture is retried on every frame until it succeeds.
                if(baseModel == null || (FutureSelfWrapper.INSTANCE.needsInitialization() && useFutureMe)){
                    setBaseModel(obj);
                }

                Integer textureId = textures.get(obj.getTextureData());
                Object3D drawer = this.drawer.getDrawer(obj, scene.isDrawTextures(), true, false);
                // Each texture array is decoded only once; later frames take its id from the map.
                if (textureId == null && obj.getTextureData() != null) {
                    ByteArrayInputStream textureIs = new ByteArrayInputStream(obj.getTextureData());
                    textureId = GLUtil.loadTexture(textureIs);
                    textureIs.close();
                    textures.put(obj.getTextureData(), textureId);
                }

                // Without a base there is no model to hand over; the update waits for a base.
                if (!FutureSelfWrapper.INSTANCE.getModelIsCurrent() && useFutureMe && baseModel != null) {
                    obj.setVertexArrayBuffer(updateModel());
                }

                // Frame mode switches the object to lines, recolours it if a model colour was
                // given, and builds a new wireframe from it on every frame.
                if (scene.isDrawFrames()) {
                    obj.setDrawMode(GLES20.GL_LINES);
                    if (modelColor != null) {
                        obj.setColor(new float[]{Color.red(modelColor) / 255f, Color.green(modelColor) / 255f, Color.blue(modelColor) / 255f, 1.0f});
                    }
                    Object3DData wireframe = Object3DBuilder.buildWireframe(obj);
                    // −1 is passed when the object has no texture.
                    drawer.draw(wireframe, modelProjectionMatrix, modelViewMatrix, textureId != null ? textureId : -1, lightPosInEyeSpace);
                } else {
                    obj.setDrawMode(GLES20.GL_TRIANGLES);
                    drawer.draw(obj, modelProjectionMatrix, modelViewMatrix, textureId != null ? textureId : -1, lightPosInEyeSpace);
                }

            } catch (IOException e) {
                // This runs on the GL thread, which has no looper, so the toast is shown from the
                // main thread.
                main.post(() -> Toast.makeText(main.getModelActivity().getContext(), "There was a problem creating 3D object", Toast.LENGTH_LONG).show());
            }
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Adds to the current angle rather than replacing it; resetRotation returns it to 0.
     */
    public void RotateModel(float yRotModel) {
        this.yRotModel += yRotModel;
    }
    public void resetRotation(){
        this.yRotModel = 0.0f;
    }


    /**
     * Copies every vertex float by absolute index into a heap array; wrapping keeps that array
     * reachable through array(). The same array is what initializeAvatar receives.
     */
    public void setBaseModel(Object3DData obj) {

        final float[] bArray = new float[obj.getVertexArrayBuffer().capacity()];

        for (int i = 0; i < obj.getVertexArrayBuffer().capacity(); ++i) {
            bArray[i] = obj.getVertexArrayBuffer().get(i);
        }

        baseModel = FloatBuffer.wrap(bArray);
        if (useFutureMe && !FutureSelfWrapper.INSTANCE.initializeAvatar(baseModel.array())){
            baseModel = null;
        }
    }

    public void clearModel(){
        baseModel = null;
    }

    /**
     * The camera is 8 units from the look-at point, and the near and far planes of 0.03 and 16
     * bound the depth range around it.
     */
    private float getFar() {
        return 16.0f;
    }

    private float getNear() {
        return 0.03f;
    }

}
