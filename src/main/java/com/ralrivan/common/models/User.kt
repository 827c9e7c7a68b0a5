/*
 * Email and password credentials, valid only when both are non-blank.
 */
package com.ralrivan.common.models

data class User(
	val email: String? = null,
	val password: String? = null
) {
	val isValid: Boolean
		get() = !email.isNullOrBlank() && !password.isNullOrBlank()

	companion object {
		// Built once with empty strings, so its isValid is false.
		val DEFAULT: User by lazy {
			User(
				email = "",
				password = ""
			)
		}
	}
}
