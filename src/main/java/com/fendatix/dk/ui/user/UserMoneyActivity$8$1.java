package com.fendatix.dk.ui.user;

import rx.Subscriber;

import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.bean.RefoundBean;
import com.fendatix.jac.R;

class UserMoneyActivity$8$1 extends Subscriber<CommonResultBean<RefoundBean>> {
  final UserMoneyActivity$8 listener;

  UserMoneyActivity$8$1(UserMoneyActivity$8 listener) {
    this.listener = listener;
  }

  @Override
  public void onCompleted() {
    listener.activity.hideLoadingDialog();
  }

  @Override
  public void onError(Throwable e) {
    listener.activity.hideLoadingDialog();
    listener.activity.toastL(R.string.error_network);
  }

  @Override
  public void onNext(CommonResultBean<RefoundBean> result) {
    // The submitted refund is read from the "map" key.
    RefoundBean refound = (RefoundBean) result.getData().get("map");
    // Only a positive refund id counts as success. Otherwise no message appears and the wallet
    // screen stays.
    if ((refound != null) && (refound.getRefundId() > 0)) {
      listener.activity.toastS("退款申请提交成功");
      listener.activity.startActivityForResult(RefoundDetailActivity.createIntent(refound), 0x65);
    }
  }
}
