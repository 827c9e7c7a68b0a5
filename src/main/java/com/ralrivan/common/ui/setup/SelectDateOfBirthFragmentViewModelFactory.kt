/*
 * Builds the date-of-birth view model from the given bundle and presenter, whatever class is
 * requested, so the unchecked cast holds only for that view model.
 */
package com.ralrivan.common.ui.setup

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SelectDateOfBirthFragmentViewModelFactory(private val bundle: Bundle?,
                                                private val presenter: SelectDateOfBirthFragmentViewModel.Presenter): ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SelectDateOfBirthFragmentViewModel(bundle, presenter) as T
    }
}
