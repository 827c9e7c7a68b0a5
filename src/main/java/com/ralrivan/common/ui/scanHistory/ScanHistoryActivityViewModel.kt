/*
 * Holds one history scan's state. It parses the scan JSON from the bundle, builds the 3D model
 * component around that scan's id, and fetches the body-type measurements for the scan's date.
 * Injection in init must finish before onCreate, which subscribes on the io scheduler and posts
 * results into measurementsLiveData for the activity to observe. onDestroy disposes that
 * subscription.
 */
package com.ralrivan.common.ui.scanHistory

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.common.extensions.rx.ExtConsumer
import com.common.extensions.rx.subscribe
import com.common.models.getData
import com.common.models.getError
import com.common.models.isError
import com.common.models.isSuccess
import com.google.common.base.Optional
import com.google.gson.GsonBuilder
import com.ralrivan.common.DiComponentManager
import com.ralrivan.common.domain.GetBodyTypeModelByCreateDateUseCase
import com.ralrivan.common.models.AmplifyScanDataModel
import com.ralrivan.common.models.DisplayMeasureTypeModel
import com.ralrivan.common.models.ToolbarModel
import com.ralrivan.common.ui.BaseAuthorizedActivityViewModel
import com.ralrivan.common.ui.model.DaggerModelFragmentComponent
import com.ralrivan.common.ui.model.ModelFragmentComponent
import com.ralrivan.common.ui.model.ModelFragmentModule
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class ScanHistoryActivityViewModel(bundle: Bundle, private val presenter: Presenter):  BaseAuthorizedActivityViewModel() {

    /**
     * The bundle must hold the scan JSON under "data", as ScanHistoryNavigation stores it; a
     * missing key throws here.
     */
    private val modelJson = bundle.getString("data")!!
    private val gson = GsonBuilder().registerTypeAdapter(
        AmplifyScanDataModel::class.java,
        AmplifyScanDataModel.AmplifyScanDataModelDeserializer()).create()
    val model: AmplifyScanDataModel = gson.fromJson(modelJson, AmplifyScanDataModel::class.java)
    val dateFormatted = model.getFormattedDate()
    private var bodyTypeDisposable: Disposable? = null

    /**
     * Built on first use, after model is parsed, from a single-item observable of the scan id.
     */
    val modelFragmentComponent: ModelFragmentComponent by lazy {
            DaggerModelFragmentComponent.builder().appComponent(DiComponentManager.appComponent)
                .modelFragmentModule(
                    ModelFragmentModule(
                        Observable.just(Optional.of(model.id))
                    )
                ).build()
    }

    val toolbarModel = ToolbarModel(
            title = "Scan history",
            showBackButton = true,
            onBackClicked = View.OnClickListener {
                presenter.finishSelf()
            }
    )

    init {
        // Fills getBodyTypeModelByCreateDateUseCase during construction, before onCreate reads
        // that field.
        DiComponentManager.appComponent.inject(this)
    }

    /**
     * Starts as an empty list, so the activity's first render clears the rows before any data
     * arrives.
     */
    val measurementsLiveData = MutableLiveData<List<DisplayMeasureTypeModel>>().apply { value = listOf() }

    @Inject
    internal lateinit var getBodyTypeModelByCreateDateUseCase: GetBodyTypeModelByCreateDateUseCase

    override fun onCreate() {
        super.onCreate()
        bodyTypeDisposable = getBodyTypeModelByCreateDateUseCase.observable(model.dateAsLong)
            .subscribeOn(Schedulers.io())
            .subscribe(ExtConsumer {
                if(it.isError()) {
                    Timber.e("getBodyTypeModelByCreateDateUseCase: failed=${it.getError().message}")
                }

                if(it.isSuccess()) {
                    Timber.i("getBodyTypeModelByCreateDateUseCase: size=${it.getData().orNull()?.measurements?.size ?: 0}")
                    // Uses postValue because this runs on the io thread. An absent result becomes
                    // an empty list, while an error posts nothing and leaves the last value in
                    // place.
                    measurementsLiveData.postValue(if (it.getData().isPresent) it.getData().get().measurements else emptyList())
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        bodyTypeDisposable?.dispose()
        bodyTypeDisposable = null
    }
}
