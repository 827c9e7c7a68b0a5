/*
 * Drives the history screen for one measure type: it reads the type from the launch bundle, builds
 * its own Dagger component in init to inject the use cases, and exposes LiveData for the toolbar,
 * the chart range and the menu's measure types. Each onResume creates a fresh CompositeDisposable
 * and subscribes three streams on the io scheduler. The profile name and the last body-type time
 * both edit the single shared ToolbarModel and repost it, while the chart range is forwarded
 * unchanged. onPause disposes all of them, so the streams stay live only between resume and pause.
 */
package com.ralrivan.common.ui.history

import android.os.Bundle
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.common.extensions.lifecycle.postEvent
import com.common.extensions.rx.ExtConsumer
import com.common.extensions.rx.subscribe
import com.common.models.Event
import com.common.models.Result
import com.common.models.data
import com.common.models.error
import com.common.models.isError
import com.common.models.isSuccess
import com.google.common.base.Optional
import com.ralrivan.common.DiComponentManager
import com.ralrivan.common.domain.GetChartRangeUseCase
import com.ralrivan.common.domain.ObserveLastBodyTypeModelUseCase
import com.ralrivan.common.domain.SetChartRangeUseCase
import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase
import com.ralrivan.common.managers.MeasureTypeManager
import com.ralrivan.common.models.AmplifyProfile
import com.ralrivan.common.models.DisplayBodyTypeModel
import com.ralrivan.common.models.MeasureType
import com.ralrivan.common.models.ToolbarModel
import com.ralrivan.common.ui.BaseAuthorizedActivityViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class MeasureTypeHistoryActivityViewModel(bundle: Bundle) : BaseAuthorizedActivityViewModel() {

    @Inject
    lateinit var observeLastBodyTypeModelUseCase: ObserveLastBodyTypeModelUseCase

    @Inject
    lateinit var amplifyObserveProfileUseCase: AmplifyObserveProfileUseCase

    @Inject
    lateinit var getChartRangeUseCase: GetChartRangeUseCase

    @Inject
    lateinit var setChartRangeUseCase: SetChartRangeUseCase

    @Inject
    lateinit var navigationLiveData: MutableLiveData<Event<Pair<MeasureTypeHistoryNavigation, Bundle?>>>

    /**
     * The bundle must carry a MeasureType under "measure_type". A missing key or a value of
     * another type makes this cast throw during construction.
     */
    val type: MeasureType = bundle["measure_type"] as MeasureType

    /**
     * Created only in onResume, so it is uninitialized until the first resume.
     */
    private lateinit var compositeDisposable: CompositeDisposable

    val toolbarModelLiveData = MutableLiveData<ToolbarModel>().apply {

        val closeButtonClickListener = View.OnClickListener {
            // This runs only when the close button is clicked. navigationLiveData is injected in
            // init, which runs after this property initializer, so reading it here at construction
            // time would fail.
            navigationLiveData.postEvent(Pair(MeasureTypeHistoryNavigation.FINISH_SELF, null))
        }

        value = ToolbarModel(
            showBackButton = true,
            onBackClicked = closeButtonClickListener
        )
    }

    fun setChartRange(range: ChartRange) {
        // compositeDisposable must already exist, so a call before the first onResume throws.
        // Between onPause and the next onResume the container is disposed, and RxJava then
        // disposes the added subscription immediately, so the range write is cancelled.
        compositeDisposable.add(setChartRangeUseCase.observable(range).subscribe())
    }

    val chartRangeLiveData = MutableLiveData<ChartRange>()

    val measureTypeHistoryComponent: HistoryChartComponent

    val measureTypesLiveData = MutableLiveData<List<MeasureType>>().apply {
        listOf<MeasureType>()
    }

    init {
        // Runs after all property initializers. The lateinit use cases and navigationLiveData are
        // set only once inject returns.
        measureTypeHistoryComponent = DaggerHistoryChartComponent
            .builder()
            .appComponent(DiComponentManager.appComponent)
            .build()
        measureTypeHistoryComponent.inject(this)
    }

    override fun onResume() {
        // A disposed CompositeDisposable cannot hold new subscriptions, so every resume needs a
        // new one.
        compositeDisposable = CompositeDisposable()

        //for menu
        measureTypesLiveData.value = MeasureTypeManager.INSTANCE.getAllTypes()

        //profile
        amplifyObserveProfileUseCase.observable(Unit)
            .subscribeOn(Schedulers.io())
            .subscribe(
                ExtConsumer<Optional<AmplifyProfile>> {
                    if (it.isError) {
                        Timber.e("getProfileUseCase: failed: " + it.error)
                    }

                    if (it.isSuccess) {
                        val profile = it.data
                        // An absent profile clears the title to an empty string rather than
                        // leaving the previous name.
                        val name = if (profile.isPresent) it.data.get().fullName else ""

                        Timber.i("getProfileUseCase: name=" + name)

                        // Both this stream and the last-time stream mutate the same ToolbarModel
                        // instance. Each update therefore keeps the other's field, and postValue
                        // republishes that object from the io thread.
                        val model = toolbarModelLiveData.value!!
                        model.title = name
                        toolbarModelLiveData.postValue(model)
                    }
                }
            )
            .run { compositeDisposable.add(this) }

        //chart range
        getChartRangeUseCase.observable(Unit)
            .subscribeOn(Schedulers.io())
            .subscribe(
                ExtConsumer<ChartRange> {
                    // Error results are ignored without logging, and chartRangeLiveData keeps its
                    // previous value.
                    if (it.isSuccess) {
                        chartRangeLiveData.postValue(it.data)
                    }
                }
            )
            .run { compositeDisposable.add(this) }

        //last time
        observeLastBodyTypeModelUseCase.observable(Unit)
            .subscribeOn(Schedulers.io())
            .subscribe(
                ExtConsumer<Optional<DisplayBodyTypeModel>> {
                    if (it.isError) {
                        Timber.e("getLastBodyTypeUseCase: failed: " + it.error)
                    }

                    if (it.isSuccess) {
                        val img = it.data
                        // With no stored body type, lastDate becomes an empty string.
                        val time = if (img.isPresent) it.data.get().formattedTime else ""

                        Timber.i("getLastBodyTypeUseCase: time=" + time)

                        val model = toolbarModelLiveData.value!!
                        model.lastDate = time
                        toolbarModelLiveData.postValue(model)
                    }
                }
            )
            .run { compositeDisposable.add(this) }
    }

    override fun onPause() {
        // Ends all three streams and any pending chart-range write that was added via
        // setChartRange.
        compositeDisposable.dispose()
    }
}
