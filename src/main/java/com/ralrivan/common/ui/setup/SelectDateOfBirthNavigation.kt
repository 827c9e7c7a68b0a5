/*
 * Navigation type for the date-of-birth step during initial setup.
 */
package com.ralrivan.common.ui.setup

object SelectDateOfBirthNavigation: SetupNavigationType("DATE_OF_BIRTH")
