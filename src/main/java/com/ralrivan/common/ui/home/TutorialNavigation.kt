/*
 * A navigation that passes the given optional bundle straight to BaseNavigation.
 */
package com.ralrivan.common.ui.home

import android.os.Bundle

import com.common.mvvm.BaseNavigation

class TutorialNavigation(bundle: Bundle?) : BaseNavigation(bundle)
