/*
 * Navigation event with no arguments and a single instance; receivers act on its identity alone.
 */
package com.ralrivan.common.ui.share

import com.common.mvvm.BaseNavigation

object FormcutNavigation : BaseNavigation(null)
