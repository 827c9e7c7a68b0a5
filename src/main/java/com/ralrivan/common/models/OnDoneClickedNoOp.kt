/*
 * Click listener with an empty body, ToolbarModel's default done handler.
 */
package com.ralrivan.common.models

import android.view.View

internal object OnDoneClickedNoOp : View.OnClickListener
{
	override fun onClick( v: View? ) {}
}
