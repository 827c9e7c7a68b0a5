/*
 * String keys for error events that pair a kind of failure with its payload; NONE_ERROR marks no
 * error.
 */
package com.ralrivan.common.ui.authorization

const val NONE_ERROR = "none"
const val EMAIL_NOT_VERIFIED = "email_not_verified"
const val LOGIN_ERROR = "login_error"
const val NO_INTERNET_ERROR = "no_internet_error"
const val INCORRECT_INPUT = "incorrect_input"
const val RESET_PWD_ERROR = "reset_password_error"
const val INCORRECT_RESET_PWD_EMAIL = "incorrect_reset_password_email"
