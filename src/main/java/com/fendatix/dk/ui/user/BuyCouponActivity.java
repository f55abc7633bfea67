/*
 * Shows the preferred coupon offer for a chosen quantity and lets the user change the quantity,
 * read the benefit text and go to checkout. onInitData binds the views and calls loadCoupon.
 * loadCoupon requests the offer on an IO thread and drops responses that checkResult rejects. On
 * the main thread it then fills the content area or shows the empty layout. Each quantity change,
 * and each RESULT_OK return from an activity this one started, reloads the offer. The coupon field
 * that loadCoupon sets is shared with the submit button and the benefit dialog.
 */
package com.fendatix.dk.ui.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import com.fendatix.dk.api.MemberApiProvider;
import com.fendatix.dk.app.DkBaseActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.bean.CouponItemBean;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.dk.ui.widget.OnBackClickListener;
import com.fendatix.jac.R;

/**
 * 购买优惠券
 */
public class BuyCouponActivity extends DkBaseActivity implements View.OnClickListener {

    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    @Bind(R.id.empty_layout)
    RelativeLayout emptyLayout;
    @Bind(R.id.empty_img)
    ImageView emptyImageView;
    @Bind(R.id.empty_text)
    TextView emptyText;

    @Bind(R.id.layout_content)
    LinearLayout layoutContent;
    @Bind(R.id.txt_count_number)
    TextView txtCount;
    @Bind(R.id.txt_item_name)
    TextView txtItemName;
    @Bind(R.id.txt_item_price)
    TextView txtItemPrice;
    @Bind(R.id.txt_item_total_fee)
    TextView txtItemTotalFee;
    @Bind(R.id.layout_benefit)
    LinearLayout layoutBenefit;
    @Bind(R.id.txt_title)
    TextView txtTitle;

    /**
     * Set only in loadCoupon, when the response holds an item with a positive id. It is handed to
     * checkout and read by showBenefitDialog.
     */
    CouponItemBean coupon;

    /**
     * The quantity sent to the server as text. It starts at 1, and the decrement handler never
     * lets it drop below 1.
     */
    private int itemCount = 1;

    public static Intent createIntent() {
        return new Intent(GlobalContext.getInstance(), BuyCouponActivity.class);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        setContentView(R.layout.activity_home_user_buy_coupon);
        ButterKnife.bind(this);

        //设置标题
        mTitle.showLeftButton();
        mTitle.showLeftIcon(R.mipmap.chevron_back_red, new OnBackClickListener() {
            @Override
            public void onBackClick(View view) {
                // The back arrow reports RESULT_OK to the caller before finishing.
                setResult(Activity.RESULT_OK);
                finishActivity();
            }
        });
        mTitle.removeRightText();
        mTitle.hideRightImage();
        mTitle.setTitleResource(R.string.money_buy_coupon);

        emptyImageView.setImageResource(R.mipmap.icon_empty_order);
        emptyText.setText(R.string.list_empty_coupon);

        // Appending "" turns the int into text; setText(int) would treat the number as a string
        // resource id.
        txtCount.setText(itemCount + "");

        loadCoupon();

    }

    private void loadCoupon() {
        String token = GlobalContext.getInstance().getToken();

        // The request carries the session token and the quantity as a string, for example "3"
        // after two taps on add.
        MemberApiProvider.getInstance().getPreferredCoupon(token, itemCount + "")
                .subscribeOn(Schedulers.io())

                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The loading dialog is hidden again in onCompleted or onError.
                        showLoadingDialog();
                    }
                }).filter(new Func1() {
            @Override
            public Object call(Object o) {
                // Responses that fail checkResult are dropped, so onNext never runs for them.
                // onCompleted still runs and hides the loading dialog.
                return checkResult((CommonResultBean) o);
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultBean<CouponItemBean>>() {
                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onNext(CommonResultBean<CouponItemBean> couponItemBeanCommonResultBean) {
                        // The offer is read from the response data map under the key "map".
                        CouponItemBean couponItemBean = couponItemBeanCommonResultBean.getData().get("map");
                        // A missing item, or one whose id is zero or less, counts as no offer and
                        // shows the empty layout.
                        if (couponItemBean != null && couponItemBean.getItemId() > 0) {
                            layoutContent.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);

                            coupon = couponItemBean;

                            txtItemName.setText(couponItemBean.getItemName());
                            txtItemPrice.setText(String.format(getResources().getString(R.string.money_coupon_price), couponItemBean.getPrice()));
                            txtItemTotalFee.setText(String.format(getResources().getString(R.string.order_checkout_fee), couponItemBean.getTotalFee()));

                            if (!TextUtils.isEmpty(couponItemBean.getTitle())) {
                                txtTitle.setText(couponItemBean.getTitle());
                                layoutBenefit.setVisibility(View.VISIBLE);
                                // dialogShown limits the automatic popup to once per activity
                                // instance. Later reloads only update the title, while tapping
                                // layout_benefit still opens the dialog.
                                if (!dialogShown) {
                                    showBenefitDialog();
                                }
                            } else {
                                layoutBenefit.setVisibility(View.GONE);
                            }
                        } else {
                            layoutContent.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        hideLoadingDialog();
                        toastL(R.string.error_network);
                    }
                });
    }

    /**
     * The dialog is built once. Its text comes from the coupon held when it is first created.
     */
    Dialog dialog;
    boolean dialogShown = false;

    @Override
    @OnClick({R.id.layout_benefit, R.id.btn_submit, R.id.img_count_dec, R.id.img_count_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_benefit:
                showBenefitDialog();
                break;
            case R.id.btn_submit:
                //提交订单
                this.startActivityForResult(BuyCouponCheckoutActivity.newIntent(coupon), 101);
                break;
            case R.id.img_count_dec:
                // At quantity 1 a tap does nothing and sends no request. At 2 it drops to 1 and
                // reloads.
                if (itemCount > 1) {
                    itemCount--;
                    txtCount.setText(itemCount + "");
                    loadCoupon();
                }
                break;
            case R.id.img_count_add:
                // Incrementing has no upper bound here; the server prices whatever count is sent.
                itemCount++;
                txtCount.setText(itemCount + "");
                loadCoupon();
                break;
        }
    }

    final void showBenefitDialog() {
        dialogShown = true;
        // The first call inflates the layout, sets the HTML description and shows the dialog.
        // Later calls reuse the same instance.
        if (dialog == null) {
            dialog = new Dialog(BuyCouponActivity.this, R.style.DialogStyleBottom);
            LayoutInflater inflater = LayoutInflater.from(GlobalContext.getInstance());
            View v = inflater.inflate(R.layout.include_public_msg_dialog, null);
            TextView msg = (TextView) v.findViewById(R.id.dialog_content);
            msg.setText(Html.fromHtml(coupon.getDescript()));

            ((LinearLayout) v.findViewById(R.id.umeng_update_frame)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(v);
            dialog.show();
        }
        // This re-shows the dialog after a dismissal. It is skipped when the dialog is already
        // visible, for example right after creation.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result triggers a reload, which refreshes the offer and price for the current
        // quantity.
        if (resultCode == Activity.RESULT_OK) {
            loadCoupon();
        }
    }


}
