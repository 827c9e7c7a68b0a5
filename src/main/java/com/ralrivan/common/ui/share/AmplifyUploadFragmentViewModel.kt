/*
 * Uploads a scan session archive to a form-post target described by a server model. prepareUpload
 * checks the network, fetches the model for scanId through a use case, and then upload builds a
 * multipart request from the model's fields plus the archive and enqueues it with OkHttp. Progress
 * reaches progressLiveData through the request body listener. Success, postponement and discard go
 * out on three PublishSubjects, while errors and the cancel prompt are posted as dialog events
 * whose actions lead back into prepareUpload or the cancel paths. scanId and
 * sessionResultArchivePath must be set before prepareUpload, because both are force-unwrapped.
 */
package com.ralrivan.common.ui.share

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import com.common.extensions.lifecycle.postEvent
import com.common.extensions.rx.ExtConsumer
import com.common.extensions.rx.subscribe
import com.common.models.AlertDialogActionModel
import com.common.models.AlertDialogModel
import com.common.models.AlertDialogText
import com.common.models.Event
import com.common.models.data
import com.common.models.error
import com.common.models.getData
import com.common.models.getError
import com.common.models.isError
import com.common.models.isSuccess
import com.common.mvvm.BaseFragmentViewModel
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.ralrivan.common.R
import com.ralrivan.common.domain.amplify.GetScanUploadModelUseCase
import com.ralrivan.common.networking.model.AmplifyScanResponseModel
import com.ralrivan.common.upload.RequestBodyWithProgress
import com.ralrivan.common.utils.AnalyticsUtils
import com.ralrivan.common.utils.NetworkUtils
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import timber.log.Timber

class AmplifyUploadFragmentViewModel : BaseFragmentViewModel() {

    internal var alertLiveData = MutableLiveData<Event<AlertDialogModel>>()
    internal var isUploadLater = false
    internal var scanId: String? = null
    /**
     * Emits the scan id and the absolute archive path once the server has answered the upload.
     */
    internal val uploadCompleteEmitter = PublishSubject.create<Pair<String, String>>()
    internal val uploadPostponedEmitter = PublishSubject.create<Any>()
    /**
     * Emits the archive the user chose to discard; this class never deletes it itself.
     */
    internal val uploadDiscardedEmitter = PublishSubject.create<File>()
    private val getScanUploadModelUseCase: GetScanUploadModelUseCase = GetScanUploadModelUseCase()
    private var amplifyScanResponseModel: AmplifyScanResponseModel? = null
    /**
     * Stored by cancelUpload and run once by the failure callback of the cancelled call, then
     * cleared so it cannot fire again.
     */
    private var uploadFailedAction: (() -> Unit)? = null
    private var uploadModelDisposable: Disposable? = null
    private var uploadCall: Call? = null
    internal val progressLiveData = MutableLiveData<Int>()
    private var fileSize: Long = 0
    /**
     * Set by every cancel path and cleared only by prepareUpload. It stops a cancelled call from
     * being enqueued and keeps the error dialog from appearing on the failure that the cancel
     * causes.
     */
    private var cancelUpload = false
    /**
     * Archive size in kilobytes, recomputed each time sessionResultArchivePath is assigned.
     */
    var uploadSizeKb: Int = 0

    var uploadListener: RequestBodyWithProgress.UploadProgressListener =
        object : RequestBodyWithProgress.UploadProgressListener {
            override fun onRequestProgress(bytesWritten: Long, contentLength: Long) {
                // The percentage is based on contentLength, the whole multipart body that
                // bytesWritten also counts; e.g. 512 of 1024 bytes gives 50.0, which is posted
                // as 50.
                val progress: Float = (bytesWritten * 100.0f / contentLength)
                progressLiveData.postValue(progress.roundToInt())
            }
        }

    internal var sessionResultArchivePath: String? = null
        set(value) {
            field = value
            // Reads the file length at the moment of assignment, so the path must be non-null;
            // e.g. 1536 bytes gives 1.5, which rounds to 2.
            uploadSizeKb = (File(field!!).length() / 1024f).roundToInt()
        }

    init {
        progressLiveData.postValue(0)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Timber.i("Context = $context")
    }

    fun prepareUpload() {
        // Clears any earlier cancel and call so that a retry from a dialog can enqueue again, and
        // resets the progress bar.
        cancelUpload = false
        uploadCall = null
        progressLiveData.postValue(0)
        if (NetworkUtils.isNetworkAvailable()) {
            // Kept so that the cancel paths and the OkHttp callbacks can dispose the subscription.
            uploadModelDisposable =
                getScanUploadModelUseCase.disposable(scanId!!).subscribe(ExtConsumer { model ->
                    if (model.isSuccess) {
                        model.data?.let {
                            // A successful result can still carry a server error; only an
                            // error-free model starts the upload. Failures at this stage are
                            // logged and shown in a dialog.
                            if (it.error == null) {
                                amplifyScanResponseModel = it
                                upload()
                            } else {
                                uploadModelDisposable?.dispose()
                                Timber.e("ERROR: ${it.error}")
                                displayError(R.string.error, "An error occurred while uploading, please try again later.")
                            }
                        }
                    } else if (model.isError) {
                        uploadModelDisposable?.dispose()
                        Timber.e("Error: ${model.error}")
                        displayError(R.string.error, "An error occurred while uploading, please try again later.")
                    }
                })
        } else {
            // Without a network the use case is never called, and the user gets the Retry / Upload
            // later dialog instead.
            uploadModelDisposable?.dispose()
            displayError(R.string.no_internet_connection, R.string.internet_error)
        }
    }

    private fun upload() {
        try {
            // The analytics event name depends on whether this run was started as a deferred
            // upload.
            if (isUploadLater)
                AnalyticsUtils.logEventWithName("scan_upload_later")
            else
                AnalyticsUtils.logEventWithName("scan_upload_started")

            val sessionFile = File(sessionResultArchivePath!!)
            // Size of the archive on disk, taken before the request starts writing.
            fileSize = sessionFile.length()
            // A new client is built for each attempt, with long timeouts to allow for a large
            // archive.
            val client = OkHttpClient.Builder()
                .connectTimeout(100, TimeUnit.SECONDS)
                .writeTimeout(300, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS)
                .build()
            // The five fields from uploadLink come before the file part, which is added last. Each
            // forced unwrap means a model that lacks one of them throws, and the catch below turns
            // that into a dialog.
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addPart(
                    Headers.headersOf("Content-Disposition", "form-data; name=\"key\""),
                    amplifyScanResponseModel!!.links!!.uploadLink.fields!!.key!!
                        .toRequestBody()
                )
                .addPart(
                    Headers.headersOf("Content-Disposition", "form-data; name=\"AWSAccessKeyId\""),
                    amplifyScanResponseModel!!.links!!.uploadLink.fields!!.awsAccessKey!!
                        .toRequestBody()
                )
                .addPart(
                    Headers.headersOf("Content-Disposition", "form-data; name=\"policy\""),
                    amplifyScanResponseModel!!.links!!.uploadLink.fields!!.policy!!
                        .toRequestBody()
                )
                .addPart(
                    Headers.headersOf("Content-Disposition", "form-data; name=\"x-amz-security-token\""),
                    amplifyScanResponseModel!!.links!!.uploadLink.fields!!.securityToken!!
                        .toRequestBody()
                )
                .addPart(
                    Headers.headersOf("Content-Disposition", "form-data; name=\"signature\""),
                    amplifyScanResponseModel!!.links!!.uploadLink.fields!!.signature!!
                        .toRequestBody()
                )
                .addPart(
                    Headers.headersOf("Content-Disposition", "form-data; name=\"file\""),
                    sessionFile.asRequestBody()
                )
                .build()
            // Wraps the whole multipart body so that uploadListener sees bytes as they are
            // written.
            val multipartBodyWithProgress = RequestBodyWithProgress(builder, uploadListener)

            uploadCall = client.newCall(
                Request.Builder().url(amplifyScanResponseModel!!.links!!.uploadLink.url!!)
                    .post(multipartBodyWithProgress)
                    .addHeader("Connection", "keep-alive")
                    .build()
            )
            // If a cancel arrived while the request was being built, the call is created but never
            // enqueued.
            if (!cancelUpload) {
                // Sent through the Firebase Performance wrapper so the request is traced. The
                // callbacks run on an OkHttp background thread.
                FirebasePerfOkHttpClient.enqueue(uploadCall!!, object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        Timber.i("ERROR: $e")
                        // A pending uploadFailedAction means the failure came from a user cancel,
                        // so the postpone or discard action runs once in place of an error dialog.
                        if (uploadFailedAction != null) {
                            uploadModelDisposable?.dispose()
                            uploadFailedAction!!.invoke()
                            uploadFailedAction = null
                        } else if (!cancelUpload) {
                            displayError(R.string.no_internet_connection, R.string.internet_error)
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // A successful response reports the scan id and archive path to
                        // subscribers of uploadCompleteEmitter.
                        response.close()
                        if (!response.isSuccessful) {
                            Timber.e("ERROR: ${response.code}")
                            displayError(
                                R.string.error,
                                "An error occurred while uploading, please try again later."
                            )
                            return
                        }
                        AnalyticsUtils.logEventWithName("scan_upload_complete")
                        uploadModelDisposable?.dispose()
                        uploadCompleteEmitter.onNext(
                            Pair(
                                scanId!!,
                                sessionFile.absolutePath
                            )
                        )
                    }
                })
            }

        } catch (e: Exception) {
            // Exceptions from a missing field or from file access end in a dialog that shows the
            // exception message, or a fallback text when there is none.
            Timber.i("EXCEPTION: $e")
            e.printStackTrace()
            displayError(
                R.string.error, e.message
                    ?: "An error occurred while uploading, please try again later."
            )
        }
    }

    /**
     * When isUploadAlreadyStopped is true, or no call has been made yet, the callback runs at once.
     * Otherwise it is stored and runs from onFailure after the cancelled call fails.
     */
    fun cancelUpload(isUploadAlreadyStopped: Boolean = false, callback: (() -> Unit)?) {
        cancelUpload = true
        if (isUploadAlreadyStopped)
            callback?.invoke()
        else if (uploadCall == null) {
            uploadModelDisposable?.dispose()
            callback?.invoke()
        } else {
            uploadModelDisposable?.dispose()
            uploadFailedAction = callback
            uploadCall?.cancel()
        }
    }

    fun uploadLater(isUploadAlreadyStopped: Boolean = false) {
        // Once the upload has stopped, emits on uploadPostponedEmitter.
        cancelUpload(isUploadAlreadyStopped) { uploadPostponedEmitter.onNext(Any()) }
    }

    private fun cancelUploadAndDelete(isUploadAlreadyStopped: Boolean = false) {
        // The File is built from the current path when the callback runs.
        cancelUpload(isUploadAlreadyStopped) { uploadDiscardedEmitter.onNext(File(sessionResultArchivePath!!)) }
    }

    /**
     * Stops the running upload and asks whether to discard the session archive
     */

    fun showCancelUploadAndDeleteConfirmation() {
        // Cancels before asking and leaves uploadFailedAction unset, so the failure that follows
        // shows nothing. Yes then discards as already stopped, and No restarts through
        // prepareUpload.
        cancelUpload = true
        uploadCall?.cancel()
        postEvent(
            alertLiveData,
            AlertDialogModel(
                title = AlertDialogText.from(R.string.upload_cancel_and_delete_confirmation_title),
                message = AlertDialogText.from(R.string.upload_cancel_and_delete_confirmation_message),
                positiveAction = AlertDialogActionModel(AlertDialogText.from(R.string.yes)) { cancelUploadAndDelete(true) },
                negativeAction = AlertDialogActionModel(AlertDialogText.from(R.string.no)) { prepareUpload() }
            )
        )
    }

    /**
     * Every error dialog offers Retry, which calls prepareUpload again, or Upload later, which
     * postpones without waiting for a call to fail.
     */
    private fun displayError(title: AlertDialogText, message: AlertDialogText) =
        postEvent(
            alertLiveData,
            AlertDialogModel(
                title = title,
                message = message,
                positiveAction = AlertDialogActionModel(AlertDialogText.from(R.string.retry)) { prepareUpload() },
                negativeAction = AlertDialogActionModel(AlertDialogText.from(R.string.upload_later)) {
                    uploadLater(true)
                }
            )
        )

    /**
     * Overload for literal message text, such as exception messages.
     */
    private fun displayError(title: Int, message: String) =
        displayError(AlertDialogText.from(title), AlertDialogText.from(message))

    private fun displayError(@StringRes title: Int, @StringRes message: Int) =
        displayError(AlertDialogText.from(title), AlertDialogText.from(message))

}
