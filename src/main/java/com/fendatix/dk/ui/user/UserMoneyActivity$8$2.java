package com.fendatix.dk.ui.user;

import rx.functions.Func1;

import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.bean.RefoundBean;

class UserMoneyActivity$8$2 implements Func1<CommonResultBean<RefoundBean>, Boolean> {
  final UserMoneyActivity$8 listener;

  UserMoneyActivity$8$2(UserMoneyActivity$8 listener) {
    this.listener = listener;
  }

  @Override
  public Boolean call(CommonResultBean<RefoundBean> result) {
    // Runs the activity's checkResult on the submit response, as the other requests do.
    return listener.activity.checkResult(result);
  }
}
