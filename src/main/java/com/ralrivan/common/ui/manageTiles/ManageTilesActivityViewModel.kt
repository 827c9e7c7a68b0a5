/*
 * Backs a screen that lists measurement types with on/off switches, each with a display name, and
 * saves every switch change. onCreate subscribes on the IO scheduler to the last body type and
 * copies its measurements' display names into displayNamesMap. It then loads all types with their
 * enabled status, pairs each with its name, sorts them and posts the list to enabledTypesList.
 * updateTypeEnabled stores one change and, on success, sets the flag that triggerPrefSave checks
 * before asking GoalsManager for a remote update. All subscriptions share a CompositeDisposable
 * made in onCreate and disposed in onDestroy.
 */
package com.ralrivan.common.ui.manageTiles

import androidx.lifecycle.MutableLiveData

import com.common.extensions.rx.ExtConsumer
import com.common.extensions.rx.subscribe
import com.common.models.data
import com.common.models.error
import com.common.models.isError
import com.common.models.isSuccess
import com.ralrivan.common.DiComponentManager
import com.ralrivan.common.domain.GetAllTypesWithEnabledStatusUseCase
import com.ralrivan.common.domain.GetLastBodyTypeUseCase
import com.ralrivan.common.domain.UpdateEnabledToShowTypeUseCase
import com.ralrivan.common.managers.GoalsManager
import com.ralrivan.common.models.MeasureType
import com.ralrivan.common.ui.BaseAuthorizedActivityViewModel
import com.ralrivan.common.utils.MeasurementsUtils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class ManageTilesActivityViewModel : BaseAuthorizedActivityViewModel() {

    /**
     * Lateinit and created in onCreate, so calling updateTypeEnabled before onCreate throws on
     * access.
     */
    private lateinit var compositeDisposable: CompositeDisposable

    val component: ManageTilesComponent = DaggerManageTilesComponent.builder()
        .appComponent(DiComponentManager.appComponent).build()

    @Inject
    lateinit var goalsManager: GoalsManager

    @Inject
    lateinit var observeLastBodyTypeUseCase: GetLastBodyTypeUseCase

    @Inject lateinit var getAllTypesWithEnabledStatusUseCase: GetAllTypesWithEnabledStatusUseCase
    @Inject lateinit var updateEnabledToShowTypeUseCase: UpdateEnabledToShowTypeUseCase

    /**
     * Set only after a successful update and never cleared here, so after one success every later
     * triggerPrefSave call requests the update.
     */
    private var typesListChanged = false

    val enabledTypesList = MutableLiveData<List<Triple<MeasureType, Boolean, String>>>()

    /**
     * Types missing from the last body type get an empty name when the list is built.
     */
    private var displayNamesMap = mutableMapOf<MeasureType, String>()

    init {
        enabledTypesList.value = listOf()
        // Injection runs during construction, so the use cases and GoalsManager are set before
        // onCreate uses them.
        component.inject(this)
    }

    override fun onCreate() {
        super.onCreate()
        compositeDisposable = CompositeDisposable()
        val observeLastBodyTypeDisposable = observeLastBodyTypeUseCase.observable(Unit)
            .subscribeOn(Schedulers.io())
            .subscribe(ExtConsumer {
                if(it.isSuccess && it.data.isPresent) {
                    it.data.get().measurements.forEach {
                        displayNamesMap[it.type] = it.displayName
                    }
                    // Runs after the names map is filled so each triple gets its name; every such
                    // emission starts another load.
                    loadEnabledTypes()
                }
            })
        compositeDisposable.add(observeLastBodyTypeDisposable)
    }

    private fun loadEnabledTypes() {
        val getEnabledTypesDisposable = getAllTypesWithEnabledStatusUseCase.observable(Unit).subscribeOn(Schedulers.io())
            .subscribe(ExtConsumer {
                if(it.isError) {
                    Timber.e("getAllTypesWithEnabledStatusUseCase: failed=${it.error.message}")
                }
                if(it.isSuccess) {
                    Timber.i("getAllTypesWithEnabledStatusUseCase: list=${it.data}")
                    val sortOrderList = MeasurementsUtils.getSortOrderList()
                    val list  = it.data.map {
                        Triple(it.first, it.second, displayNamesMap[it.first] ?: "")
                    }.sortedBy { sortOrderList.indexOf(it.first) }
                    // postValue, because the callback runs on the IO thread and setValue there
                    // would throw.
                    enabledTypesList.postValue(list)
                }
            })
        compositeDisposable.add(getEnabledTypesDisposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    fun triggerPrefSave() {
        if(typesListChanged) {
            goalsManager.triggerRemoteUpdateIfNecessary(System.currentTimeMillis())
        }
    }

    fun updateTypeEnabled(type: MeasureType, isEnabled: Boolean) {
        Timber.i("updateTypeEnabled: type=${type}, isEnabled=${isEnabled}")
        val updateDisposable = updateEnabledToShowTypeUseCase
            .observable(Pair(type, isEnabled)).subscribeOn(Schedulers.io())
            .subscribe(ExtConsumer {
                if (it.isError) {
                    Timber.e("updateEnabledToShowTypeUseCase: failed=${it.error.message}")
                } else if(it.isSuccess) {
                    typesListChanged = true
                }
            })
        compositeDisposable.add(updateDisposable)
    }
}
