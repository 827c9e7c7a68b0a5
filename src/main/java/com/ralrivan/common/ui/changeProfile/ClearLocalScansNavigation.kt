/*
 * Change-profile navigation with type "CLEAR_SESSIONS", which is not among the launch types the
 * activity accepts.
 */
package com.ralrivan.common.ui.changeProfile

object ClearLocalScansNavigation : ChangeProfileNavigation("CLEAR_SESSIONS")
