/*
 * Backs the home screen's scan history list: on start it subscribes to two use-case streams on the
 * IO scheduler, one for scan models and one for local sessions, and posts each successful list to
 * LiveData. Item taps are routed by status. Not-uploaded sessions open the upload flow if their
 * folder still exists, and successful scans navigate with the model serialized to JSON. Deleting
 * goes through a confirmation dialog, then either removes the local session entry directly or
 * calls the remote delete. When that call fails, a verification call decides whether the local
 * entry is removed anyway. Dependencies are injected in onAttach, so it must run before onStart or
 * any handler touches the lateinit fields.
 */
package com.ralrivan.common.ui.home

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.common.extensions.lifecycle.postEvent
import com.common.extensions.rx.ExtConsumer
import com.common.extensions.rx.subscribe
import com.common.models.AlertDialogActionModel
import com.common.models.AlertDialogText
import com.common.models.Event
import com.common.models.LoadingModel
import com.common.models.data
import com.common.models.error
import com.common.models.isError
import com.common.models.isSuccess
import com.common.mvvm.BaseFragmentViewModel
import com.common.mvvm.BaseNavigation
import com.google.gson.Gson
import com.ralrivan.common.CommonApp
import com.ralrivan.common.R
import com.ralrivan.common.domain.DeleteAmplifyScanDataModelUseCase
import com.ralrivan.common.domain.ObserveAllScanDataModelsUseCase
import com.ralrivan.common.domain.ObserveLocalSessionsAsScanDataModelsUseCase
import com.ralrivan.common.domain.amplify.VerifyScanDeleteUseCase
import com.ralrivan.common.models.AmplifyScanDataModel
import com.ralrivan.common.models.AmplifyScanStatusModel
import com.ralrivan.common.ui.scanHistory.ScanHistoryNavigation
import com.ralrivan.common.utils.NetworkUtils
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import timber.log.Timber

class ScanStatusHistoryViewModel : BaseFragmentViewModel() {

    val appName = MutableLiveData<String>()
    /**
     * Nothing in this class adds to this list; compareTwoScans reads its first two entries after
     * sorting them by date.
     */
    val scansToCompare = mutableListOf<AmplifyScanDataModel>()

    @Inject
    internal lateinit var app: CommonApp

    @Inject
    internal lateinit var navigationLiveData: MutableLiveData<Event<BaseNavigation>>

    @Inject
    lateinit var observeAllScanDataModelsUseCase: ObserveAllScanDataModelsUseCase

    @Inject
    internal lateinit var deleteAmplifyScanDataModel: DeleteAmplifyScanDataModelUseCase

    @Inject
    internal lateinit var verifyScanDeleteUseCase: VerifyScanDeleteUseCase

    @Inject
    internal lateinit var observeLocalSessionsAsScanDataModelsUseCase: ObserveLocalSessionsAsScanDataModelsUseCase

    val scanDataModelLiveData = MutableLiveData<List<AmplifyScanDataModel>>().apply {
        emptyList<AmplifyScanDataModel>()
    }

    /**
     * Filled only from the local-sessions stream in onStart; errors from that stream are not
     * posted.
     */
    val localSessions = MutableLiveData<List<AmplifyScanDataModel>>()

    fun onItemClicked(scanDataModel: AmplifyScanDataModel) {
        // A not-uploaded item can only be uploaded if its session folder is still on disk;
        // otherwise its path goes to uploadErrorLiveData instead of navigating.
        if (scanDataModel.status == AmplifyScanStatusModel.NOT_UPLOADED) {
            Timber.i("onItemClicked: ${scanDataModel.sessionPath}")
            val path = scanDataModel.sessionPath
            if (File(path).exists()) {
                navigationLiveData.postEvent(
                    UploadLocalSessionNavigation(
                        scanDataModel.id, scanDataModel.sessionPath!!, true
                    )
                )
            } else {
                uploadErrorLiveData.postValue(scanDataModel.sessionPath)
            }
        } else if (scanDataModel.status == AmplifyScanStatusModel.SUCCESSFUL) {
            // The whole model is serialized with Gson, so the navigation event carries it as a
            // single string.
            val json = Gson().toJson(scanDataModel)
            navigationLiveData.postEvent(ScanHistoryNavigation(json))
        } else {
            // Any other status is only logged, and the tap does nothing.
            Timber.i("onItemClicked: skip, not completed status: ${scanDataModel.status}")
        }
    }

    fun onItemDeleted(scanDataModel: AmplifyScanDataModel) {
        showAlertDialog(
            AlertDialogText.from(R.string.delete),
            AlertDialogText.from(R.string.delete_scan),
            AlertDialogActionModel(AlertDialogText.from(android.R.string.yes)) {
                // Any status other than NOT_UPLOADED means the scan exists remotely and needs the
                // remote delete; a purely local session only needs its local entry removed.
                if (scanDataModel.status != AmplifyScanStatusModel.NOT_UPLOADED) {
                    deleteUploadedScan(scanDataModel)
                } else {
                    deleteLocalSessionEntryById(scanDataModel)
                }
            },
            AlertDialogActionModel(AlertDialogText.from(android.R.string.cancel))
        )
    }

    private fun deleteUploadedScan(scanDataModel: AmplifyScanDataModel) {
        // The remote delete needs a network; without one, an error dialog is shown and nothing is
        // deleted.
        if (NetworkUtils.isNetworkAvailable(app)) {
            // This progress dialog is cleared with LoadingModel.DEFAULT either on success or
            // inside checkForDeletedScan, which covers both failure paths.
            progressDialogLiveData.postEvent(LoadingModel("Processing..."))
            deleteAmplifyScanDataModel.disposable(scanDataModel)
                .subscribe(ExtConsumer { result ->
                    if (result.isSuccess) {
                        // A false result means the call completed but reported no deletion, so it
                        // is handled like an error, by checking whether the scan is gone anyway.
                        if (result.data) {
                            deleteLocalSessionEntryById(scanDataModel)
                            progressDialogLiveData.postEvent(LoadingModel.DEFAULT)
                            Timber.i("deleteAmplifyScanDataModel")
                        } else {
                            Timber.e("deleteAmplifyScanDataModel failed for ${scanDataModel.id}")
                            checkForDeletedScan(scanDataModel)
                        }
                    } else if (result.isError) {
                        Timber.e(
                            "deleteAmplifyScanDataModel failed for ${scanDataModel.id} error = ${result.error}"
                        )
                        checkForDeletedScan(scanDataModel)
                    }
                })
        } else {
            showAlertDialog(
                AlertDialogText.from(R.string.error),
                AlertDialogText.from(R.string.check_internet_connection_try_again)
            )
        }

    }

    private fun checkForDeletedScan(scanDataModel: AmplifyScanDataModel) {
        // The progress dialog is cleared first in every outcome; the local entry is removed only
        // when the scan is confirmed deleted, and an error dialog is shown otherwise.
        verifyScanDeleteUseCase.disposable(scanDataModel).subscribe(ExtConsumer { result ->
            progressDialogLiveData.postEvent(LoadingModel.DEFAULT)
            if (result.isSuccess && result.data) {
                Timber.i("Scan verified as deleted")
                deleteLocalSessionEntryById(scanDataModel)
            } else {
                showAlertDialog(
                    AlertDialogText.from(R.string.error),
                    AlertDialogText.from("Error deleting scan")
                )
            }
        })
    }

    private fun deleteLocalSessionEntryById(scanDataModel: AmplifyScanDataModel) {
        // Removal is delegated to the app object; the callback body is empty, so no follow-up work
        // runs here after the entry is removed.
        performDeleteById(scanDataModel.id, object : LocalSessionDeleteCallback {
            override fun onLocalSessionDeleted() {

            }
        })
    }

    private fun performDeleteById(id: String, callback: LocalSessionDeleteCallback) {
        app.deleteLocalSessionById(id, callback)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast requires a HomeActivity host, whose homeComponent fills every injected field
        // above.
        val activity = context as HomeActivity
        activity.homeComponent.inject(this)
        appName.postValue(activity.packageName)
    }

    override fun onStart() {
        super.onStart()
        // Both streams run on the IO scheduler, so results are delivered with postValue instead of
        // setValue.
        addDisposable(observeAllScanDataModelsUseCase.observable(Unit)
            .subscribeOn(Schedulers.io())
            .subscribe(ExtConsumer { result ->
                if (result.isSuccess) {
                    Timber.i("observeAllScanDataModels: list size = ${result.data.size}")
                    scanDataModelLiveData.postValue(result.data)
                } else if (result.isError) {
                    // On error only a log line is written, so the list keeps its last posted
                    // value.
                    Timber.e("observeAllScanDataModels: failed=${result.error.message}")
                }
            })
        )
        addDisposable(observeLocalSessionsAsScanDataModelsUseCase.observable(Unit)
            .subscribeOn(Schedulers.io())
            .subscribe(ExtConsumer { result ->
                if (result.isSuccess) {
                    localSessions.postValue(result.data)
                }
            })
        )
    }

    /**
     * Holds the session path of a not-uploaded item whose folder no longer exists.
     */
    val uploadErrorLiveData = MutableLiveData<String>()

    fun compareTwoScans() {
        if (scansToCompare.size > 1) {
            // Ascending by date puts the earlier scan first, so scans dated 200 and 100 are passed
            // as 100 then 200.
            scansToCompare.sortBy { it.dateAsLong }
        }
        navigationLiveData.postEvent(
            CompareScansNavigation(scansToCompare[0].asJsonString(), scansToCompare[1].asJsonString())
        )
    }
}
