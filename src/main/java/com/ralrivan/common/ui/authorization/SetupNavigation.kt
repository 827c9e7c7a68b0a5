/*
 * Navigation target that passes an optional Bundle to BaseNavigation.
 */
package com.ralrivan.common.ui.authorization

import android.os.Bundle

import com.common.mvvm.BaseNavigation

class SetupNavigation(bundle: Bundle?) : BaseNavigation(bundle)
