package com.fendatix.dk.ui.home;

import android.os.Handler;
import android.os.Message;

import c.i.j;

import com.fendatix.dk.api.MessageApiProvider;
import com.fendatix.dk.app.GlobalContext;

class MessageDetailActivity$5 extends Handler {
  final MessageDetailActivity activity;

  MessageDetailActivity$5(MessageDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    // Only what 0 does anything. It is posted by MessageDetailActivity$2 after order is set.
    switch (msg.what) {
      case 0: {
        this.activity.showDetail();
        // Read status 0 triggers a mark-as-read request. The message id is sent as a string.
        if (this.activity.message.getReadStatus() == 0) {
          String token = GlobalContext.getInstance().getToken();
          MessageApiProvider.getInstance().markAsRead(token, "" + this.activity.message.getId())
              .d(j.e())
              .b(new MessageDetailActivity$5$3(this))
              .j(new MessageDetailActivity$5$2(this))
              .a(c.a.b.a_2.a())
              .b(new MessageDetailActivity$5$1(this));
        }
        break;
      }
    }
    super.handleMessage(msg);
  }

}
