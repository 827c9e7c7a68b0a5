/*
 * Measurements derived from the user's scans, as the bridge-app-measures call returns them: one
 * InputMeasures per scan, each with its measurements by JSizeApi.MEASURE position (nameEnum).
 */
package com.ralrivan.common.networking.model

data class GetMeasurementsModel(
    val inputMeasures: List<InputMeasures>?
) {
    data class InputMeasures(
        val dateCreated: String,
        val dateEdited: String,
        val weightImperial: Float,
        val heightImperial: Float,
        val editedMeasurements: List<EditedMeasurement>?
    )

    data class EditedMeasurement(
        val nameEnum: Int,
        val displayName: String,
        val value: Float,
        val averageValue: Float
    )
}
