/*
 * Single ChangeProfileNavigation entry identified by the string PASSWORD.
 */
package com.ralrivan.common.ui.changeProfile

object ChangePasswordNavigation : ChangeProfileNavigation("PASSWORD")
