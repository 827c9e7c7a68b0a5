/*
 * Navigation to the home screen, carrying an optional argument bundle.
 */
package com.ralrivan.common.ui.home

import android.os.Bundle
import com.common.mvvm.BaseNavigation

class HomeNavigation constructor(bundle: Bundle?) : BaseNavigation(bundle)
