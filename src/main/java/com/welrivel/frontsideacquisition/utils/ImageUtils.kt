/*
 * Turns camera Image frames into JPEG bytes that are rotated, and mirrored for the front camera.
 * getImageBytes reads plane 0 as an already-encoded picture, decodes it, transforms it with a
 * Matrix and re-encodes it. yuvToJPGBytes first packs the three YUV planes into one NV21 array and
 * compresses it, then sends the result through the same rotation path with resizing turned on.
 */
package com.welrivel.frontsideacquisition.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.media.Image
import java.io.ByteArrayOutputStream
import kotlin.math.roundToInt

class ImageUtils {

    companion object {
        /**
         * Copies all remaining bytes of plane 0, which requires the frame to hold an encoded
         * picture that BitmapFactory can decode. get moves the buffer position to its limit, so a
         * second read gets nothing.
         */
        fun getImageBytes(image: Image, frontalCamera: Boolean): ByteArray {
            val buffer = image.planes[0].buffer
            val bytes = ByteArray(buffer.remaining()).also { buffer.get(it) }
            return setCorrectRotation(bytes, frontalCamera)
        }

        fun getImageBytes(image: Image, frontalCamera: Boolean, rotation: Int): ByteArray {
            val buffer = image.planes[0].buffer
            val bytes = ByteArray(buffer.remaining()).also { buffer.get(it) }
            // The rotation passed in is turned into 360 minus rotation, so 90 becomes 270.
            return setCorrectRotation(bytes, frontalCamera, 360 - rotation)
        }

        /**
         * preScale mirrors horizontally before postRotate adds a fixed 90 degree turn. Only the
         * rotated copy is recycled, after it has been compressed at quality 100.
         */
        private fun setCorrectRotation(bytes: ByteArray, frontalCamera: Boolean): ByteArray {
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            val matrix = Matrix()
            if (frontalCamera) {
                matrix.preScale(-1f, 1f);
            }
            matrix.postRotate(90F)
            val rotatedImage =
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            val newBytes = ByteArrayOutputStream().apply {
                rotatedImage.compress(Bitmap.CompressFormat.JPEG, 100, this)
            }.toByteArray()
            rotatedImage.recycle()
            return newBytes
        }

        /**
         * With resize on, the width is round(0.75 × requestSizeHeight). For example, 1280 gives
         * 960×1280, whatever the source's aspect ratio. The default height of 0 is only reached
         * when resize stays false.
         */
        private fun setCorrectRotation(
            bytes: ByteArray,
            frontalCamera: Boolean,
            necessaryRotation: Int,
            resize: Boolean = false,
            quality: Int = 100,
            requestSizeHeight: Int = 0
        ): ByteArray {
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            val matrix = Matrix()
            if (frontalCamera) {
                matrix.preScale(-1f, 1f);
            }
            matrix.postRotate(necessaryRotation.toFloat())
            val rotatedImage =
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            var resultImage: Bitmap = rotatedImage
            if (resize) {
                // The rotated bitmap is first copied to a mutable ARGB_8888 bitmap, then scaled
                // with filtering off.
                resultImage = Bitmap.createScaledBitmap(
                    resultImage.copy(Bitmap.Config.ARGB_8888,
                        true),
                    (requestSizeHeight * 0.75).roundToInt(), requestSizeHeight, false)
            }

            val newBytes = ByteArrayOutputStream().apply {
                resultImage.compress(Bitmap.CompressFormat.JPEG, quality, this)
            }.toByteArray()

            // Recycles whichever bitmap was compressed: the scaled one if resize was on, otherwise
            // the rotated one.
            resultImage.recycle()
            return newBytes
        }

        fun yuvToJPGBytes(image: Image, frontalCamera: Boolean, rotation: Int, quality: Int,
                          requestedHeight: Int): ByteArray {

            // Copy the cropped image planes into a single NV21 byte array

            val crop = image.cropRect
            val format = image.format
            val width = crop.width()
            val height = crop.height()
            val planes = image.planes
            // Size is crop area × bits per pixel / 8. A 12-bit 640×480 frame gives 460800 bytes.
            // rowData is sized from the Y plane's row stride and is reused for every plane's rows.
            val data = ByteArray(width * height * ImageFormat.getBitsPerPixel(format) / 8)
            val rowData = ByteArray(planes[0].rowStride)
            var channelOffset = 0
            var outputStride = 1
            // NV21 stores the full Y plane first, then V and U interleaved. Plane 1 goes to odd
            // offsets from width×height+1, and plane 2 goes to even offsets from width×height,
            // each written every second byte.
            for (i in planes.indices) {
                when (i) {
                    0 -> {
                        channelOffset = 0
                        outputStride = 1
                    }
                    1 -> {
                        channelOffset = width * height + 1
                        outputStride = 2
                    }
                    2 -> {
                        channelOffset = width * height
                        outputStride = 2
                    }
                }
                val buffer = planes[i].buffer
                val rowStride = planes[i].rowStride
                val pixelStride = planes[i].pixelStride
                // Chroma planes are half resolution, so a shift of 1 halves the width, the height
                // and the crop origin.
                val shift = if (i == 0) 0 else 1
                val w = width shr shift
                val h = height shr shift
                buffer.position(rowStride * (crop.top shr shift) + pixelStride * (crop.left shr shift))
                for (row in 0 until h) {
                    var length: Int
                    // When both the source samples and the output bytes are contiguous, one bulk
                    // read copies the row. Otherwise it reads from the first sample through the
                    // last sample, (w−1)×pixelStride+1 bytes (320 wide with stride 2 gives 639),
                    // and picks every pixelStride-th byte.
                    if (pixelStride == 1 && outputStride == 1) {
                        length = w
                        buffer[data, channelOffset, length]
                        channelOffset += length
                    } else {
                        length = (w - 1) * pixelStride + 1
                        buffer[rowData, 0, length]
                        for (col in 0 until w) {
                            data[channelOffset] = rowData[col * pixelStride]
                            channelOffset += outputStride
                        }
                    }
                    // Skips the row padding to reach the next row. This is not done after the last
                    // row, where moving past the buffer's end would throw.
                    if (row < h - 1) {
                        buffer.position(buffer.position() + rowStride - length)
                    }
                }
            }
            val yuvImage = YuvImage(data, ImageFormat.NV21, width, height, null)
            val out = ByteArrayOutputStream()
            // This first JPEG uses a fixed quality of 35. The caller's quality only applies to the
            // final re-encode after rotation and resizing.
            yuvImage.compressToJpeg(Rect(0, 0, width, height), 35, out)
            val imageBytes = out.toByteArray()

            // For example, rotation 90 and requestedHeight 1280 rotate the image by 270 degrees
            // and scale it to 960×1280.
            val correctedImage = setCorrectRotation(imageBytes, frontalCamera, 360 - rotation, true,
                quality, requestedHeight)
            return correctedImage
        }

    }

}
