package com.fendatix.dk.ui.user;

import android.view.View;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.fendatix.dk.api.MemberApiProvider;
import com.fendatix.dk.app.GlobalContext;

class UserMoneyActivity$8 implements View.OnClickListener {
  final UserMoneyActivity activity;

  UserMoneyActivity$8(UserMoneyActivity activity) {
    this.activity = activity;
  }

  /**
   * Confirm button: sends the refund request, then dismisses the dialog at once without waiting
   * for the reply.
   */
  @Override
  public void onClick(View view) {
    MemberApiProvider.getInstance().applyRefund(GlobalContext.getInstance().getToken()).subscribeOn(Schedulers.io())
        .doOnSubscribe(new UserMoneyActivity$8$3(this)).filter(new UserMoneyActivity$8$2(this))
        .observeOn(AndroidSchedulers.mainThread()).subscribe(new UserMoneyActivity$8$1(this));
    activity.dialog.dismiss();
  }
}
