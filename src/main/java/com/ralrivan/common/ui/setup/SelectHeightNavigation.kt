/*
 * Names the height-selection step as a SetupNavigationType with its key.
 */
package com.ralrivan.common.ui.setup

object SelectHeightNavigation : SetupNavigationType("SELECT_HEIGHT")
