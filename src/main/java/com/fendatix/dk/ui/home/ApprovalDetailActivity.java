/*
 * Shows one order that is waiting for approval, loads its latest details from the server, and lets
 * the user approve or reject it. The order arrives as a parcelable extra or from the saved state,
 * and its id drives loadOrderDetail. The server copy then replaces the field and is rendered by
 * refreshOrderInfo, which either shows a cancellation dialog or fills one of two panels and calls
 * updateStateViews. Approve and reject both post the same audit request with a different code. On
 * success they update order's state locally, return RESULT_OK and ask the activity to finish.
 */
package com.fendatix.dk.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import com.fendatix.dk.api.AuditApiProvider;
import com.fendatix.dk.api.OrderApiProvider;
import com.fendatix.dk.app.DkBaseActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.bean.UnitOrderBean;
import com.fendatix.dk.log.Logger;
import com.fendatix.dk.ui.activity.MainActivity;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.dk.ui.widget.OnBackClickListener;
import com.fendatix.dk.util.TextFormatter;
import com.fendatix.jac.R;
import com.velvaro.quick.java.util.DateTimeUtils;

import java.util.Date;
import java.util.Map;

/**
 * 审批订单
 */
public class ApprovalDetailActivity extends DkBaseActivity implements View.OnClickListener {
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    /**
     * Made visible on every updateStateViews call, whatever the state value.
     */
    @Bind(R.id.frame_layout)
    FrameLayout frameLayout;
    /**
     * Row holding the approve and reject buttons; it is visible only while the order is in state
     * 1.
     */
    @Bind(R.id.layout_agreeButton)
    LinearLayout agreeButtonLayout;
    /**
     * Stamp image whose background is switched between the agree and disagree icons by state.
     */
    @Bind(R.id.approval_img)
    ImageView imageView;
    /**
     * layoutCommon and layoutCab are alternative panels; refreshOrderInfo makes exactly one
     * visible, chosen by order.getSpecial().
     */
    @Bind(R.id.layout_common)
    LinearLayout layoutCommon;
    @Bind(R.id.approval_user)
    TextView txtUser;
    @Bind(R.id.approval_profile)
    TextView txtProfile;
    @Bind(R.id.approval_type)
    TextView txtType;
    @Bind(R.id.approval_carno)
    TextView txtCarno;
    @Bind(R.id.approval_start)
    TextView txtStart;
    @Bind(R.id.approval_dur)
    TextView txtDur;
    @Bind(R.id.approval_payNeed)
    TextView txtPayNeed;
    @Bind(R.id.layout_cab)
    LinearLayout layoutCab;
    @Bind(R.id.cab_user)
    TextView cabUser;
    @Bind(R.id.cab_startTime)
    TextView cabStartTime;
    @Bind(R.id.cab_from)
    TextView cabFrom;
    @Bind(R.id.cab_to)
    TextView cabTo;
    @Bind(R.id.cab_type)
    TextView cabType;
    @Bind(R.id.cab_totalfee)
    TextView cabTotalfee;
    @Bind(R.id.cab_profile)
    TextView cabProfile;
    @Bind(R.id.btn_agree)
    Button btnAgree;
    @Bind(R.id.btn_disagree)
    Button btnDisAgree;
    /**
     * Built lazily on the first cancelled-order check and reused afterwards, so its views and
     * listener are set up only once.
     */
    Dialog cancelDialog;

    /**
     * Shared state: set from the intent or saved bundle, replaced by the server copy, given a new
     * state after a successful audit, and written back in onSaveInstanceState.
     */
    UnitOrderBean order;
    /**
     * When true, leaving returns RESULT_OK to the caller; when false, it opens the main screen on
     * tab 3 instead. Missing extras also default to true.
     */
    boolean hasParent = true;
    /**
     * Message 0 redraws the state views from order; the audit callbacks send it after changing
     * order's state.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    updateStateViews();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 创建打开审批详情页的 Intent
     *
     * @param unitOrderBean unit order bean
     * @param hasParent     whether going back returns to the calling page
     * @return created intent
     */

    public static Intent createIntent(UnitOrderBean unitOrderBean, boolean hasParent) {
        // The extra keys used here must stay equal to the ones read in onInitData, onNewIntent and
        // onSaveInstanceState.
        Intent intent = new Intent(GlobalContext.getInstance(), ApprovalDetailActivity.class);
        intent.putExtra("unitOrderBean", unitOrderBean);
        intent.putExtra("hasParent", hasParent);
        return intent;
    }

    /**
     * Fetches the order by the current order's id, so order must be non-null before this runs. A
     * successful result replaces the field and triggers a full redraw.
     */
    private void loadOrderDetail() {
        String token = GlobalContext.getInstance().getToken();

        OrderApiProvider.getInstance()
                .getOrderById(token, "" + order.getId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoadingDialog();
                    }
                })
                .filter(new Func1<CommonResultBean<UnitOrderBean>, Boolean>() {
                    @Override
                    public Boolean call(CommonResultBean<UnitOrderBean> result) {
                        return checkResult(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultBean<UnitOrderBean>>() {
                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        toastS(R.string.error_network);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onNext(CommonResultBean<UnitOrderBean> result) {
                        try {
                            if (result.getSuccess()) {
                                Map<String, UnitOrderBean> map = result.getData();
                                // The payload is a map, and the order object is stored under the
                                // key "map". If that key is absent, order becomes null, and
                                // refreshOrderInfo throws into the catch below.
                                order = map.get("map");
                                refreshOrderInfo();
                            } else {
                                // Code "100" is treated as an authorisation failure and sends the
                                // user to log in. Any other failure shows the server's text.
                                if (result.getCode().equals("100")) {
                                    toastL(R.string.app_authorizationFailed);
                                    redirectToLogin();
                                } else
                                    toastS(result.getText());
                            }
                        } catch (Exception e) {
                            // Any exception here, such as a null code or order, is only logged.
                            // The finally block still hides the loading dialog.
                            Logger.logWarn(e.getMessage());
                        } finally {
                            hideLoadingDialog();
                        }
                    }
                });
    }

    private void showCancelledDialog() {
        // First call: build the dialog, wire its confirm button, and show it. Later calls skip
        // this block.
        if (cancelDialog == null) {
            cancelDialog = new Dialog(ApprovalDetailActivity.this, R.style.DialogStyleBottom);
            View view = LayoutInflater.from(GlobalContext.getInstance()).inflate(R.layout.include_public_alert_queren_dialog, null);
            TextView textView = (TextView) view.findViewById(R.id.dialog_content);
            textView.setText("该订单已被用户取消，无需审批！");
            Button button = (Button) view.findViewById(R.id.btn_agree);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelDialog.dismiss();
                    // Same exit rule as the title bar's back button, so both ways out of a
                    // cancelled order behave alike.
                    if (hasParent) {
                        Intent intent = new Intent();
                        setResult(Activity.RESULT_OK, intent);
                        finishActivity();
                    } else {
                        startActivity(MainActivity.newIntentForTab(3));
                    }
                }
            });

            cancelDialog.setContentView(view);
            cancelDialog.show();
        }
        // Reshows the reused dialog on later calls, and avoids a second show when it is already on
        // screen.
        if (!cancelDialog.isShowing()) {
            cancelDialog.show();
        }
    }

    final void refreshOrderInfo() {
        // State 4 means the order was cancelled, so only the dialog appears and neither panel nor
        // state view is updated.
        if (order.getState() == 4) {
            showCancelledDialog();
        } else {
            // A positive special value selects the car panel; zero or a negative value selects the
            // common panel.
            if (order.getSpecial() > 0) {
                layoutCommon.setVisibility(View.GONE);
                layoutCab.setVisibility(View.VISIBLE);
                cabUser.setText(order.getUserName());
                cabFrom.setText(order.getStartAddr());
                cabProfile.setText(order.getProfile());
                // The start time is taken as epoch milliseconds and shown to the minute, for
                // example "2020-01-05 09:30".
                cabStartTime.setText(DateTimeUtils.formatDate(new Date(order.getStartTime()), "yyyy-MM-dd HH:mm"));
                cabTo.setText(order.getFinishAddr());
                cabType.setText(TextFormatter.orderSpecialCarName(order));

                cabTotalfee.setText(String.format(getResources().getString(R.string.cab_total_fee), order.getTotal_fee()));
            } else {
                layoutCommon.setVisibility(View.VISIBLE);
                layoutCab.setVisibility(View.GONE);

                txtUser.setText(order.getUserName());
                txtProfile.setText(order.getProfile());
                txtType.setText(TextFormatter.orderTypeText(order));
                txtCarno.setText(order.getCarno());
                txtStart.setText(DateTimeUtils.formatDate(new Date(order.getStartTime()), "yyyy-MM-dd HH:mm"));
                // Duration text is derived from the start and finish timestamps by
                // DateTimeUtils.getTimeDesc.
                txtDur.setText(DateTimeUtils.getTimeDesc(new Date(order.getStartTime()), new Date(order.getFinishTime())));
                txtPayNeed.setText(String.format(getResources().getString(R.string.order_checkout_fee), order.getPayNeed()));
            }

            // Runs only on the non-cancelled path, after the panel is filled.
            updateStateViews();
        }
    }

    final void updateStateViews() {
        frameLayout.setVisibility(View.VISIBLE);
        // States 0 and 2 show the agree stamp, 3 shows the disagree stamp, and 1 shows the
        // buttons. Any other value leaves the image and button row as they were.
        switch (order.getState()) {
            case 0: // 同意审批
                imageView.setBackgroundResource(R.mipmap.message_icon_agree);
                imageView.setVisibility(View.VISIBLE);
                agreeButtonLayout.setVisibility(View.INVISIBLE);
                break;
            case 1: // 审核中 -- 显示同意和不同意的按钮
                imageView.setVisibility(View.INVISIBLE);
                agreeButtonLayout.setVisibility(View.VISIBLE);
                break;
            case 2: // 同意同意
                imageView.setBackgroundResource(R.mipmap.message_icon_agree);
                imageView.setVisibility(View.VISIBLE);
                agreeButtonLayout.setVisibility(View.INVISIBLE);
                break;
            case 3: // 不同意审批
                imageView.setBackgroundResource(R.mipmap.message_icon_disagree);
                imageView.setVisibility(View.VISIBLE);
                agreeButtonLayout.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @OnClick({R.id.btn_agree, R.id.btn_disagree})
    @Override
    public void onClick(View v) {
        // Dispatches by view id; ids other than the two buttons do nothing.
        switch (v.getId()) {
            case R.id.btn_agree:
                agreeTo();
                break;
            case R.id.btn_disagree:
                disAgreeTo();
                break;
        }
    }

    private void disAgreeTo() {
        String token = GlobalContext.getInstance().getToken();
        // Rejects the order by submitting audit code "3", the same value the success branch stores
        // in order's state.
        AuditApiProvider.getInstance()
                .submitAudit(token, order.getId() + "", "3")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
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
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultBean<String>>() {
                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        toastS(R.string.error_network);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onNext(CommonResultBean<String> result) {
                        try {
                            if (result.getSuccess()) {
                                toastS("不同意，提交成功！");
                                // The local state is changed before the handler message so that
                                // updateStateViews draws the disagree stamp. The order is set to 3
                                // first, then RESULT_OK is set, then the activity is asked to
                                // finish, then the redraw is queued.
                                order.setState(3);
                                setResult(Activity.RESULT_OK);
                                finishActivity();
                                // The redraw goes through the handler's message queue instead of
                                // calling updateStateViews directly.
                                Message msg = new Message();
                                msg.what = 0;
                                handler.sendMessage(msg);
                            } else {
                                if (result.getCode().equals("100")) {
                                    toastL(R.string.app_authorizationFailed);
                                    redirectToLogin();
                                } else
                                    toastS(result.getText());
                            }
                        } catch (Exception e) {
                            Logger.logWarn(e.getMessage());
                        } finally {
                            hideLoadingDialog();
                        }
                    }
                });
    }

    private void agreeTo() {
        String token = GlobalContext.getInstance().getToken();
        // Approves the order by submitting audit code "2", matching the state stored on success.
        AuditApiProvider.getInstance()
                .submitAudit(token, order.getId() + "", "2")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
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
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultBean<String>>() {
                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        toastS(R.string.error_network);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onNext(CommonResultBean<String> result) {
                        try {
                            if (result.getSuccess()) {
                                toastS("同意，提交成功！");
                                // State 2 makes updateStateViews show the agree stamp when the
                                // queued message is handled.
                                order.setState(2);
                                setResult(Activity.RESULT_OK);
                                finishActivity();
                                Message msg = new Message();
                                msg.what = 0;
                                handler.sendMessage(msg);
                            } else {
                                if (result.getCode().equals("100")) {
                                    toastL(R.string.app_authorizationFailed);
                                    redirectToLogin();
                                } else
                                    toastS(result.getText());
                            }
                        } catch (Exception e) {
                            Logger.logWarn(e.getMessage());
                        } finally {
                            hideLoadingDialog();
                        }
                    }
                });
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks the annotated
        // views up in it. Binding must also come before mTitle is used.
        setContentView(R.layout.activity_home_approval_detail);
        ButterKnife.bind(this);

        // With hasParent false, this only starts the main screen on tab 3 and does not return a
        // result.
        mTitle.showLeftIcon(R.mipmap.chevron_back_red, new OnBackClickListener() {
            @Override
            public void onBackClick(View v) {
                if (hasParent) {
                    Intent intent = new Intent();
                    setResult(Activity.RESULT_OK, intent);
                    finishActivity();
                } else {
                    startActivity(MainActivity.newIntentForTab(3));
                }
            }
        });
        mTitle.removeRightText();
        mTitle.hideRightImage();
        mTitle.setTitle("我来审批");

        // After a restore the order and hasParent come back from the saved bundle, under the
        // same keys as the intent extras (see onSaveInstanceState).
        if (null != savedInstanceState) {
            order = savedInstanceState.getParcelable("unitOrderBean");
            hasParent = savedInstanceState.getBoolean("hasParent", true);
        } else {
            // Without the extra, order stays null and loadOrderDetail fails when it reads the id.
            Intent intent = this.getIntent();
            order = intent.getParcelableExtra("unitOrderBean");
            hasParent = intent.getBooleanExtra("hasParent", true);
        }
        // Always reloads from the server, even after a restore, so the screen reflects the current
        // order state.
        this.loadOrderDetail();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the order is replaced; hasParent keeps the value from the first launch or restore.
        order = intent.getParcelableExtra("unitOrderBean");
        this.loadOrderDetail();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the latest order, including any local state change, under the same keys onInitData
        // reads back.
        outState.putParcelable("unitOrderBean", order);
        outState.putBoolean("hasParent", hasParent);
    }

}
