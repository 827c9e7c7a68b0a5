/*
 * Holds a user profile parsed from JSON by Gson and prints it for logs. The companion map function
 * logs the raw body and then chooses single-object or array parsing by its first character; only
 * the array path also marks the user journey as signed in.
 */
package com.ralrivan.common.networking.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.ralrivan.common.models.UserJourney

import timber.log.Timber

/**
 * Gson sets each field by its annotation key, so id becomes userId, phone becomes phoneNumber and
 * created becomes dateCreated; every field is nullable because any key may be absent.
 */
class AmplifyProfileResponseModel(
    @field:SerializedName("error") val error: String?,
    @field:SerializedName("id") val userId: String?,
    @field:SerializedName("sourceApp") val sourceApp: String?,

                            @field:SerializedName("email") val email: String?,
    @field:SerializedName("gender") val gender: String?,
    @field:SerializedName("phone") val phoneNumber: String?,
    @field:SerializedName("dateOfBirth")val dateOfBirth: String?,
                            @field:SerializedName("firstName") val firstName: String?,
    @field:SerializedName("middleName") val middleName: String?,
    @field:SerializedName("lastName") val lastName: String?,
                            @field:SerializedName("created") val dateCreated: String?,
    @field:SerializedName("modified") val modified: String?
) {
    /**
     * Each field goes on its own tab-indented line. Null fields print as the text null, and
     * modified appears under the label dateModified.
     */
    override fun toString(): String {
        val builder = StringBuilder("AmplifyProfileResponseModel{")
        builder.append("\n\terror: ").append(error)
        builder.append("\n\tuserId: ").append(userId)
        builder.append("\n\tsourceApp: ").append(sourceApp)
        builder.append("\n\temail: ").append(email)
        builder.append("\n\tgender: ").append(gender)
        builder.append("\n\tphoneNumber: ").append(phoneNumber)
        builder.append("\n\tdateOfBirth: ").append(dateOfBirth)
        builder.append("\n\tfirstName: ").append(firstName)
        builder.append("\n\tmiddleName: ").append(middleName)
        builder.append("\n\tlastName: ").append(lastName)
        builder.append("\n\tdateCreated: ").append(dateCreated)
        builder.append("\n\tdateModified: ").append(modified)
        builder.append("\n}")
        return builder.toString()
    }

    companion object {
        // The response is either a single profile object or an array of profiles
        fun map(json: String): AmplifyProfileResponseModel {
            Timber.i("Map this JSON: $json")
            // Only the first character is checked, with no trimming. An empty array makes first()
            // throw NoSuchElementException, and a longer array keeps only its first profile.
            return if (json.startsWith("{")) {
                Gson().fromJson(json, AmplifyProfileResponseModel::class.java)
            } else {
                val profiles = Gson().fromJson(json, Array<AmplifyProfileResponseModel>::class.java)
                UserJourney.setHasSignedIn(true)
                profiles.first()
            }
        }

    }
}
