/*
 * Stand-in for the org.andresoviedo 3D engine fork (not served): loads an STL file, in its ASCII
 * form (solid / facet normal / vertex) or its binary form (80-byte header, a triangle count, then
 * 50 bytes a triangle: normal, three vertices, attribute count; little-endian floats).
 */
package org.andresoviedo.android_3d_model_engine.services.stl;

import android.net.Uri;

import org.andresoviedo.android_3d_model_engine.model.Object3DData;
import org.andresoviedo.android_3d_model_engine.services.LoaderTask;
import org.andresoviedo.util.io.IOUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class STLLoaderTask extends LoaderTask {

    public STLLoaderTask(Uri uri, Callback callback) {
        super(uri, callback);
    }

    @Override
    protected List<Object3DData> build() throws Exception {
        byte[] bytes;
        try (InputStream stream = openModel()) {
            bytes = IOUtils.read(stream);
        }
        List<Float> vertices = new ArrayList<>();
        List<Float> normals = new ArrayList<>();
        if (isBinary(bytes)) {
            ByteBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
            buffer.position(80);
            long count = buffer.getInt() & 0xffffffffL;
            for (long t = 0; t < count; t++) {
                float[] normal = {buffer.getFloat(), buffer.getFloat(), buffer.getFloat()};
                for (int v = 0; v < 3; v++) {
                    for (int c = 0; c < 3; c++) vertices.add(buffer.getFloat());
                    for (float n : normal) normals.add(n);
                }
                buffer.getShort();
            }
        } else {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(bytes), "UTF-8"));
            String line;
            float[] normal = {0, 0, 0};
            while ((line = reader.readLine()) != null) {
                String[] parts = line.trim().split("\\s+");
                if (parts.length >= 5 && parts[0].equals("facet") && parts[1].equals("normal")) {
                    normal = new float[]{Float.parseFloat(parts[2]), Float.parseFloat(parts[3]), Float.parseFloat(parts[4])};
                } else if (parts.length >= 4 && parts[0].equals("vertex")) {
                    for (int c = 1; c <= 3; c++) vertices.add(Float.parseFloat(parts[c]));
                    for (float n : normal) normals.add(n);
                }
            }
        }
        if (vertices.isEmpty() || vertices.size() % 9 != 0) {
            throw new IllegalArgumentException("no complete triangles in " + uri);
        }
        float[] vertexArray = new float[vertices.size()];
        float[] normalArray = new float[normals.size()];
        for (int i = 0; i < vertexArray.length; i++) vertexArray[i] = vertices.get(i);
        for (int i = 0; i < normalArray.length; i++) normalArray[i] = normals.get(i);
        Object3DData data = new Object3DData(Object3DData.createFloatBuffer(vertexArray));
        data.setVertexNormalsArrayBuffer(Object3DData.createFloatBuffer(normalArray));
        data.setId(uri.getLastPathSegment());
        return Collections.singletonList(data);
    }

    /** Binary when the size matches the triangle count in the header, or when the text is not "solid". */
    private static boolean isBinary(byte[] bytes) {
        if (bytes.length >= 84) {
            long count = ByteBuffer.wrap(bytes, 80, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() & 0xffffffffL;
            if (84 + count * 50 == bytes.length) return true;
        }
        String start = new String(bytes, 0, Math.min(bytes.length, 5));
        return !start.equals("solid");
    }
}
