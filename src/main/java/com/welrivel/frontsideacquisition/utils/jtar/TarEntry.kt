/*
 * One entry of a tar archive, made from a file and the name it gets in the archive. headerBytes
 * gives its 512-byte POSIX ustar header: the name (a name longer than 100 bytes is split at a
 * slash into prefix and name), mode, owner ids 0, the size and modification time of the file,
 * the checksum, the type (a regular file, or a directory of size 0) and the ustar magic. Numbers
 * are written in octal, as tar readers expect.
 */
package com.welrivel.frontsideacquisition.utils.jtar

import java.io.File

class TarEntry(val file: File, val name: String) {

    val isDirectory: Boolean = file.isDirectory
    val size: Long = if (isDirectory) 0L else file.length()
    private val modTime: Long = file.lastModified() / 1000

    fun headerBytes(): ByteArray {
        val header = ByteArray(HEADER_SIZE)
        val entryName = if (isDirectory && !name.endsWith("/")) "$name/" else name
        val nameBytes = entryName.toByteArray(Charsets.UTF_8)
        if (nameBytes.size <= NAME_LENGTH) {
            put(header, 0, nameBytes, NAME_LENGTH)
        } else {
            // ustar keeps up to 155 more bytes of a long path in the prefix field, split at a slash.
            val cut = entryName.lastIndexOf('/', entryName.length - 2)
            val prefix = if (cut > 0) entryName.substring(0, cut).toByteArray(Charsets.UTF_8) else ByteArray(0)
            val rest = if (cut > 0) entryName.substring(cut + 1).toByteArray(Charsets.UTF_8) else nameBytes
            require(cut > 0 && prefix.size <= PREFIX_LENGTH && rest.size <= NAME_LENGTH) {
                "Entry name too long for a tar header: $entryName"
            }
            put(header, 0, rest, NAME_LENGTH)
            put(header, 345, prefix, PREFIX_LENGTH)
        }
        putOctal(header, 100, if (isDirectory) 0x1ed else 0x1a4, 8) // 0755 or 0644
        putOctal(header, 108, 0, 8) // uid
        putOctal(header, 116, 0, 8) // gid
        putOctal(header, 124, size, 12)
        putOctal(header, 136, modTime, 12)
        header[156] = if (isDirectory) '5'.code.toByte() else '0'.code.toByte()
        put(header, 257, "ustar".toByteArray(Charsets.US_ASCII), 6)
        put(header, 263, "00".toByteArray(Charsets.US_ASCII), 2)
        // The checksum is the sum of all header bytes, counting its own field as eight spaces.
        for (i in 148 until 156) header[i] = ' '.code.toByte()
        val checksum = header.sumOf { it.toInt() and 0xff }.toLong()
        putOctal(header, 148, checksum, 7)
        header[155] = ' '.code.toByte()
        return header
    }

    private fun put(header: ByteArray, offset: Int, bytes: ByteArray, length: Int) {
        System.arraycopy(bytes, 0, header, offset, minOf(bytes.size, length))
    }

    /**
     * Writes the value as zero-padded octal digits followed by a NUL, in length bytes.
     */
    private fun putOctal(header: ByteArray, offset: Int, value: Long, length: Int) {
        val digits = java.lang.Long.toOctalString(value).padStart(length - 1, '0')
        require(digits.length <= length - 1) { "Value too large for a tar header field: $value" }
        put(header, offset, digits.toByteArray(Charsets.US_ASCII), length - 1)
        header[offset + length - 1] = 0
    }

    companion object {
        const val HEADER_SIZE = 512
        private const val NAME_LENGTH = 100
        private const val PREFIX_LENGTH = 155
    }
}
