/*
 * Stand-in for the org.andresoviedo 3D engine fork (not served): loads a Wavefront OBJ file.
 * Vertices (v), normals (vn) and faces (f, with v, v/vt, v//vn or v/vt/vn references, negative
 * ones counting from the end) are read; polygons are split into triangle fans. A material library
 * (mtllib) naming a diffuse map (map_Kd) gives the texture file. The fork's constructor takes the
 * scan id, which the model carries.
 */
package org.andresoviedo.android_3d_model_engine.services.wavefront;

import android.net.Uri;

import org.andresoviedo.android_3d_model_engine.model.Object3DData;
import org.andresoviedo.android_3d_model_engine.services.LoaderTask;
import org.andresoviedo.util.android.ContentUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WavefrontLoaderTask extends LoaderTask {
    private final String scanId;

    public WavefrontLoaderTask(Uri uri, Callback callback, String scanId) {
        super(uri, callback);
        this.scanId = scanId;
    }

    @Override
    protected List<Object3DData> build() throws Exception {
        List<float[]> positions = new ArrayList<>();
        List<float[]> normals = new ArrayList<>();
        List<Float> triangleVertices = new ArrayList<>();
        List<Float> triangleNormals = new ArrayList<>();
        String materialLibrary = null;
        try (InputStream stream = openModel();
             BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"))) {
            String line;
            int lineNumber = 0;
            while ((line = reader.readLine()) != null) {
                lineNumber++;
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] parts = line.split("\\s+");
                switch (parts[0]) {
                    case "v":
                        positions.add(new float[]{Float.parseFloat(parts[1]), Float.parseFloat(parts[2]), Float.parseFloat(parts[3])});
                        break;
                    case "vn":
                        normals.add(new float[]{Float.parseFloat(parts[1]), Float.parseFloat(parts[2]), Float.parseFloat(parts[3])});
                        break;
                    case "mtllib":
                        materialLibrary = line.substring(7).trim();
                        break;
                    case "f":
                        if (parts.length < 4) {
                            throw new IllegalArgumentException("face with fewer than 3 vertices at line " + lineNumber);
                        }
                        int[][] refs = new int[parts.length - 1][];
                        for (int i = 1; i < parts.length; i++) {
                            refs[i - 1] = parseReference(parts[i], positions.size(), normals.size());
                        }
                        for (int i = 1; i + 1 < refs.length; i++) {
                            int[][] triangle = {refs[0], refs[i], refs[i + 1]};
                            float[] faceNormal = faceNormal(positions.get(triangle[0][0]), positions.get(triangle[1][0]), positions.get(triangle[2][0]));
                            for (int[] ref : triangle) {
                                for (float c : positions.get(ref[0])) triangleVertices.add(c);
                                float[] n = ref[1] >= 0 ? normals.get(ref[1]) : faceNormal;
                                for (float c : n) triangleNormals.add(c);
                            }
                        }
                        break;
                    // Texture coordinates (vt), groups and usemtl lines land here and are dropped.
                    // The model can get a texture file but no texture coordinates, unlike the
                    // engine's OBJ loader, which reads vt lines for its textures.
                    default:
                        break;
                }
            }
        }
        if (triangleVertices.isEmpty()) {
            throw new IllegalArgumentException("no faces in " + uri);
        }
        Object3DData data = new Object3DData(Object3DData.createFloatBuffer(toArray(triangleVertices)));
        data.setVertexNormalsArrayBuffer(Object3DData.createFloatBuffer(toArray(triangleNormals)));
        data.setId(uri.getLastPathSegment());
        data.setScanId(scanId);
        if (materialLibrary != null) {
            data.setTextureFile(readDiffuseMap(materialLibrary));
        }
        return Collections.singletonList(data);
    }

    /** Zero-based position and normal indexes of one face reference (normal -1 when absent). */
    private static int[] parseReference(String ref, int positionCount, int normalCount) {
        String[] fields = ref.split("/");
        int position = resolve(Integer.parseInt(fields[0]), positionCount);
        int normal = fields.length > 2 && !fields[2].isEmpty() ? resolve(Integer.parseInt(fields[2]), normalCount) : -1;
        return new int[]{position, normal};
    }

    private static int resolve(int index, int count) {
        int resolved = index < 0 ? count + index : index - 1;
        if (resolved < 0 || resolved >= count) {
            throw new IndexOutOfBoundsException("reference " + index + " of " + count);
        }
        return resolved;
    }

    static float[] faceNormal(float[] a, float[] b, float[] c) {
        float ux = b[0] - a[0], uy = b[1] - a[1], uz = b[2] - a[2];
        float vx = c[0] - a[0], vy = c[1] - a[1], vz = c[2] - a[2];
        float nx = uy * vz - uz * vy, ny = uz * vx - ux * vz, nz = ux * vy - uy * vx;
        float length = (float) Math.sqrt(nx * nx + ny * ny + nz * nz);
        return length == 0 ? new float[]{0, 0, 0} : new float[]{nx / length, ny / length, nz / length};
    }

    static float[] toArray(List<Float> values) {
        float[] array = new float[values.size()];
        for (int i = 0; i < array.length; i++) array[i] = values.get(i);
        return array;
    }

    /** The first map_Kd of the material library, or null when the library cannot be read. */
    private static String readDiffuseMap(String materialLibrary) {
        try (InputStream stream = ContentUtils.getInputStream(materialLibrary)) {
            if (stream == null) return null;
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.startsWith("map_Kd")) {
                    return line.substring(6).trim();
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
