/*
 * Navigation target for the terms and conditions, passing an optional bundle to BaseNavigation.
 */
package com.ralrivan.common.ui.home

import android.os.Bundle
import com.common.mvvm.BaseNavigation

class TermsAndConditionsNavigation(bundle: Bundle?): BaseNavigation(bundle)
