/*
 * Dialog action that logs out through the without-user signing handler's view model.
 */
package com.ralrivan.common.ui.setup

internal class SignAgreementsWithoutUserLogoutLambda(
    private val outer: SignAgreementsWithoutUserLambda
) : () -> Unit {
    override fun invoke() {
        outer.viewModel.logout()
    }
}
