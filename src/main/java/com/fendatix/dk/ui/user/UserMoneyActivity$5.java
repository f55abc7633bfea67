package com.fendatix.dk.ui.user;

import rx.Subscriber;

import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.bean.RefoundBean;
import com.fendatix.jac.R;

class UserMoneyActivity$5 extends Subscriber<CommonResultBean<RefoundBean>> {
  final UserMoneyActivity activity;

  UserMoneyActivity$5(UserMoneyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCompleted() {
    activity.hideLoadingDialog();
  }

  @Override
  public void onError(Throwable e) {
    activity.hideLoadingDialog();
    activity.toastL(R.string.error_network);
  }

  @Override
  public void onNext(CommonResultBean<RefoundBean> result) {
    // The existing refund is read from the "data" key.
    RefoundBean refound = (RefoundBean) result.getData().get("data");
    // A positive refund id means a refund is already open, so its details are shown instead of the
    // dialog.
    if ((refound != null) && (refound.getRefundId() > 0)) {
      activity.startActivityForResult(RefoundDetailActivity.createIntent(refound), 0x65);
    } else {
      activity.showRefundDialog();
    }
  }
}
