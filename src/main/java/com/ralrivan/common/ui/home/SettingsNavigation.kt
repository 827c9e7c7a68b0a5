/*
 * Singleton navigation event with no payload; every use shares one instance.
 */
package com.ralrivan.common.ui.home

import com.common.mvvm.BaseNavigation

internal object SettingsNavigation : BaseNavigation(null)
