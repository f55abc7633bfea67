package com.fendatix.dk.ui.user;

import android.view.View;

import c.a.b.a_2;
import c.i.j;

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
    MemberApiProvider.getInstance().submitRefund(GlobalContext.getInstance().getToken()).d(j.e())
        .b(new UserMoneyActivity$8$3(this)).j(new UserMoneyActivity$8$2(this))
        .a(a_2.a()).b(new UserMoneyActivity$8$1(this));
    activity.dialog.dismiss();
  }
}
