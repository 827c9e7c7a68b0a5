/*
 * Wraps the manager's notification load in an injectable use case and returns the Single of scan
 * data models from it unchanged.
 */
package com.ralrivan.common.domain.amplify

import com.ralrivan.common.managers.MeasurementsManager
import com.ralrivan.common.models.AmplifyScanDataModel

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

/** Use Case to load all Amplify Notifications */
@JvmSuppressWildcards
class AmplifyLoadNotificationsUseCase @Inject constructor(
    private val measurementsManager: MeasurementsManager
) {
    fun disposable(): Single<List<AmplifyScanDataModel>> = measurementsManager.loadAmplifyNotifications()
}
