/*
 * Shows a full-screen dialog for editing pose-detection thresholds, joint angle ranges and debug
 * display switches. When the view is created, the fields are filled from
 * PoseProcessor.poseDetectionSettings if it is set, otherwise from the settings passed to the
 * constructor. The verification threshold, max height and the three switches are read from
 * IbvStorage instead. Apply reads every field back, saves a new PoseDetectionSettingsModel plus
 * the separate values to IbvStorage, then finishes the host activity. Reset asks IbvStorage to
 * reset, writes fixed values, restores the constructor settings into PoseProcessor and also
 * finishes the activity.
 */
package com.welrivel.frontsideacquisition.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.welrivel.frontsideacquisition.R
import com.welrivel.frontsideacquisition.camera.posedetection.JointAngleModel
import com.welrivel.frontsideacquisition.camera.posedetection.PoseProcessor
import com.welrivel.frontsideacquisition.ibv.IbvStorage
import com.welrivel.frontsideacquisition.models.PoseDetectionSettingsModel

/**
 * firebaseSettings does two jobs: it is the fallback shown when PoseProcessor has no settings, and
 * it is the only source for every model value that has no field in this dialog.
 */
class PoseDetectionsSettingsFragment() : DialogFragment() {

    // The settings travel in the arguments, so the framework can re-create the dialog after a
    // rotation with the no-argument constructor.
    constructor(firebaseSettings: PoseDetectionSettingsModel) : this() {
        arguments = Bundle().apply { putString("firebase_settings", Gson().toJson(firebaseSettings)) }
    }

    val firebaseSettings: PoseDetectionSettingsModel by lazy {
        Gson().fromJson(requireArguments().getString("firebase_settings"), PoseDetectionSettingsModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // dialog itself.
        return inflater.inflate(R.layout.fragment_pose_detections_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val storage = IbvStorage(requireContext())

        // A value in PoseProcessor takes priority over the constructor settings, so after
        // restoreDefaults the dialog shows firebaseSettings again.
        val currentSettings = PoseProcessor.getPoseDetectionSettings() ?: firebaseSettings

        // Joint fields with no matching model in the list keep the text from the layout.
        initSettings(currentSettings.jointAngleModels)

        requireView().findViewById<EditText>(R.id.onScreenThresholdET)
            .setText(currentSettings.inFrameThreshold.toString())
        requireView().findViewById<EditText>(R.id.horizontalThresholdET)
            .setText(currentSettings.frontShoulderWidthMin.toString())
        requireView().findViewById<EditText>(R.id.sideHorizontalThresholdET)
            .setText(currentSettings.sideShoulderWidthMin.toString())
        requireView().findViewById<EditText>(R.id.verticalThresholdET)
            .setText(currentSettings.minHeightPercentage.toString())
        // These two values come from IbvStorage rather than the model, and
        // applyPoseDetectionModels writes them back with separate save calls.
        requireView().findViewById<EditText>(R.id.verificationThresholdET)
            .setText(storage.getPoseVerificationThreshold().toString())
        requireView().findViewById<EditText>(R.id.verticalThresholdMaxET)
            .setText(storage.getMaxHeight().toString())
        requireView().findViewById<EditText>(R.id.anklesEt)
            .setText(currentSettings.anklesAlignedBufferScaler.toString())
        requireView().findViewById<EditText>(R.id.kneesET)
            .setText(currentSettings.kneesAlignedBufferScaler.toString())
        requireView().findViewById<EditText>(R.id.sidePoseHeelBufferET)
            .setText(currentSettings.sidePoseHeelBuffer.toString())
        requireView().findViewById<EditText>(R.id.sidePoseToeBufferET)
            .setText(currentSettings.sidePoseToeBuffer.toString())

        requireView().findViewById<Switch>(R.id.displayStatsSwitch)
            .isChecked = storage.getDisplayStats()
        requireView().findViewById<Switch>(R.id.displayHiddenPointsSwitch)
            .isChecked = storage.getDisplayHiddenPoints()
        requireView().findViewById<Switch>(R.id.displayFrameLinesSwitch)
            .isChecked = storage.getDisplayFrameLines()

        // requireContext is called at click time, when the fragment is attached, not when the
        // listener is created.
        requireView().findViewById<Button>(R.id.apply_button).setOnClickListener {
            applyPoseDetectionModels(requireContext())
        }

        requireView().findViewById<Button>(R.id.reset_button).setOnClickListener {
            restoreDefaults(requireContext())
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog

        // The dialog window only exists once the dialog is started, so the size is set here;
        // MATCH_PARENT in both directions makes the dialog fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Copies each model's minFront and maxFront into the matching pair of EditTexts. A null list
     * changes nothing, and joint numbers outside the six cases are skipped. If a joint appears
     * twice, the later model overwrites the earlier one. For example, joint 13 with minFront 40.0
     * and maxFront 170.0 puts "40.0" into leftElbowFrontMinET and "170.0" into
     * leftElbowFrontMaxET.
     */
    private fun initSettings(joints: List<JointAngleModel>?) {
        // Joint indices: 11/12 shoulders, 13/14 elbows, 25/26 knees (left/right)
        joints?.forEach { model ->
            when (model.joint) {
                11 -> {
                    requireView().findViewById<EditText>(R.id.leftShoulderFrontMaxET)
                        .setText(model.maxFront.toString())
                    requireView().findViewById<EditText>(R.id.leftShoulderFrontMinET)
                        .setText(model.minFront.toString())
                }

                12 -> {
                    requireView().findViewById<EditText>(R.id.rightShoulderFrontMaxET)
                        .setText(model.maxFront.toString())
                    requireView().findViewById<EditText>(R.id.rightShoulderFrontMinET)
                        .setText(model.minFront.toString())
                }

                13 -> {
                    requireView().findViewById<EditText>(R.id.leftElbowFrontMaxET)
                        .setText(model.maxFront.toString())
                    requireView().findViewById<EditText>(R.id.leftElbowFrontMinET)
                        .setText(model.minFront.toString())
                }

                14 -> {
                    requireView().findViewById<EditText>(R.id.rightElbowFrontMaxET)
                        .setText(model.maxFront.toString())
                    requireView().findViewById<EditText>(R.id.rightElbowFrontMinET)
                        .setText(model.minFront.toString())
                }

                25 -> {
                    requireView().findViewById<EditText>(R.id.leftKneeFrontMaxET)
                        .setText(model.maxFront.toString())
                    requireView().findViewById<EditText>(R.id.leftKneeFrontMinET)
                        .setText(model.minFront.toString())
                }

                26 -> {
                    requireView().findViewById<EditText>(R.id.rightKneeFrontMaxET)
                        .setText(model.maxFront.toString())
                    requireView().findViewById<EditText>(R.id.rightKneeFrontMinET)
                        .setText(model.minFront.toString())
                }


            }

        }
    }

    /**
     * Rebuilds the whole settings model from the form. Each front holder takes min then max from
     * its fields, and its side bounds, which have no fields, from the constructor settings. An
     * empty or unparseable field is saved as 0, not as its previous value.
     */
    private fun applyPoseDetectionModels(context: Context) {
        val storage = IbvStorage(context)
        val rightElbowFront = PoseDetectionSettingsModel.JointAnglesHolder(
            getDoubleFromTV(requireView().findViewById(R.id.rightElbowFrontMinET)),
            getDoubleFromTV(requireView().findViewById(R.id.rightElbowFrontMaxET)),
            firebaseSettings.rightElbow.sideMin,
            firebaseSettings.rightElbow.sideMax
        )
        val leftElbowFront = PoseDetectionSettingsModel.JointAnglesHolder(
            getDoubleFromTV(requireView().findViewById(R.id.leftElbowFrontMinET)),
            getDoubleFromTV(requireView().findViewById(R.id.leftElbowFrontMaxET)),
            firebaseSettings.leftElbow.sideMin,
            firebaseSettings.leftElbow.sideMax
        )
        val rightShoulderFront = PoseDetectionSettingsModel.JointAnglesHolder(
            getDoubleFromTV(requireView().findViewById(R.id.rightShoulderFrontMinET)),
            getDoubleFromTV(requireView().findViewById(R.id.rightShoulderFrontMaxET)),
            firebaseSettings.rightShoulder.sideMin,
            firebaseSettings.rightShoulder.sideMax
        )
        val leftShoulderFront = PoseDetectionSettingsModel.JointAnglesHolder(
            getDoubleFromTV(requireView().findViewById(R.id.leftShoulderFrontMinET)),
            getDoubleFromTV(requireView().findViewById(R.id.leftShoulderFrontMaxET)),
            firebaseSettings.leftShoulder.sideMin,
            firebaseSettings.leftShoulder.sideMax
        )
        // The side shoulder holders have no fields in this dialog, so they are copied from the
        // constructor settings.
        val rightShoulderSide = firebaseSettings.rightHip
        val leftShoulderSide = firebaseSettings.leftHip

        // The knee values are read into locals first, and they follow the same min-then-max order
        // as the other holders.
        val rightKneeFrontMin = getDoubleFromTV(requireView().findViewById(R.id.rightKneeFrontMinET))
        val rightKneeFrontMax = getDoubleFromTV(requireView().findViewById(R.id.rightKneeFrontMaxET))

        val rightKneeFront = PoseDetectionSettingsModel.JointAnglesHolder(rightKneeFrontMin, rightKneeFrontMax, firebaseSettings.rightKnee.sideMin, firebaseSettings.rightKnee.sideMax)

        val leftKneeFrontMin = getDoubleFromTV(requireView().findViewById(R.id.leftKneeFrontMinET))
        val leftKneeFrontMax = getDoubleFromTV(requireView().findViewById(R.id.leftKneeFrontMaxET))

        val leftKneeFront = PoseDetectionSettingsModel.JointAnglesHolder(leftKneeFrontMin, leftKneeFrontMax, firebaseSettings.leftKnee.sideMin, firebaseSettings.leftKnee.sideMax)

        val threshold = getFloatFromTV(requireView().findViewById(R.id.onScreenThresholdET))
        val minHeightPercentage = getFloatFromTV(requireView().findViewById(R.id.verticalThresholdET))
        val frontShoulderWidthMin = getFloatFromTV(requireView().findViewById(R.id.horizontalThresholdET))
        val sideShoulderWidthMin = getFloatFromTV(requireView().findViewById(R.id.sideHorizontalThresholdET))
        // Fields without an editor are copied from the constructor settings, not from
        // PoseProcessor.poseDetectionSettings.
        val feetUnderShoulderBufferInside = firebaseSettings.feetUnderShoulderBufferInside
        val feetUnderShoulderBufferOutside = firebaseSettings.feetUnderShoulderBufferOutside
        val kneesAlignedBufferScaler = getFloatFromTV(requireView().findViewById(R.id.kneesET))
        val anklesAlignedBufferScaler = getFloatFromTV(requireView().findViewById(R.id.anklesEt))
        val redBoxSizePercentage = firebaseSettings.redBoxSizePercentage
        val topOfScreenThresholdPercentage = firebaseSettings.topOfScreenThresholdPercentage
        val bottomOfScreenThresholdPercentage = firebaseSettings.bottomOfScreenThresholdPercentage
        val feetVerticalAlignmentBuffer = firebaseSettings.feetVerticalAlignmentBuffer

        val sidePoseToeBuffer = getFloatFromTV(requireView().findViewById(R.id.sidePoseToeBufferET))
        val sidePoseHeelBuffer = getFloatFromTV(requireView().findViewById(R.id.sidePoseHeelBufferET))
        val rollAngles = firebaseSettings.rollAngles
        val pitchAngles = firebaseSettings.pitchAngles
        val instructions = firebaseSettings.instructions

        // The arguments are positional, so their order must match the PoseDetectionSettingsModel
        // constructor. Swapping two arguments of the same type would still compile but would store
        // the values in the wrong slots.
        val poseDetectionSettings = PoseDetectionSettingsModel(
            rightElbowFront,
            leftElbowFront,
            rightShoulderFront,
            leftShoulderFront,
            rightShoulderSide,
            leftShoulderSide,
            rightKneeFront,
            leftKneeFront,
            threshold,
            minHeightPercentage,
            frontShoulderWidthMin,
            sideShoulderWidthMin,
            feetUnderShoulderBufferInside,
            feetUnderShoulderBufferOutside,
            kneesAlignedBufferScaler,
            anklesAlignedBufferScaler,
            redBoxSizePercentage,
            topOfScreenThresholdPercentage,
            bottomOfScreenThresholdPercentage,
            feetVerticalAlignmentBuffer,
            sidePoseToeBuffer,
            sidePoseHeelBuffer,
            rollAngles,
            pitchAngles,
            instructions
        )

        // The model is only written to storage; PoseProcessor.poseDetectionSettings is not
        // assigned here.
        storage.savePoseDetectionSettings(poseDetectionSettings)
        // Max height, the three switches and the verification threshold are stored outside the
        // model, each with its own save call.
        val maxHeight = getFloatFromTV(requireView().findViewById<EditText>(R.id.verticalThresholdMaxET))
        storage.saveMaxHeight(maxHeight)
        val displayStatsSwitch = requireView().findViewById<Switch>(R.id.displayStatsSwitch)
        storage.saveDisplayStats(displayStatsSwitch.isChecked)
        val displayHiddenPointsSwitch = requireView().findViewById<Switch>(R.id.displayHiddenPointsSwitch)
        storage.saveDisplayHiddenPoints(displayHiddenPointsSwitch.isChecked)
        val displayFrameLinesSwitch = requireView().findViewById<Switch>(R.id.displayFrameLinesSwitch)
        storage.saveDisplayFrameLines(displayFrameLinesSwitch.isChecked)
        val verificationThreshold = getFloatFromTV(requireView().findViewById<EditText>(R.id.verificationThresholdET))
        storage.savePoseVerificationThreshold(verificationThreshold)

        // Finishing the host activity also closes this dialog. When the fragment has no activity
        // the call is skipped.
        activity?.finish()
    }

    /**
     * Reset does not read the form. It stores 0.75f as the verification threshold and 0.8f as the
     * max height. Each line creates its own IbvStorage from the same context.
     */
    private fun restoreDefaults(context: Context) {
        IbvStorage(context).poseDetectionSettingsReset()
        IbvStorage(context).savePoseVerificationThreshold(0.75f)
        IbvStorage(context).saveMaxHeight(0.8f)
        // Putting the constructor settings back into PoseProcessor makes them the values shown the
        // next time the dialog opens.
        PoseProcessor.setPoseDetectionSettings(firebaseSettings)
        activity?.finish()
    }

    /**
     * Text that toFloatOrNull rejects, such as "" or "abc", gives 0f, while "0.6" gives 0.6f.
     */
    private fun getFloatFromTV(tv: TextView): Float {
        return tv.text.toString().toFloatOrNull() ?: 0f
    }

    /**
     * Works the same way for Double: "" or "abc" gives 0.0, while "12.5" gives 12.5.
     */
    private fun getDoubleFromTV(tv: TextView): Double {
        return tv.text.toString().toDoubleOrNull() ?: 0.0
    }

}
