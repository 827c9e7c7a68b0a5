/*
 * Fetches the Cognito user attributes through the profile manager and emits them as a list of
 * Amplify AuthUserAttribute values.
 */
package com.ralrivan.common.domain.amplify

import com.amplifyframework.auth.AuthUserAttribute
import com.ralrivan.common.managers.ProfileManager

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class AmplifyGetCognitoUserAttributesUseCase @Inject constructor(private val profileManager: ProfileManager) {

    fun disposable(): Single<List<AuthUserAttribute>> {
        return profileManager.getCognitoUserAttributes()
    }

}
