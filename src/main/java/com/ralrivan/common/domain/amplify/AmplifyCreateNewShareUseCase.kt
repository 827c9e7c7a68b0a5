/*
 * Creates a share for a user and turns the REST response into one message string. The message is
 * the server's error text, a success line naming the share, or a fixed failure line.
 */
package com.ralrivan.common.domain.amplify

import com.ralrivan.common.managers.ProfileManager
import com.ralrivan.common.models.ShareRequestModel

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

import org.json.JSONObject

class AmplifyCreateNewShareUseCase @Inject constructor(
    private val profileManager: ProfileManager
) {

    fun disposable(
        userId: String,
        shareRequestModel: ShareRequestModel
    ): Single<String> {
        return profileManager.createNewShare(
            userId,
            shareRequestModel
        ).map {
            // This default is kept when the body cannot be parsed as a JSON object, for example a
            // plain-text reply.
            var responseString = "Failed to complete share."
            try {
                val data: JSONObject = it.data.asJSONObject()
                responseString =
                    if (data.has("error")) data.getString("error") else "Successfully shared with ${shareRequestModel.name}"
            } catch (e: Exception) {
                // unreadable response keeps the failure message
            }
            responseString
        }
    }

}
