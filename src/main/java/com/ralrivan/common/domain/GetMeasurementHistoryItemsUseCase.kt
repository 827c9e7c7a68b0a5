/*
 * Pairs the first and last body type display models, measurement by measurement, to build history
 * items, and runs again whenever the metric flag stream emits. Each flag value starts a zip of the
 * two model streams, and each zipped pair becomes an ordered list in the chosen unit system.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseException
import com.common.domain.UseCaseRx2LiveData
import com.google.common.base.Optional
import com.ralrivan.common.managers.MeasureTypeManager
import com.ralrivan.common.models.DisplayBodyTypeModel
import com.ralrivan.common.models.DisplayMeasureTypeModel
import com.ralrivan.common.models.MeasurementHistoryItem
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GetMeasurementHistoryItemsUseCase @Inject constructor(
    private val getFirstBodyTypeModelUseCase: GetFirstBodyTypeModelUseCase,
    private val getLastBodyTypeModelUseCase: GetLastBodyTypeModelUseCase,
    private val getIsMetricUseCase: GetIsMetricUseCase
)
    : UseCaseRx2LiveData<Unit, List<MeasurementHistoryItem>>(Schedulers.io()) {

    override fun observable(parameter: Unit): Observable<List<MeasurementHistoryItem>> {
        // Every item built from one zipped pair gets the isMetric value from the flag emission
        // that started that zip.
        return getIsMetricUseCase.observable(Unit)
            .flatMap {isMetric ->
                Observable.zip(getFirstBodyTypeModelUseCase.observable(Unit),
                    getLastBodyTypeModelUseCase.observable(Unit),
                    BiFunction<Optional<DisplayBodyTypeModel>, Optional<DisplayBodyTypeModel>, List<MeasurementHistoryItem>> { firstOptional, lastOptional ->
                        if(firstOptional.isPresent && lastOptional.isPresent) {
                            val items = mutableListOf<MeasurementHistoryItem>()
                            val firstTypes = firstOptional.get().measurements
                            val lastTypes = lastOptional.get().measurements

                            //fast lookup
                            val lastTypesMap = lastTypes.map { it.type to it }.toMap()
                            // Items follow the position of each type in allTypesAlphabetical and
                            // not the order of the first model; a type that is not in that list
                            // gets index -1 and sorts first. Only types present in both models
                            // produce an item, so a type found only in the last model is dropped.
                            // For example, first-model types at list positions 5, 2 and 9, with
                            // the last model lacking the one at 9, give items for 2 then 5.
                            firstTypes.sortedWith(Comparator<DisplayMeasureTypeModel>{ o1, o2 ->
                                compareValues(MeasureTypeManager.INSTANCE.getAllTypesAlphabetical().indexOf(o1.type),
                                    MeasureTypeManager.INSTANCE.getAllTypesAlphabetical().indexOf(o2.type)) }
                            ).forEach { first ->
                                lastTypesMap[first.type]?.let { last ->
                                    items.add(MeasurementHistoryItem.map(first, last, isMetric))
                                }
                            }

                            items
                        } else {
                            throw UseCaseException("failed getting first or last body type")
                        }
                    })
            }
    }
}
