/*
 * Singleton navigation event for the intro screen, with no arguments.
 */
package com.ralrivan.common.ui.home

import com.common.mvvm.BaseNavigation

object IntroNavigation : BaseNavigation(null)
