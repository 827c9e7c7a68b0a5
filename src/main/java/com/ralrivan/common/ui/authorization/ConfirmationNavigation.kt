/*
 * Navigation target for the confirmation screen, passing its optional bundle to BaseNavigation.
 */
package com.ralrivan.common.ui.authorization

import android.os.Bundle
import com.common.mvvm.BaseNavigation

class ConfirmationNavigation(bundle: Bundle?) : BaseNavigation(bundle)
