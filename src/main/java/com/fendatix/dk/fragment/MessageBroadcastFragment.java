/*
 * Shows a message broadcast screen that loads no data. onCreateView inflates the list layout,
 * binds the three empty-state views and always makes the empty layout visible with the message
 * icon and the empty-list text.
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

public class MessageBroadcastFragment extends DkBaseFragment {

    @Bind(R.id.empty_layout)
    RelativeLayout emptyLayout;
    @Bind(R.id.empty_img)
    ImageView emptyImageView;
    @Bind(R.id.empty_text)
    TextView emptyText;

    public static MessageBroadcastFragment newInstance() {
        MessageBroadcastFragment fragment = new MessageBroadcastFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_message_broadcast_list, container, false);
        ButterKnife.bind(this, v);
        // Must follow ButterKnife.bind, which fills these fields. The empty state is shown every
        // time because nothing is fetched here.
        emptyLayout.setVisibility(View.VISIBLE);
        emptyImageView.setImageResource(R.mipmap.icon_empty_msg);
        emptyText.setText(R.string.list_empty_msg);
        return v;
    }
}
