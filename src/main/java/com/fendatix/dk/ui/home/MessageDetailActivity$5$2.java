package com.fendatix.dk.ui.home;

import rx.functions.Func1;

import com.fendatix.dk.bean.CommonResultBean;

class MessageDetailActivity$5$2 implements Func1 {
  final MessageDetailActivity$5 this$1;

  MessageDetailActivity$5$2(MessageDetailActivity$5 activity$5) {
    this.this$1 = activity$5;
  }

  /**
   * Passes the mark-as-read response on only when checkResult approves it.
   */
  public Boolean filter(CommonResultBean<String> result) {
    return this.this$1.activity.checkResult(result);
  }

  @Override
  public Object call(Object o) {
    return filter((CommonResultBean) o);
  }
}
