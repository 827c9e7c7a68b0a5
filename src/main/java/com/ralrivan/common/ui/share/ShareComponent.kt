/*
 * A Dagger component for the share screens, built on AppComponent plus ShareModule within
 * ShareScope. It fills the @Inject fields of the share view models and ShopFragmentViewModel.
 */
package com.ralrivan.common.ui.share

import com.ralrivan.common.AppComponent
import com.ralrivan.common.ui.home.shop.ShopFragmentViewModel
import dagger.Component

@ShareScope
@Component(dependencies = [AppComponent::class], modules = [ShareModule::class])
interface ShareComponent {
    fun inject(viewModel: ShareDataFragmentViewModel)
    fun inject(viewModel: SharePartnersFragmentViewModel)
    fun inject(viewModel: ShopFragmentViewModel)
    fun inject(activityViewModel: ShareActivityViewModel)
}
