package com.fendatix.dk.ui.user;

import rx.functions.Func1;

import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.bean.RefoundBean;

class UserMoneyActivity$6 implements Func1<CommonResultBean<RefoundBean>, Boolean> {
  final UserMoneyActivity activity;

  UserMoneyActivity$6(UserMoneyActivity activity) {
    this.activity = activity;
  }

  @Override
  public Boolean call(CommonResultBean<RefoundBean> result) {
    // Same checkResult rule as the member info request, applied to the refund lookup.
    return activity.checkResult(result);
  }
}
