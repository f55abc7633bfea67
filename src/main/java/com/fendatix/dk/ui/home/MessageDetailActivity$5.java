package com.fendatix.dk.ui.home;

import android.os.Handler;
import android.os.Message;

import rx.schedulers.Schedulers;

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
          this.activity.subscriptions.add(MessageApiProvider.getInstance().readMessage(token, "" + this.activity.message.getId())
              .subscribeOn(Schedulers.io())
              .doOnSubscribe(new MessageDetailActivity$5$3(this))
              .filter(new MessageDetailActivity$5$2(this))
              .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
              .subscribe(new MessageDetailActivity$5$1(this)));
        }
        break;
      }
    }
    super.handleMessage(msg);
  }

}
