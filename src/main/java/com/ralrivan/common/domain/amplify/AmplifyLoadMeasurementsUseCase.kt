/*
 * Exposes the measurement load as an injectable use case and passes the manager's bridge load
 * through as a Single of body types.
 */
package com.ralrivan.common.domain.amplify

import com.ralrivan.common.managers.MeasurementsManager
import com.ralrivan.common.models.BodyType

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

/** Use Case to load all Amplify Measurement */
@JvmSuppressWildcards
class AmplifyLoadMeasurementsUseCase @Inject constructor(
    private val measurementsManager: MeasurementsManager
) {
    fun disposable(): Single<List<BodyType>> = measurementsManager.loadMeasurementsFromBridge()
}
