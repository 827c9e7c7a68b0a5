/*
 * Carries a single date of birth string in a snake_case field.
 */
package com.ralrivan.common.networking.data

data class DateOfBirthUpdateData(val date_of_birth: String)
