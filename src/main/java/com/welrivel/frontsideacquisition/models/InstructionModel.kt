/*
 * Pairs description and image ids with a confirmed flag, false by default.
 */
package com.welrivel.frontsideacquisition.models

data class InstructionModel (var descriptionId: Int, var imageId: Int, var confirmed: Boolean = false)
