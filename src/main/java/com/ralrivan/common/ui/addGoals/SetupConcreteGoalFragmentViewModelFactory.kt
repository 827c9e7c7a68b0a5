/*
 * Ignores the requested class and always builds SetupConcreteGoalFragmentViewModel with the
 * fragment's arguments, which carry the measure type, so it serves only that view model.
 */
package com.ralrivan.common.ui.addGoals

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SetupConcreteGoalFragmentViewModelFactory(private val bundle: Bundle?) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SetupConcreteGoalFragmentViewModel(bundle) as T
    }
}
