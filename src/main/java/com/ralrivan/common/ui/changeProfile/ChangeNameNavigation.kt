/*
 * Navigation target for the name screen, keyed "NAME".
 */
package com.ralrivan.common.ui.changeProfile

object ChangeNameNavigation : ChangeProfileNavigation("NAME")
