/*
 * Shows one unit order's details and lets the user cancel it, withdraw its approval request, open
 * the continue screen or open the operate screen. The order arrives as a Parcelable under the key
 * "unitOrderBean", from either the launching Intent or saved state. It is held in the order field,
 * which every handler reads when it runs. onInitData binds the views, loads the order, sets up the
 * title bar and calls refreshViews, which fills the text and picks which button row to show from
 * the order's state and order status. Each cancel path sends a request through OrderApiProvider
 * and, on a positive result, returns RESULT_OK and closes the screen. A RESULT_OK reply from the
 * continue screen replaces the order and refreshes the views.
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

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.fendatix.dk.api.OrderApiProvider;
import com.fendatix.dk.app.DkBaseActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.bean.UnitOrderBean;
import com.fendatix.dk.log.Logger;
import com.fendatix.dk.ui.common.RouteMapEntryActivity;
import com.fendatix.dk.ui.opreate.OperateActivity;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.dk.ui.widget.OnBackClickListener;
import com.fendatix.dk.ui.widget.OnRightClickListener;
import com.fendatix.dk.util.TextFormatter;
import com.fendatix.jac.R;
import com.velvaro.quick.java.util.DateTimeUtils;

import java.util.Date;
import java.util.HashMap;

/**
 * Calls inherited helpers (onInitData, showLoadingDialog, hideLoadingDialog, checkResult, toastS,
 * toastL, finishActivity, redirectToLogin) that the request methods depend on.
 */
public class OrderBussinessDetailActivity extends DkBaseActivity {
    /**
     * 标题
     */
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    /**
     * 用车id
     */
    @Bind(R.id.order_id)
    TextView txtOrderID;
    /**
     * 用车状态
     */
    @Bind(R.id.order_status)
    TextView txtOrderStatus;
    /**
     * 用车目的
     */
    @Bind(R.id.order_profile)
    TextView txtOrderProfile;
    /**
     * 用车车型
     */
    @Bind(R.id.order_carModel)
    TextView txtOrderCarModel;
    /**
     * 用车车牌号
     */
    @Bind(R.id.order_carNo)
    TextView txtOrderCarNo;
    /**
     * 用车开始时间
     */
    @Bind(R.id.order_start)
    TextView txtOrderStart;
    /**
     * 用车结束时间
     */
    @Bind(R.id.order_finish)
    TextView txtOrderFinish;
    /**
     * 用车网点
     */
    @Bind(R.id.order_carOutlets)
    TextView txtOrderOutlets;
    /**
     * 用车取消
     */
    @Bind(R.id.btn_cancel)
    Button btnCancel;
    /**
     * 用车继续
     */
    @Bind(R.id.btn_continue)
    TextView btnContinue;
    /**
     * First button row, made visible by refreshViews only for state 0 or 2 with order status 0,
     * and hidden in the other cases it handles.
     */
    @Bind(R.id.ll_btn_parent)
    LinearLayout llBtnParent;

    /**
     * Shown only when state is 1; opens showCancelApprovalDialog.
     */
    @Bind(R.id.btn_cancel_approval)
    Button btnCancelApproval;

    /**
     * Second button row, shown for order status 1 under state 0 or 2, and for state 1.
     */
    @Bind(R.id.ll_btn_parent2)
    LinearLayout llBtnParent2;
    /**
     * 用车继续2
     */
    @Bind(R.id.btn_continue2)
    Button btnContinue2;

    /**
     * Holds the confirmation dialog that was built last. Each show method replaces it, and its
     * buttons dismiss through this field.
     */
    Dialog dialog;
    /**
     * The order currently displayed. It is set in onInitData, replaced in onActivityResult and
     * written back in onSaveInstanceState.
     */
    UnitOrderBean order;
    /**
     * 预计费用
     */
    @Bind(R.id.order_payNeed)
    TextView orderPayneed;
    /**
     * 用车目的及内容
     */
    @Bind(R.id.order_profile_content)
    LinearLayout profileContent;

    /**
     * Puts the order under "unitOrderBean", the same key that onInitData and onSaveInstanceState
     * read and write.
     */
    public static Intent createIntent(UnitOrderBean unitOrderBean) {
        Intent intent = new Intent(GlobalContext.getInstance(),
                OrderBussinessDetailActivity.class);
        intent.putExtra("unitOrderBean", unitOrderBean);
        return intent;
    }

    /**
     * 刷新view
     */
    private void refreshViews() {
        txtOrderID.setText(order.getOrderId() + "");

        txtOrderStatus.setText(TextFormatter.orderStateText(order));

        // For state 0 the whole purpose block is hidden and the profile text is not set; any other
        // state fills the text. Nothing here makes the block visible again, so a later refresh
        // with another state leaves it hidden.
        if (order.getState() == 0) {
            profileContent.setVisibility(View.GONE);
        } else {
            txtOrderProfile.setText(order.getProfile());
        }

        txtOrderCarModel.setText(order.getCarmodelname());
        txtOrderCarNo.setText(order.getCarno());

        // The start and finish times go to the Date(long) constructor, so they are read as
        // milliseconds since the epoch.
        txtOrderStart.setText(DateTimeUtils.formatDate(new Date(order.getStartTime()), "MM月dd日 HH:mm（E）"));
        txtOrderFinish.setText(DateTimeUtils.formatDate(new Date(order.getFinishTime()), "MM月dd日 HH:mm（E）"));

        txtOrderOutlets.setText(order.getStartOutletsName());

        // order_checkout_fee is used as a format pattern that receives the amount from
        // TextFormatter.payAmount.
        String formatStr = getString(R.string.order_checkout_fee);
        orderPayneed.setText(String.format(formatStr, TextFormatter.payAmount(order)));

        // Button rows for state 0 or 2: order status 0 shows the first row and hides the second.
        // Order status 1 shows the second row with btnContinue2 and without btnCancelApproval, and
        // any other order status leaves both rows as they were. State 1 shows the second row with
        // only btnCancelApproval. Any other state changes no row. For example, state 2 with order
        // status 1 ends with only btnContinue2 visible.
        if (order.getState() == 0 || order.getState() == 2) {
            switch (order.getOrderStatus()) {
                case 0:
                    llBtnParent.setVisibility(View.VISIBLE);
                    llBtnParent2.setVisibility(View.GONE);
                    break;
                case 1:
                    llBtnParent.setVisibility(View.GONE);
                    llBtnParent2.setVisibility(View.VISIBLE);
                    btnContinue2.setVisibility(View.VISIBLE);
                    btnCancelApproval.setVisibility(View.GONE);
                    break;
            }

        } else if (order.getState() == 1) {
            llBtnParent.setVisibility(View.GONE);
            llBtnParent2.setVisibility(View.VISIBLE);
            btnContinue2.setVisibility(View.GONE);
            btnCancelApproval.setVisibility(View.VISIBLE);
        }

        // Listeners are set again on each refresh, and each call replaces the previous listener.
        // They read the order field at click time, so they act on the order as it is then.
        txtOrderOutlets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a PoiItem with the fixed id "1" from the order's Cso latitude, longitude,
                // name and address. It then opens the route map for that point, passing the
                // member's city name.
                PoiItem item = new PoiItem("1", new LatLonPoint(order.getCsoLatitude(), order.getCsoLongitude()), order.getCsoName(), order.getCsoAddress());
                startActivity(RouteMapEntryActivity.newIntent(item,
                        GlobalContext.getInstance().getMemberInfo().getCityname()));
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelDialog();
            }
        });

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both continue buttons open the same screen with request code 101.
                // onActivityResult does not check the request code, so any RESULT_OK reply
                // carrying an order updates the view.
                startActivityForResult(OrderBussinessContinueActivity.newIntent(order), 101);
            }
        });

        btnContinue2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(OrderBussinessContinueActivity.newIntent(order), 101);
            }
        });

        btnCancelApproval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelApprovalDialog();
            }
        });
    }

    /**
     * 取消Dialog
     */
    final void showCancelDialog() {
        // Each call builds a new bottom-styled dialog from the shared alert layout and stores it
        // in dialog so the button handlers can dismiss it.
        dialog = new Dialog(OrderBussinessDetailActivity.this, R.style.DialogStyleBottom);
        View dialogView = LayoutInflater.from(GlobalContext.getInstance()).inflate(
                R.layout.include_public_alert_dialog, null);

        TextView msg = (TextView) dialogView.findViewById(R.id.dialog_content);
        msg.setText("取消订单可能会产生手续费\n确定要取消该订单吗？");
        Button btnAgree = (Button) dialogView.findViewById(R.id.btn_agree);
        Button btnDisagree = (Button) dialogView.findViewById(R.id.btn_disagree);

        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is chosen by state: state 0 calls cancelOrder, which sends
                // getOrderId, and any other state calls finishOrder, which sends getId. The dialog
                // closes at once while the request runs on, and the request reports back through
                // toasts.
                if (order.getState() == 0) {
                    cancelOrder();
                } else {
                    finishOrder();
                }
                dialog.dismiss();
            }
        });

        btnDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(dialogView);
        dialog.show();
    }

    /**
     * 取消审批Dialog
     */
    final void showCancelApprovalDialog() {
        // Same layout and dismissal pattern as showCancelDialog, but agree always calls
        // cancelApprovalOrder.
        dialog = new Dialog(OrderBussinessDetailActivity.this, R.style.DialogStyleBottom);
        View dialogView = LayoutInflater.from(GlobalContext.getInstance()).inflate(
                R.layout.include_public_alert_dialog, null);

        TextView msg = (TextView) dialogView.findViewById(R.id.dialog_content);
        msg.setText("您的订单尚未审批，确定要取消吗？");
        Button btnAgree = (Button) dialogView.findViewById(R.id.btn_agree);
        Button btnDisagree = (Button) dialogView.findViewById(R.id.btn_disagree);

        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelApprovalOrder();
                dialog.dismiss();
            }
        });

        btnDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(dialogView);
        dialog.show();
    }

    /**
     * 取消订单
     */
    final void cancelOrder() {
        // Sends the token and orderId as a parameter map, while the other two cancel methods pass
        // the token and getId as separate arguments.
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getToken());
        params.put("orderId", order.getOrderId() + "");
        // The loading dialog shows when the chain is subscribed. The filter drops any result for
        // which checkResult returns false, so onNext does not run for it and only onCompleted
        // hides the dialog.
        OrderApiProvider.getInstance().cancelPersonalOrder(params).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoadingDialog();
                    }
                }).filter(new Func1<CommonResultBean, Boolean>() {
            @Override
            public Boolean call(CommonResultBean result) {
                return checkResult(result);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultBean>() {
                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onNext(CommonResultBean resultBean) {
                        toastS("取消订单成功");
                        setResult(RESULT_OK);
                        finishActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is hidden here as well because onCompleted does not follow an
                        // error.
                        hideLoadingDialog();
                        toastL(R.string.error_network);
                    }
                });
    }

    /**
     * 取消用车订单
     */
    final void finishOrder() {
        //请求param
        String access_token = GlobalContext.getInstance().getToken();
        // Cancels through OrderApiProvider.cancelOrder with the token and the order's getId value,
        // not getOrderId.
        OrderApiProvider.getInstance().cancelOrder(access_token, order.getId() + "").subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoadingDialog();
                    }
                })
                .filter(new Func1<CommonResultBean, Boolean>() {
                    @Override
                    public Boolean call(CommonResultBean commonResultBean) {
                        return checkResult(commonResultBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultBean>() {
                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onNext(CommonResultBean result) {
                        // Even after the filter, the success flag decides the outcome. Success
                        // closes the screen with RESULT_OK, and code "100" shows the
                        // authorization-failure message and redirects to login. Anything else
                        // shows the server's text. An exception in these branches is only logged
                        // as a warning and does not reach onError, and finally hides the loading
                        // dialog, which onCompleted hides again.
                        try {
                            if (result.getSuccess()) {
                                toastS("取消订单成功");
                                setResult(RESULT_OK);
                                finishActivity();
                            } else if (result.getCode().equals("100")) {
                                toastL(R.string.app_authorizationFailed);
                                redirectToLogin();
                            } else {
                                toastS(result.getText());
                            }

                        } catch (Exception e) {
                            Logger.logWarn(e.getMessage());
                        } finally {
                            hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows app_network_invalid and hides the dialog, since onCompleted does
                        // not follow an error.
                        toastL(R.string.app_network_invalid);
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * 取消审批 用车订单
     */
    final void cancelApprovalOrder() {
        //请求param
        String access_token = GlobalContext.getInstance().getToken();
        // Withdraws the approval request through cancelUnitOrderSubmit with the token and getId.
        // The chain and result handling match finishOrder, apart from the "取消成功" success toast.
        OrderApiProvider.getInstance().cancelUnitOrderSubmit(access_token, order.getId() + "").subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoadingDialog();
                    }
                })
                .filter(new Func1<CommonResultBean, Boolean>() {
                    @Override
                    public Boolean call(CommonResultBean commonResultBean) {
                        return checkResult(commonResultBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultBean>() {
                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onNext(CommonResultBean result) {
                        try {
                            if (result.getSuccess()) {
                                toastS("取消成功");
                                setResult(RESULT_OK);
                                finishActivity();
                            } else if (result.getCode().equals("100")) {
                                toastL(R.string.app_authorizationFailed);
                                redirectToLogin();
                            } else {
                                toastS(result.getText());
                            }

                        } catch (Exception e) {
                            Logger.logWarn(e.getMessage());
                        } finally {
                            hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toastL(R.string.app_network_invalid);
                        hideLoadingDialog();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK reply that carries data replaces the order, read from the same
        // "unitOrderBean" key, and refreshViews then reapplies text, visibility and listeners. The
        // title bar's right action set in onInitData is not rebuilt here.
        if (resultCode == RESULT_OK && data != null) {
            order = data.getParcelableExtra("unitOrderBean");
            refreshViews();
        }
    }


    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);

        // The layout must be set before ButterKnife.bind, because bind looks up every bound view
        // and fails if one is missing.
        setContentView(R.layout.activity_home_order_bussiness_detail);
        ButterKnife.bind(this);
        // Saved state takes precedence over the Intent, so a recreated activity shows the order as
        // last updated by onActivityResult rather than the one it was launched with.
        if (savedInstanceState != null) {
            order = savedInstanceState.getParcelable("unitOrderBean");
        } else {
            order = getIntent().getParcelableExtra("unitOrderBean");
        }

        mTitle.showLeftIcon(R.mipmap.chevron_back_red, new OnBackClickListener() {
            @Override
            public void onBackClick(View v) {
                // Going back always reports RESULT_OK, so the caller gets the same result code
                // whether or not anything was cancelled.
                setResult(RESULT_OK);
                finishActivity();
            }
        });
        // The operate action appears only when state is 0 or 2 and order status is 0 or 1. For
        // example, state 1, or state 2 with order status 2, adds no right text.
        if ((order.getState() == 2 || order.getState() == 0) && (order.getOrderStatus() == 0 || order.getOrderStatus() == 1)) {
            mTitle.showRightText("开关门", new OnRightClickListener() {
                @Override
                public void onRightClick(View v) {
                    startActivity(OperateActivity.newIntent(order));
                }
            });
        }
        mTitle.removeRightImage();
        mTitle.setTitle("订单详情");

        refreshViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current order under the key that onInitData reads back.
        outState.putParcelable("unitOrderBean", order);
    }
}
