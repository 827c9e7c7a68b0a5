/*
 * Dialog action that logs out through the app agreements handler's view model.
 */
package com.ralrivan.common.ui.setup

internal class GetAppAgreementsLogoutLambda(private val outer: GetAppAgreementsLambda) : () -> Unit {
    override fun invoke() {
        outer.viewModel.logout()
    }
}
