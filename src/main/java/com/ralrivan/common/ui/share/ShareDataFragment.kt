/*
 * Shows the data sharing consent screen. Once the activity exists, every label, the terms link and
 * the sharing list are read from the view model's model, and the two buttons pass their clicks
 * back to the view model. The adapter reads sharingItems on every count and bind call, so it
 * always shows the list the model holds at that moment.
 */
package com.ralrivan.common.ui.share

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.common.mvvm.BaseFragment
import com.common.utils.StringUtils
import com.ralrivan.common.R
import com.ralrivan.common.databinding.FragmentShareDataBinding

class ShareDataFragment: BaseFragment<ShareDataFragmentViewModel, FragmentShareDataBinding>(
    R.layout.fragment_share_data,
    ShareDataFragmentViewModel::class.java
) {

    /**
     * The factory receives this fragment's arguments Bundle, which is null when none were set.
     */
    override fun getViewModelFactory(): ShareDataFragmentViewModelFactory = ShareDataFragmentViewModelFactory(arguments)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val recyclerView = binding.recyclerView
        recyclerView.adapter = object : RecyclerView.Adapter<ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                // The row is not attached to parent here, because RecyclerView attaches rows
                // itself.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.share_data_item, parent, false)
                return ViewHolder(view)
            }

            override fun getItemCount() = viewModel.model.sharingItems.size

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                val item = viewModel.model.sharingItems[position]
                holder.bind(item.textValue)
            }

        }
        binding.subtitle.text = viewModel.model.subtitle
        // termsUrl is parsed as HTML so an anchor becomes a link span, and LinkMovementMethod
        // makes that span respond to taps.
        binding.urlTextView.text = StringUtils.fromStringHtmlToSpanned(viewModel.model.termsUrl)
        binding.urlTextView.movementMethod = LinkMovementMethod.getInstance()

        binding.sharingHeader.text = viewModel.model.sharingHeader
        binding.buttonsTitleTextView.text = viewModel.model.buttonsTitle

        binding.positiveButton.setText(viewModel.model.positiveBtnText)
        binding.negativeButton.setText(viewModel.model.negativeBtnText)

        binding.positiveButton.setOnClickListener {
            viewModel.onPositiveBtnClicked()
        }
        binding.negativeButton.setOnClickListener {
            viewModel.onNegativeBtnClicked()
        }
    }

}
