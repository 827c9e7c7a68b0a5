/*
 * Deletes a profile and reduces the REST reply to a Boolean. The result is true only when the JSON
 * "message" equals the fixed success text.
 */
package com.ralrivan.common.domain.amplify

import com.ralrivan.common.managers.ProfileManager

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

import org.json.JSONException

import timber.log.Timber

private const val DELETED_USER = "User deleted successfully"

class AmplifyDeleteProfileUseCase @Inject constructor(
    val profileManager: ProfileManager
) {
    fun disposable(userId: String): Single<Boolean> {
        return profileManager.deleteProfile(userId)
            .map {
                var deleted = false
                try {
                    Timber.i("Delete Profile Response: ${it.data.asString()}")
                    // Any other message gives false. A missing key or a non-JSON body throws
                    // JSONException, which is logged and not rethrown.
                    deleted = it.data.asJSONObject().getString("message") == DELETED_USER
                } catch (e: JSONException) {
                    Timber.e("Error Deleting Profile: $e")
                }
                deleted
            }
    }
}
