/*
 * Body of the GPP logic request sent for a notification whose scan has no GPP id yet.
 */
package com.ralrivan.common.networking.data

data class GppLogicRequestData(
    val email: String,
    val name: String,
    val id: String,
    val gender: String,
    val storeTransaction: String,
    val brand: String?
)
