/*
 * Singleton setup navigation whose type string is UPDATE_HEIGHT.
 */
package com.ralrivan.common.ui.setup

object UpdateHeightNavigation : SetupNavigationType("UPDATE_HEIGHT")
