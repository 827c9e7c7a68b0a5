/*
 * Records through injected storage that the user was asked about Google Fit, and injects in init
 * so that storage is set before any call.
 */
package com.ralrivan.common.ui.googleFit

import com.ralrivan.common.DiComponentManager
import com.ralrivan.common.persistance.prefs.IStorage
import com.ralrivan.common.ui.BaseAuthorizedActivityViewModel
import javax.inject.Inject

class GoogleFitActivityViewModel : BaseAuthorizedActivityViewModel() {

    @Inject
    internal lateinit var storage: IStorage

    init {
        DiComponentManager.appComponent.inject(this)
    }

    fun updateGoogleFitCheck() {
        storage.saveAskedAboutGoogleFit(true)
    }

}
