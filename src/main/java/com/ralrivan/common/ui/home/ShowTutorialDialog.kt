/*
 * Singleton navigation event with no data, usable wherever BaseNavigation is expected.
 */
package com.ralrivan.common.ui.home

import com.common.mvvm.BaseNavigation

object ShowTutorialDialog : BaseNavigation(null)
