/*
 * ViewModel factory that passes the creation bundle and result callback to
 * ScannerActivityViewModel. It ignores modelClass and always builds that type, so the unchecked
 * cast only holds for that class.
 */
package com.ralrivan.common.ui.scan

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ScannerActivityViewModelFactory(
    private val bundle: Bundle,
    private val resultCallback: (String) -> Unit
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ScannerActivityViewModel(bundle, resultCallback) as T
    }
}
