/*
 * Finishes the activity on SelfFinishNavigation and returns true. For any other navigation it
 * returns false, which marks that navigation as unhandled.
 */
package com.common.mvvm

open class BaseNavigationResolver<ViewModelT: BaseActivityViewModel>: NavigationResolver<ViewModelT> {
    override fun resolve(activity: BaseMvvmActivity<ViewModelT>, navigation: Navigation): Boolean {
        return when (navigation) {
            SelfFinishNavigation -> {
                activity.finish()
                true
            }
            else -> {
                false
            }
        }

    }
}
