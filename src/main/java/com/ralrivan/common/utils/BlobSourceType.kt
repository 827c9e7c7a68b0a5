/*
 * Barcode formats told apart by BlobSource; UNKNOWN makes parseBarCode throw.
 */
package com.ralrivan.common.utils

enum class BlobSourceType {
    UNKNOWN,
    FTP,
    AWS
}
