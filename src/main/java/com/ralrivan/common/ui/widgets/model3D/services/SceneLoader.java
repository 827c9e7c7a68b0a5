/*
 * Holds the models of one 3D scene and the way they are drawn. ModelFragmentViewModel adds the
 * loaded objects and removes them before a new model comes in; ModelRenderer reads the objects
 * and the drawing flags on every frame. Each change asks the listener to render again. The list
 * is copied on write, so the GL thread can walk it while the main thread changes it.
 */
package com.ralrivan.common.ui.widgets.model3D.services;

import org.andresoviedo.android_3d_model_engine.model.Object3DData;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SceneLoader {

    public interface OnModelLoadListener {
        void requestRender();
    }

    private final OnModelLoadListener listener;
    private final List<Object3DData> objects = new CopyOnWriteArrayList<>();
    /**
     * True draws wireframes (the low-detail view), false the solid model.
     */
    private boolean drawFrames = false;
    private boolean drawTextures = true;

    public SceneLoader(OnModelLoadListener listener) {
        this.listener = listener;
    }

    public List<Object3DData> getObjects() {
        return objects;
    }

    public void addObject(Object3DData obj) {
        objects.add(obj);
        listener.requestRender();
    }

    public void removeObjects() {
        objects.clear();
        listener.requestRender();
    }

    public void setIsDrawingFrames(boolean drawFrames) {
        this.drawFrames = drawFrames;
        listener.requestRender();
    }

    public boolean isDrawFrames() {
        return drawFrames;
    }

    public boolean isDrawTextures() {
        return drawTextures;
    }
}
