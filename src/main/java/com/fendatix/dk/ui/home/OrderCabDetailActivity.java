/*
 * Shows the details of one special-car order passed in as a parcelable, lets the user dial the
 * driver, and lets the user submit a score and comment when the order has no score yet. onInitData
 * inflates the layout, binds the views, reads the order from saved state or from the launching
 * intent, and fills the screen through showOrderDetail. onSaveInstanceState writes the order back
 * under the same key. A resize listener on the root layout posts a message that the handler uses
 * to show or hide the route block. submitAssess sends the rating on an IO thread, handles the
 * reply on the main thread, and finishes with RESULT_OK on success.
 */
package com.fendatix.dk.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.Observer;

import com.fendatix.dk.api.OrderApiProvider;
import com.fendatix.dk.app.DkBaseActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.bean.SpecialsOrderBean;
import com.fendatix.dk.log.Logger;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.dk.ui.widget.OnBackClickListener;
import com.fendatix.dk.ui.widget.OnResizeListener;
import com.fendatix.dk.ui.widget.ResizeLayout;
import com.fendatix.jac.R;
import com.velvaro.quick.android.util.DimensUtils;
import com.velvaro.quick.java.util.DateTimeUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 专车订单详情
 */
public class OrderCabDetailActivity extends DkBaseActivity implements View.OnClickListener {

    /**
     * View fields stay package-private so the binder can assign them. They are null before
     * ButterKnife.bind runs and after unbind.
     */
    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    @Bind(R.id.cab_carTypeInfo)
    TextView carTypeInfo;

    @Bind(R.id.cab_driverName)
    TextView driverName;

    @Bind(R.id.cab_driverNumber)
    TextView driverNumber;

    @Bind(R.id.cab_carColor)
    TextView carColor;

    @Bind(R.id.cab_driverPhone)
    ImageButton driverPhone;

    @Bind(R.id.order_from)
    TextView orderFrom;

    @Bind(R.id.order_to)
    TextView orderTo;

    @Bind(R.id.order_startTime)
    TextView orderStartTime;

    @Bind(R.id.order_toTime)
    TextView orderToTime;

    @Bind(R.id.order_fee)
    TextView orderFee;

    @Bind(R.id.order_duration)
    TextView orderDuration;

    @Bind(R.id.order_kilo)
    TextView orderKilo;

    @Bind(R.id.order_score)
    RatingBar orderScore;

    @Bind(R.id.order_assess)
    TextView orderAssess;

    @Bind(R.id.order_assess_layout)
    LinearLayout orderAssessLayout;

    @Bind(R.id.order_assess_update)
    TextView orderAssessUpdate;

    @Bind(R.id.btn_submit)
    Button assessSubmit;

    @Bind(R.id.layout_order)
    ResizeLayout resizeLayout;

    @Bind(R.id.ll_route_detail)
    LinearLayout routeDetail;

    @Bind(R.id.fl_order)
    LinearLayout orderLayout;
    /**
     * These are the arg1 values of a MSG_LAYOUT_ROUTE message. ROUTE_HIDDEN_ARG is also the
     * default whenever the height gain is too small.
     */
    private static final int ROUTE_SHOWN_ARG = 1;
    private static final int ROUTE_HIDDEN_ARG = 2;
    private static final int MSG_LAYOUT_ROUTE = 1;

    /**
     * Set once in onInitData, then read by showOrderDetail, onClick, submitAssess and
     * onSaveInstanceState.
     */
    SpecialsOrderBean order;

    /**
     * Uses the context from GlobalContext.getInstance() and the extra key "specialsOrderBean",
     * which onInitData and onSaveInstanceState also use.
     */
    public static Intent newIntent(SpecialsOrderBean order) {
        Intent mIntent = new Intent(GlobalContext.getInstance(), OrderCabDetailActivity.class);
        mIntent.putExtra("specialsOrderBean", order);
        return mIntent;
    }


    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        setContentView(R.layout.activity_home_order_cab_detail);
        // Binding has to follow setContentView because the binder finds every view in the inflated
        // layout and throws if one is missing.
        ButterKnife.bind(this);
        // Saved state wins so the order survives recreation. On a first launch the order comes
        // from the intent extra set by newIntent.
        if (savedInstanceState != null) {
            order = savedInstanceState.getParcelable("specialsOrderBean");
        } else {
            order = getIntent().getParcelableExtra("specialsOrderBean");
        }
        mTitle.showLeftIcon(R.mipmap.chevron_back_red, new OnBackClickListener() {
            @Override
            public void onBackClick(View v) {
                finishActivity();
            }
        });
        // Only the back icon remains in the title bar; the right text and image are removed.
        mTitle.removeRightText();
        mTitle.hideRightImage();
        mTitle.setTitle("我的行程");
        resizeLayout.setOnResizeListener(new OnResizeListener() {
            @Override
            public void onResize(int w, int h, int oldw, int oldh) {
                int change = ROUTE_HIDDEN_ARG;
                // A size with a zero old width or height, as on the first layout pass, sends no
                // message, so the route block keeps its inflated visibility.
                if (oldh == 0 || oldw == 0) {

                } else {
                    //高度增加至少200时认为键盘收起，显示路线详情
                    if (h < oldh || h - oldh < 200) {
                        // Any shrink, or any growth under 200 px, hides the route. For example,
                        // oldh 900 to h 1000 is a gain of 100, so it stays hidden, while oldh 600
                        // to h 1000 is a gain of 400, so it is shown.
                        change = ROUTE_HIDDEN_ARG;
                    } else {
                        change = ROUTE_SHOWN_ARG;
                    }
                    // sendMessage queues the decision in arg1, so the views change on the main
                    // looper after onResize returns, not during it.
                    Message msg = new Message();
                    msg.what = MSG_LAYOUT_ROUTE;
                    msg.arg1 = change;
                    handler.sendMessage(msg);
                }
            }

        });

        showOrderDetail();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key as newIntent so that onInitData finds the order again on recreation.
        outState.putParcelable("specialsOrderBean", order);
    }

    private void showOrderDetail() {
        driverName.setText(order.getDriverName() + "  ·  ");
        driverNumber.setText(order.getCarNumber());
        carColor.setText(order.getCarColor());
        carTypeInfo.setText(order.getCarTypeInfo());
        orderFrom.setText(order.getFromAddr());
        orderTo.setText(order.getToAddr());
        // Start and finish times are handed to Date as epoch milliseconds and shown as month, day,
        // hour and minute.
        orderStartTime.setText(DateTimeUtils.formatDate(new Date(order.getStartTime()), "MM月dd日 HH:mm"));
        orderToTime.setText(DateTimeUtils.formatDate(new Date(order.getFinishTime()), "MM月dd日 HH:mm"));
        orderDuration.setText(order.getDuration() + "分钟");
        orderKilo.setText(order.getKilo() + "公里");
        // The fee resource is a format string filled with the value of getThirdFee.
        orderFee.setText(String.format(getResources().getString(R.string.cab_total_fee_detail), order.getThirdFee()));
        orderAssess.setText(order.getAssess());
        orderScore.setRating(order.getScore());
        // A positive score means the order is already rated, so the stored comment is shown and
        // the rating bar is locked read-only. A score of zero or less reveals the input block for
        // a new rating instead.
        if (order.getScore() > 0) {
            orderAssess.setVisibility(View.VISIBLE);
            orderScore.setIsIndicator(true);
        } else {
            orderAssessLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @OnClick({R.id.btn_submit, R.id.cab_driverPhone})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // Submitting needs a rating above zero and a non-empty comment. Each missing input
                // shows its own toast and nothing is sent.
                if (orderScore.getRating() <= 0) {
                    toastS("请评分");
                } else if (TextUtils.isEmpty(orderAssessUpdate.getText())) {
                    toastS("请填写评论");
                } else {
                    submitAssess();
                }
                break;
            case R.id.cab_driverPhone:
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + order.getDriverPhone())));
                break;
        }
    }

    private void submitAssess() {
        String token = GlobalContext.getInstance().getToken().toString();
        Map<String, String> params = new HashMap<>();
        params.put("specialId", order.getSpecialId() + "");
        params.put("access_token", token);
        // The float rating is truncated to an int, so a rating of 3.5 is sent as 3.
        params.put("score", (int) orderScore.getRating() + "");
        params.put("access", orderAssessUpdate.getText().toString());

        // doOnSubscribe sits after subscribeOn, so the loading dialog is shown on the thread that
        // calls subscribe, here the main thread.
        OrderApiProvider.getInstance().submitAssess(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoadingDialog();
                    }
                })
                .filter(new Func1<CommonResultBean, Boolean>() {
                    // Results that checkResult rejects are dropped before observeOn, so onNext
                    // never sees them.
                    @Override
                    public Boolean call(CommonResultBean result) {
                        return checkResult(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultBean>() {
                    @Override
                    public void onNext(CommonResultBean commonResultBean) {
                        try {
                            if (commonResultBean.getSuccess()) {
                                toastS("提交评价成功");
                                setResult(RESULT_OK);
                                finishActivity();
                            } else {
                                // Code "100" is treated as an authorization failure and redirects
                                // the user to login. Any other failure shows the server's text.
                                if (commonResultBean.getCode().equals("100")) {
                                    toastL(R.string.app_authorizationFailed);
                                    redirectToLogin();
                                } else
                                    toastS(commonResultBean.getText());
                            }
                        } catch (Exception e) {
                            // Any exception while handling the reply is only logged, and finally
                            // still hides the dialog.
                            Logger.logWarn(e.getMessage());
                        } finally {
                            hideLoadingDialog();
                        }

                    }
                    @Override
                    public void onError(Throwable e) {
                        // Every error from the request chain, whatever its cause, is reported with
                        // the same network-error message.
                        toastS(R.string.error_network);
                        hideLoadingDialog();
                    }
                    @Override
                    public void onCompleted() {
                        // Hides the dialog even when the filter dropped the result and onNext
                        // never ran.
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Created with the activity on the main thread, so handleMessage runs there and may change
     * views.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LAYOUT_ROUTE:
                    // The hidden branch also replaces orderLayout's params with a match-parent
                    // size and a 20 dp top margin. The shown branch leaves whichever params were
                    // last set.
                    if (msg.arg1 == ROUTE_SHOWN_ARG) {
                        orderLayout.setVisibility(View.VISIBLE);
                        routeDetail.setVisibility(View.VISIBLE);
                    } else {
                        orderLayout.setVisibility(View.VISIBLE);
                        routeDetail.setVisibility(View.GONE);

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        // dp2px converts 20 dp to pixels for this activity's screen density before
                        // the value is used as the margin.
                        params.setMargins(0, DimensUtils.dp2px(OrderCabDetailActivity.this, 20.0F), 0, 0);
                        orderLayout.setLayoutParams(params);
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

}
