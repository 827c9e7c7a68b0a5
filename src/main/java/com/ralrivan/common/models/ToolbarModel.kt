/*
 * Holds the toolbar's display state: a title, a date string, which buttons to show and their click
 * handlers, which default to listeners that do nothing.
 */
package com.ralrivan.common.models

import android.view.View

data class ToolbarModel(
	//region properties
	var title: String? = null,
	var lastDate: String? = null,

	var showBackButton: Boolean = false,
	var showSettingsButton: Boolean = false,
	var showDoneButton: Boolean = false,
	var showShareButton: Boolean = false,

	var onBackClicked: View.OnClickListener = OnBackClickedNoOp,
	var onDoneClicked: View.OnClickListener = OnDoneClickedNoOp,
	var onShareClicked: View.OnClickListener = OnShareClickedNoOp
	//endregion
)
