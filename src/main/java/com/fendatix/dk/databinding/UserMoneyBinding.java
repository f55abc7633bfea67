/*
 * Binds the balance screen by looking each view up by id once, in the constructor, and fills the
 * money and coupon texts from a member info object. An id absent from the root leaves its field
 * null, and a view of another widget type makes its cast throw, so the root must come from the
 * matching layout.
 */
package com.fendatix.dk.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendatix.dk.bean.MemberInfoBean;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.dk.ui.widget.RiseNumberTextView;
import com.fendatix.jac.R;

/**
 * activity_home_user_money的数据绑定类：布局中带id的视图，及变量memberInfo（余额、优惠券）
 */
public class UserMoneyBinding extends ViewDataBinding {
    public final CustomTitleView viewTitle;
    public final LinearLayout moneyView;
    public final RiseNumberTextView textMoney;
    public final Button btnRecharge;
    public final Button btnRefound;
    public final LinearLayout tabviewCoupon;
    public final TextView subvalue;

    public UserMoneyBinding(View root) {
        super(root);
        viewTitle = (CustomTitleView) root.findViewById(R.id.view_title);
        moneyView = (LinearLayout) root.findViewById(R.id.money_view);
        textMoney = (RiseNumberTextView) root.findViewById(R.id.text_money);
        btnRecharge = (Button) root.findViewById(R.id.btn_recharge);
        btnRefound = (Button) root.findViewById(R.id.btn_refound);
        tabviewCoupon = (LinearLayout) root.findViewById(R.id.tabview_coupon);
        subvalue = (TextView) root.findViewById(R.id.subvalue);
    }

    public void setMemberInfo(MemberInfoBean memberInfo) {
        // Both texts start as null, so a null memberInfo clears the two views instead of leaving
        // the old values shown.
        String money = null;
        String coupon = null;
        if (memberInfo != null) {
            // Values are shown as the raw String.valueOf text, with no formatting, rounding or
            // currency sign added here.
            money = String.valueOf(memberInfo.getMoney());
            coupon = String.valueOf(memberInfo.getCoupon());
        }
        textMoney.setText(money);
        subvalue.setText(coupon);
    }
}
