/*
 * Shows each joint's angle limits as one row per JointAngleModel in a RecyclerView. Each row
 * inflates item_pose_detection_setting, and its holder keeps the title and four EditText fields.
 * Binding fills the title from the joint code, then writes the front and side minimum and maximum
 * values into the fields as text.
 */
package com.welrivel.frontsideacquisition.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welrivel.frontsideacquisition.R
import com.welrivel.frontsideacquisition.camera.posedetection.JointAngleModel

/**
 * The list is a public var that is read on every count and bind, so changing or replacing it needs
 * a matching notify call before RecyclerView shows the change.
 */
class PoseDetectionSettingsAdapter(var poseDetectionDegreeList: MutableList<JointAngleModel>) :
    RecyclerView.Adapter<PoseDetectionSettingsAdapter.PoseDetectionViewHolder>() {

    /**
     * Looks up the five views once per inflated row, so rebinding a recycled row reuses them
     * without searching the layout again.
     */
    class PoseDetectionViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val title: TextView = item.findViewById(R.id.joint_title)
        val frontMinET: EditText = item.findViewById(R.id.frontMinET)
        val frontMaxET: EditText = item.findViewById(R.id.frontMaxET)
        val sideMinET: EditText = item.findViewById(R.id.sideMinET)
        val sideMaxET: EditText = item.findViewById(R.id.sideMaxET)
    }

    // Maps a joint display name to its landmark type, or -1 if unknown
    private fun getType(jointName: String): Int {
        return when (jointName) {
            "Right Foot (Now set to require it be in view)" -> 32
            "Left Elbow" -> 13
            "Left Knee" -> 25
            "Right Shoulder" -> 12
            "Left Hip" -> 23
            "Right Elbow" -> 14
            "Left Foot (Now set to require it be in view)" -> 31
            "Right Hip" -> 24
            "Left Shoulder" -> 11
            "Right Knee" -> 26
            else -> -1
        }
    }

    // Maps a landmark type to its joint display name, or "" if unknown
    private fun getTitle(jointType: Int): String {
        // Mirrors getType with the same ten code and name pairs, so 13 gives "Left Elbow"; any
        // code outside these pairs gives a row with an empty title.
        return when (jointType) {
            32 -> "Right Foot (Now set to require it be in view)"
            13 -> "Left Elbow"
            25 -> "Left Knee"
            12 -> "Right Shoulder"
            23 -> "Left Hip"
            14 -> "Right Elbow"
            31 -> "Left Foot (Now set to require it be in view)"
            24 -> "Right Hip"
            11 -> "Left Shoulder"
            26 -> "Right Knee"
            else -> ""
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PoseDetectionViewHolder {
        return PoseDetectionViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_pose_detection_setting, parent, false)
        )
    }

    override fun onBindViewHolder(holder: PoseDetectionViewHolder, position: Int) {
        with(holder){
            title.text = getTitle(poseDetectionDegreeList[position].joint)
            // Each limit is written with toString, so the field shows the model's number as it is
            // stored.
            frontMaxET.setText(poseDetectionDegreeList[position].maxFront.toString())
            frontMinET.setText(poseDetectionDegreeList[position].minFront.toString())
            sideMaxET.setText(poseDetectionDegreeList[position].maxSide.toString())
            sideMinET.setText(poseDetectionDegreeList[position].minSide.toString())
        }
    }

    override fun getItemCount(): Int {
        return poseDetectionDegreeList.size
    }
}
