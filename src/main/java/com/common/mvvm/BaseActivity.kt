/*
 * Base activity that inflates its subclass's layout through data binding and exposes the binding.
 * It blocks the back press when any attached BaseFragment refuses it. Subclasses supply the layout
 * resource id and the view model type.
 */
package com.common.mvvm

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ralrivan.common.CommonApp

abstract class BaseActivity<ViewModelT : BaseActivityViewModel, ViewDataBindingT : ViewDataBinding> : BaseMvvmActivity<ViewModelT>() {

    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewDataBindingT
        protected set

    // region Overrides
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutResId())
    }
    override fun onBackPressed() {
        // Don't allow parent to go back if one of the child fragments disallow back press
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is BaseFragment<*, *>) {
                // The first refusing fragment ends the loop, so later fragments are not asked.
                if (!fragment.allowBackPressed()) return
            }
        }
        super.onBackPressed()
    }
    // endregion

    // region Abstract Functions
    protected abstract fun getLayoutResId() : Int
    // endregion

    // region Protected Functions
    protected fun getApp() : CommonApp {
        // The cast fails if the application class is not a CommonApp.
        return (application as CommonApp)
    }
    // endregion
}
