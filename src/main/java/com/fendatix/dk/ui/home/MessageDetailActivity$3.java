package com.fendatix.dk.ui.home;

import rx.functions.Func1;

import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.bean.UnitOrderBean;

class MessageDetailActivity$3 implements Func1 {
  final MessageDetailActivity this$0;

  MessageDetailActivity$3(MessageDetailActivity activity) {
    this.this$0 = activity;
  }

  /**
   * Passes the response on only when checkResult approves it.
   */
  public Boolean filter(CommonResultBean<UnitOrderBean> result) {
    return this.this$0.checkResult(result);
  }

  @Override
  public Object call(Object o) {
    // An argument that is not a CommonResultBean throws ClassCastException.
    return filter((CommonResultBean) o);
  }
}
