/*
 * Argument-less navigation target shared as a single object instance.
 */
package com.ralrivan.common.ui.home

import com.common.mvvm.BaseNavigation

object AuthNavigation : BaseNavigation(null)
