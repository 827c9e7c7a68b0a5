/*
 * Callback contract with a single no-argument onDismiss method for implementers.
 */
package com.welrivel.frontsideacquisition.ui

interface FragmentDialogDismissListener {
    fun onDismiss()
}
