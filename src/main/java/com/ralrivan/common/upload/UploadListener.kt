/*
 * Callbacks through which upload and processing code reports the start of an upload, completion
 * with a package id and archive path, failures, a chosen rescan and finishing results.
 */
package com.ralrivan.common.upload

import java.io.File

interface UploadListener {
    fun uploadStarted()
    fun handleCompletedUpload(packageId: String, sessionResultArchivePath: String)
    fun handleFailedScanCancel()
    fun handleProcessingFailure()
    fun handleProcessingSuccess()
    fun handleReScanSelected()
    fun setUploadLaterResultAndFinish()
    fun setUploadCancelledResultAndFinish(sessionResultArchive: File)
}
