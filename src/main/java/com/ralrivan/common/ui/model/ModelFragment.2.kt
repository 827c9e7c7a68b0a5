/*
 * Declares a private delay constant whose value works out to 9 * 37 = 333.
 */
package com.ralrivan.common.ui.model

private const val SNAP_TO_DELAY: Int = 9 * 37
