/*
 * CameraX's image reader over the stand-in camera: CameraX creates one per use case (through the
 * provider that StandInUseCaseConfigFactory adds to the analysis and capture configs), and the
 * camera delivers frames into it. Like a real reader it holds at most maxImages frames; a frame
 * that finds it full is dropped. Its surface stands only for the reader, so that the camera can
 * find the reader behind a use case's surface.
 */
package standin.camera

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.ImageReaderProxy
import java.util.ArrayDeque
import java.util.concurrent.Executor

internal class StandInImageReader(
    private val readerWidth: Int,
    private val readerHeight: Int,
    private val readerFormat: Int,
    private val readerMaxImages: Int
) : ImageReaderProxy {

    private val surface = Surface(SurfaceTexture(0))
    private val queued = ArrayDeque<ImageProxy>()
    private val acquired = HashSet<ImageProxy>()
    private var closed = false
    private var listener: ImageReaderProxy.OnImageAvailableListener? = null
    private var executor: Executor? = null

    init {
        synchronized(StandInCamera.readers) { StandInCamera.readers[surface] = this }
    }

    fun deliver(newImage: (onClose: (StandInImageProxy) -> Unit) -> StandInImageProxy) {
        val listener: ImageReaderProxy.OnImageAvailableListener
        val executor: Executor
        synchronized(this) {
            if (closed || queued.size + acquired.size >= readerMaxImages) return
            queued.add(newImage { released(it) })
            listener = this.listener ?: return
            executor = this.executor ?: return
        }
        executor.execute { listener.onImageAvailable(this) }
    }

    @Synchronized
    private fun released(image: ImageProxy) {
        acquired.remove(image)
    }

    @Synchronized
    override fun acquireLatestImage(): ImageProxy? {
        val latest = queued.pollLast() ?: return null
        while (queued.isNotEmpty()) {
            queued.poll()?.close()
        }
        acquired.add(latest)
        return latest
    }

    @Synchronized
    override fun acquireNextImage(): ImageProxy? {
        val next = queued.poll() ?: return null
        acquired.add(next)
        return next
    }

    override fun close() {
        synchronized(this) {
            closed = true
            queued.clear()
        }
        synchronized(StandInCamera.readers) { StandInCamera.readers.remove(surface) }
    }

    override fun getHeight() = readerHeight
    override fun getWidth() = readerWidth
    override fun getImageFormat() = readerFormat
    override fun getMaxImages() = readerMaxImages
    override fun getSurface(): Surface = surface

    @Synchronized
    override fun setOnImageAvailableListener(listener: ImageReaderProxy.OnImageAvailableListener, executor: Executor) {
        this.listener = listener
        this.executor = executor
    }

    @Synchronized
    override fun clearOnImageAvailableListener() {
        listener = null
        executor = null
    }
}
