/*
 * Pairs an email with a password in one immutable value with generated equality and copy.
 */
package com.ralrivan.common.networking.model

data class ChangeEmailModel(
    val email:String,
    val password:String
)
