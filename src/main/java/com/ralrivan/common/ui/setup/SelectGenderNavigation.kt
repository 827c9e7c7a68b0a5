/*
 * Names the gender setup step with the type string "GENDER".
 */
package com.ralrivan.common.ui.setup

object SelectGenderNavigation : SetupNavigationType("GENDER")
