/*
 * Builds the measurement history items that compare the first and the latest body type, emitting a
 * new list whenever the metric flag or either body type changes. One combineLatest pairs the first
 * and last optional models, and a second combines that pair with the distinct metric flag. Each
 * first measurement whose type also appears in the last model yields one item, in the manager's
 * alphabetical type order.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.google.common.base.Optional
import com.ralrivan.common.managers.MeasureTypeManager
import com.ralrivan.common.models.DisplayBodyTypeModel
import com.ralrivan.common.models.MeasurementHistoryItem
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ObserveMeasurementHistoryItemsUseCase @Inject constructor(
    private val observeFirstBodyTypeModelUseCase: ObserveFirstBodyTypeModelUseCase,
    private val observeLastBodyTypeModelUseCase: ObserveLastBodyTypeModelUseCase,
    private val observeIsMetricUseCase: ObserveIsMetricUseCase,
) : UseCaseRx2LiveData<Unit, List<MeasurementHistoryItem>>(Schedulers.io()) {

    override fun observable(parameter: Unit): Observable<List<MeasurementHistoryItem>> {
        val firstAndLastMeasuredTypesLatest = Observable.combineLatest(
            observeFirstBodyTypeModelUseCase.observable(Unit),
            observeLastBodyTypeModelUseCase.observable(Unit),
            BiFunction<Optional<DisplayBodyTypeModel>, Optional<DisplayBodyTypeModel>, Pair<DisplayBodyTypeModel?, DisplayBodyTypeModel?>> { first, last ->
                if (first.isPresent && last.isPresent) {
                    Pair(first.get(), last.get())
                } else {
                    // Either side absent yields an empty pair, so an empty list is emitted until
                    // both body types are present.
                    Pair(null, null)
                }
            }
        )

        return Observable.combineLatest(
            observeIsMetricUseCase.observable(Unit).distinctUntilChanged(),
            firstAndLastMeasuredTypesLatest,
            BiFunction<Boolean, Pair<DisplayBodyTypeModel?, DisplayBodyTypeModel?>, List<MeasurementHistoryItem>> { isMetric, firstAndLast ->
                val items = mutableListOf<MeasurementHistoryItem>()
                val first = firstAndLast.first ?: return@BiFunction items
                val last = firstAndLast.second ?: return@BiFunction items
                // Keyed by type; if the last model holds the same type twice, the later entry
                // wins.
                val lastMeasurementsMap = last.measurements.associateBy { it.type }
                // Types not found in allTypesAlphabetical get index -1 and so sort ahead of every
                // listed type.
                val firstMeasurements = first.measurements.sortedBy { firstMeasurement ->
                    MeasureTypeManager.INSTANCE.getAllTypesAlphabetical().indexOf(firstMeasurement.type)
                }
                // Types measured first but missing from the latest model are skipped, so the list
                // can be shorter than either side.
                firstMeasurements.forEach { firstMeasuredType ->
                    lastMeasurementsMap[firstMeasuredType.type]?.let { lastMeasuredType ->
                        items.add(
                            MeasurementHistoryItem.map(
                                firstMeasuredType,
                                lastMeasuredType,
                                isMetric
                            )
                        )
                    }
                }
                items
            }
        )!!
    }
}
