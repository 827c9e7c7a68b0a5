/*
 * Because landmarks and aspirational are arrays, the generated equals and hashCode compare them by
 * reference; only aspirational can be reassigned.
 */
package com.ralrivan.common.networking.model

import com.ralrivan.common.models.Gender

data class FutureSelfDataModel(
    val landmarks:FloatArray,
    val version:Int,
    val gender:Gender,
    var aspirational:FloatArray,
)
