/*
 * Base activity bound to a view model that tracks the stored user value, plus a helper that sets
 * the status bar color.
 */
package com.ralrivan.common.ui

import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.common.mvvm.BaseActivity

abstract class BaseAuthorizedActivity<ViewModelT : BaseAuthorizedActivityViewModel,
		ViewDataBindingT : ViewDataBinding> : BaseActivity<ViewModelT, ViewDataBindingT>() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		viewModel.navigateToLoginLiveData.observe(this, Observer {
		})
	}

	protected fun updateStatusBarColor(@ColorRes colorResId: Int) {
		// The window only draws statusBarColor with this flag set and translucent status cleared,
		// so both come first.
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
		window.statusBarColor = ContextCompat.getColor(this, colorResId)
	}
}
