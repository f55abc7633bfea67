package com.fendatix.dk.ui.user;

import rx.functions.Func1;

import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.bean.MemberInfoBean;

class UserMoneyActivity$3 implements Func1<CommonResultBean<MemberInfoBean>, Boolean> {
  final UserMoneyActivity activity;

  UserMoneyActivity$3(UserMoneyActivity activity) {
    this.activity = activity;
  }

  /**
   * Applies the activity's shared checkResult rule to the member info response.
   */
  @Override
  public Boolean call(CommonResultBean<MemberInfoBean> result) {
    return activity.checkResult(result);
  }
}
