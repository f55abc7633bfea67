/*
 * Shows one refund application, passed in as a parcelable RefoundBean, and lets the user cancel it
 * or phone support. onInitData inflates and binds the layout and sets up the title bar. When the
 * bean is present, it formats the add and back times into two text views and reveals the detail
 * panel. The cancel button opens a bottom dialog that is built once, and its confirm button calls
 * the cancelRefund API. A successful cancel sets RESULT_OK and closes the screen so the caller can
 * refresh.
 */
package com.fendatix.dk.ui.user;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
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
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

import com.fendatix.dk.api.MemberApiProvider;
import com.fendatix.dk.app.DkBaseActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.bean.RefoundBean;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.dk.ui.widget.OnBackClickListener;
import com.fendatix.jac.R;
import com.velvaro.quick.java.util.DateTimeUtils;

import java.util.Date;

public class RefoundDetailActivity extends DkBaseActivity implements View.OnClickListener {


    /**
     * The bean is stored under "refound", the same extra name onInitData reads back, and the
     * intent is built from the application context, so callers need no activity instance.
     */
    public static Intent createIntent(RefoundBean bean) {
        Intent intent = new Intent(GlobalContext.getInstance(), RefoundDetailActivity.class);
        intent.putExtra("refound", bean);
        return intent;
    }

    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.temp_view)
    LinearLayout tempView;
    @Bind(R.id.add_time)
    TextView addTime;
    @Bind(R.id.finish_time)
    TextView finishTime;

    Dialog cancelDialog;

    private RefoundBean refundBean;

    @Override
    public void onInitData(Bundle bundle) {
        super.onInitData(bundle);
        setContentView(R.layout.activity_user_refound_detail);
        ButterKnife.bind(this);
        mTitle.showLeftIcon(R.mipmap.chevron_back_red, new OnBackClickListener() {
            @Override
            public void onBackClick(View view) {
                finishActivity();
            }
        });
        mTitle.removeRightText();
        mTitle.hideRightImage();
        mTitle.setTitle("退款申请");
        // A missing extra leaves refundBean null, and then neither time is filled, tempView's
        // visibility is left alone and no result is set.
        refundBean = getIntent().getParcelableExtra("refound");
        if (refundBean != null) {
            // Both timestamps pass through new Date(long), so the bean must hold epoch
            // milliseconds, and they are shown to the minute with the yyyy-MM-dd HH:mm pattern.
            addTime.setText(DateTimeUtils.formatDate(new Date(refundBean.getAddTime()), "yyyy-MM-dd HH:mm"));
            // The formatted back time is inserted into the refound_finish_time string through
            // String.format, so that resource needs a placeholder for it.
            finishTime.setText(String.format(getResources().getString(R.string.refound_finish_time),
                    DateTimeUtils.formatDate(new Date(refundBean.getBackTime()), "yyyy-MM-dd HH:mm")));
            tempView.setVisibility(View.VISIBLE);
            // An applied refund has changed the balance: the wallet reloads on RESULT_OK.
            setResult(RESULT_OK);
        }

    }

    private void showCancelDialog() {
        if (cancelDialog == null) {
            cancelDialog = new Dialog(this, R.style.DialogStyleBottom);
            View view = LayoutInflater.from(GlobalContext.getInstance()).inflate(R.layout.include_public_alert_dialog, null);
            ((TextView) view.findViewById(R.id.dialog_content)).setText("取消退款申请后，如需再次提交退款申请，\n" +
                    "需要重新计算退款周期。\n" +
                    "您确认取消退款申请吗？");
            Button agreeBtn = (Button) view.findViewById(R.id.btn_agree);
            Button disagreeBtn = (Button) view.findViewById(R.id.btn_disagree);
            agreeBtn.setText("确认取消");
            disagreeBtn.setText("暂不取消");
            agreeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // send the cancel request; results rejected by checkResult are dropped
                    MemberApiProvider.getInstance().cancelRefund(GlobalContext.getInstance().getToken())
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
                                public void onCompleted() {
                                    // This is also reached when checkResult rejects the response,
                                    // because a filtered item still lets the stream complete: the
                                    // loading dialog is hidden and no success toast appears.
                                    hideLoadingDialog();
                                }

                                @Override
                                public void onNext(CommonResultBean commonResultBean) {
                                    toastS("取消退款申请成功");
                                    // RESULT_OK tells the launching screen that the refund state
                                    // changed, and finishActivity then closes this screen.
                                    setResult(RESULT_OK);
                                    finishActivity();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    hideLoadingDialog();
                                    // Any error in the request chain, not only a network fault,
                                    // shows the same error_network message.
                                    toastL(R.string.error_network);
                                }
                            });
                    // The dialog is dismissed right after subscribing, without waiting for the
                    // response, and the loading dialog shown in doOnSubscribe covers the request.
                    cancelDialog.dismiss();
                }
            });
            disagreeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelDialog.dismiss();
                }
            });

            cancelDialog.setContentView(view);
            cancelDialog.show();

        }
        // On first creation the dialog was just shown, so this check prevents a second show; on
        // later taps it reopens the dismissed dialog.
        if (!cancelDialog.isShowing()) {
            cancelDialog.show();
        }
    }

    @OnClick({R.id.contact,R.id.btn_cancel})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.contact:
                // ACTION_DIAL opens the dialer with the number filled in but places no call, and
                // the app_mobile string is parsed as it stands, so it must already be a dialable
                // URI.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(getResources().getString(R.string.app_mobile)));
                startActivity(intent);
                break;
            case R.id.btn_cancel:
                showCancelDialog();
                break;
        }
    }
}
