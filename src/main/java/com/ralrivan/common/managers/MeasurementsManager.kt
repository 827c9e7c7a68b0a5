/*
 * Moves measurement and scan data between the remote scan service, reached through
 * AmplifyNetworkAdapterImpl, and the local Repository. Network calls return RxJava Singles whose
 * JSON bodies are parsed with Gson, and several chains write their results to the repository as a
 * side effect, so data is stored only once a caller subscribes. Scan syncing compares the server's
 * scan list with the stored one, removes stored scans the server no longer has, and emits only new
 * or changed scans. Future-self values are cached per scan and fetched again when the cached
 * gender or version no longer matches.
 */
package com.ralrivan.common.managers

import com.amplifyframework.api.rest.RestResponse
import com.google.common.base.Optional
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.ralrivan.common.CommonApp
import com.ralrivan.common.DiComponentManager
import com.ralrivan.common.futureself.FutureSelfWrapper
import com.ralrivan.common.models.AmplifyScanDataModel
import com.ralrivan.common.models.AmplifyScanStatusModel
import com.ralrivan.common.models.BodyType
import com.ralrivan.common.models.Gender
import com.ralrivan.common.models.UserJourney
import com.ralrivan.common.networking.AmplifyNetworkAdapterImpl
import com.ralrivan.common.networking.model.AmplifyCreateScanRequestModel
import com.ralrivan.common.networking.model.AmplifyScanResponseModel
import com.ralrivan.common.networking.model.FutureSelfDataModel
import com.ralrivan.common.networking.model.FutureSelfRespModel
import com.ralrivan.common.networking.model.GetMeasurementsModel
import com.ralrivan.common.persistance.db.Repository
import com.ralrivan.common.persistance.db.room.entity.FutureSelfEntity
import com.ralrivan.common.persistance.prefs.IStorage
import com.ralrivan.common.ui.home.LocalSessionDeleteCallback
import com.ralrivan.common.upload.UploadManager
import com.ralrivan.common.upload.db.AmplifyProcessingSession
import com.ralrivan.common.utils.AnalyticsUtils
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class MeasurementsManager {
    /**
     * Set directly in init rather than injected, so it is available as soon as the object exists.
     */
    private val amplifyNetworkAdapter: AmplifyNetworkAdapterImpl

    @Inject internal lateinit var commonApp: CommonApp
    @Inject internal lateinit var repository: Repository
    @Inject internal lateinit var app: CommonApp
    @Inject lateinit var uploadManager: UploadManager
    @Inject lateinit var settingsManager: SettingsManager
    @Inject lateinit var storage: IStorage

    init {
        // Fills the lateinit fields during construction, and every method that touches them
        // depends on this having run first.
        DiComponentManager.getAppComponent().inject(this)
        amplifyNetworkAdapter = AmplifyNetworkAdapterImpl
    }

    fun loadNotifiedFailures() : Set<String> {
        return storage.loadNotifiedFailures()
    }

    fun saveNotifiedFailures(scans: List<String>) {
        storage.addNotifiedFailure(scans)
    }

    fun loadMeasurementsFromBridge(): Single<List<BodyType>> {
        // Parsing, mapping and storing happen in sequence, so a malformed body makes the Single
        // fail before anything reaches the repository.
        return amplifyNetworkAdapter.getDerivedDataFromBridge(null)
                .map { response ->
                    Timber.i("MEASUREMENTS: ${response.data.asString()}")
                    Gson().fromJson(response.data.asString(), GetMeasurementsModel::class.java)
                }
                .map { model ->
                    if (model.inputMeasures != null && model.inputMeasures.isNotEmpty()) {
                        model.inputMeasures
                    } else {
                        emptyList()
                    }
                }
                .map { measurementsModels ->
                    measurementsModels.map {
                        // BodyType.map returns an Optional and absent results are dropped, so
                        // three input measures with one unmappable give two body types; the
                        // displayAverages setting is read once per item.
                        BodyType.map(it, settingsManager.displayAverages)
                    }.filter { it.isPresent }.map { it.get() }
                }
                .doOnSuccess {
                    // Runs only after every mapping step has succeeded.
                    repository.setBodyTypes(it)
                }
    }

    fun getFutureSelfValues(scanId: String, gender: Gender): Single<FutureSelfRespModel> {
        return amplifyNetworkAdapter.getFutureSelfValues(scanId, gender)
            .map { response ->
                Timber.i("Raw Future Self Response = ${response.data.asString()}")
                // The repository write happens inside map, so the value is stored before the model
                // reaches the subscriber, and a parse error stores nothing.
                val model = Gson()
                    .fromJson(response.data.asString(), FutureSelfRespModel::class.java)
                addFutureSelfValue(scanId, model.output, gender)
                model
            }
    }

    fun addFutureSelfValue(scanId: String, data: FutureSelfDataModel, gender: Gender) {
        // The version stored with the values comes from FutureSelfWrapper for the given gender,
        // and getFutureMeValuesForScan checks it later.
        repository.addFutureSelfValue(scanId, data, FutureSelfWrapper.getVersion(gender), gender)
    }

    fun getFutureMeValuesForScan(
        scanId: String,
        gender: Gender,
        version: Int
    ): Single<FutureSelfDataModel> {
        // These repository reads run when the method is called, not on subscription.
        val valuesExist = repository.valuesExistForScanId(scanId)
        if (valuesExist) {
            // Assumes that valuesExist being true means the Optional holds a value.
            val futureSelfValue = repository.getFutureSelfValue(scanId)
            // A cached row is used only when both its gender and its version match; otherwise the
            // values are fetched again.
            if (futureSelfValue.get().correctVersionAndGender(gender, version)) {
                Timber.i("FM: Gender and version matched")
                return Single.just(FutureSelfEntity.map(futureSelfValue.get()))
            }
        }
        Timber.i("FM: Gender and version didn't match or future self values didn't exist")
        // The stale row is removed at call time, even if the returned Single is never subscribed;
        // the refetch then stores fresh values through addFutureSelfValue.
        repository.deleteFutureSelfByScanId(scanId)
        return getFutureSelfValues(scanId, gender).map {
            it.output
        }
    }

    fun emptyTables() {
        repository.emptyTables()
    }

    fun getFirstBodyType(): Optional<BodyType> {
        return repository.getFirstBodyType()
    }

    fun getLastBodyType(): Optional<BodyType> {
        val last = repository.getLastBodyType()
        if (last.isPresent) {
            val t = last.get()
            // The property is read and its value discarded; the Optional is returned unchanged.
            t.measurements
        }
        return last
    }

    fun getAllBodyTypesOrdered() = repository.getBodyTypes()

    fun observeFirstBodyType(): Observable<Optional<BodyType>> {
        return repository.observeFirstBodyType()
    }
    fun observeAllBodyType() = repository.observeAllBodyType()

    fun observeLastBodyType(): Observable<Optional<BodyType>> {
        return repository.observeLastBodyType()
    }

    fun observeLatestSuccessfulScanDataModel() = repository.observeLatestSuccessfulScanDataModel()

    fun getBodyTypeByCreateDate(date: Long): Optional<BodyType> {
        return repository.getBodyTypeByCreateDate(date)
    }

    fun deleteMeasurementByDateCreateTwo(dateCreate: Long) {
        Timber.i("(JT) Deleting $dateCreate from repo")
        // Rows are matched by their creation timestamp rather than by scan id.
        repository.deleteMeasurementByCreateDate(dateCreate)
    }

    fun createScanEntry(model: AmplifyCreateScanRequestModel): Single<AmplifyScanResponseModel> {
        return amplifyNetworkAdapter.createScanEntry(model)
                .map { response ->
                    try {
                        // A malformed body does not fail the Single; it becomes a placeholder
                        // model, while network errors still propagate.
                        Gson().fromJson(response.data.asString(), AmplifyScanResponseModel::class.java)
                    } catch (e: JsonSyntaxException) {
                        // The placeholder holds "Could not parse" in its first field and null in
                        // all the others.
                        AmplifyScanResponseModel("Could not parse", null,
                        null, null, null, null, null, null, null, null)
                    }
                }
    }

    fun claimScanEntry(userId: String, scanId: String): Single<RestResponse> {
        return amplifyNetworkAdapter.claimScanEntry(userId, scanId)
    }

    fun wasScanWasDeleted(scanId: String): Single<Boolean> {
        return amplifyNetworkAdapter.getUsersScans().map {
            // The result is true only when the list parses and no entry has scanId; a parse
            // exception gives false, the same as a scan that is still present.
            var wasDeleted = false
            try {
                val scans = GsonBuilder()
                    .registerTypeAdapter(AmplifyScanDataModel::class.java, AmplifyScanDataModel.AmplifyScanDataModelDeserializer())
                    .create().fromJson(it.data.asString(), Array<AmplifyScanDataModel>::class.java)
                // For example, with server ids [a, b] and scanId c, first is null and the result
                // is true.
                val first = scans.toList().firstOrNull { model -> model.id == scanId }
                wasDeleted = first == null
            } catch (e: Exception) {
                Timber.i("Exception: $e")
            }
            wasDeleted
        }
    }

    fun loadAmplifyNotifications(saveImmediately:Boolean = true): Single<List<AmplifyScanDataModel>> {
        return amplifyNetworkAdapter.getUsersScans().map {
            Timber.i(it.data.asString())
            try {
                val gson = GsonBuilder().registerTypeAdapter(AmplifyScanDataModel::class.java, AmplifyScanDataModel.AmplifyScanDataModelDeserializer()).create()
                val scans = gson.fromJson(it.data.asString(), Array<AmplifyScanDataModel>::class.java)
                val serverDatabase = scans.toList()

                // These flags are only ever set to true here and are never cleared by this method.
                val serverSuccessNotification = serverDatabase.firstOrNull { model ->
                    model.status == AmplifyScanStatusModel.SUCCESSFUL
                }

                if (serverSuccessNotification == null) {
                    // lets check if we have ever failed with failed status
                    val allFailed = serverDatabase.firstOrNull { model ->
                        model.status != AmplifyScanStatusModel.WAITING_FOR_DATA
                    }
                    // No scan has succeeded, but at least one has a status other than
                    // WAITING_FOR_DATA.
                    if (allFailed != null) {
                        UserJourney.hasFinishedScan = true
                    }
                } else {
                    UserJourney.hasProcessedScan = true
                }

                // The stored scans are read before any deletion, so the insert check below
                // compares against this snapshot.
                val watching = repository.getAmplifyScanDataModels()
                
                //First off delete any notifications no longer on server that are already stored
                watching.forEach { dbScan ->
                    val otherProcessing = serverDatabase.firstOrNull { amplifyScanDataModel ->
                        amplifyScanDataModel.id == dbScan.id
                    }

                    // A stored scan missing from the server loses its notification, its
                    // measurement (matched by date) and any local session; the callback does
                    // nothing.
                    if (otherProcessing == null) {
                        repository.deleteNotificationsById(listOf(dbScan.id))
                        repository.deleteMeasurementByCreateDate(dbScan.dateAsLong)
                        // Delete local session if present
                        app.deleteLocalSessionById(dbScan.id, object : LocalSessionDeleteCallback {
                            override fun onLocalSessionDeleted() {
                            }
                        })
                    }
                }
                
                //Secondly check to see if you need to insert any new notifications
                val toBeInsertedDataModels = mutableListOf<AmplifyScanDataModel>()
                for (amplifyScanDataModel in serverDatabase) {
                    val scanFromDb = watching.firstOrNull { model ->
                        amplifyScanDataModel.id == model.id
                    }

                    // Scans are included when they are new or differ by equals. For example,
                    // server [A, B, C] and stored [A, B'] give [B, C], and the unchanged A is left
                    // out.
                    if (scanFromDb == null) {
                        toBeInsertedDataModels.add(amplifyScanDataModel)
                    } else if (scanFromDb != amplifyScanDataModel) {
                        toBeInsertedDataModels.add(amplifyScanDataModel)
                    }
                }

                toBeInsertedDataModels
            } catch (e: Exception) {
                // Any exception in parsing or comparing gives an empty list, so the Single still
                // succeeds and nothing is saved.
                listOf<AmplifyScanDataModel>()
            }
        }.doOnSuccess { models ->
            val notWaitingForData = models.filter { model -> model.status != AmplifyScanStatusModel.WAITING_FOR_DATA }
            // When saveImmediately is false, the caller must pass the emitted list to
            // saveAmplifyScanDataModels itself. WAITING_FOR_DATA scans reach the subscriber but
            // are never saved.
            if (saveImmediately) {
                repository.addAmplifyScanDataModels(notWaitingForData)
                replaceLocalSessions(notWaitingForData)
            }
        }
    }

    fun saveAmplifyScanDataModels(models: List<AmplifyScanDataModel>) {
        // Uses the same filter as loadAmplifyNotifications, so both paths store the same set.
        val notWaitingForData = models.filter { model -> model.status != AmplifyScanStatusModel.WAITING_FOR_DATA }
        repository.addAmplifyScanDataModels(notWaitingForData)
        replaceLocalSessions(notWaitingForData)
    }

    private fun replaceLocalSessions(cloudSessions: List<AmplifyScanDataModel>) {
        // The deletions run in a coroutine not tied to any lifecycle, so this returns before they
        // finish.
        GlobalScope.launch {
            // Sessions now known to the cloud no longer need a local copy
            for (amplifyScanDataModel in cloudSessions) {
                uploadManager.deleteLocalSessionById(amplifyScanDataModel.id)
            }
        }
    }

    fun updateScanStatus(body: String, scanId: String) {
        amplifyNetworkAdapter.postScanMetaData(body, scanId)
    }

    fun postDebugPhoto(bytes: ByteArray,
                       key: String,
                       scanId: String) {
        amplifyNetworkAdapter.postDebugPhoto(bytes, key, scanId)
    }

    fun observeNewNotificationCount() = repository.observeNewNotificationCount()

    fun getGppNotifications(): List<AmplifyScanDataModel> {
        return repository.getGppNotifications()
    }

    fun deleteScanDataModelById(scanDataModel: AmplifyScanDataModel): Single<Boolean> {
        // Local data is removed only when the server reports success; a non-success code gives
        // false and changes nothing locally, and network errors reach the subscriber as errors.
        return amplifyNetworkAdapter.deleteScanById(scanDataModel.id)
            .map { response ->
                if (response.code.isSuccessful) {
                    Timber.i("Delete for ${scanDataModel.id} was successful.")
                    // The notification and the measurement (matched by dateAsLong) are removed,
                    // then the event is logged and a schedule update is triggered.
                    repository.deleteNotificationsById(listOf(scanDataModel.id))
                    repository.deleteMeasurementByCreateDate(scanDataModel.dateAsLong)
                    AnalyticsUtils.logEventWithName("event_delete_scan")
                    ScheduleManager.triggerUpdate()
                    true
                } else {
                    false
                }
            }
    }

    fun observeScanDataModels() = repository.observeScanDataModels()

    fun observeLocalSessions(): Flowable<List<AmplifyProcessingSession>> {
        // Passed through from UploadManager rather than the repository, unlike the other observe
        // methods.
        return uploadManager.observeLocalSessions()
    }
}
