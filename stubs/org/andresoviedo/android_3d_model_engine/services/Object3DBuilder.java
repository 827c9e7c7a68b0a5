/*
 * Stand-in for the org.andresoviedo 3D engine fork (not served): builds derived models.
 */
package org.andresoviedo.android_3d_model_engine.services;

import android.opengl.GLES20;

import org.andresoviedo.android_3d_model_engine.model.Object3DData;

import java.nio.FloatBuffer;

public final class Object3DBuilder {

    private Object3DBuilder() {
    }

    /**
     * A GL_LINES model holding the three edges of every triangle of the given model, with the
     * same colour and transform.
     */
    public static Object3DData buildWireframe(Object3DData obj) {
        FloatBuffer vertices = obj.getVertexArrayBuffer();
        int triangles = vertices.capacity() / 9;
        float[] lines = new float[triangles * 18];
        int k = 0;
        for (int t = 0; t < triangles; t++) {
            int base = t * 9;
            int[][] edges = {{0, 1}, {1, 2}, {2, 0}};
            for (int[] edge : edges) {
                for (int v : edge) {
                    for (int c = 0; c < 3; c++) {
                        lines[k++] = vertices.get(base + v * 3 + c);
                    }
                }
            }
        }
        Object3DData wireframe = new Object3DData(Object3DData.createFloatBuffer(lines));
        wireframe.setDrawMode(GLES20.GL_LINES);
        wireframe.setColor(obj.getColor());
        wireframe.setScale(obj.getScale());
        wireframe.setPosition(obj.getPosition());
        wireframe.setRotationY(obj.getRotationY());
        wireframe.setScanId(obj.getScanId());
        wireframe.setId(obj.getId());
        return wireframe;
    }
}
