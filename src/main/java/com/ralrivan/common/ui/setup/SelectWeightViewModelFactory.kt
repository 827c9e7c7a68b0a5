/*
 * Builds the weight view model from the fragment arguments, whatever class is requested, so the
 * unchecked cast holds only for that view model.
 */
package com.ralrivan.common.ui.setup

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SelectWeightViewModelFactory(private val bundle: Bundle?) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SelectWeightViewModel(bundle) as T
    }
}
