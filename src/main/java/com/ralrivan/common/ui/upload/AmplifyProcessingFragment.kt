/*
 * Shows a waiting screen while a scan is processed and relays the result to the host activity.
 * onCreate gives the view model its scan id, and onViewCreated wires observers that forward
 * success or failure to UploadListener and show any alert the view model asks for. onResume starts
 * three staggered ripple animations, and onStop closes any dialog that is still open.
 */
package com.ralrivan.common.ui.upload

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AlertDialog
import com.common.models.EventObserver
import com.common.mvvm.BaseFragment
import com.ralrivan.common.R
import com.ralrivan.common.databinding.FragmentAmplifyProcessingBinding
import com.ralrivan.common.ui.share.AmplifyProcessingFragmentViewModel
import com.ralrivan.common.upload.UploadListener

class AmplifyProcessingFragment :
    BaseFragment<AmplifyProcessingFragmentViewModel, FragmentAmplifyProcessingBinding>(
        R.layout.fragment_amplify_processing,
        AmplifyProcessingFragmentViewModel::class.java
    ) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored bundle takes priority and returns early. If the bundle has no "scan_id",
        // the value from the arguments is used instead.
        if (savedInstanceState != null) {
            viewModel.scanId = savedInstanceState.getString("scan_id") ?: arguments?.getString("scan_id")
            return
        }
        // On a first creation with no arguments, setScanId is never called.
        arguments?.let {
            viewModel.scanId = it.getString("scan_id")
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        viewModel.showSuccessEventLiveData.observe(viewLifecycleOwner, EventObserver {
            (activity as UploadListener).handleProcessingSuccess()
        })

        viewModel.showFailureEventLiveData.observe(viewLifecycleOwner, EventObserver {
            (activity as UploadListener).handleProcessingFailure()
        })

        // Each alert builds a new dialog that cannot be cancelled by back or outside taps. It is
        // stored in alertDialog so that onStop can close it.
        viewModel.alertLiveData.observe(viewLifecycleOwner, EventObserver { model ->
            alertDialog = AlertDialog.Builder(requireContext(), R.style.DialogTheme).apply {
                setTitle(model.title.getString(context))
                setMessage(model.message.getString(context))
                setCancelable(false)
                // If no positive label is given, the default string is used, and the optional
                // callback runs before the dialog is dismissed.
                setPositiveButton(
                    model.positiveAction?.text?.getString(context)
                        ?: context.getString(R.string.alert_dialog_default_positive)
                ) { dialog, _ ->
                    model.positiveAction?.callback?.invoke()
                    dialog.dismiss()
                }
                // A negative button is added only when negativeAction is present.
                model.negativeAction?.let { safeNegativeAction ->
                    setNegativeButton(
                        safeNegativeAction.text.getString(context)
                    ) { dialog, _ ->
                        safeNegativeAction.callback.invoke()
                        dialog.dismiss()
                    }
                }
            }.show()
        })
    }

    override fun onResume() {
        super.onResume()
        // All three ripples load the same resource, but each call gives a separate Animation
        // instance, so each view runs its own animation.
        val rippleFirstAnim: Animation = AnimationUtils.loadAnimation(
            requireContext(), R.anim.anim_first_ripple
        )
        val rippleSecondAnim: Animation = AnimationUtils.loadAnimation(
            requireContext(), R.anim.anim_first_ripple
        )
        val rippleThirdAnim: Animation = AnimationUtils.loadAnimation(
            requireContext(), R.anim.anim_first_ripple
        )

        // Staggered start so the three ripples pulse one after another
        binding.rippleOne.startAnimation(rippleFirstAnim)
        // Delays of 800 and 1600 ms start the second and third ripples, one after another, from
        // the time of onResume.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.rippleTwo.startAnimation(rippleSecondAnim)
        }, 800)
        Handler(Looper.getMainLooper()).postDelayed({
            binding.rippleThree.startAnimation(rippleThirdAnim)
        }, 1600)
    }


    /**
     * Only the most recent dialog is held, so an older dialog still showing is no longer
     * referenced here.
     */
    var alertDialog: AlertDialog? = null
    override fun onStop() {
        alertDialog?.dismiss()
        super.onStop()
    }

}
