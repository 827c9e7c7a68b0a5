/*
 * Opens a web address in whatever app the phone has for viewing it (its browser). Help links,
 * terms, the scan-kit store and every OpenWebBrowserNavigation end here, either as
 * openLinkInBrowser(activity, url) or as activity.openLinkInBrowser(url). When no app can show
 * the address, the failure is logged and nothing opens.
 */
package com.ralrivan.common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import timber.log.Timber

fun openLinkInBrowser(context: Context, url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // A context that is not an activity can only start another app in a new task.
    if (context !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Timber.e("openLinkInBrowser: no app can open $url")
    }
}

fun Activity.openLinkInBrowser(url: String) = openLinkInBrowser(this, url)
