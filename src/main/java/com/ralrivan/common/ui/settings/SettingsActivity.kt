/*
 * Hosts the settings screen: it binds its view model, sets a toolbar model with the settings title
 * and a start icon, and closes itself when a self-finish event arrives. Clicking the toolbar icon
 * posts SelfFinishNavigation to the view model's navigation live data. The observer registered in
 * onCreate sees that event and calls onBackPressed, which also calls finish. Other navigation
 * events go through postNavigation to the app-wide settings navigation resolver. The companion
 * field holds the most recently created instance.
 */
package com.ralrivan.common.ui.settings

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.common.extensions.lifecycle.postEvent
import com.common.models.Event
import com.common.mvvm.BaseNavigation
import com.common.mvvm.SelfFinishNavigation
import com.ralrivan.common.CommonApp
import com.ralrivan.common.R
import com.ralrivan.common.databinding.ActivitySettingsBinding
import com.ralrivan.common.models.ToolbarModel
import com.ralrivan.common.ui.BaseAuthorizedActivity
import com.ralrivan.common.utils.AnalyticsUtils

class SettingsActivity : BaseAuthorizedActivity<SettingsActivityViewModel, ActivitySettingsBinding>() {
    companion object {
        /**
         * Set in onCreate to the latest instance and cleared in onDestroy while it still refers to
         * that instance.
         */
        var settingsActivity: SettingsActivity? = null
    }

    override fun getLayoutResId(): Int = R.layout.activity_settings

    override fun getViewModelClass(): Class<SettingsActivityViewModel> =
        SettingsActivityViewModel::class.java

    override fun onStart() {
        super.onStart()
        AnalyticsUtils.logEventWithName("view_appear_settings")
    }

    /**
     * Returns the view model's own component, so code injecting through it receives the same
     * settings-scoped live data the activity uses.
     */
    fun injector(): SettingsComponent = viewModel.injector

    fun postNavigation(nav: Event<out BaseNavigation>) {
        // Passes the event's content, read with peekContent, together with this activity to the
        // resolver.
        CommonApp.getInstance().getSettingsNavigationResolver().resolve(this, nav.peekContent())
    }

    /**
     * Reached both from the system back action and from the navigation observer, so the toolbar
     * start icon closes the screen the same way back does.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onDestroy() {
        if (settingsActivity === this) {
            settingsActivity = null
        }
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        settingsActivity = this
        binding.lifecycleOwner = this@SettingsActivity
        viewModel.toolbarModelLiveData.value = ToolbarModel(
            title = getString(R.string.settings_title),
            showBackButton = true,
            onBackClicked = View.OnClickListener {
                viewModel.navigation.postEvent(SelfFinishNavigation)
            }
        )
        viewModel.navigation.observe(this, Observer {
            // Only SelfFinishNavigation is handled here; other navigation events are ignored by
            // this observer.
            if (it.peekContent() == SelfFinishNavigation) {
                onBackPressed()
            }
        })
    }
}
