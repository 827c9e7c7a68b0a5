/*
 * Stand-in for firebase-dynamic-links-ktx (not served): the Firebase.dynamicLinks extension. The
 * served FirebaseDynamicLinks asks Google Play services to resolve a link, and this machine has no
 * Play services (the task fails with "DynamicLinks.API is not available"), so the extension hands
 * out a resolver that reads the link on the device: a long link's "link" parameter, or else the
 * opened https address itself, is the deep link. An intent without data has no link.
 */
package com.google.firebase.dynamiclinks.ktx

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.ktx.Firebase

val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = LocalDynamicLinks

private object LocalDynamicLinks : FirebaseDynamicLinks() {

    override fun getDynamicLink(intent: Intent): Task<PendingDynamicLinkData?> {
        val data = intent.data ?: return Tasks.forResult(null)
        return getDynamicLink(data)
    }

    override fun getDynamicLink(dynamicLinkUri: Uri): Task<PendingDynamicLinkData?> {
        val deepLink = dynamicLinkUri.getQueryParameter("link") ?: dynamicLinkUri.toString()
        return Tasks.forResult(LocalLinkData(deepLink))
    }

    override fun createDynamicLink(): DynamicLink.Builder = FirebaseDynamicLinks.getInstance().createDynamicLink()
}

private class LocalLinkData(deepLink: String) :
    PendingDynamicLinkData(deepLink, 0, System.currentTimeMillis(), null)
