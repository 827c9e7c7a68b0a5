/*
 * Groups the four transition resources that the replace helpers pass to setCustomAnimations, in
 * enter, exit, popEnter, popExit order.
 */
package com.common.mvvm

import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes

data class CustomAnimations(
    @AnimRes @AnimatorRes val enter: Int,
    @AnimRes @AnimatorRes val exit: Int,
    @AnimRes @AnimatorRes val popEnter: Int,
    @AnimRes @AnimatorRes val popExit: Int
)
