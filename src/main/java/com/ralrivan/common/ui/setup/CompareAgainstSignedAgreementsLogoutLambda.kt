/*
 * Dialog action that logs out through the comparing handler's view model.
 */
package com.ralrivan.common.ui.setup

internal class CompareAgainstSignedAgreementsLogoutLambda(
    private val outer: CompareAgainstSignedAgreementsLambda
) : () -> Unit {
    override fun invoke() {
        outer.viewModel.logout()
    }
}
