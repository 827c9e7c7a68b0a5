/*
 * General reply made of a result flag and a message.
 */
package com.ralrivan.common.networking.model

data class ResponseResultModel (
    var result: Boolean,
    var message: String
)
