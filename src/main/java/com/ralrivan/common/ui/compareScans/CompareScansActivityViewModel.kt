/*
 * Backs a screen that compares two scans passed in a Bundle as JSON under "modelOne" and
 * "modelTwo". The constructor parses both, formats their creation dates and times in the device
 * time zone, injects the body-type use cases, then combines the two body-type streams looked up by
 * creation date and posts index-aligned measurement pairs to measurementLiveData. Two lazily built
 * components each carry one scan's id. The single subscription is kept in disposable and released
 * in onDestroy.
 */
package com.ralrivan.common.ui.compareScans

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.common.domain.UseCaseException
import com.common.extensions.rx.ExtConsumer
import com.common.extensions.rx.subscribe
import com.common.models.getData
import com.common.models.isSuccess
import com.google.common.base.Optional
import com.ralrivan.common.DiComponentManager
import com.ralrivan.common.domain.GetBodyTypeModelByCreateDateUseCase
import com.ralrivan.common.domain.ObserveAllBodyType
import com.ralrivan.common.models.AmplifyScanDataModel
import com.ralrivan.common.models.DisplayBodyTypeModel
import com.ralrivan.common.models.DisplayMeasureTypeModel
import com.ralrivan.common.models.ToolbarModel
import com.ralrivan.common.ui.BaseAuthorizedActivityViewModel
import com.ralrivan.common.ui.model.DaggerModelFragmentComponent
import com.ralrivan.common.ui.model.ModelFragmentComponent
import com.ralrivan.common.ui.model.ModelFragmentModule
import com.ralrivan.common.ui.scanHistory.Presenter
import com.ralrivan.common.utils.DateUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.TimeZone
import javax.inject.Inject

class CompareScansActivityViewModel(bundle: Bundle, presenter: Presenter) : BaseAuthorizedActivityViewModel() {
    private val presenter: Presenter
    private val scanModelJsonOne: String
    private val scanModelJsonTwo: String
    private val scanModelOne: AmplifyScanDataModel
    private val scanModelTwo: AmplifyScanDataModel
    /**
     * Creation dates of the two scans; they key the body-type lookups and feed the displayed date
     * and time strings.
     */
    private val dateCreateOne: Long
    private val dateCreateTwo: Long
    val dateStringOne: String
    val dateStringTwo: String
    val timeStringOne: String
    val timeStringTwo: String
    val toolbarModel: ToolbarModel
    /**
     * Each pair holds a measurement of the first scan and the one at the same index of the second;
     * it stays empty until the combined stream succeeds.
     */
    val measurementLiveData: MutableLiveData<List<Pair<DisplayMeasureTypeModel, DisplayMeasureTypeModel>>> = MutableLiveData()
    @Inject
    internal lateinit var observeAllBodyType: ObserveAllBodyType

    @Inject
    internal lateinit var getBodyTypeModelByCreateDateUseCase: GetBodyTypeModelByCreateDateUseCase
    private var disposable: Disposable? = null

    init {
        this.presenter = presenter
        // A missing key throws here, so both scans must be in the bundle before this view model is
        // built.
        scanModelJsonOne = bundle.getString("modelOne")!!
        scanModelJsonTwo = bundle.getString("modelTwo")!!
        scanModelOne = AmplifyScanDataModel.map(scanModelJsonOne)
        scanModelTwo = AmplifyScanDataModel.map(scanModelJsonTwo)
        dateCreateOne = scanModelOne.dateAsLong
        dateCreateTwo = scanModelTwo.dateAsLong
        dateStringOne = DateUtils.getFormattedDateWithoutTime(dateCreateOne, TimeZone.getDefault())
        dateStringTwo = DateUtils.getFormattedDateWithoutTime(dateCreateTwo, TimeZone.getDefault())
        timeStringOne = DateUtils.getFormattedTimeOnly(dateCreateOne, TimeZone.getDefault())
        timeStringTwo = DateUtils.getFormattedTimeOnly(dateCreateTwo, TimeZone.getDefault())
        // Injection must run before the use case is read below; reading the lateinit property
        // earlier would throw.
        DiComponentManager.appComponent.inject(this)
        // The back button closes the screen through the presenter.
        toolbarModel = ToolbarModel(
            title = "Compare Scans",
            showBackButton = true,
            onBackClicked = View.OnClickListener { presenter.finishSelf() },
        )

        val scanOneBodyType = getBodyTypeModelByCreateDateUseCase.observable(dateCreateOne);
        val scanTwoBodyType = getBodyTypeModelByCreateDateUseCase.observable(dateCreateTwo);

        // combineLatest emits only once both streams have emitted, then again whenever either
        // emits, so the list is rebuilt when either body type changes. If either Optional is
        // absent, the thrown UseCaseException is delivered as an error and ends the combined
        // stream.
        Observable.combineLatest(
            scanOneBodyType,
            scanTwoBodyType,
            BiFunction<Optional<DisplayBodyTypeModel>, Optional<DisplayBodyTypeModel>, Pair<List<DisplayMeasureTypeModel>, List<DisplayMeasureTypeModel>>> { firstBodyType, lastBodyType ->
                if (firstBodyType.isPresent && lastBodyType.isPresent)
                    Pair(firstBodyType.get().measurements, lastBodyType.get().measurements)
                else
                    throw UseCaseException("failed getting first or last body type")
            }
        ).subscribeOn(Schedulers.io())
            .subscribe(
                ExtConsumer {
                    // Only successful results build a list; anything else posts nothing and leaves
                    // the earlier value in place.
                    if (it.isSuccess()) {
                        val updatedList = mutableListOf<Pair<DisplayMeasureTypeModel, DisplayMeasureTypeModel>>()
                        // Pairs each measurement of the first scan with the one of the same type in the second scan
                        it.getData()?.let { pair ->
                            pair.first.forEach { firstModel ->
                                val displayMeasureTypeModel = pair.second.firstOrNull { model -> model.type == firstModel.type } ?: return@forEach
                                // A type that the second scan lacks gets no pair: first [CHEST, WAIST,
                                // HIP] and second [CHEST, HIP] give the CHEST and HIP pairs.
                                updatedList.add(Pair(firstModel, displayMeasureTypeModel))
                            }
                        }

                        // The work runs on the io scheduler, so the value is posted rather than
                        // set, because setValue may only be called on the main thread.
                        measurementLiveData.postValue(updatedList);
                    }
                }
                ).also {
                // Kept so onDestroy can stop the subscription.
                disposable = it
            }
    }

    /**
     * Built on first access only; its module gets a one-item stream holding scan one's id, so
     * consumers of this component always see that single fixed id.
     */
    val modelFragmentComponentOne: ModelFragmentComponent by lazy {
        val id: Optional<String> = Optional.of(scanModelOne.id)
        val observableId: Observable<Optional<String>> = Observable.just(id)
        DaggerModelFragmentComponent.builder()
            .appComponent(DiComponentManager.appComponent)
            .modelFragmentModule(ModelFragmentModule(observableId))
            .build()

    }

    /**
     * Same as the first component, but for scan two.
     */
    val modelFragmentComponentTwo: ModelFragmentComponent by lazy {
        val id: Optional<String> = Optional.of(scanModelTwo.id)
        val observableId: Observable<Optional<String>> = Observable.just(id)
        DaggerModelFragmentComponent.builder()
            .appComponent(DiComponentManager.appComponent)
            .modelFragmentModule(ModelFragmentModule(observableId))
            .build()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops any pending body-type work so the stream no longer posts to this view
        // model; nulling the field makes a repeated call do nothing.
        disposable?.dispose()
        disposable = null
    }

}
