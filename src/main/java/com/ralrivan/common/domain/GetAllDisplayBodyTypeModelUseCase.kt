/*
 * Builds display models for every stored body type and emits again whenever either the metric
 * setting or the body type list changes.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.ralrivan.common.CommonApp
import com.ralrivan.common.managers.MeasurementsManager
import com.ralrivan.common.models.BodyType
import com.ralrivan.common.models.DisplayBodyTypeModel
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GetAllDisplayBodyTypeModelUseCase @Inject constructor(
	private val app: CommonApp,
	private val measurementsManager: MeasurementsManager,
	private val getIsMetricUseCase: GetIsMetricUseCase
) : UseCaseRx2LiveData<Unit, List<DisplayBodyTypeModel>>(Schedulers.io()) {

	/**
	 * combineLatest waits until both sources have emitted, then pairs each new value with the
	 * other's latest, so toggling units reconverts the whole list.
	 */
	override fun observable(parameter: Unit) =
		Observable.combineLatest(getIsMetricUseCase.observable(Unit),
								  measurementsManager.observeAllBodyType(),
								  BiFunction<Boolean, List<BodyType>, List<DisplayBodyTypeModel>> { isMetric, bodyTypes ->
										bodyTypes.map { DisplayBodyTypeModel.map(app, it, isMetric)!! }
									}
		)
}
