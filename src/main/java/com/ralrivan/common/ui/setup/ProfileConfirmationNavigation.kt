/*
 * Setup navigation target for the profile-confirmation step, keyed PROFILE_CONFIRMATION.
 */
package com.ralrivan.common.ui.setup

object ProfileConfirmationNavigation : SetupNavigationType("PROFILE_CONFIRMATION")
