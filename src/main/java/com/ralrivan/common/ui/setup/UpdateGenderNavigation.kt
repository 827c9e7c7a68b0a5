/*
 * Singleton setup navigation whose type string is UPDATE_GENDER.
 */
package com.ralrivan.common.ui.setup

object UpdateGenderNavigation : SetupNavigationType("UPDATE_GENDER")
