/*
 * Lists agreements that arrive as a JSON array under the "agreements" argument. The JSON is parsed
 * into AgreementModel objects, stored on the view model and shown in a RecyclerView. Each row
 * shows the agreement name, split into words at capital letters, and a button that opens the
 * agreement's terms with ACTION_VIEW. createFragment attaches the bundle that must carry this
 * JSON.
 */
package com.ralrivan.common.ui.setup

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.mvvm.BaseFragment
import com.google.gson.Gson
import com.ralrivan.common.R
import com.ralrivan.common.databinding.FragmentAgreeToTermsBinding
import com.ralrivan.common.models.AgreementModel

class AgreeToTermsFragment :
    BaseFragment<AgreeToTermsViewModel, FragmentAgreeToTermsBinding>(
        R.layout.fragment_agree_to_terms,
        AgreeToTermsViewModel::class.java
    ) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this@AgreeToTermsFragment

        // The bundle must contain a JSON array of agreements under this key for the parse and
        // toList below to produce a list.
        val agreementsJson = arguments?.getString("agreements")
        val agreements =
            Gson().fromJson(agreementsJson, Array<AgreementModel>::class.java).toList()
        viewModel.agreements = agreements
        val adapter = AgreementsAdapter(agreements, requireContext())
        // The adapter and the layout manager are both set on the same RecyclerView, each time
        // found again by id.
        requireView().findViewById<RecyclerView>(R.id.terms_rv).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.terms_rv).layoutManager =
            LinearLayoutManager(requireContext())
    }

    class AgreementsAdapter(
        private val agreements: List<AgreementModel>,
        private val context: Context
    ) : RecyclerView.Adapter<AgreementsAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.alert_terms_item, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Each name must be non-null and non-empty, since first() needs at least one
            // character.
            val name = agreements[position].name!!
            // Insert a space before every capital letter after the first character
            var cleanUpName = name.first().toString()
            // Each capital after the first character gets a space before it. For example,
            // "TermsOfService" becomes "Terms Of Service", and "EULA" becomes "E U L A".
            for (ix in 1 until name.length) {
                cleanUpName = if (name[ix].isUpperCase()) "$cleanUpName ${name[ix]}"
                else "$cleanUpName${name[ix]}"
            }
            holder.name.text = cleanUpName
            // The terms string is parsed as a URI and opened with ACTION_VIEW through the
            // adapter's context.
            holder.button.setOnClickListener {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(agreements[position].terms)
                    )
                )
            }
        }

        override fun getItemCount(): Int = agreements.size

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val name: TextView = view.findViewById(R.id.name_tv)
            val button: Button = view.findViewById(R.id.show_button)
        }
    }

    companion object {
        /**
         * The bundle should hold the "agreements" JSON that onViewCreated parses.
         */
        fun createFragment(bundle: Bundle?): AgreeToTermsFragment {
            val fragment = AgreeToTermsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
