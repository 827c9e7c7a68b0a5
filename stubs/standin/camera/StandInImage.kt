/*
 * A frame of the stand-in camera as an android.media.Image: its planes hold the bytes (three YUV
 * planes, or one plane with a whole JPEG file), and CameraX's ImageProxy (StandInImageProxy) hands
 * it on, so that code reading ImageProxy.getImage() gets real pixels.
 */
package standin.camera

import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import java.nio.ByteBuffer

internal class StandInImage(
    private val imageFormat: Int,
    private val imageWidth: Int,
    private val imageHeight: Int,
    private val imageTimestamp: Long,
    private val imagePlanes: Array<Plane>
) : Image() {

    class BytesPlane(private val bytes: ByteArray, private val rowStride: Int, private val pixelStride: Int) : Plane() {
        override fun getRowStride() = rowStride
        override fun getPixelStride() = pixelStride
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
    }

    override fun getFormat() = imageFormat
    override fun getWidth() = imageWidth
    override fun getHeight() = imageHeight
    override fun getTimestamp() = imageTimestamp
    override fun getTransform() = 0
    override fun getScalingMode() = 0
    override fun getPlanes(): Array<Plane> = imagePlanes
    /**
     * Closing does nothing here, so the planes stay readable after close, whereas on Android any
     * method called on a closed Image throws IllegalStateException.
     */
    override fun close() {}

    companion object {
        fun yuv(width: Int, height: Int, timestamp: Long): StandInImage {
            val (y, u, v) = Scene.yuv(Scene.sensorPixels(width, height), width, height)
            return StandInImage(ImageFormat.YUV_420_888, width, height, timestamp, arrayOf(
                BytesPlane(y, width, 1), BytesPlane(u, width / 2, 1), BytesPlane(v, width / 2, 1)))
        }

        fun jpeg(width: Int, height: Int, timestamp: Long): StandInImage {
            val bytes = Scene.jpeg(Scene.sensorPixels(width, height), width, height)
            return StandInImage(ImageFormat.JPEG, width, height, timestamp, arrayOf(BytesPlane(bytes, 0, 0)))
        }
    }
}

/**
 * CameraX's view of a StandInImage. Closing it frees its place in the reader that delivered it.
 */
internal class StandInImageProxy(
    private val image: StandInImage,
    private val frameTags: TagBundle,
    private val onClose: (StandInImageProxy) -> Unit
) : ImageProxy {

    private var cropRect = Rect(0, 0, image.width, image.height)
    private var closed = false

    private val info = object : ImageInfo {
        override fun getTagBundle(): TagBundle = frameTags
        override fun getTimestamp(): Long = image.timestamp
        override fun getRotationDegrees(): Int = 0
        override fun populateExifData(exifBuilder: ExifData.Builder) {}
    }

    override fun close() {
        synchronized(this) {
            if (closed) return
            closed = true
        }
        image.close()
        onClose(this)
    }

    override fun getCropRect(): Rect = cropRect
    override fun setCropRect(rect: Rect?) {
        cropRect = rect ?: Rect(0, 0, image.width, image.height)
    }

    override fun getFormat() = image.format
    override fun getHeight() = image.height
    override fun getWidth() = image.width
    override fun getPlanes(): Array<ImageProxy.PlaneProxy> = image.planes.map { plane ->
        object : ImageProxy.PlaneProxy {
            override fun getRowStride() = plane.rowStride
            override fun getPixelStride() = plane.pixelStride
            override fun getBuffer(): ByteBuffer = plane.buffer
        }
    }.toTypedArray()

    override fun getImageInfo(): ImageInfo = info
    override fun getImage(): Image = image
}
