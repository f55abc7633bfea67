package com.fendatix.dk.ui.home;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.fendatix.dk.fragment.MessageBroadcastFragment;
import com.fendatix.dk.fragment.MessageListFragment;
import com.fendatix.dk.fragment.MessageSystemFragment;
import com.fendatix.jac.R;

class MessageListActivity$2 implements View.OnClickListener {
  final MessageListActivity this$0;

  MessageListActivity$2(MessageListActivity activity) {
    this.this$0 = activity;
  }

  /**
   * Each click builds one transaction, which is committed at the end even for unknown ids.
   */
  @Override
  public void onClick(View v) {
    FragmentTransaction ft = this.this$0.getSupportFragmentManager().beginTransaction();
    switch(v.getId()) {
      case R.id.tab_message_approval:
        // Index 0 must equal TAB_APPROVAL. Indexes 1 and 2 below must likewise match TAB_SYSTEM
        // and TAB_BROADCAST.
        MessageListFragment approvalFragment = (MessageListFragment) this.this$0.fragments.get(0); /*TAB_APPROVAL*/

        // A tab fragment is added to the container only on its first selection.
        if (!approvalFragment.isAdded()) {
          ft.add(R.id.tab_content, approvalFragment, MessageListFragment.class.getName());
        }

        // Checked states are set by hand so exactly one button is checked. Their order against
        // showFragment does not matter, since nothing applies before commit.
        this.this$0.btnApproval.setChecked(true);
        this.this$0.btnBroadcast.setChecked(false);
        this.this$0.btnSystem.setChecked(false);
        this.this$0.showFragment(ft, approvalFragment);
        break;
      case R.id.tab_message_broadcast:
        MessageBroadcastFragment broadcastFragment = (MessageBroadcastFragment) this.this$0.fragments.get(2); /*TAB_BROADCAST*/

        if (!broadcastFragment.isAdded()) {
          ft.add(R.id.tab_content, broadcastFragment, MessageBroadcastFragment.class.getName());
        }

        this.this$0.showFragment(ft, broadcastFragment);
        this.this$0.btnApproval.setChecked(false);
        this.this$0.btnBroadcast.setChecked(true);
        this.this$0.btnSystem.setChecked(false);
        break;
      case R.id.tab_message_system:
        MessageSystemFragment systemFragment = (MessageSystemFragment) this.this$0.fragments.get(1); /*TAB_SYSTEM*/

        if (!systemFragment.isAdded()) {
          ft.add(R.id.tab_content, systemFragment, MessageSystemFragment.class.getName());
        }

        this.this$0.btnApproval.setChecked(false);
        this.this$0.btnBroadcast.setChecked(false);
        this.this$0.btnSystem.setChecked(true);
        this.this$0.showFragment(ft, systemFragment);
        break;
      default:
        break;
    }
    ft.commit();
  }
}
