package com.fendatix.dk.ui.home;

import android.content.Intent;
import android.view.View;

import com.fendatix.dk.ui.activity.MainActivity;
import com.fendatix.dk.ui.widget.OnBackClickListener;

class MessageDetailActivity$1 implements OnBackClickListener {
  final MessageDetailActivity this$0;

  MessageDetailActivity$1(MessageDetailActivity activity) {
    this.this$0 = activity;
  }

  @Override
  public void onBackClick(View v) {
    // With a parent, this returns result -1 (RESULT_OK) and closes. Otherwise it opens
    // MainActivity on tab 3 without finishing this screen.
    if (this.this$0.hasParent) {
      Intent intent = new Intent();
      this.this$0.setResult(-1, intent);
      this.this$0.finishActivity();
    } else {
      this.this$0.startActivity(MainActivity.newIntentForTab(3));
    }
  }
}
