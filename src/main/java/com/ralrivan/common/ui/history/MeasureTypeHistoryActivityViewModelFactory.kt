/*
 * Builds MeasureTypeHistoryActivityViewModel from the launch bundle, whatever class is requested,
 * so the unchecked cast holds only for that view model.
 */
package com.ralrivan.common.ui.history

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MeasureTypeHistoryActivityViewModelFactory(private val bundle: Bundle) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MeasureTypeHistoryActivityViewModel(bundle) as T
    }
}
