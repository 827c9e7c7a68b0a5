/*
 * Stand-in for the one member of Android Upload Service 4.x (net.gotev uploadservice) that the app
 * calls, which no registry serves at that version: a string's UTF-8 bytes.
 */
package net.gotev.uploadservice.extensions

val String.utf8Bytes: ByteArray
    get() = toByteArray(Charsets.UTF_8)
