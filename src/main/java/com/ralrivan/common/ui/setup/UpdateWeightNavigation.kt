/*
 * Singleton setup navigation whose type string is UPDATE_WEIGHT.
 */
package com.ralrivan.common.ui.setup

object UpdateWeightNavigation : SetupNavigationType("UPDATE_WEIGHT")
