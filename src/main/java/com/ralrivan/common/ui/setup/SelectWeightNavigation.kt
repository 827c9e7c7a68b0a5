/*
 * Navigation entry for the weight-selection setup step, identified as SELECT_WEIGHT.
 */
package com.ralrivan.common.ui.setup

object SelectWeightNavigation : SetupNavigationType("SELECT_WEIGHT") {
}
