/*
 * Holds the email, name and password entered for sign-up.
 */
package com.ralrivan.common.models

data class SignUpModel(
    val email: String,
    val name: String,
    val password: String
)
