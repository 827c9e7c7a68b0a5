/*
 * Navigation event with no bundle; the target url is carried as a plain property instead.
 */
package com.ralrivan.common.ui.share

import com.common.mvvm.BaseNavigation

class OpenShoppingBrowser(val url: String) : BaseNavigation(null)
