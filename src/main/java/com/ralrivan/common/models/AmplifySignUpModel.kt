/*
 * Carries a user's sign-up fields and turns them into an Amplify REST request for the users path.
 * Gson serializes the private fields under their property names, and an annotation fixes the JSON
 * name for phone.
 */
package com.ralrivan.common.models

import com.amplifyframework.api.rest.RestOptions
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import timber.log.Timber

class AmplifySignUpModel(
    private val sourceApp: String?,
    private val email: String?,
    private val gender: String?,
    @field:SerializedName("phone") private val phone: String?,
    private val firstName: String?,
    private val middleName: String?,
    private val lastName: String?,
    private val dateOfBirth: String?
) {
    fun getSourceApp(): String? {
        return sourceApp
    }
    fun getEmail(): String? {
        return email
    }
    fun getGender(): String? {
        return gender
    }
    fun getPhone(): String? {
        return phone
    }
    fun getFirstName(): String? {
        return firstName
    }
    fun getMiddleName(): String? {
        return middleName
    }
    fun getLastName(): String? {
        return lastName
    }
    fun getDateOfBirth(): String? {
        return dateOfBirth
    }
    /**
     * The body is the Gson JSON as bytes in the platform default charset, and Gson's default
     * settings leave null fields out of it.
     */
    fun getRequest() : RestOptions {
        return RestOptions.builder().addPath("/users").addBody(
            toJsonString().toByteArray()
        ).build()
    }

    private fun toJsonString() : String {
        val jsonString = Gson().toJson(this)
        // Only the request body length is logged at info level through Timber.
        Timber.i("Signup Model Json built, length = ${jsonString.length}")
        return jsonString
    }
}
