/*
 * Lifecycle states of a scan, plus which of them may be deleted.
 */
package com.ralrivan.common.models

enum class AmplifyScanStatusModel {
    PROCESSING, SUCCESSFUL, WAITING_FOR_DATA, UPLOADED, NOT_UPLOADED, FAILED;

    fun isDeletable(): Boolean = this == SUCCESSFUL || this == FAILED || this == NOT_UPLOADED
}
