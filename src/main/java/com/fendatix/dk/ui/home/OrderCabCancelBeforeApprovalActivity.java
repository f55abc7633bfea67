/*
 * Shows a special cab order that is awaiting approval and lets the user cancel it. newIntent packs
 * the order as a parcelable extra. onInitData sets the layout, binds views, restores the order
 * from saved state or the intent and fills the text views. The submit button opens a lazily built
 * confirmation dialog whose agree button calls cancelOrder, which sends the cancel request on an
 * IO thread and then, on the main thread, finishes with RESULT_OK or shows the server's message.
 * onSaveInstanceState stores the order under the same key, so a recreated activity keeps it.
 */
package com.fendatix.dk.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rx.Observer;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import com.fendatix.dk.api.OrderApiProvider;
import com.fendatix.dk.app.DkBaseActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.bean.SpecialsOrderBean;
import com.fendatix.dk.log.Logger;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.dk.ui.widget.OnBackClickListener;
import com.fendatix.dk.util.TextFormatter;
import com.fendatix.jac.R;
import com.velvaro.quick.java.util.DateTimeUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class OrderCabCancelBeforeApprovalActivity extends DkBaseActivity implements View.OnClickListener {

    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    @Bind(R.id.layout_cab)
    LinearLayout layoutCab;

    @Bind(R.id.cab_startTime)
    TextView cabStartTime;
    @Bind(R.id.cab_from)
    TextView cabFrom;
    @Bind(R.id.cab_to)
    TextView cabTo;
    @Bind(R.id.cab_type)
    TextView cabType;
    @Bind(R.id.cab_profile)
    TextView cabProfile;
    @Bind(R.id.btn_submit)
    Button btnAgree;

    /**
     * This is the order shown and cancelled; onInitData sets it and cancelOrder reads its id, so
     * it must be set before the dialog can trigger a cancel.
     */
    SpecialsOrderBean specialsOrder;

    /**
     * The extra key matches the one read in onInitData and written in onSaveInstanceState; the
     * application context lets the intent be built without an activity.
     */
    public static Intent newIntent(SpecialsOrderBean specialsOrder){
        Intent intent = new Intent(GlobalContext.getInstance(),OrderCabCancelBeforeApprovalActivity.class);
        intent.putExtra("specialsOrderBean",specialsOrder);
        return intent;
    }

    /**
     * The dialog is built on the first request and reused for later ones.
     */
    Dialog dialog;

    /**
     * On the first call the dialog is built and shown, so the isShowing check below is false then;
     * later calls only re-show it if it was dismissed.
     */
    private void showCancelDialog(){
        if (dialog == null) {
            dialog = new Dialog(this, R.style.DialogStyleBottom);
            View dialogView = LayoutInflater.from(GlobalContext.getInstance()).inflate(R.layout.include_public_alert_dialog, null);
            TextView dialogContent = (TextView) dialogView.findViewById(R.id.dialog_content);
            dialogContent.setText("您确认取消本次特急专送服务申请吗？");

            Button btnAgreeAdjust = (Button) dialogView.findViewById(R.id.btn_agree);

            Button btnDisagreeAdjust = (Button) dialogView.findViewById(R.id.btn_disagree);

            btnAgreeAdjust.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request is sent before dismissing; the loading dialog appears once the
                    // subscription starts.
                    cancelOrder();
                    dialog.dismiss();
                }
            });

            btnDisagreeAdjust.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(dialogView);
            dialog.show();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Builds a forced cancel request with a fixed reasonId and an empty otherReason; the id is
     * turned into a string, so specialId 42 is sent as "42".
     */
    final void cancelOrder() {
        String token = GlobalContext.getInstance().getToken();
        Map<String, String> params = new HashMap<>();
        params.put("specialId", specialsOrder.getSpecialId() + "");
        params.put("force", "true");
        params.put("access_token", token);
        params.put("reasonId", "58");
        params.put("otherReason", "");
        // The network call runs on the IO scheduler, and results come back on the main thread, so
        // the UI calls in the observer are allowed.
        OrderApiProvider.getInstance().cancelSpecialOrder(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        showLoadingDialog();
                    }
                })
                .filter(new Func1<CommonResultBean<String>, Boolean>() {
                    @Override
                    public Boolean call(CommonResultBean<String> result) {
                        return checkResult(result);
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultBean<String>>() {
                    @Override
                    public void onNext(CommonResultBean<String> bean) {
                        try {
                            // On success RESULT_OK is set for the caller and this screen closes.
                            if (bean.getSuccess()) {
                                toastS("取消成功！");
                                setResult(RESULT_OK);
                                finishActivity();
                            } else {
                                // Code "100" is treated as an authorization failure and sends the
                                // user to login; any other failure shows the server's text.
                                if(bean.getCode().equals("100")){
                                    toastL(R.string.app_authorizationFailed);
                                    redirectToLogin();
                                }else{
                                    toastS(bean.getText());
                                }
                            }
                        } catch (Exception e) {
                            Logger.logWarn(e.getMessage());
                        } finally {
                            hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the stream show a generic network message.
                        toastS(R.string.error_network);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                    }
                });
    }

    @Override
    @OnClick({R.id.btn_submit})
    public void onClick(View v) {
        // Only the submit button is routed here, by way of the generated binder.
        switch (v.getId()){
            case R.id.btn_submit:
                showCancelDialog();
                break;
        }
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binder requires every listed
        // id.
        setContentView(R.layout.activity_home_order_cab_cancel_before_approval);
        ButterKnife.bind(this);

        mTitle.showLeftIcon(R.mipmap.chevron_back_red, new OnBackClickListener() {
            @Override
            public void onBackClick(View v) {
                finishActivity();
            }
        });
        mTitle.showLeftButton();
        mTitle.setupTitleView();
        mTitle.setTitle("待审批");

        // Saved state takes precedence over the intent, so a recreated activity restores the order
        // it saved.
        if (savedInstanceState != null) {
            specialsOrder = savedInstanceState.getParcelable("specialsOrderBean");
        } else {
            specialsOrder = getIntent().getParcelableExtra("specialsOrderBean");
        }

        cabFrom.setText(specialsOrder.getFromAddr());
        // The start time is treated as epoch milliseconds and shown to the minute.
        cabStartTime.setText(DateTimeUtils.formatDate(new Date(specialsOrder.getStartTime()), "yyyy-MM-dd HH:mm"));
        cabTo.setText(specialsOrder.getToAddr());
        cabType.setText(TextFormatter.carModelName(specialsOrder));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key as newIntent, so onInitData reads either source the same way.
        outState.putParcelable("specialsOrderBean", specialsOrder);
    }
}
