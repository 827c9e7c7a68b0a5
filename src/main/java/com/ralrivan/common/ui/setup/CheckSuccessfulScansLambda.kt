/*
 * Starts watching all scan data models on the IO scheduler, keeps the subscription on the view
 * model, and passes each emission, together with the given local sessions, to the result handler.
 */
package com.ralrivan.common.ui.setup

import com.common.extensions.rx.ExtConsumer
import com.common.extensions.rx.subscribe
import com.ralrivan.common.models.AmplifyScanDataModel
import io.reactivex.schedulers.Schedulers

internal class CheckSuccessfulScansLambda(val viewModel: SetupActivityViewModel) :
    (ArrayList<AmplifyScanDataModel>) -> Unit {
    override fun invoke(localSessions: ArrayList<AmplifyScanDataModel>) {
        viewModel.scanDataSubscription = viewModel.observeAllScanDataModelsUseCase.observable(Unit)
            .subscribeOn(Schedulers.io())
            .subscribe(ExtConsumer(CheckSuccessfulScansResultLambda(this, localSessions)))
    }
}
