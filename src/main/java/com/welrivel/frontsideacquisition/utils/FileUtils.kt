/*
 * Writes capture text and image bytes to files, creates session folders under an app-private
 * directory, and packs a list of files into one tar archive using the jtar TarOutputStream.
 */
package com.welrivel.frontsideacquisition.utils

import android.content.Context
import com.welrivel.frontsideacquisition.utils.jtar.TarEntry
import com.welrivel.frontsideacquisition.utils.jtar.TarOutputStream
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.io.writeBytes
import kotlin.io.writeText

object FileUtils {

    fun saveCaptureData(data: String, destination: File) {
        destination.writeText(data)
    }

    fun saveImageBytes(bytes: ByteArray, destination: File) {
        destination.writeBytes(bytes)
    }

    /**
     * getDir returns the private directory and creates it if needed. A folder that already exists
     * is reused as is, and the result of mkdirs is not checked.
     */
    fun generateSessionFolder(context: Context, sessionFolderName: String): File {
        var file = context.getDir("FrontSideAppSessions", Context.MODE_PRIVATE)
        file = File(file, sessionFolderName)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    /**
     * Each entry is named by file.name alone, so two files with the same name from different
     * folders end up as entries with the same name. Content is copied in 2048-byte chunks until
     * read returns -1. count holds the bytes actually read, so a short final chunk is written at
     * its true length.
     */
    fun saveFilesIntoTar(tarFiles: List<File>, destination: File) {
        TarOutputStream(BufferedOutputStream(FileOutputStream(destination))).use { out ->
            for (file in tarFiles) {
                out.putNextEntry(TarEntry(file, file.name))
                val origin = BufferedInputStream(FileInputStream(file))
                val data = ByteArray(2048)
                var count = 0
                while (origin.read(data).also { count = it } != -1) {
                    out.write(data, 0, count)
                }
                out.flush()
                origin.close()
            }
        }
    }

}
