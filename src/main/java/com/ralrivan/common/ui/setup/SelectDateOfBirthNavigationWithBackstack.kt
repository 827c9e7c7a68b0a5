/*
 * Navigation type whose name in "type_arg" turns on the view model's update mode.
 */
package com.ralrivan.common.ui.setup

object SelectDateOfBirthNavigationWithBackstack: SetupNavigationType("DATE_OF_BIRTH_WITH_BACKSTACK")
