/*
 * Navigation type with no payload; it passes null to BaseNavigation.
 */
package com.ralrivan.common.ui.addGoals

import com.common.mvvm.BaseNavigation

class NewGoalsListNavigation : BaseNavigation(null)
