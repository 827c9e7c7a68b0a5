/*
 * Navigation event that places the share type's toString under the "share_type" key of its
 * argument bundle.
 */
package com.ralrivan.common.ui.share

import android.os.Bundle
import com.common.mvvm.BaseNavigation

class OpenBrowserForPartnerNavigation(shareType: ShareType) : BaseNavigation(
    Bundle().apply {
        putString("share_type", shareType.toString())
    }
)
