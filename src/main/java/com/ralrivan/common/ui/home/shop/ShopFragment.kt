/*
 * Shows the shop screen. A tap on the shop row opens a non-cancelable confirmation dialog, and
 * proceeding calls viewModel.startShop. The view model answers with an OpenShoppingBrowser
 * navigation event, which this fragment turns into an ACTION_VIEW intent for the given URL. Any
 * other navigation type throws.
 */
package com.ralrivan.common.ui.home.shop

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.common.models.EventObserver
import com.common.mvvm.BaseFragment
import com.common.mvvm.Navigation
import com.ralrivan.common.R
import com.ralrivan.common.databinding.FragmentShopBinding
import com.ralrivan.common.ui.share.OpenShoppingBrowser

class ShopFragment : BaseFragment<ShopFragmentViewModel, FragmentShopBinding>(
    R.layout.fragment_shop,
    ShopFragmentViewModel::class.java
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.llShop.setOnClickListener {
            val builder = AlertDialog.Builder(it.context, R.style.DialogTheme)
            builder.setTitle(R.string.ready_to_shop)
            builder.setMessage(R.string.confirm_data_sharing)
            // setCancelable(false) means a back press or an outside tap can't dismiss the dialog.
            // It closes only through Proceed or Cancel.
            builder.setCancelable(false)
                .setPositiveButton(R.string.proceed_to_shop) { _, _ ->
                    viewModel.startShop()
                }
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }

            builder.show()
        }

        // Observing with viewLifecycleOwner ties the observer to the view, so events are handled
        // only while the view exists. EventObserver receives each wrapped Event.
        viewModel.navigation.observe(
            viewLifecycleOwner,
            EventObserver { navigation: Navigation ->
                when (navigation) {
                    is OpenShoppingBrowser -> openPartnerBrowser(url = navigation.url)
                    else -> throw UnsupportedOperationException("unsuported navigation type=$navigation")
                }
            })
    }

    /**
     * The URL goes to Uri.parse unchecked, so whatever app handles VIEW for that URI scheme opens
     * it.
     */
    private fun openPartnerBrowser(url: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(browserIntent)
    }
}
