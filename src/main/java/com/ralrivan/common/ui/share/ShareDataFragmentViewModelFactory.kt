/*
 * Builds ShareDataFragmentViewModel from the fragment's arguments, whatever class is requested,
 * so the unchecked cast holds only for that view model.
 */
package com.ralrivan.common.ui.share

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ShareDataFragmentViewModelFactory(private val bundle: Bundle?) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ShareDataFragmentViewModel(bundle) as T
    }
}
