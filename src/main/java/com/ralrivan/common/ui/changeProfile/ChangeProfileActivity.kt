/*
 * Hosts the change-profile flow. It builds its view model from the bundle passed through
 * createIntent, binds it to the layout, and turns the view model's navigation events into fragment
 * swaps, local scan deletion or finishing. The child screens' view models inject themselves from
 * the component exposed here.
 */
package com.ralrivan.common.ui.changeProfile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.common.models.EventObserver
import com.common.mvvm.BaseMvvmActivity
import com.common.mvvm.BaseNavigationResolver
import com.common.mvvm.Navigation
import com.ralrivan.common.R
import com.ralrivan.common.databinding.ActivityChangeProfileBinding
import com.ralrivan.common.ui.BaseAuthorizedActivity
import com.ralrivan.common.utils.ColorUtils

class ChangeProfileActivity :
    BaseAuthorizedActivity<ChangeProfileActivityViewModel, ActivityChangeProfileBinding>() {

    /**
     * Read through viewModel, so it is usable only after the base activity has created the view
     * model.
     */
    val component: ChangeProfileComponent
        get() = viewModel.component

    private val resolver = object : BaseNavigationResolver<ChangeProfileActivityViewModel>() {
        override fun resolve(
            activity: BaseMvvmActivity<ChangeProfileActivityViewModel>,
            navigation: Navigation
        ): Boolean {
            // Each known destination replaces the shown fragment with a fresh instance.
            // ClearLocalScansNavigation arrives from the password screen's success path. Anything
            // unmatched goes to the base resolver.
            when (navigation) {
                ChangeNameNavigation -> replaceToFragmentNew(UpdateNameFragment())
                ChangeEmailNavigation -> replaceToFragmentNew(ChangeEmailFragment())
                ChangePasswordNavigation -> replaceToFragmentNew(ChangePasswordFragment())
                ClearLocalScansNavigation -> viewModel.clearLocalSessions() //Delete local scans
                FinishActivity -> finish()
                else -> super.resolve(activity, navigation)
            }
            return false
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_change_profile

    override fun getViewModelClass() = ChangeProfileActivityViewModel::class.java

    override fun getViewModelFactory(): ChangeProfileActivityViewModelModelFactory {
        // getBundleExtra returns null when the activity was started without createIntent, and the
        // factory then receives null.
        val bundle = intent.getBundleExtra(BUNDLE_ARG)
        return ChangeProfileActivityViewModelModelFactory(bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel

        updateStatusBarColor(ColorUtils.resolveStatusBarColorResIdFromAttr(this))

        // LiveData delivers events only while this activity is started, so navigation is resolved
        // with it as the owner.
        viewModel.navigation.observe(this, EventObserver { resolver.resolve(this, it) })
    }

    //Returns true when there are no local scans
    fun localSessionsEmpty(): Boolean {
        return !viewModel.hasLocalScans
    }

    companion object {
        private const val BUNDLE_ARG = "bundle"

        /**
         * Stores the bundle under BUNDLE_ARG, the key getViewModelFactory reads back.
         */
        fun createIntent(ctx: Context, bundle: Bundle): Intent {
            val intent = Intent(ctx, ChangeProfileActivity::class.java)
            intent.putExtra(BUNDLE_ARG, bundle)
            return intent
        }
    }
}
