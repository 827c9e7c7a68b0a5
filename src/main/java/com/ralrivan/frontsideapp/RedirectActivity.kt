/*
 * Resolves the Firebase Dynamic Link in the launching intent and passes it to the splash screen.
 * onCreate starts a coroutine that suspends in retrieveDeepLinking until a Firebase listener
 * resumes it. handleDeepLink then opens SplashActivity with the link as intent data, and the
 * task's activities are finished.
 */
package com.ralrivan.frontsideapp

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.common.models.Result
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.ralrivan.common.ui.splash.SplashActivity
import java.net.URLDecoder
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

class RedirectActivity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_redirect)

        lifecycleScope.launch {
            val result = retrieveDeepLinking()
            // Without a resolved link the splash screen is still opened, just with no data
            val deepLink = if (result is Result.Success) result.data else null
            handleDeepLink(deepLink)
            // Runs only after the splash screen has been started, so the task is never left
            // without a screen.
            finishAffinity()
        }
    }

    private fun handleDeepLink(deepLink: Uri?) {
        Timber.i("Handle link in splash")
        val intent = Intent(this, SplashActivity::class.java)
        intent.data = deepLink
        startActivity(intent)
        // Zero animation ids make the hand-off to the splash screen show no transition.
        overridePendingTransition(0, 0)
    }

    /**
     * Listeners are not bound to this activity, so they still run after it stops.
     */
    private suspend fun retrieveDeepLinking(): Result<Uri?> = suspendCancellableCoroutine { continuation ->
        Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener { pendingDynamicLinkData ->
                if (pendingDynamicLinkData != null) {
                    // Decoding first turns percent-escapes such as %2F into literal characters
                    // before parsing.
                    val deepLink = Uri.parse(URLDecoder.decode("${pendingDynamicLinkData.link}", "UTF-8"))
                    continuation.resume(Result.Success(deepLink), {})
                } else {
                    // An intent carrying no dynamic link still succeeds, with a null link.
                    continuation.resume(Result.Success(null), {})
                }
            }
            .addOnFailureListener { e ->
                Timber.i("getDynamicLink:onFailure $e")
                // onCreate treats this error the same as a null link.
                continuation.resume(Result.Error(e), {})
            }
    }
}
