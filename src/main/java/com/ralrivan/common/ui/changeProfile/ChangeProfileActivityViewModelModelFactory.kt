/*
 * Ignores the requested class and always builds ChangeProfileActivityViewModel with the launch
 * bundle, which may be null, so it serves only that view model.
 */
package com.ralrivan.common.ui.changeProfile

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ChangeProfileActivityViewModelModelFactory(private val bundle: Bundle?) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ChangeProfileActivityViewModel(bundle) as T
    }
}
