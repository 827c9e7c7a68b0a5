/*
 * Builds the login view model from the fragment arguments, whatever class is requested, so the
 * unchecked cast holds only for that view model.
 */
package com.ralrivan.common.ui.authorization

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LoginViewModelFactory(private val bundle: Bundle?) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LoginViewModel(bundle) as T
    }
}
