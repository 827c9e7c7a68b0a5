/*
 * Maps a navigation onto an activity. The result tells whether the navigation was handled.
 */
package com.common.mvvm

interface NavigationResolver<ViewModelT: BaseActivityViewModel> {
   fun resolve(activity: BaseMvvmActivity<ViewModelT>, navigation: Navigation): Boolean
}
