/*
 * Click listener with an empty body, ToolbarModel's default share handler.
 */
package com.ralrivan.common.models

import android.view.View

internal object OnShareClickedNoOp : View.OnClickListener
{
	override fun onClick( v: View? ) {}
}
