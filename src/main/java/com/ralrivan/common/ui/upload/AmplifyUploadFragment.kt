/*
 * Runs the upload screen: it shows upload progress with a staggered ripple animation and reports
 * each outcome to the UploadListener passed to its constructor, or to its host activity once it
 * is re-created. onCreate copies the archive path, scan id and upload-later flag into the view
 * model, taking them from saved state if present and otherwise from the arguments. onViewCreated
 * ties the view model's progress, completion, postpone, discard and alert streams to the views
 * and the listener. onResume calls prepareUpload each time, and onPause calls cancelUpload, so the
 * two always run in pairs.
 */
package com.ralrivan.common.ui.upload

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils

import androidx.appcompat.app.AlertDialog

import com.common.extensions.rx.ExtConsumer
import com.common.extensions.rx.subscribe
import com.common.models.EventObserver
import com.common.models.Result
import com.common.models.data
import com.common.mvvm.BaseFragment
import com.ralrivan.common.R
import com.ralrivan.common.databinding.FragmentAmplifyUploadBinding
import com.ralrivan.common.models.UserJourney
import com.ralrivan.common.ui.share.AmplifyUploadFragmentViewModel
import com.ralrivan.common.upload.UploadListener

import io.reactivex.schedulers.Schedulers

import java.io.File

import timber.log.Timber

class AmplifyUploadFragment(listener: UploadListener? = null) :
    BaseFragment<AmplifyUploadFragmentViewModel, FragmentAmplifyUploadBinding>(
        R.layout.fragment_amplify_upload,
        AmplifyUploadFragmentViewModel::class.java
    ) {

    /**
     * The framework re-creates the screen after a rotation with no listener; the host activity,
     * which the screen is given as its listener, takes that role then.
     */
    private val uploadListener: UploadListener by lazy { listener ?: requireActivity() as UploadListener }

    /**
     * Holds the most recently shown dialog so onStop can dismiss it; each new alert replaces the
     * reference.
     */
    var alertDialog: AlertDialog? = null

    /**
     * These keys are read from both the arguments bundle and the saved-state bundle, so both must
     * use the same names.
     */
    companion object {
        const val KEY_SESSION_RESULT_PATH = "session_result_archive_path"
        const val KEY_SCAN_ID = "scan_id"
        const val IS_UPLOAD_LATER = "is_upload_later"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state wins over arguments; if both are null the view model fields are left as they
        // were.
        if (savedInstanceState != null) {
            viewModel.sessionResultArchivePath = savedInstanceState.getString(KEY_SESSION_RESULT_PATH)
            viewModel.scanId = savedInstanceState.getString(KEY_SCAN_ID)
            viewModel.isUploadLater = savedInstanceState.getBoolean(IS_UPLOAD_LATER)
        } else {
            arguments?.let {
                viewModel.sessionResultArchivePath = it.getString(KEY_SESSION_RESULT_PATH)
                viewModel.scanId = it.getString(KEY_SCAN_ID)
                viewModel.isUploadLater = it.getBoolean(IS_UPLOAD_LATER)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_SESSION_RESULT_PATH, viewModel.sessionResultArchivePath)
        outState.putString(KEY_SCAN_ID, viewModel.scanId)
        outState.putBoolean(IS_UPLOAD_LATER, viewModel.isUploadLater == true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        // Sets the global flag as soon as the upload view exists, before any upload result
        // arrives.
        UserJourney.setHasFinishedScan(true)

        viewModel.progressLiveData.observe(viewLifecycleOwner, { progress ->
            // cancelling is no longer allowed once the upload is nearly complete
            if (progress > 95) {
                binding.buttonCancel.isEnabled = false
            }
            // For example, progress 96 disables cancel and shows "96%", while 95 leaves it
            // enabled; nothing here enables it again.
            binding.progressTextView.text = "$progress%"
        })

        subscribe(viewModel.uploadCompleteEmitter.subscribeOn(Schedulers.io()), ExtConsumer { result ->
            when (result) {
                is Result.Success -> {
                    // A success result breaks down into a session id and a screener outcome, which
                    // go straight to the listener; errors are only logged and the listener is not
                    // told.
                    val (sessionId, finalScreenerOutcome) = result.data
                    uploadListener.handleCompletedUpload(sessionId, finalScreenerOutcome)
                }

                is Result.Error -> {
                    Timber.i("Upload error: ${result.throwable}")
                }
                else -> {}
            }
        })

        subscribe(viewModel.uploadPostponedEmitter.subscribeOn(Schedulers.io()), ExtConsumer {
            Timber.i("upload postponed emitter")
            uploadListener.setUploadLaterResultAndFinish()
            // The listener is called first, then onDestroy is called directly on this fragment.
            onDestroy()
        })

        subscribe(viewModel.uploadDiscardedEmitter.subscribeOn(Schedulers.io()), ExtConsumer { surrogateFile ->
            Timber.i("upload discarded emitter")
            // The payload is cast to File, so any other payload type throws ClassCastException
            // here.
            uploadListener.setUploadCancelledResultAndFinish(surrogateFile.data as File)
            onDestroy()
        })

        viewModel.alertLiveData.observe(viewLifecycleOwner, EventObserver { dialogModel ->

            val alertDialogBuilder = AlertDialog.Builder(requireContext(), R.style.DialogTheme)

            with(alertDialogBuilder) {
                setTitle(dialogModel.title.getString(context))
                setMessage(dialogModel.message.getString(context))
                // The dialog can't be cancelled, so the user has to press a button; each button
                // runs its callback before dismissing.
                setCancelable(false)
                // If no positive text is given, the app's default positive label is used.
                setPositiveButton(
                    dialogModel.positiveAction?.text?.getString(context)
                        ?: context.getString(R.string.alert_dialog_default_positive)
                ) { dialog, _ ->
                    dialogModel.positiveAction?.callback?.invoke()
                    dialog.dismiss()
                }

                // A negative button is added only when the model supplies a negativeAction.
                dialogModel.negativeAction?.run {
                    setNegativeButton(text.getString(context)) { dialog, _ ->
                        callback()
                        dialog.dismiss()
                    }
                }
            }
            alertDialog = alertDialogBuilder.show()
        })

        // Forced visible whatever the layout sets.
        with(binding.uploadLaterButton) {
            visibility = View.VISIBLE
            setOnClickListener {
                Timber.i("upload later clicked")
                viewModel.uploadLater()
            }
        }

        with(binding.buttonCancel) {
            setOnClickListener {
                Timber.i("cancel clicked")
                // Cancel only asks the view model for a confirmation; it does not cancel directly.
                viewModel.showCancelUploadAndDeleteConfirmation()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Three separate Animation instances let each ripple run its own timing, started at 0, 800
        // and 1600 ms.
        val animation1 = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_first_ripple)
        val animation2 = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_first_ripple)
        val animation3 = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_first_ripple)
        binding.rippleOne.startAnimation(animation1)
        Handler(Looper.getMainLooper()).postDelayed({
            binding.rippleTwo.startAnimation(animation2)
        }, 800)
        Handler(Looper.getMainLooper()).postDelayed({
            binding.rippleThree.startAnimation(animation3)
        }, 1600)

        viewModel.prepareUpload()
    }

    override fun onPause() {
        super.onPause()
        // Called with a no-op callback on every pause, to match prepareUpload in onResume.
        viewModel.cancelUpload(false) {}
    }

    override fun onStop() {
        // Dismissed before super.onStop so the dialog doesn't stay up after the fragment is no
        // longer visible.
        alertDialog?.dismiss()
        super.onStop()
    }
}
