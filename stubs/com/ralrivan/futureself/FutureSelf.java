/*
 * Stand-in for FutureSelf, the maker's own avatar-morphing library, which may not be fetched. It
 * keeps the members that FutureSelfWrapper calls and morphs the avatar plainly: the mesh handed to
 * initialize*Avatar is kept and, on each update, rewritten in place from its original shape, its
 * girth (x and z about the vertical axis through its centre) scaled by the square root of the ratio
 * of the aspirational weight (index 2, kg) to the weight the avatar was built with. Height stays.
 * Male and female avatars morph alike here.
 */
package com.ralrivan.futureself;

public class FutureSelf {
    private static final int VERSION = 1;

    private String path;
    private float[] vertices;
    private float[] originalVertices;
    private float originalWeight;
    private float centerX;
    private float centerZ;

    public void initialize(String path) {
        this.path = path;
        vertices = null;
    }

    public int getMaleFutureSelfVersion() {
        return VERSION;
    }

    public int getFemaleFutureSelfVersion() {
        return VERSION;
    }

    public boolean initializeMaleAvatar(float[] mesh, float[] landmarks, float[] aspirational) {
        return initializeAvatar(mesh, aspirational);
    }

    public boolean initializeFemaleAvatar(float[] mesh, float[] landmarks, float[] aspirational) {
        return initializeAvatar(mesh, aspirational);
    }

    public boolean updateMaleAvatar(float[] aspirational) {
        return updateAvatar(aspirational);
    }

    public boolean updateFemaleAvatar(float[] aspirational) {
        return updateAvatar(aspirational);
    }

    private boolean initializeAvatar(float[] mesh, float[] aspirational) {
        if (path == null || mesh == null || mesh.length < 3 || aspirational == null
                || aspirational.length < 3 || aspirational[2] <= 0f) {
            return false;
        }
        vertices = mesh;
        originalVertices = mesh.clone();
        originalWeight = aspirational[2];
        float sumX = 0f;
        float sumZ = 0f;
        int count = mesh.length / 3;
        for (int i = 0; i < count * 3; i += 3) {
            sumX += mesh[i];
            sumZ += mesh[i + 2];
        }
        centerX = sumX / count;
        centerZ = sumZ / count;
        return true;
    }

    private boolean updateAvatar(float[] aspirational) {
        if (vertices == null || aspirational == null || aspirational.length < 3 || aspirational[2] <= 0f) {
            return false;
        }
        float scale = (float) Math.sqrt(aspirational[2] / originalWeight);
        for (int i = 0; i + 2 < vertices.length; i += 3) {
            vertices[i] = centerX + (originalVertices[i] - centerX) * scale;
            vertices[i + 1] = originalVertices[i + 1];
            vertices[i + 2] = centerZ + (originalVertices[i + 2] - centerZ) * scale;
        }
        return true;
    }
}
