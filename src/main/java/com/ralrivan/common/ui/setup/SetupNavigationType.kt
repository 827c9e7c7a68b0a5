/*
 * Navigation that carries its type string both as a property and under the type_arg bundle key.
 */
package com.ralrivan.common.ui.setup

import android.os.Bundle
import com.common.mvvm.BaseNavigation

open class SetupNavigationType(type: String) : BaseNavigation(Bundle().apply {
    putString("type_arg", type)
}) {
    val type = type
}
