/*
 * A singleton navigation that the base resolver treats as finishing the activity.
 */
package com.common.mvvm

object SelfFinishNavigation: Navigation()
