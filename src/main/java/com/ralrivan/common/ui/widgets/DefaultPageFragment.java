/*
 * Shows one page holding a text and an icon, whose resource IDs are passed through the fragment
 * arguments.
 */
package com.ralrivan.common.ui.widgets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralrivan.common.R;

public class DefaultPageFragment extends Fragment {

    public static DefaultPageFragment getInstance(int titleResId, int iconResId) {
        DefaultPageFragment fragment = new DefaultPageFragment();

        Bundle args = new Bundle();
        // The IDs travel in arguments rather than fields because the framework restores arguments
        // when it recreates the fragment.
        fragment.setArguments(args);

        args.putInt("title_res_id", titleResId);
        args.putInt("icon_res_id", iconResId);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_default_page, container, false);
        TextView tv = view.findViewById(R.id.fragment_page_text_view);
        ImageView iv = view.findViewById(R.id.fragment_page_image_view);
        // getArguments is read without a null check, so instances must come from getInstance.
        tv.setText(getString(getArguments().getInt("title_res_id")));
        iv.setImageResource(getArguments().getInt("icon_res_id"));

        return view;
    }
}
