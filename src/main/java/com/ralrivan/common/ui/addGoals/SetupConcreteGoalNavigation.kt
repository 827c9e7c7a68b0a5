/*
 * Navigation type for this screen, passing its bundle to BaseNavigation.
 */
package com.ralrivan.common.ui.addGoals

import android.os.Bundle
import com.common.mvvm.BaseNavigation

class SetupConcreteGoalNavigation(bundle: Bundle?) : BaseNavigation(bundle)
