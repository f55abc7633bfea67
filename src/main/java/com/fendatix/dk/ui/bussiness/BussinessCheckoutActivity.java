/*
 * Checkout screen for a car booking. It reads the chosen car, the rental window, the trip type and
 * a bitmask of allowed types from its launch Intent, shows the car and times, asks the server for
 * an estimated price and finally submits the order. The trip type (0 personal, 1 business) is the
 * shared state: the two type buttons change it only when btnValue allows, which restyles the
 * buttons, shows or hides the profile rows and refetches the price. Submitting goes through a
 * confirmation dialog, then posts to the personal or unit endpoint by type. Each request runs on
 * the IO scheduler, shows a loading dialog while active and delivers its result on the main
 * thread.
 */
package com.fendatix.dk.ui.bussiness;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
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
import com.fendatix.dk.bean.OrderTimeBean;
import com.fendatix.dk.bean.SpinnerData;
import com.fendatix.dk.bean.UnitCarsBean;
import com.fendatix.dk.ui.activity.MainActivity;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.dk.ui.widget.OnBackClickListener;
import com.fendatix.jac.R;
import com.velvaro.quick.java.util.DateTimeUtils;
import com.velvaro.quick.java.util.RegexUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * @desc 因公出行提交页面
 */

public class BussinessCheckoutActivity extends DkBaseActivity implements View.OnClickListener {

    /**
     * These views are injected by the generated binder after setContentView in onInitData, so they
     * are null before that call and after unbind.
     */
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.checkout_cartype)
    TextView txtCartype;
    @Bind(R.id.checkout_carno)
    TextView txtCarno;
    @Bind(R.id.checkout_start_date)
    TextView txtStartDate;
    @Bind(R.id.checkout_start_week)
    TextView txtStartWeek;
    @Bind(R.id.checkout_finish_date)
    TextView txtFinishDate;
    @Bind(R.id.checkout_finish_week)
    TextView txtFinishWeek;
    @Bind(R.id.checkout_option)
    Spinner spinnerOption;
    @Bind(R.id.btn_unit)
    LinearLayout unitLayout;
    @Bind(R.id.btn_unit_img)
    ImageView unitImg;
    @Bind(R.id.btn_unit_text)
    TextView unitText;
    @Bind(R.id.btn_personal)
    LinearLayout personalLayout;
    @Bind(R.id.btn_personal_img)
    ImageView personalImg;
    @Bind(R.id.btn_personal_text)
    TextView personalText;
    @Bind(R.id.profile_view_title)
    LinearLayout profileViewTitle;
    @Bind(R.id.profile_view_content)
    LinearLayout profileViewContent;
    @Bind(R.id.checkout_fee)
    TextView checkFee;

    @Bind(R.id.wrap_layout)
    LinearLayout layoutWrap;
    @Bind(R.id.layout_exchange)
    LinearLayout layoutExchange;

    /**
     * Read from the launch Intent and used by showCarInfo, fetchCheckoutPrice and submitOrder with
     * no null check, so the Intent has to carry both beans.
     */
    private UnitCarsBean unitCars;
    private OrderTimeBean orderTime;
    /**
     * 0 for personal, 1 for business. Any other value leaves updateTypeViews and the dialog text
     * unchanged and makes submitOrder send nothing.
     */
    private int checkoutType;
    private int btnValue;// 第0位：可选个人出行，第1位：可选公务出行
    /**
     * Holds the profile choices. submitOrder reads the text of the selected entry.
     */
    private ArrayAdapter<SpinnerData> spinnerAdapter;

    /**
     * Builds the launch Intent with the four extras that onInitData reads back under the same
     * keys. If a key is absent there, type falls back to 1, btnValue to 3, and the beans to null.
     */
    public static Intent createIntent(int checkoutType, int btnValue, UnitCarsBean unitCars, OrderTimeBean orderTime) {
        Intent intent = new Intent(GlobalContext.getInstance(), BussinessCheckoutActivity.class);
        intent.putExtra("type", checkoutType);
        intent.putExtra("btnValue", btnValue);
        intent.putExtra("unitCarsBean", unitCars);
        intent.putExtra("timeBean", orderTime);
        return intent;
    }

    /**
     * 设置个人档选项
     */
    private void initProfileSpinner() {
        // One entry per string in the profile array, in array order.
        String[] strProfiles = getResources().getStringArray(R.array.profile);
        List<SpinnerData> profiles = new ArrayList<>();
        for (int i = 0; i < strProfiles.length; i++) {
            // The id is 1000 plus the index, so the third entry gets "1002". Only the text is ever
            // sent to the server.
            SpinnerData spinnerData = new SpinnerData((1000 + i) + "", strProfiles[i]);
            profiles.add(spinnerData);
        }
        // The same row layout serves the closed spinner and its drop-down. Once the adapter is
        // set, the spinner selects the first entry, so getSelectedItem in submitOrder has a value
        // whenever the array is not empty.
        spinnerAdapter = new ArrayAdapter<>(GlobalContext.getInstance(), R.layout.spinner_item, profiles);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
        spinnerOption.setAdapter(spinnerAdapter);
    }

    /**
     * 设置选择个人出行或者公务出行
     */
    private void updateTypeViews() {
        // The chosen button gets the focused background, the pressed icon and red text, while the
        // other is reset to normal. The profile rows are visible only for business trips.
        switch (checkoutType) {
            case 0:// 个人行程
                unitLayout.setBackgroundResource(R.drawable.edit_money_choose_normal);
                unitImg.setImageResource(R.mipmap.icon_unit_normal);
                unitText.setTextColor(getResources().getColor(R.color.Text_text));
                personalLayout.setBackgroundResource(R.drawable.edit_money_choose_focused);
                personalImg.setImageResource(R.mipmap.icon_personal_pressed);
                personalText.setTextColor(getResources().getColor(R.color.Text_red));
                profileViewTitle.setVisibility(View.GONE);
                profileViewContent.setVisibility(View.GONE);
                break;
            case 1:// 公司行程
                unitLayout.setBackgroundResource(R.drawable.edit_money_choose_focused);
                unitImg.setImageResource(R.mipmap.icon_unit_pressed);
                unitText.setTextColor(getResources().getColor(R.color.Text_red));
                personalLayout.setBackgroundResource(R.drawable.edit_money_choose_normal);
                personalImg.setImageResource(R.mipmap.icon_personal_normal);
                personalText.setTextColor(getResources().getColor(R.color.Text_text));
                profileViewTitle.setVisibility(View.VISIBLE);
                profileViewContent.setVisibility(View.VISIBLE);
                break;
        }
    }

    // 显示提交信息
    private void showCarInfo() {
        // The times are epoch milliseconds turned into Dates. Each is shown twice: as month, day
        // and time, and as a weekday from pattern E.
        layoutWrap.setVisibility(View.VISIBLE);
        txtCartype.setText(unitCars.getCarmodel().getName());
        txtCarno.setText(unitCars.getCarno());
        txtStartDate.setText(DateTimeUtils.formatDate(new Date(orderTime.getStart()), "MM月dd日 HH:mm"));
        txtStartWeek.setText(DateTimeUtils.formatDate(new Date(orderTime.getStart()), "E"));
        txtFinishDate.setText(DateTimeUtils.formatDate(new Date(orderTime.getFinish()), "MM月dd日 HH:mm"));
        txtFinishWeek.setText(DateTimeUtils.formatDate(new Date(orderTime.getFinish()), "E"));
    }

    // 获取预估价格
    private void fetchCheckoutPrice() {
        // Sends the car id, both times in yyyy-MM-dd HH:mm:ss and the current type. It is called
        // at start and after each type change, so the fee shown follows checkoutType.
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getToken());
        params.put("carId", unitCars.getId() + "");
        params.put("takeTime", DateTimeUtils.formatDate(new Date(orderTime.getStart()), "yyyy-MM-dd HH:mm:ss"));
        params.put("retTime", DateTimeUtils.formatDate(new Date(orderTime.getFinish()), "yyyy-MM-dd HH:mm:ss"));
        params.put("type", "" + checkoutType);

        // doOnSubscribe shows the loading dialog as soon as the request starts. If checkResult
        // returns false, the filter drops the result, so onNext is skipped but onCompleted still
        // hides the dialog.
        OrderApiProvider.getInstance()
                .checkOrder(params)
                .subscribeOn(Schedulers.io())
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
                    public void onNext(CommonResultBean commonResultBean) {
                        // Reads the price entry of the result data as a string. Only a value that
                        // RegexUtils accepts as an amount updates the fee; otherwise the earlier
                        // fee text stays on screen.
                        String price = commonResultBean.getData().get("price").toString();
                        if (RegexUtils.isAmount(price)) {
                            BigDecimal bigDecimal = new BigDecimal(price);
                            // The price is rounded half-up to two decimals before formatting, so
                            // "35.125" becomes 35.13 and "40" becomes 40.00.
                            checkFee.setText(String.format(getResources().getString(R.string.order_checkout_fee),
                                    bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // An error ends the stream without onCompleted, so the loading dialog must
                        // also be hidden here.
                        hideLoadingDialog();
                        toastL(R.string.error_network);
                    }

                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Posts the same car and time fields as the price check, plus the selected profile text, and
     * the type picks the endpoint. Only the confirm dialog's submit button calls it.
     */
    final void submitOrder() {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getToken());
        params.put("carId", unitCars.getId() + "");
        params.put("takeTime", DateTimeUtils.formatDate(new Date(orderTime.getStart()), "yyyy-MM-dd HH:mm:ss"));
        params.put("retTime", DateTimeUtils.formatDate(new Date(orderTime.getFinish()), "yyyy-MM-dd HH:mm:ss"));
        // The profile is sent for both trip types, even when its rows are hidden for a personal
        // trip.
        SpinnerData spinnerData = (SpinnerData) spinnerOption.getSelectedItem();
        params.put("profile", spinnerData.getText());
        params.put("type", checkoutType + "");

        // Both branches build the same pipeline and differ only in the endpoint they call.
        switch (checkoutType) {
            case 0://个人出行
                OrderApiProvider.getInstance()
                        .submitPersonalOrder(params)
                        .subscribeOn(Schedulers.io())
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
                            public void onNext(CommonResultBean commonResultBean) {
                                // On success the main screen opens at tab 2 and this activity
                                // finishes.
                                toastL("订单提交成功");
                                startActivity(MainActivity.newIntentForTab(2));
                                finishActivity();
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                hideLoadingDialog();
                                toastL(R.string.error_network);
                            }

                            @Override
                            public void onCompleted() {
                                hideLoadingDialog();
                            }
                        });
                break;
            case 1://公司出行
                OrderApiProvider.getInstance()
                        .submitUnitOrder(params)
                        .subscribeOn(Schedulers.io())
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
                            public void onNext(CommonResultBean commonResultBean) {
                                toastL("订单提交成功");
                                startActivity(MainActivity.newIntentForTab(2));
                                finishActivity();
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // Same error handling as the personal branch: hide the loading
                                // dialog and show the network error.
                                hideLoadingDialog();
                                toastL(R.string.error_network);
                            }

                            @Override
                            public void onCompleted() {
                                hideLoadingDialog();
                            }
                        });
                break;
        }
    }

    /**
     * Kept as a field so the button listeners made in showConfirmDialog can dismiss it. Each call
     * builds a new Dialog and replaces the reference.
     */
    Dialog dialog;

    /**
     * Shows a bottom-styled dialog whose message depends on the trip type: cost borne by the user
     * for personal trips, approval flow for business trips.
     */
    private void showConfirmDialog() {
        dialog = new Dialog(this, R.style.DialogStyleBottom);
        View inflate = LayoutInflater.from(GlobalContext.getInstance()).inflate(R.layout.include_public_alert_dialog, null);
        TextView textView = (TextView) inflate.findViewById(R.id.dialog_content);
        // Go by the ids here, not the variable names: btn_agree is labelled to confirm and
        // submits, and btn_disagree is labelled to hold off and only dismisses.
        Button cancel = (Button) inflate.findViewById(R.id.btn_agree);
        Button ok = (Button) inflate.findViewById(R.id.btn_disagree);
        switch (checkoutType) {
            case 0:
                textView.setText("您当前的订单为“个人出行”，\n费用将由您自行承担。");
                break;
            case 1:
                textView.setText("您当前的订单为“公务出行”，\n确认提交后进入审批流程。");
                break;
        }
        ok.setText("暂不提交");
        cancel.setText("确认提交");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request starts before the dialog closes, and its own loading dialog appears
                // on subscribe.
                submitOrder();
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * Reached through the binder's debounced listeners. It switches on the clicked view's id.
     */
    @Override
    @OnClick({R.id.btn_submit, R.id.btn_unit, R.id.btn_personal})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_unit:
                // Switches to business only if the type is not already business and btnValue >> 1
                // equals 1. That holds for 2 and 3 but not for 1 or for 4 and up, so with btnValue
                // 1 this button does nothing.
                if (!(checkoutType == 1) && (btnValue >> 1 == 1)) {
                    checkoutType = 1;
                    updateTypeViews();
                    fetchCheckoutPrice();
                }
                break;
            case R.id.btn_personal:
                // Switches to personal only if the type is not already personal and bit 0 of
                // btnValue is set, as with 1 or 3 but not 2. Tapping the current type again sends
                // no new price request.
                if (!(checkoutType == 0) && ((btnValue & 1) == 1)) {
                    checkoutType = 0;
                    updateTypeViews();
                    fetchCheckoutPrice();
                }
                break;
            // Submitting always goes through the confirmation dialog first.
            case R.id.btn_submit:
                showConfirmDialog();
                break;
        }
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);

        // The layout must be set before ButterKnife.bind, and the bound views must exist before
        // the title setup and the data steps below use them.
        setContentView(R.layout.activity_bussiness_checkout);
        ButterKnife.bind(this);

        mTitle.showLeftIcon(R.mipmap.chevron_back_red, new OnBackClickListener() {
            @Override
            public void onBackClick(View v) {
                finishActivity();
            }
        });
        mTitle.removeRightText();
        mTitle.hideRightImage();
        mTitle.setTitleResource(R.string.order_submit);

        Intent intent = getIntent();
        unitCars = intent.getParcelableExtra("unitCarsBean");
        orderTime = intent.getParcelableExtra("timeBean");
        // A missing type extra defaults to business.
        checkoutType = intent.getIntExtra("type", 1);
        btnValue = intent.getIntExtra("btnValue", 3);// 1 << 1 | 1

        // Shows the car and times, starts the price request for the starting type, fills the
        // profile spinner, then styles the buttons. The price request is asynchronous, so its
        // result can arrive after the rest of setup.
        showCarInfo();
        fetchCheckoutPrice();
        initProfileSpinner();
        updateTypeViews();

    }

}
