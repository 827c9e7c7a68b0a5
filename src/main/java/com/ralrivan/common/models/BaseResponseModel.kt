/*
 * A generic reply that pairs a success flag with a message.
 */
package com.ralrivan.common.models

data class BaseResponseModel(val result: Boolean, val message: String)
