/*
 * The picture in front of the stand-in camera as the camera's sensor sees it. The picture file is
 * read with ImageIO and kept until the file changes. sensorPixels gives the scene as a sensor
 * buffer of the asked size: turned 90 degrees clockwise from upright (the camera reports a 270
 * degree rotation that turns it back) and scaled to fill the buffer. yuv and jpeg encode such a
 * buffer as the formats CameraX's use cases read.
 */
package standin.camera

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO

internal object Scene {

    private var loadedFile: File? = null
    private var loadedStamp = 0L
    private var upright: BufferedImage? = null

    @Synchronized
    private fun uprightPicture(): BufferedImage? {
        val file = StandInCamera.picture ?: return null
        if (file != loadedFile || file.lastModified() != loadedStamp) {
            upright = ImageIO.read(file)
            loadedFile = file
            loadedStamp = file.lastModified()
        }
        return upright
    }

    /** ARGB pixels of a width x height sensor buffer, row by row. */
    fun sensorPixels(width: Int, height: Int): IntArray {
        val pixels = IntArray(width * height)
        val picture = uprightPicture()
        if (picture == null) {
            pixels.fill(0xff808080.toInt())
            return pixels
        }
        // The upright scene is height wide and width high; buffer pixel (x, y) shows its point
        // (y, width - 1 - x).
        for (y in 0 until height) {
            for (x in 0 until width) {
                val ux = y * picture.width / height
                val uy = (width - 1 - x) * picture.height / width
                pixels[y * width + x] = picture.getRGB(ux, uy)
            }
        }
        return pixels
    }

    /** Y, U and V planes (I420: full-size Y, quarter-size U and V) of the pixels, full range. */
    fun yuv(pixels: IntArray, width: Int, height: Int): Array<ByteArray> {
        val y = ByteArray(width * height)
        val u = ByteArray((width / 2) * (height / 2))
        val v = ByteArray((width / 2) * (height / 2))
        for (row in 0 until height) {
            for (col in 0 until width) {
                val p = pixels[row * width + col]
                val r = (p shr 16) and 0xff
                val g = (p shr 8) and 0xff
                val b = p and 0xff
                y[row * width + col] = clamp(0.299 * r + 0.587 * g + 0.114 * b)
                if (row % 2 == 0 && col % 2 == 0 && col / 2 < width / 2 && row / 2 < height / 2) {
                    val i = (row / 2) * (width / 2) + col / 2
                    u[i] = clamp(-0.168736 * r - 0.331264 * g + 0.5 * b + 128)
                    v[i] = clamp(0.5 * r - 0.418688 * g - 0.081312 * b + 128)
                }
            }
        }
        return arrayOf(y, u, v)
    }

    fun jpeg(pixels: IntArray, width: Int, height: Int): ByteArray {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        image.setRGB(0, 0, width, height, pixels, 0, width)
        return ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
    }

    private fun clamp(value: Double): Byte = Math.round(value).coerceIn(0, 255).toByte()
}
