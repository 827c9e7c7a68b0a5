/*
 * Callback that receives the clicked goal row.
 */
package com.ralrivan.common.ui.home.goals

import com.ralrivan.common.models.InstalledGoal

interface OnItemClicked {
    fun onItemClicked(item: InstalledGoal)
}
