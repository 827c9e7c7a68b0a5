/*
 * Pairs the current and new password in one immutable value with generated equality.
 */
package com.ralrivan.common.networking.model

data class ChangePasswordModel (
   val currentPassword:String,
   val newPassword:String
)
