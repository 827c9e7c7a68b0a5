/*
 * Derives one registration type from the build-time REGISTRATION_TYPES list once, when the object
 * is first used.
 */
package com.ralrivan.common.models

import com.ralrivan.common.BuildConfig

object RegistrationUtils {

    enum class RegistrationType {
        EMAIL_AND_PHONE,
        EMAIL_ONLY,
        PHONE_ONLY
    }

    val registrationType: RegistrationType
    init {
        // Any two-entry list means both methods. Otherwise EMAIL present gives EMAIL_ONLY, and
        // anything else, empty included, gives PHONE_ONLY.
        registrationType = if (BuildConfig.REGISTRATION_TYPES.size == 2) {
            RegistrationType.EMAIL_AND_PHONE
        } else {
            if (BuildConfig.REGISTRATION_TYPES.contains("EMAIL")) RegistrationType.EMAIL_ONLY else RegistrationType.PHONE_ONLY
        }
    }
}
