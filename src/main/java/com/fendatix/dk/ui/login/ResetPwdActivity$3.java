package com.fendatix.dk.ui.login;

import rx.functions.Func1;

import com.fendatix.dk.bean.CommonResultBean;

/**
 * Casts its untyped argument to CommonResultBean, throwing ClassCastException otherwise, and
 * returns checkResult's answer.
 */
class ResetPwdActivity$3 implements Func1 {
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
