/*
 * Logs the context it is attached to and adds nothing else to the base view model.
 */
package com.ralrivan.common.ui.share

import android.content.Context
import com.common.mvvm.BaseFragmentViewModel
import timber.log.Timber

class AmplifyProcessingSuccessFragmentViewModel: BaseFragmentViewModel() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        Timber.i("Context = $context")
    }
}
