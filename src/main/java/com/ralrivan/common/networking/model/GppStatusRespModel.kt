/*
 * Status reply holding one claimed flag per logic request ID.
 */
package com.ralrivan.common.networking.model

data class GppStatusRespModel(
    var items: List<GppStatusItem>
)
