/*
 * Navigation target that packs both model strings into its bundle under the keys "modelOne" and
 * "modelTwo".
 */
package com.ralrivan.common.ui.home

import android.os.Bundle
import com.common.mvvm.BaseNavigation

class CompareScansNavigation(
        var modelOne: String,
        var modelTwo: String
) : BaseNavigation(
        Bundle().apply {
            putString("modelOne", modelOne)
            putString("modelTwo", modelTwo)
        })
