/*
 * Navigation target for the email screen, keyed "EMAIL".
 */
package com.ralrivan.common.ui.changeProfile

object ChangeEmailNavigation : ChangeProfileNavigation("EMAIL")
