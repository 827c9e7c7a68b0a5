/*
 * Carries the email, code and new password for a reset confirmation.
 */
package com.ralrivan.common.models

data class ConfirmResetPasswordModel(val email: String, val code: String, val password: String)
