/*
 * Builds HistoryChartFragmentViewModel for one measure type, whatever class is requested, so the
 * unchecked cast holds only for that view model.
 */
package com.ralrivan.common.ui.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralrivan.common.models.MeasureType

class HistoryChartFragmentViewModelFactory(private val type: MeasureType) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return HistoryChartFragmentViewModel(type) as T
    }
}
