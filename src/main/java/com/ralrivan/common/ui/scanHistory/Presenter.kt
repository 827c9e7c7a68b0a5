/*
 * Lets the view model ask its hosting screen to close itself.
 */
package com.ralrivan.common.ui.scanHistory

interface Presenter {
    fun finishSelf()
}
