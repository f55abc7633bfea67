/*
 * Shows a system-message screen whose shown code only ever presents an empty state. After
 * inflating the layout and binding the three views through ButterKnife, it makes the empty layout
 * visible and fills it with a message icon and text.
 */
package com.fendatix.dk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fendatix.dk.app.DkBaseFragment;
import com.fendatix.jac.R;

public class MessageSystemFragment extends DkBaseFragment {

    @Bind(R.id.empty_layout)
    RelativeLayout emptyLayout;
    @Bind(R.id.empty_img)
    ImageView emptyImageView;
    @Bind(R.id.empty_text)
    TextView emptyText;

    public static MessageSystemFragment newInstance() {
        MessageSystemFragment fragment = new MessageSystemFragment();
        Bundle args = new Bundle();
        // The empty argument Bundle means getArguments() returns non-null for fragments made here.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_message_system_list, container, false);
        // Binding must come before the next lines, because they dereference the bound fields.
        ButterKnife.bind(this, rootView);

        emptyLayout.setVisibility(View.VISIBLE);
        emptyImageView.setImageResource(R.mipmap.icon_empty_msg);
        emptyText.setText(R.string.list_empty_msg);
        return rootView;
    }
}
