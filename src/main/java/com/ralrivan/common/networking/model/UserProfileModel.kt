/*
 * The user's profile as the backend returns it.
 */
package com.ralrivan.common.networking.model

data class UserProfileModel(
    val profile: Profile?
) {
    data class Profile(
        val networkId: Long,
        val name: String,
        val email: String,
        val gender: String?,
        val dateOfBirth: String?,
        val acceptedTerms: Boolean
    )
}
