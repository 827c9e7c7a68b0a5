/*
 * Shows the intro screen with a looping video, a sign-up button and a clickable log-in phrase, and
 * sends the user on to AuthorizationActivity. createIntent stores an optional bundle under the
 * "bundle" extra, and this bundle carries deep-link data. An email in it routes straight to
 * sign-up or log-in, and a share code in it is passed along when the user taps log in. Deep-link
 * routing runs on first creation and on each new intent. After recreation it runs through a
 * callback posted to the handler, which the routing method cancels before it does anything else.
 */
package com.ralrivan.common.ui.intro

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.ralrivan.common.R
import com.ralrivan.common.ui.authorization.AuthorizationActivity

class IntroActivity : AppCompatActivity() {
    /**
     * Bound to the looper of the thread that builds the activity; it is used only to defer
     * deep-link routing after recreation.
     */
    private val handler = Handler()
    /**
     * Kept in a field as a Runnable so that post and removeCallbacks get the same instance; a
     * function value would be wrapped in a fresh Runnable on each call and never match.
     */
    private val resolveDeepLinkNavigationCallback = Runnable { resolveDeepLinkNavigationIfPresent() }
    
    companion object {
        fun createIntent(appCtx: Context, bundle: Bundle? = null): Intent =
                Intent(appCtx, IntroActivity::class.java).apply {
                    bundle?.let { putExtra("bundle", it) }
                }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)
        findViewById<Button>(R.id.btnSignUp).setOnClickListener { openSignUp() }
        initLogInView()

        if (savedInstanceState == null) {
            resolveDeepLinkNavigationIfPresent()
        } else {
            // On recreation the routing is posted, so it runs after onCreate returns instead of
            // inside it.
            handler.post(resolveDeepLinkNavigationCallback)
        }
    }

    private fun resolveDeepLinkNavigationIfPresent() {
        // Drops any pending posted run, so a direct call such as the one from onNewIntent and the
        // deferred call cannot both navigate.
        handler.removeCallbacks(resolveDeepLinkNavigationCallback)
        // With no bundle or no email, nothing happens; an empty email also leads nowhere.
        val navigationBundle = intent.extras?.getBundle("bundle") ?: return
        val email = navigationBundle.getString("email") ?: return
        // A missing flag counts as false, so the email goes to log-in.
        val openSignUp = navigationBundle.getBoolean("sign_up", false)

        if (email.isNotEmpty()) {
            if (openSignUp) {
                // Absent names stay null and are stored as null in the forwarded bundle.
                val firstName = navigationBundle.getString("first_name", null)
                val lastName = navigationBundle.getString("last_name", null)
                openSignUp(Bundle().apply {
                    putString("email", email)
                    putString("first_name", firstName)
                    putString("last_name", lastName)
                })
            } else {
                openLogin(Bundle().apply { putString("email", email) })
            }
        }
    }
    
    private fun initLogInView() {
        val spanAbleString = SpannableString(resources.getString(R.string.or_log_in_to_account))
        val clickableString = object : ClickableSpan() {
            override fun onClick(textView: View) {
                openLogin(getBundleWithShareCodeIfPresent())
            }
            
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = resources.getColor(R.color.color_white)
            }
        }
        // The span covers characters 3 through 8 of the localized string (the end index is
        // exclusive). For example, a six-letter word starting at index 3 becomes the link, so
        // every translation must keep its link word at that position.
        spanAbleString.setSpan(clickableString, 3, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tvLogin).text = spanAbleString
        // LinkMovementMethod is needed for taps to reach the span's onClick; the transparent
        // highlight hides the tint shown on press.
        findViewById<TextView>(R.id.tvLogin).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tvLogin).highlightColor = Color.TRANSPARENT
    }
    
    /**
     * Yields null when there is no share code, so openLogin then passes a null bundle.
     */
    private fun getBundleWithShareCodeIfPresent() =
            intent.extras?.getBundle("bundle")?.getString("share_code")?.let {
                Bundle().apply {
                    putString("share_code", it)
                }
            }
    
    private fun openLogin(bundle: Bundle? = null) {
        startActivity(AuthorizationActivity.createIntent(this, bundle))
    }
    
    /**
     * Sets sign_up to true on the given bundle, changing it in place, or on a new bundle when none
     * is given.
     */
    private fun openSignUp(bundle: Bundle? = null) {
        startActivity(AuthorizationActivity.createIntent(this,
                bundle?.apply { putBoolean("sign_up", true) }
                        ?: Bundle().apply { putBoolean("sign_up", true) }))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the video URI is set again and playback restarts each time the
        // screen returns.
        IntroVideoHelper.handleIntroVideo(findViewById<VideoView>(R.id.vvIntro))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so the routing below reads the new extras.
        setIntent(intent)
        resolveDeepLinkNavigationIfPresent()
    }
}
