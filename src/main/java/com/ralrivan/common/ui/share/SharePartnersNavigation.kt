/*
 * Navigation target for the partner share screen, carrying no Bundle.
 */
package com.ralrivan.common.ui.share

import com.common.mvvm.BaseNavigation

object SharePartnersNavigation : BaseNavigation(null)
