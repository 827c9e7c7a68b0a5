/*
 * Classifies a scanned barcode string by regex and turns it into a key-value map. The map always
 * carries the detected type under BLOB_SOURCE_TYPE_KEY. Strings that match neither pattern cause
 * an exception instead of a partial map.
 */
package com.ralrivan.common.utils

import java.util.regex.Pattern

object BlobSource {
    val SCAN_ID_KEY = "scan_id"
    val BLOB_SOURCE_TYPE_KEY = "blob_source_type"

    // AWS codes: 14 digits, underscore, rest; FTP codes: "key=value;" pairs
    private val AWS_STRING_MATCHER = Pattern.compile("\\d{14}_.+")
    private val FTP_STRING_MATCHER = Pattern.compile("(.+=.+;)+")

    /**
     * AWS is tested first, so a string matching both patterns counts as AWS.
     */
    private fun resolveBlobSourceType(scannedString: String): BlobSourceType {
        return when {
            AWS_STRING_MATCHER.matcher(scannedString).matches() -> BlobSourceType.AWS
            FTP_STRING_MATCHER.matcher(scannedString).matches() -> BlobSourceType.FTP
            else -> BlobSourceType.UNKNOWN
        }
    }

    /**
     * For example, "12345678901234_x" gives {blob_source_type=AWS, scan_id=12345678901234_x}, and
     * "a=1;b=2;" gives {blob_source_type=FTP, a=1, b=2}.
     */
    fun parseBarCode(scannedString: String): Map<String, String> {
        val blobSourceType = resolveBlobSourceType(scannedString)
        val resolved = HashMap<String, String>()
        resolved[BLOB_SOURCE_TYPE_KEY] = blobSourceType.name
        when (blobSourceType) {
            BlobSourceType.AWS -> {
                val iDArray = scannedString.split("_")
                resolved[SCAN_ID_KEY] = scannedString
            }
            BlobSourceType.FTP -> {
                val parts = scannedString.split(";")
                for (part in parts) {
                    // Skips the empty piece after a trailing semicolon; for "a=b=c;" only "b" is
                    // kept as the value of key a.
                    if (part.isNotEmpty()) {
                        val keyValue = part.split("=")
                        val key = keyValue[0].trim()
                        val value = keyValue[1].trim()
                        resolved[key] = value
                    }
                }
            }
            else -> {
                throw Exception("Cannot resolver scaning type from barcode=$scannedString")
            }
        }
        return resolved
    }
}
