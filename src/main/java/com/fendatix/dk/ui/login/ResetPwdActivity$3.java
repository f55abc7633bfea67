package com.fendatix.dk.ui.login;

import c.d.p;

import com.fendatix.dk.bean.CommonResultBean;

/**
 * Casts its untyped argument to CommonResultBean, throwing ClassCastException otherwise, and
 * returns checkResult's answer.
 */
class ResetPwdActivity$3 implements p {
  final ResetPwdActivity activity;

  ResetPwdActivity$3(ResetPwdActivity activity) {
    this.activity = activity;
  }

  public Boolean checkResult(CommonResultBean data) {
    return activity.checkResult(data);
  }

  @Override public Object call(Object data) {
    return checkResult((CommonResultBean) data);
  }
}
