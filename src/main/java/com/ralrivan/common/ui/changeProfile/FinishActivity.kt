/*
 * Change-profile navigation with type "FINISH_ACTIVITY", which is not among the accepted launch
 * types.
 */
package com.ralrivan.common.ui.changeProfile

object FinishActivity : ChangeProfileNavigation("FINISH_ACTIVITY")
