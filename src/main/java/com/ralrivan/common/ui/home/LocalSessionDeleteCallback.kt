/*
 * Callback fired once a local session has been deleted.
 */
package com.ralrivan.common.ui.home

interface LocalSessionDeleteCallback {
    fun onLocalSessionDeleted()
}
