package com.fendatix.dk.ui.user;

import android.view.View;

import rx.Observer;

import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.bean.MemberInfoBean;
import com.fendatix.jac.R;
import com.velvaro.quick.java.util.FloatUtils;

class UserMoneyActivity$2 implements Observer<CommonResultBean<MemberInfoBean>> {
  final UserMoneyActivity activity;

  UserMoneyActivity$2(UserMoneyActivity activity) {
    this.activity = activity;
  }

  /**
   * Completion and error both hide the loading dialog opened by UserMoneyActivity$4.
   */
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
  public void onNext(CommonResultBean<MemberInfoBean> result) {
    MemberInfoBean memberInfo = (MemberInfoBean) result.getData().get("map");
    activity.binding.setMemberInfo(memberInfo);
    // Saved so the refund button can check the latest balance without another request.
    GlobalContext.getInstance().saveMemberInfo(memberInfo);
    activity.text_money.setVisibility(View.VISIBLE);
    // Counts up to the formatted balance over 1000 ms once started.
    activity.text_money.setNumber(FloatUtils.formatFloat(memberInfo.getMoney()));
    activity.text_money.setDuration(1000L);
    activity.text_money.start();
    // The coupon count goes through the order_checkout_fee format string.
    activity.txtCoupon.setText(String.format(activity.getResources().getString(R.string.order_checkout_fee), memberInfo.getCoupon()));
  }
}
