/*
 * Reply with the preferences JSON text or an error message, either possibly null.
 */
package com.ralrivan.common.networking.model

class GoalAndPrefResponseModel(
    var preferences: String?,
    var error: String?
){
    override fun toString(): String {
        return "$preferences $error"
    }
}
