/*
 * Packs both flags into a Bundle under fixed keys, which any reader must match exactly.
 */
package com.ralrivan.common.ui.share

import android.os.Bundle

import com.common.mvvm.BaseNavigation

class ShareDataNavigation(isAlreadyShared: Boolean, isFormcut: Boolean): BaseNavigation(
    Bundle().apply {
        putBoolean("is_already_shared", isAlreadyShared)
        putBoolean("is_formcut", isFormcut)
    }
)
