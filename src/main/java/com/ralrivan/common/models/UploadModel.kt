/*
 * Pairs a file to upload with an optional scan id and logs-only flag.
 */
package com.ralrivan.common.models

import java.io.File

data class UploadModel(
	val file: File,
	val scanId: String?,
	val onlyLogs: Boolean = false,
)
