package com.fendatix.dk.ui.user;

import c.d.p;

import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.bean.RefoundBean;

class UserMoneyActivity$6 implements p<CommonResultBean<RefoundBean>, Boolean> {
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
