/*
 * Always creates a CompareScansActivityViewModel from the given bundle and presenter, whatever
 * class is requested. The unchecked cast holds only when that view model class is asked for.
 */
package com.ralrivan.common.ui.compareScans

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralrivan.common.ui.scanHistory.Presenter

class CompareScansActivityViewModeLFactory(
    private val bundle: Bundle,
    private val presenter:Presenter
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CompareScansActivityViewModel(bundle, presenter) as T
    }
}
