/*
 * Stand-in for the org.andresoviedo 3D engine fork (not served): one loaded model. It holds the
 * triangles' vertices as a flat x, y, z array (three vertices a triangle, or two a line in
 * GL_LINES mode), optional normals, the texture and the transform the renderer applies. The fork
 * adds scanId, the scan the model was loaded for.
 */
package org.andresoviedo.android_3d_model_engine.model;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class Object3DData {
    private FloatBuffer vertexArrayBuffer;
    private FloatBuffer vertexNormalsArrayBuffer;
    private int drawMode = GLES20.GL_TRIANGLES;
    private float[] color = {1f, 1f, 1f, 1f};
    private float[] scale = {1f, 1f, 1f};
    private float[] position = {0f, 0f, 0f};
    private float rotationY = 0f;
    private byte[] textureData;
    private String textureFile;
    private String scanId;
    private String id;

    public Object3DData(FloatBuffer vertexArrayBuffer) {
        this.vertexArrayBuffer = vertexArrayBuffer;
    }

    /** A direct, native-order buffer holding the given floats. */
    public static FloatBuffer createFloatBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values);
        buffer.position(0);
        return buffer;
    }

    public FloatBuffer getVertexArrayBuffer() {
        return vertexArrayBuffer;
    }

    public void setVertexArrayBuffer(FloatBuffer vertexArrayBuffer) {
        this.vertexArrayBuffer = vertexArrayBuffer;
    }

    public FloatBuffer getVertexNormalsArrayBuffer() {
        return vertexNormalsArrayBuffer;
    }

    public void setVertexNormalsArrayBuffer(FloatBuffer buffer) {
        this.vertexNormalsArrayBuffer = buffer;
    }

    /** The bounding box of the vertices, scaled by the current scale. */
    public Dimensions getDimensions() {
        Dimensions dimensions = new Dimensions();
        if (vertexArrayBuffer != null) {
            for (int i = 0; i + 2 < vertexArrayBuffer.capacity(); i += 3) {
                dimensions.update(vertexArrayBuffer.get(i) * scale[0], vertexArrayBuffer.get(i + 1) * scale[1],
                        vertexArrayBuffer.get(i + 2) * scale[2]);
            }
        }
        return dimensions;
    }

    public int getDrawMode() {
        return drawMode;
    }

    public void setDrawMode(int drawMode) {
        this.drawMode = drawMode;
    }

    public float[] getColor() {
        return color;
    }

    public void setColor(float[] color) {
        this.color = color;
    }

    public float[] getScale() {
        return scale;
    }

    public void setScale(float[] scale) {
        this.scale = scale;
    }

    public float[] getPosition() {
        return position;
    }

    public void setPosition(float[] position) {
        this.position = position;
    }

    public float getRotationY() {
        return rotationY;
    }

    public void setRotationY(float rotationY) {
        this.rotationY = rotationY;
    }

    public byte[] getTextureData() {
        return textureData;
    }

    public void setTextureData(byte[] textureData) {
        this.textureData = textureData;
    }

    public String getTextureFile() {
        return textureFile;
    }

    public void setTextureFile(String textureFile) {
        this.textureFile = textureFile;
    }

    public String getScanId() {
        return scanId;
    }

    public void setScanId(String scanId) {
        this.scanId = scanId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "Object3DData{id=" + id + ", scanId=" + scanId + ", vertices="
                + (vertexArrayBuffer == null ? 0 : vertexArrayBuffer.capacity() / 3) + "}";
    }
}
