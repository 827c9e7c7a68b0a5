/*
 * Drives a 3D body-model screen. After attach and injection, it takes a scan id either from the
 * latest successful scan or from an injected scan-id stream, makes sure the OBJ model is on disk,
 * and loads it through a loader callback that hands the objects to the current SceneLoader.
 * Progress, failure and completion are posted as Notification values on eventLiveData. Other
 * subscriptions feed the detail-level tab, units, gender, user journey and future-self visibility
 * and labels. Loaded objects are cached in object3DData so a scene supplied later through setScene
 * can be rebuilt without loading again.
 */
package com.ralrivan.common.ui.model

import android.content.Context
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.common.extensions.rx.ExtConsumer
import com.common.extensions.rx.subscribe
import com.common.models.Result
import com.common.models.data
import com.common.models.error
import com.common.models.isError
import com.common.models.isSuccess
import com.common.mvvm.BaseFragmentViewModel
import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.ralrivan.common.CommonApp
import com.ralrivan.common.R
import com.ralrivan.common.domain.GetIsLowDetailsViewUseCase
import com.ralrivan.common.domain.LoadModelUseCase
import com.ralrivan.common.domain.ObserveFutureSelfStatusUseCase
import com.ralrivan.common.domain.ObserveIsMetricUseCase
import com.ralrivan.common.domain.ObserveLatestScanDataModelUseCase
import com.ralrivan.common.domain.SetIsLowDetailsViewUseCase
import com.ralrivan.common.domain.amplify.AmplifyGetFutureSelfValuesUseCase
import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase
import com.ralrivan.common.futureself.FutureSelfWrapper
import com.ralrivan.common.managers.FeatureManager
import com.ralrivan.common.managers.ModelManager
import com.ralrivan.common.managers.SettingsManager
import com.ralrivan.common.models.AmplifyScanStatusModel
import com.ralrivan.common.models.Gender
import com.ralrivan.common.models.UserJourney
import com.ralrivan.common.ui.home.HomeActivity
import com.ralrivan.common.ui.widgets.model3D.services.SceneLoader

import io.reactivex.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import kotlin.Pair

import org.andresoviedo.android_3d_model_engine.model.Object3DData
import org.andresoviedo.android_3d_model_engine.services.LoaderTask
import org.andresoviedo.util.android.ContentUtils
import org.andresoviedo.util.io.IOUtils

import timber.log.Timber

/**
 * Collaborators arrive by field injection in onAttach, so no lateinit field may be read before
 * that call, and useLatestScanModel must be set before it because createModel runs there.
 */
class ModelFragmentViewModel : BaseFragmentViewModel() {
    /**
     * Each tab carries its label resource, and the SerializedName values let Gson map the
     * constants to and from the strings solid and wire.
     */
    enum class ViewType(val stringResId: Int) {
        @SerializedName("solid")
        SOLID(R.string.model_tab_surface_view),
        @SerializedName("wire")
        WIRE(R.string.model_tab_low_detail_view)
    }

    /**
     * Starts as SHOW_NO_MEASUREMENTS and is reset to it on every createModel. Later updates use
     * postValue, so when several are posted before the main thread runs, observers see only the
     * last one.
     */
    val eventLiveData = MutableLiveData(Notification.SHOW_NO_MEASUREMENTS)
    /**
     * Written only through postValue, both by setSelectedTab and by the stored low-detail
     * preference, and exposed read-only as selectedTabLiveData.
     */
    private var selectedTab = MutableLiveData<ViewType>()

    /**
     * Source of scan ids used when useLatestScanModel is false; an absent Optional is ignored.
     */
    @Inject
    internal lateinit var scanIdObservable: Observable<Optional<String>>
    @Inject
    internal lateinit var loadModelUseCase: LoadModelUseCase
    @Inject
    internal lateinit var observeLatestScanDataModelUseCase: ObserveLatestScanDataModelUseCase

    var futureSelfVisibility = MutableLiveData<Int>()
    var futureMeLabelLiveData = MutableLiveData<Pair<String, String>>()
    var userJourneyLiveData = MutableLiveData<UserJourney>()
    var genderLiveData = MutableLiveData<Gender>()

    @Inject
    internal lateinit var modelManager: ModelManager

    @Inject
    internal lateinit var getIsLowDetailsViewUseCase: GetIsLowDetailsViewUseCase

    @Inject
    internal lateinit var isMetricUseCase: ObserveIsMetricUseCase
    /**
     * Last unit preference received. Labels built before the first emission use false.
     */
    private var isMetric: Boolean = false

    @Inject
    lateinit var settingsManager: SettingsManager

    @Inject
    lateinit var observeFutureSelfStatusUseCase: ObserveFutureSelfStatusUseCase

    @Inject
    internal lateinit var setIsLowDetailsViewUseCase: SetIsLowDetailsViewUseCase

    @Inject
    internal lateinit var amplifyGetFutureSelfValuesUseCase: AmplifyGetFutureSelfValuesUseCase

    @Inject
    internal lateinit var amplifyObserveProfileUseCase: AmplifyObserveProfileUseCase

    @Inject
    internal lateinit var commonApp: CommonApp

    /**
     * Held so the one-shot future-self request can dispose itself from inside its own callback.
     */
    private var futureSelfDisposable: Disposable? = null

    /**
     * When true, a completed load also fetches future-self values, and onDetach keeps object3DData
     * so the model can be added to a new scene.
     */
    internal var useFutureMe = false
    internal var isCompareScans = false
    /**
     * Chooses in createModel between following the latest scan and following scanIdObservable.
     */
    internal var useLatestScanModel = true

    private var loadModelDisposable: io.reactivex.disposables.Disposable? = null

    /**
     * Id of the scan whose model is being fetched or shown. The latest-scan stream skips emissions
     * that carry this id. It is cleared on download error and in onDetach so the same scan can be
     * fetched again.
     */
    private var currentlyDisplayedScanId: String? = null

    /**
     * All ViewType constants in declaration order, SOLID then WIRE.
     */
    val tabs = ViewType.entries.toTypedArray()

    var scene: SceneLoader? = null
        private set

    private val isModelShown = AtomicBoolean(false)

    /**
     * Objects from the last completed load, re-added to a new scene by setScene; cleared on detach
     * unless useFutureMe is set.
     */
    private var object3DData: List<Object3DData>? = null

    val selectedTabLiveData: LiveData<ViewType>
        get() = selectedTab

    /**
     * Posts the tab for observers, then at once applies it to the scene and saves it as the
     * low-detail preference; the LiveData update reaches observers later, on the main thread.
     */
    fun setSelectedTab(type: ViewType) {
        selectedTab.postValue(type)
        updateSelectedTab(type)
    }

    /**
     * Swaps the scene reference. With needToRenderModel true, cached objects are added to the new
     * scene, and SCENE_BUILD_COMPLETED is posted even when nothing was cached, so the UI leaves
     * its loading state; so are they when the model loaded before a new scene came.
     */
    fun setScene(scene: SceneLoader?, needToRenderModel: Boolean) {
        this.scene = scene
        if (needToRenderModel || (scene != null && object3DData != null)){
            object3DData?.let {
                eventLiveData.postValue(Notification.SHOW_PROGRESS_BAR)
                it.forEach { data -> this.scene?.addObject(data) }
            }
            Timber.i("loadModel: completed")
            eventLiveData.postValue(Notification.SCENE_BUILD_COMPLETED)
        }
    }

    /**
     * Injection must finish before createModel and raiseEvents, since both read injected fields.
     * Any other context type throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        when (context) {
            is ModelFragmentComponentProvider -> context.modelFragmentComponent().inject(this)
            is HomeActivity -> context.homeComponent.inject(this)
            else -> throw UnsupportedOperationException("unsupported context type = ${context::class.java.simpleName}")
        }

        createModel()

        raiseEvents()
    }

    /**
     * Opens long-lived subscriptions for UI state, each registered through addDisposable.
     */
    private fun raiseEvents(){
        // Get low details view pref
        addDisposable(
            subscribe(
                getIsLowDetailsViewUseCase.observable(Unit),
                ExtConsumer { result: Result<Boolean> ->
                    if (result.isSuccess) {
                        // With fewer than two enabled detail levels, the stored preference is
                        // ignored and the single enabled level is shown. For example, an enabled
                        // list of [SOLID] forces SOLID even if the preference says low detail.
                        // This branch expects at least one enabled level.
                        val types = FeatureManager.getEnabledDetailLevels()
                        if (types.size < 2) {
                            Timber.i("Enabled types = ${types[0]}")
                            selectedTab.postValue(types[0])
                        } else {
                            // With both levels enabled, true in the preference maps to WIRE and
                            // false to SOLID. Only the LiveData changes here; the scene's frame
                            // drawing is switched by setSelectedTab.
                            selectedTab.postValue(
                                if (result.data) ViewType.WIRE else ViewType.SOLID
                            )
                        }
                    }

                    if (result.isError) {
                        Timber.e("getIsLowDetailsViewUseCase: failed=${result.error.message}")
                    }
                }
            )
        )

        addDisposable(subscribe(UserJourney.instancePubSub.subscribeOn(Schedulers.io()), ExtConsumer { result ->
            if (result.isSuccess) {
                userJourneyLiveData.postValue(result.data)
            }
        }))

        addDisposable(
            subscribe(amplifyObserveProfileUseCase.observable(Unit), ExtConsumer { result ->
                if (result.isSuccess) {
                    // An empty profile leaves the previous gender value in place.
                    if (result.data.isPresent){
                        genderLiveData.postValue(result.data.get().gender)
                    }
                }
                if (result.isError) {
                    Timber.e("amplifyObserveProfileUseCase failed: ${result.error}")
                }
            })
        )

        addDisposable(
            subscribe(isMetricUseCase.observable(Unit).subscribeOn(Schedulers.io()), ExtConsumer { result ->
                if (result.isSuccess){
                    // Labels are rebuilt on every unit change, so they switch between metric and
                    // imperial at once.
                    isMetric = result.data
                    futureMeLabelLiveData.postValue(FutureSelfWrapper.getMinMaxLabelValues(isMetric))
                } else if (result.isError){
                    Timber.e("isMetricUseCase failed: ${result.error}")
                }
            })
        )

        addDisposable(
            subscribe(observeFutureSelfStatusUseCase.observable(Unit).subscribeOn(Schedulers.io()), ExtConsumer { result ->
                if (result.isSuccess) {
                    // Any status, on or off, posts SCENE_DRAWING_COMPLETED. True shows the
                    // future-self control; false hides it but keeps its layout space (INVISIBLE,
                    // not GONE).
                    eventLiveData.postValue(Notification.SCENE_DRAWING_COMPLETED)
                    futureSelfVisibility.postValue(if (result.data) View.VISIBLE else View.INVISIBLE)
                } else if (result.isError) {
                    Timber.e("observeFutureSelfStatusUseCase failed: ${result.error}")
                }
            })
        )
    }

    fun createModel() {
        // Uses setValue rather than postValue, so this must run on the main thread, and the reset
        // is seen before any posted update.
        eventLiveData.value = Notification.SHOW_NO_MEASUREMENTS
        currentlyDisplayedScanId = null
        if (useLatestScanModel) {
            Timber.i("(JT) in Home Activity")
            observeLatestScanDataModel()
        } else {
            Timber.i("(JT) not in Home Activity")
            useProvidedDateCreate()
        }
    }

    private fun observeLatestScanDataModel() {
        Timber.i("(JT) observeLatestScanDataModel")
        addDisposable(
            subscribe(observeLatestScanDataModelUseCase.observable(Unit).subscribeOn(Schedulers.io()), ExtConsumer { result ->
                Timber.i("(JT) observeLatestScanDataModel finished")
                if (result.isSuccess) {
                    Timber.i("(JT) observeLatestScanDataModel success")
                    if (result.data.isPresent) {
                        Timber.i("(JT) observeLatestScanDataModel is present ${result.data.get().id}")
                        Timber.i("(JT) observeLatestScanDataModel current $currentlyDisplayedScanId")
                        // A download starts only for a successful scan whose id differs from the
                        // displayed one. The id is recorded before downloading, so further
                        // emissions of the same scan are skipped while the download is in flight.
                        if (result.data.get().id != currentlyDisplayedScanId &&
                            result.data.get().status == AmplifyScanStatusModel.SUCCESSFUL){
                            eventLiveData.postValue(Notification.SHOW_PROGRESS_BAR)
                            currentlyDisplayedScanId = result.data.get().id
                            downloadModel(result.data.get().id)
                        }
                    } else {
                        Timber.i("Latest scan data model is not present")
                        // With no scan at all the empty state is shown; currentlyDisplayedScanId
                        // is left unchanged.
                        eventLiveData.postValue(Notification.SHOW_NO_MEASUREMENTS)
                    }
                } else if (result.isError) {
                    eventLiveData.postValue(Notification.SHOW_MODEL_FAILED)
                }
            })
        )
    }

    /**
     * Every present id triggers a download. There is no check against currentlyDisplayedScanId
     * here, so a repeated id is fetched or loaded again.
     */
    private fun useProvidedDateCreate(){
        addDisposable(
            subscribe(scanIdObservable.subscribeOn(Schedulers.io()), ExtConsumer { result ->
                if (result.isSuccess) {
                    if (result.data.isPresent) {
                        downloadModel(result.data.get())
                    }
                }

                if (result.isError) {
                    Timber.i("dateCreateObservable error = ${result.error}")
                }
            })
        )
    }

    /**
     * Loads straight from disk when the OBJ for this scan already exists, otherwise downloads it
     * first. A false download result posts failure. A download error clears
     * currentlyDisplayedScanId, so the next emission for that scan tries again.
     */
    private fun downloadModel(scanId: String){
        Timber.i("(Model) Start download process")

        if (modelManager.isObjModelCreated(scanId)) {
            Timber.i("Model OBJ already downloaded for $scanId")
            loadModel(scanId)
        } else {
            addDisposable(subscribe(modelManager.downloadModelObj(scanId), ExtConsumer {
                if (it.isSuccess){
                    Timber.i("(Model) Model finished downloading")
                    if (it.data) {
                        loadModel(scanId)
                    } else {
                        eventLiveData.postValue(Notification.SHOW_MODEL_FAILED)
                    }
                } else if (it.isError){
                    currentlyDisplayedScanId = null
                    Timber.i("(Model) downloadModelObj failed: ${it.error}")
                    eventLiveData.postValue(Notification.SHOW_MODEL_FAILED)
                }
            }))
        }
    }

    /**
     * On success, stores the values in FutureSelfWrapper and rebuilds labels with the current
     * unit. On error, hides the control with GONE and clears the stored values. In both cases the
     * subscription disposes itself afterwards.
     */
    private fun getFutureSelfValues(scanId: String){
        futureSelfDisposable = subscribe(amplifyGetFutureSelfValuesUseCase.disposable(scanId), ExtConsumer { result ->
            if (result.isSuccess) {
                FutureSelfWrapper.setFutureSelfDataModel(result.data)
                futureMeLabelLiveData.postValue(FutureSelfWrapper.getMinMaxLabelValues(isMetric))
            } else if (result.isError) {
                futureSelfVisibility.postValue(View.GONE)
                FutureSelfWrapper.setFutureSelfDataModel(null)
                Timber.e("amplifyGetFutureSelfValues failed: ${result.error}")
            }
            futureSelfDisposable?.dispose()
        })
    }

    /**
     * Clearing currentlyDisplayedScanId makes the next attach load the latest scan again even if
     * it has not changed.
     */
    override fun onDetach() {
        super.onDetach()
        Timber.i("onDetach()")
        loadModelDisposable?.dispose()
        loadModelDisposable = null
        currentlyDisplayedScanId = null

        if (!useFutureMe) {
            object3DData = null
        }
    }

    private fun updateSelectedTab(type: ViewType) {
        // WIRE means drawing frames, that is, low detail. The scene is updated only if one is set,
        // and the choice is always saved through setIsLowDetailsViewUseCase.
        val isDrawingFrames = type == ViewType.WIRE
        scene?.setIsDrawingFrames(isDrawingFrames)
        addDisposable(
            subscribe(setIsLowDetailsViewUseCase.observable(isDrawingFrames), ExtConsumer { result ->
                if (result.isError) {
                    Timber.e("setIsLowDetailsViewUseCase: failed=${result.error.message}")
                }
            })
        )
    }

    /**
     * Only errors of the use case itself are handled here; start, load errors and results arrive
     * through callback.
     */
    private fun loadModel(scanId: String) {
        addDisposable(
            subscribe(
                loadModelUseCase.observable(
                    LoadModelUseCase.Parameter(
                        scanId,
                        callback
                    )
                ).subscribeOn(Schedulers.io()),
                ExtConsumer { result ->
                    if (result.isError) {
                        Timber.e("loadModelUseCase failed: ${result.error}")
                        eventLiveData.postValue(Notification.SHOW_MODEL_FAILED)
                    }
                }
            )
        )
    }

    /**
     * The ContentUtils context is set when loading starts and cleared on error or after textures
     * are read, so it is held only while the loader reads content.
     */
    private val callback = object : LoaderTask.Callback {
        override fun onStart() {
            ContentUtils.setContext(commonApp)
            Timber.i("loadModel: started")
            eventLiveData.postValue(Notification.SHOW_PROGRESS_BAR)
        }

        override fun onLoadError(ex: Exception) {
            ContentUtils.setContext(null)
            Timber.i("loadModel: error")
            ex.printStackTrace()
            eventLiveData.postValue(Notification.SHOW_MODEL_FAILED)
        }

        override fun onLoadComplete(datas: List<Object3DData>) {
            // Removes the previous model's objects from the scene before the new ones are added.
            scene?.let(SceneLoader::removeObjects)

            if (useFutureMe) {
                // Future-self values are requested only for the scan id of the first loaded
                // object; an empty list skips the request.
                datas.firstOrNull()?.let {
                    getFutureSelfValues(it.scanId)
                }
            }

            datas.forEach {
                // check if we need to load textures
                val textureFile = it.textureFile
                // Texture bytes are read only when an object names a texture file but has no data
                // yet. A null stream from getInputStream throws because of the non-null assertion.
                if (it.textureData == null && textureFile != null) {
                    Timber.i("onLoadComplete: loading texture from: $textureFile")
                    ContentUtils.getInputStream(textureFile)!!.use { stream ->
                        it.textureData = IOUtils.read(stream)
                        stream.close()
                    }
                }
            }

            // release the streams reference
            ContentUtils.setContext(null)

            // The list is cached so setScene can rebuild a later scene from it without loading
            // again.
            object3DData = null
            object3DData = datas
            Timber.i("Size of datas = ${datas.size}")
            object3DData?.forEach {
                Timber.i("Adding $it")
                scene?.addObject(it)
            }

            // Marks that a load has put its objects into the scene.
            isModelShown.set(true)

            Timber.i("loadModel: completed")
            // Posted after all objects are added, so observers can drop the progress state.
            eventLiveData.postValue(Notification.SCENE_BUILD_COMPLETED)
        }
    }
}
