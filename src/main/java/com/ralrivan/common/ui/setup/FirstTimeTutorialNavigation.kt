/*
 * Setup navigation target for the first-time tutorial step, keyed FIRST_TIME_TUTORIAL.
 */
package com.ralrivan.common.ui.setup

object FirstTimeTutorialNavigation : SetupNavigationType("FIRST_TIME_TUTORIAL")
