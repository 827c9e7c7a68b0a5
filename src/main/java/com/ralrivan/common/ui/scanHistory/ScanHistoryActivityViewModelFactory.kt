/*
 * Ignores the requested class and always builds ScanHistoryActivityViewModel with the stored
 * bundle and presenter, so it serves only that view model.
 */
package com.ralrivan.common.ui.scanHistory

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ScanHistoryActivityViewModelFactory(private val bundle: Bundle, private val presenter: Presenter) : ViewModelProvider.NewInstanceFactory(){
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ScanHistoryActivityViewModel(bundle, presenter) as T
    }
}
