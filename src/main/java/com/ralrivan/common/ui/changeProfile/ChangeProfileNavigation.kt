/*
 * Navigation tagged by a type string, which createBundle stores under "type_arg" for the activity
 * view model.
 */
package com.ralrivan.common.ui.changeProfile

import android.os.Bundle
import com.common.mvvm.BaseNavigation

open class ChangeProfileNavigation(
    val type: String
) : BaseNavigation(null) {

    fun createBundle() : Bundle {
        val bundle = Bundle()
        bundle.putString("type_arg", type)
        return bundle
    }
}
