/*
 * Navigation event that carries a code string. Each instance is a separate event.
 */
package com.ralrivan.common.ui.home

import com.common.mvvm.BaseNavigation

internal class ShareNavigation(val code: String?) : BaseNavigation(null)
