/*
 * Wraps an OkHttp request body so its bytes pass through a counting sink, forwarding content type
 * and length to the wrapped body. As the body is written, it reports the running byte total and
 * the total length to a listener.
 */
package com.ralrivan.common.upload

import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

class RequestBodyWithProgress(private val delegate: RequestBody, private var listener: UploadProgressListener): RequestBody() {

	interface UploadProgressListener {
		fun onRequestProgress(bytesWritten: Long, contentLength: Long)
	}

	private var countingSink: CountingSink? = null

	override fun contentType(): MediaType? {
		return delegate.contentType()
	}

	override fun contentLength(): Long {
		return delegate.contentLength()
	}

	override fun writeTo(sink: BufferedSink) {
		countingSink = CountingSink(sink)
		// Buffering over the counting sink means progress arrives in the buffer's chunk sizes, not
		// the delegate's own writes; the final flush pushes the remaining buffered bytes through
		// so they are counted.
		val bufferedSink = countingSink!!.buffer()
		delegate.writeTo(bufferedSink)
		bufferedSink.flush()
	}

	// Counts the bytes passing through and reports progress after each write
	private inner class CountingSink(delegate: Sink): ForwardingSink(delegate) {

		private var bytesWritten:Long = 0

		@Throws(IOException::class)
		override fun write(source: Buffer, byteCount: Long) {
			super.write(source, byteCount)
			bytesWritten += byteCount
			// contentLength() returns the delegate's length, so a delegate reporting -1 for
			// unknown length passes -1 to the listener as the total.
			listener.onRequestProgress(bytesWritten, contentLength())
		}
	}

}
