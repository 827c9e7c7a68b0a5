/*
 * Stand-in for the phone's GL display under Robolectric, which gives no GLSurfaceView a surface, so
 * that no renderer would ever run. serve hands each GLSurfaceView shown in a window what a phone's
 * display gives it: its surface is created (Renderer.onSurfaceCreated, once for each GL thread of
 * the view) and changed to the view's size (onSurfaceChanged, again when the size changes or the
 * view shows again after it was hidden, as its surface then is new), and a frame is drawn
 * (onDrawFrame) after each change, on each requestRender and, in continuous mode, on each serve.
 * It runs on the caller's thread, in the order the view's GL thread would call the renderer. The GL
 * calls draw nothing: the renderer is handed a GL10 whose calls do nothing and GLES20's native
 * calls do nothing under Robolectric.
 */
package com.welrivel.frontsideacquisition

import android.opengl.GLSurfaceView
import android.view.View
import android.view.ViewGroup
import java.lang.reflect.Proxy
import java.util.WeakHashMap
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

object DisplayStandIn {

    /** A view's surface: the GL thread it was created for and the size it was last changed to. */
    private class Surface(var thread: Any? = null, var width: Int = 0, var height: Int = 0)

    private val surfaces = WeakHashMap<GLSurfaceView, Surface>()

    private val gl = Proxy.newProxyInstance(GL10::class.java.classLoader, arrayOf(GL10::class.java)) { _, method, _ ->
        when (method.returnType) {
            Boolean::class.javaPrimitiveType -> false
            Int::class.javaPrimitiveType -> 0
            Float::class.javaPrimitiveType -> 0f
            else -> null
        }
    } as GL10

    private val config = object : EGLConfig() {}

    private fun field(cls: Class<*>, name: String) = cls.getDeclaredField(name).apply { isAccessible = true }

    private val rendererField = field(GLSurfaceView::class.java, "mRenderer")
    private val threadField = field(GLSurfaceView::class.java, "mGLThread")
    private val lock = field(GLSurfaceView::class.java, "sGLThreadManager").get(null)

    /** Serves the GLSurfaceViews in [root]'s tree; true when one was asked for a frame or its surface changed. */
    fun serve(root: View): Boolean {
        var drawn = false
        if (root is GLSurfaceView) drawn = serveView(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) drawn = serve(root.getChildAt(i)) or drawn
        return drawn
    }

    private fun serveView(view: GLSurfaceView): Boolean {
        val renderer = rendererField.get(view) as GLSurfaceView.Renderer? ?: return false
        val thread = threadField.get(view) ?: return false
        val surface = surfaces.getOrPut(view) { Surface() }
        if (!view.isShown || view.width <= 0 || view.height <= 0) {
            // A hidden view's surface is destroyed; it gets a new one when it shows again.
            surface.width = 0
            surface.height = 0
            return false
        }
        var changed = false
        if (surface.thread !== thread) {
            surface.thread = thread
            surface.width = 0
            renderer.onSurfaceCreated(gl, config)
        }
        if (surface.width != view.width || surface.height != view.height) {
            surface.width = view.width
            surface.height = view.height
            renderer.onSurfaceChanged(gl, view.width, view.height)
            changed = true
        }
        val requested = synchronized(lock) {
            val flag = field(thread.javaClass, "mRequestRender")
            flag.getBoolean(thread).also { flag.setBoolean(thread, false) }
        }
        if (changed || requested || view.renderMode == GLSurfaceView.RENDERMODE_CONTINUOUSLY) renderer.onDrawFrame(gl)
        return changed || requested
    }
}
