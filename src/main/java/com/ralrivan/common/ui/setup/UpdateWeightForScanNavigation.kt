/*
 * Singleton setup navigation whose type string is UPDATE_WEIGHT_FOR_SCAN.
 */
package com.ralrivan.common.ui.setup

object UpdateWeightForScanNavigation : SetupNavigationType("UPDATE_WEIGHT_FOR_SCAN")
