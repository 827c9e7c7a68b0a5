/*
 * Stand-in for the org.andresoviedo 3D engine fork (not served): something that draws a model
 * with the given projection and view matrices, texture and light.
 */
package org.andresoviedo.android_3d_model_engine.model;

public interface Object3D {
    void draw(Object3DData obj, float[] pMatrix, float[] vMatrix, int textureId, float[] lightPosInEyeSpace);
}
