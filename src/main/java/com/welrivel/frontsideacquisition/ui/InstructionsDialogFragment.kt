/*
 * Shows a full-width dialog pinned to the top of the screen that pages through instruction steps,
 * each a description string and an image. The caller must call setCurrentCaptureType before the
 * view is created, because onCreateView picks the front or side list from it. Left and right
 * buttons move currentIndex, and updateInstructions redraws the step and enables or disables the
 * buttons.
 */
package com.welrivel.frontsideacquisition.ui

import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.welrivel.frontsideacquisition.R
import com.welrivel.frontsideacquisition.camera.CaptureType
import com.welrivel.frontsideacquisition.models.InstructionModel
import com.welrivel.frontsideacquisition.utils.InstructionUtils
import com.welrivel.frontsideacquisition.utils.ViewUtils

import kotlinx.android.synthetic.main.dialog_instructions.view.*

class InstructionsDialogFragment(): DialogFragment() {
    // Replaced each time the view is created; it must not be empty, because the first render reads
    // index currentIndex.
    lateinit var instructions: ArrayList<InstructionModel>
    private lateinit var captureType: CaptureType
    // Zero-based position in instructions; it stays within 0..size-1 because updateNavButtonsState
    // disables the button that would step past either end.
    var currentIndex: Int = 0

    // Required before the dialog view is created; otherwise reading the lateinit captureType
    // throws UninitializedPropertyAccessException.
    fun setCurrentCaptureType(captureType: CaptureType) {
        this.captureType = captureType
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getString("captureType")?.let {
            captureType = CaptureType.valueOf(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::captureType.isInitialized) {
            outState.putString("captureType", captureType.name)
        }
    }

    override fun onStart() {
        super.onStart()
        // apply returns the window itself, so window is the dialog's window or null, now aligned
        // to the top.
        val window = dialog?.window.apply {
            this?.setGravity(Gravity.TOP)
        }

        val layoutParams = window?.attributes
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        // Sets full width plus the custom enter and exit animation; the attributes are assigned
        // back so the window applies them.
        layoutParams?.windowAnimations = R.style.InstructionsDialogAnimation
        window?.attributes = layoutParams

        // A zero inset wraps the background drawable without padding and replaces the default
        // dialog background.
        val insetDrawable = InsetDrawable(resources.getDrawable(R.drawable.bgr_instructions), 0)
        window?.setBackgroundDrawable(insetDrawable)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val instructionsView = inflater.inflate(R.layout.dialog_instructions, container)
        // Data must load before initUI, because its first updateInstructions reads the list.
        initInstructionsData()
        initUI(instructionsView)
        return instructionsView
    }

    private fun initInstructionsData() {
        // An exhaustive when over CaptureType, so adding a type forces a choice here.
        instructions = when(captureType) {
            CaptureType.FRONT ->InstructionUtils.generateFrontInstructions()
            CaptureType.SIDE ->InstructionUtils.generateSideInstructions()
        }
    }

    private fun initUI(instructionsView: View) {
        instructionsView.ibNavLeft.setOnClickListener {
            currentIndex--
            updateInstructions(instructionsView)
        }

        instructionsView.ibNavRight.setOnClickListener {
            currentIndex++
            updateInstructions(instructionsView)
        }

        instructionsView.ivClose.setOnClickListener {
            dismiss()
        }
        // Renders the step at currentIndex once, so the dialog shows content before any click.
        updateInstructions(instructionsView)
    }

    private fun updateInstructions(instructionsView: View) {
        // Button states update before the content. With three steps at index 2, the right button
        // is disabled, since 2 < 2 is false.
        updateNavButtonsState(instructionsView)

        val model = instructions.get(currentIndex)
        instructionsView.tvDescription.setText(model.descriptionId)
        instructionsView.ivInstruction.setImageResource(model.imageId)
        instructionsView.invalidate()
    }

    private fun updateNavButtonsState(instructionsView: View) {
        ViewUtils.setViewState(instructionsView.ibNavLeft, currentIndex > 0)
        ViewUtils.setViewState(instructionsView.ibNavRight, currentIndex < instructions.size - 1)
    }
}
