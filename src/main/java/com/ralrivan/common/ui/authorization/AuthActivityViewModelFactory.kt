/*
 * Builds the authorization activity's view model from the launch bundle, whatever class is
 * requested, so the unchecked cast holds only for that view model.
 */
package com.ralrivan.common.ui.authorization

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AuthActivityViewModelFactory(private val bundle: Bundle?) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AuthActivityViewModel(bundle) as T
    }
}
