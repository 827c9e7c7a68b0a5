/*
 * Wraps a DateOfBirthUpdateData under a profile field, nesting the date one level deeper.
 */
package com.ralrivan.common.networking.data

data class ProfileDateOfBirthUpdateData(val profile: DateOfBirthUpdateData)
