/*
 * Navigation to tile management; a new instance is made for each event.
 */
package com.ralrivan.common.ui.home

import com.common.mvvm.BaseNavigation

class ManageTilesNavigation: BaseNavigation(null)
