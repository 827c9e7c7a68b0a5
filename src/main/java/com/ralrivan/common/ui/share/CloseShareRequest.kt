/*
 * Navigation event with no arguments and a single instance, used as a request to close the share
 * flow.
 */
package com.ralrivan.common.ui.share

import com.common.mvvm.BaseNavigation

object CloseShareRequest : BaseNavigation(null)
