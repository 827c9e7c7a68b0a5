/*
 * Stand-in for the org.andresoviedo 3D engine fork (not served). The engine's drawers are OpenGL
 * ES 2 shader programs, a renderer that these machines lack: this plain stand-in hands out one
 * drawer that draws nothing, so that the project's renderer can run its frame logic.
 */
package org.andresoviedo.android_3d_model_engine.drawer;

import org.andresoviedo.android_3d_model_engine.model.Object3D;
import org.andresoviedo.android_3d_model_engine.model.Object3DData;

public class DrawerFactory {
    private final Object3D drawer = (obj, pMatrix, vMatrix, textureId, lightPos) -> { };

    public Object3D getDrawer(Object3DData obj, boolean usingTextures, boolean usingLights, boolean usingAnimation) {
        return drawer;
    }
}
