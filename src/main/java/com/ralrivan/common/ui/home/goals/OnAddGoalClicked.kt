/*
 * Callback for an add-goal action, taking no arguments.
 */
package com.ralrivan.common.ui.home.goals

interface OnAddGoalClicked {
    fun onAddGoalClicked()
}
