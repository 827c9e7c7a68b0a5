/*
 * Pairs debug information with scan information, serialized under the JSON keys debug_information
 * and information.
 */
package com.welrivel.frontsideacquisition.models

import com.google.gson.annotations.SerializedName

data class ScanMetadataModel(
    @SerializedName("debug_information") val debug: DebugInfo,
    @SerializedName("information") val information: InformationModel
)
