/*
 * Navigation event carrying the URL to open in a web browser.
 */
package com.ralrivan.common.ui.home

import com.common.mvvm.BaseNavigation

class OpenWebBrowserNavigation constructor(var url: String) : BaseNavigation(null)
