/*
 * Writes a tar archive to the wrapped stream. putNextEntry writes an entry's header, after which
 * exactly the entry's size in bytes must be written; each entry's data is padded with zeros to a
 * whole 512-byte block when the next entry starts or the stream closes. close ends the archive
 * with two zero blocks and closes the wrapped stream.
 */
package com.welrivel.frontsideacquisition.utils.jtar

import java.io.FilterOutputStream
import java.io.IOException
import java.io.OutputStream

class TarOutputStream(out: OutputStream) : FilterOutputStream(out) {

    private var currentEntry: TarEntry? = null
    private var currentBytesWritten = 0L
    private var closed = false

    @Throws(IOException::class)
    fun putNextEntry(entry: TarEntry) {
        closeCurrentEntry()
        out.write(entry.headerBytes())
        currentEntry = entry
        currentBytesWritten = 0L
    }

    @Throws(IOException::class)
    override fun write(b: Int) {
        write(byteArrayOf(b.toByte()), 0, 1)
    }

    @Throws(IOException::class)
    override fun write(b: ByteArray, off: Int, len: Int) {
        val entry = currentEntry ?: throw IOException("No current tar entry")
        if (currentBytesWritten + len > entry.size) {
            throw IOException("The data of ${entry.name} exceeds its size of ${entry.size} bytes")
        }
        out.write(b, off, len)
        currentBytesWritten += len
    }

    @Throws(IOException::class)
    private fun closeCurrentEntry() {
        val entry = currentEntry ?: return
        if (currentBytesWritten < entry.size) {
            throw IOException("${entry.name} got $currentBytesWritten of its ${entry.size} bytes")
        }
        val remainder = (currentBytesWritten % BLOCK_SIZE).toInt()
        if (remainder != 0) {
            out.write(ByteArray(BLOCK_SIZE - remainder))
        }
        currentEntry = null
    }

    @Throws(IOException::class)
    override fun close() {
        if (closed) return
        closed = true
        try {
            closeCurrentEntry()
            out.write(ByteArray(2 * BLOCK_SIZE))
        } finally {
            super.close()
        }
    }

    companion object {
        private const val BLOCK_SIZE = 512
    }
}
