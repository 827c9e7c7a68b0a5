/*
 * Builds the sign-up view model from the fragment arguments, or from an empty bundle when there are
 * none, whatever class is requested, so the unchecked cast holds only for that view model.
 */
package com.ralrivan.common.ui.authorization

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SignUpViewModelFactory(private val bundle: Bundle?) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SignUpViewModel(bundle ?: Bundle()) as T
    }
}
