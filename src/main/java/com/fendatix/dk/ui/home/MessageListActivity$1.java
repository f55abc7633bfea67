package com.fendatix.dk.ui.home;

import android.content.Intent;
import android.view.View;

import com.fendatix.dk.ui.widget.OnBackClickListener;

class MessageListActivity$1 implements OnBackClickListener {
  final MessageListActivity this$0;

  MessageListActivity$1(MessageListActivity activity) {
    this.this$0 = activity;
  }

  @Override
  public void onBackClick(View v) {
    // Always returns result -1 (RESULT_OK) before closing.
    Intent intent = new Intent();
    this.this$0.setResult(-1, intent);
    this.this$0.finishActivity();
  }
}
