/*
 * Wraps one FutureSelfDataModel in a property named output, and equality delegates to it.
 */
package com.ralrivan.common.networking.model

data class FutureSelfRespModel(
val output: FutureSelfDataModel


)
