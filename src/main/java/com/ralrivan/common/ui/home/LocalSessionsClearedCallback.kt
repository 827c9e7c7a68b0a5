/*
 * Callback fired once all local sessions have been cleared.
 */
package com.ralrivan.common.ui.home

interface LocalSessionsClearedCallback {
    fun onLocalSessionsCleared()
}
