/*
 * Click listener with an empty body, ToolbarModel's default back handler.
 */
package com.ralrivan.common.models

import android.view.View

internal object OnBackClickedNoOp : View.OnClickListener
{
	override fun onClick( v: View? ) {}
}
