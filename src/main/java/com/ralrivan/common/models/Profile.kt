/*
 * Converts the network user profile into the app's Profile, with an Optional overload that carries
 * absence through unchanged. Both overloads end in the single-profile map, which fills every field
 * from the network model.
 */
package com.ralrivan.common.models

import com.google.common.base.Optional
import com.ralrivan.common.networking.model.UserProfileModel
import com.ralrivan.common.utils.DateUtils

data class Profile(
        var id: String,
        var name: String,
        var email: String,
        val gender: Gender,
        val dateOfBirth: Long?,
        val acceptedTerms: Boolean
) {
    fun hasSetupGender(): Boolean {
        // A profile counts as having a gender set up for any value except Gender.NONE.
        return gender != Gender.NONE
    }

    companion object {
        fun map(profileOptional: Optional<UserProfileModel.Profile>): Optional<Profile> {
            // An absent input yields Optional.absent() without touching the mapper, and a present
            // one is unwrapped and re-wrapped.
            return if (profileOptional.isPresent) {
                val profile = profileOptional.get()
                Optional.of(map(profile))
            } else {
                Optional.absent()
            }
        }

        fun map(profile: UserProfileModel.Profile): Profile {
            // The id is the networkId rendered as a string, and a null dateOfBirth stays null
            // without calling DateUtils.
            return Profile(
                    id = profile.networkId.toString(),
                    name = profile.name,
                    email = profile.email,
                    gender = Gender.map(profile.gender),
                    dateOfBirth = profile.dateOfBirth?.let { dob ->
                        DateUtils.fromStringDateOfBirthToLong(dob)
                    },
                    acceptedTerms = profile.acceptedTerms
            )
        }
    }
}
