/*
 * Navigation target that forwards a caller-supplied argument bundle unchanged.
 */
package com.ralrivan.common.ui.home

import android.os.Bundle
import com.common.mvvm.BaseNavigation

class AddNewGoalNavigation(args: Bundle?) : BaseNavigation(args)
