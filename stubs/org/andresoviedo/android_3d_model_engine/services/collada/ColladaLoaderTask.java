/*
 * Stand-in for the org.andresoviedo 3D engine fork (not served): loads the meshes of a Collada
 * (.dae) file. For each geometry the positions come from the source that the <vertices> element
 * names as POSITION, and the <triangles> (or all-triangle <polylist>) index lists pick them through
 * the VERTEX input's offset. One model per geometry.
 */
package org.andresoviedo.android_3d_model_engine.services.collada;

import android.net.Uri;

import org.andresoviedo.android_3d_model_engine.model.Object3DData;
import org.andresoviedo.android_3d_model_engine.services.LoaderTask;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public class ColladaLoaderTask extends LoaderTask {

    public ColladaLoaderTask(Uri uri, Callback callback) {
        super(uri, callback);
    }

    @Override
    protected List<Object3DData> build() throws Exception {
        Document document;
        try (InputStream stream = openModel()) {
            document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(stream);
        }
        List<Object3DData> result = new ArrayList<>();
        NodeList meshes = document.getElementsByTagName("mesh");
        for (int m = 0; m < meshes.getLength(); m++) {
            Element mesh = (Element) meshes.item(m);
            Map<String, float[]> sources = new HashMap<>();
            NodeList sourceNodes = mesh.getElementsByTagName("source");
            for (int s = 0; s < sourceNodes.getLength(); s++) {
                Element source = (Element) sourceNodes.item(s);
                NodeList arrays = source.getElementsByTagName("float_array");
                if (arrays.getLength() > 0) {
                    sources.put(source.getAttribute("id"), parseFloats(arrays.item(0).getTextContent()));
                }
            }
            Map<String, String> vertexSources = new HashMap<>();
            NodeList verticesNodes = mesh.getElementsByTagName("vertices");
            for (int v = 0; v < verticesNodes.getLength(); v++) {
                Element vertices = (Element) verticesNodes.item(v);
                for (Element input : children(vertices, "input")) {
                    if ("POSITION".equals(input.getAttribute("semantic"))) {
                        vertexSources.put(vertices.getAttribute("id"), stripHash(input.getAttribute("source")));
                    }
                }
            }
            List<Float> triangleVertices = new ArrayList<>();
            for (String primitive : new String[]{"triangles", "polylist"}) {
                NodeList primitives = mesh.getElementsByTagName(primitive);
                for (int p = 0; p < primitives.getLength(); p++) {
                    Element element = (Element) primitives.item(p);
                    int stride = 0;
                    int vertexOffset = -1;
                    float[] positions = null;
                    for (Element input : children(element, "input")) {
                        int offset = Integer.parseInt(input.getAttribute("offset"));
                        stride = Math.max(stride, offset + 1);
                        if ("VERTEX".equals(input.getAttribute("semantic"))) {
                            vertexOffset = offset;
                            positions = sources.get(vertexSources.get(stripHash(input.getAttribute("source"))));
                        }
                    }
                    if (positions == null || vertexOffset < 0) {
                        throw new IllegalArgumentException("primitive without VERTEX positions in " + uri);
                    }
                    List<Element> vcounts = children(element, "vcount");
                    if (!vcounts.isEmpty()) {
                        for (float count : parseFloats(vcounts.get(0).getTextContent())) {
                            if (count != 3) throw new IllegalArgumentException("polylist with non-triangles in " + uri);
                        }
                    }
                    List<Element> indexLists = children(element, "p");
                    if (indexLists.isEmpty()) continue;
                    float[] indexes = parseFloats(indexLists.get(0).getTextContent());
                    for (int i = vertexOffset; i < indexes.length; i += stride) {
                        int index = (int) indexes[i];
                        for (int c = 0; c < 3; c++) triangleVertices.add(positions[index * 3 + c]);
                    }
                }
            }
            if (triangleVertices.isEmpty()) continue;
            float[] array = new float[triangleVertices.size()];
            for (int i = 0; i < array.length; i++) array[i] = triangleVertices.get(i);
            // Only positions reach the model. Normals, texture coordinates, materials and skinning
            // are never read, whereas the engine's Collada loader also loads those, animation
            // included.
            Object3DData data = new Object3DData(Object3DData.createFloatBuffer(array));
            data.setId(((Element) mesh.getParentNode()).getAttribute("id"));
            result.add(data);
        }
        if (result.isEmpty()) {
            throw new IllegalArgumentException("no triangle meshes in " + uri);
        }
        return result;
    }

    private static List<Element> children(Element parent, String name) {
        List<Element> result = new ArrayList<>();
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i) instanceof Element && name.equals(((Element) nodes.item(i)).getTagName())) {
                result.add((Element) nodes.item(i));
            }
        }
        return result;
    }

    private static String stripHash(String reference) {
        return reference.startsWith("#") ? reference.substring(1) : reference;
    }

    private static float[] parseFloats(String text) {
        String trimmed = text.trim();
        if (trimmed.isEmpty()) return new float[0];
        String[] parts = trimmed.split("\\s+");
        float[] values = new float[parts.length];
        for (int i = 0; i < parts.length; i++) values[i] = Float.parseFloat(parts[i]);
        return values;
    }
}
