/*
 * Hosts the authorization flow and resolves the view model's navigation events through the
 * injected resolver. The view model is created by a factory that receives the intent's "bundle"
 * extra. On creation the activity hides the scan kit button and the image. It switches to sign-up
 * when the extra's "sign_up" flag is true. Because the observer is not yet active in onCreate,
 * that value replaces the login event queued by the view model's constructor. Fragments reach the
 * shared Dagger component through getAuthComponent.
 */
package com.ralrivan.common.ui.authorization

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.common.models.EventObserver
import com.common.mvvm.BaseActivity
import com.common.mvvm.BaseMvvmActivity
import com.common.mvvm.BaseNavigation
import com.common.mvvm.Navigation
import com.ralrivan.common.R
import com.ralrivan.common.databinding.ActivityAuthBinding
import com.ralrivan.common.utils.ColorUtils

class AuthorizationActivity : BaseActivity<AuthActivityViewModel, ActivityAuthBinding>() {

    private var arrayAdapter: ArrayAdapter<String>? = null
    private var spinnerSetup = false

    companion object {
        /**
         * The optional bundle is stored under the "bundle" key, which onCreate and
         * getViewModelFactory read back. A null bundle adds no extra.
         */
        fun createIntent(appCtx: Context, bundle: Bundle? = null): Intent {
            return Intent(
                    appCtx,
                    AuthorizationActivity::class.java
            ).apply {
                bundle?.let {
                    putExtra("bundle", it)
                }
            }
        }
    }

    override fun getViewModelClass(): Class<AuthActivityViewModel> {
        return AuthActivityViewModel::class.java
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_auth
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.navigateLiveData.observe(this, EventObserver {
            navigateTo(it)
        })

        // The buy scan kit button is hidden
        binding.authBuyScanKitButton.visibility = View.GONE
        // Open Sign Up screen if it must be open according to extras
        if (intent.extras != null && intent.extras!!.containsKey("bundle")) {
            val bundle = intent.extras?.getBundle("bundle")
            if (bundle != null) {
                val signUp = bundle.getBoolean("sign_up", false)
                // Sign-up opens only when the flag is explicitly true; a missing key defaults to
                // false and the login navigation stays.
                if (signUp) {
                    viewModel.openSignUp()
                }
            }
        }
        // Give the navigation bar the status bar colour of the current theme
        window.navigationBarColor = ContextCompat.getColor(this, ColorUtils.resolveStatusBarColorResIdFromAttr(this))

        binding.imageView.visibility = View.GONE
    }


    override fun getViewModelFactory(): AuthActivityViewModelFactory {
        return AuthActivityViewModelFactory(intent.getBundleExtra("bundle"))
    }

    private fun navigateTo(navigation: BaseNavigation) {
        // Both casts are checked only at run time, so an emitted navigation that is not a
        // Navigation throws ClassCastException here.
        viewModel.navigationResolver.resolve(this as BaseMvvmActivity<AuthActivityViewModel>,
             navigation as Navigation
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }


    val authComponent: AuthorizationComponent get() = viewModel.authorizationComponent

     /**
      * Fetches the view model the provider already holds for this activity, creating it with the
      * same factory if none exists.
      */
     fun initAuthViewModel() {
        val viewModel = ViewModelProvider(this, getViewModelFactory()).get(getViewModelClass())
        this.viewModel = viewModel
    }

    // Click handler for the buy scan kit button
    private inner class BuyScanKitClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            viewModel.onBuyScanKitClicked()
        }
    }
}
