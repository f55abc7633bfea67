/*
 * Shows one approval message's order on a detail screen and marks the message read. onInitData
 * takes the MessageBean from saved state or from the launching Intent and, when one is present,
 * requests the order by its unit order id on an io thread. OrderDetailObserver stores the order
 * and posts what 0 to DetailHandler, whose handleMessage fills the views through showDetail and,
 * for an unread message, sends a read request. Both requests live in subscriptions, which
 * onDestroy unsubscribes along with any pending what 0 message. The nested classes are static and
 * reach the screen only through the activity reference they are given.
 */
package com.fendatix.dk.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import rx.Observer;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import com.fendatix.dk.api.MessageApiProvider;
import com.fendatix.dk.api.OrderApiProvider;
import com.fendatix.dk.app.DkBaseActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.bean.MessageBean;
import com.fendatix.dk.bean.UnitOrderBean;
import com.fendatix.dk.log.Logger;
import com.fendatix.dk.ui.activity.MainActivity;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.dk.ui.widget.OnBackClickListener;
import com.fendatix.dk.util.TextFormatter;
import com.fendatix.jac.R;
import com.velvaro.quick.java.util.DateTimeUtils;

import java.util.Date;

/**
 * 待审批详情页面
 */
public class MessageDetailActivity extends DkBaseActivity {

    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.layout_common)
    LinearLayout layout;
    @Bind(R.id.layout_agreeButton)
    LinearLayout agreeButtonLayout;
    @Bind(R.id.approval_img)
    ImageView imageView;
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

    /**
     * Parcelable message from the launching Intent or from saved state; when it is null no request
     * is made and the details never show.
     */
    MessageBean message;
    /**
     * Set only by OrderDetailObserver on a successful reply and read by showDetail. It is not
     * saved with the instance state, so a recreated screen fetches it again.
     */
    UnitOrderBean order;
    /**
     * Chooses what the back icon does; it defaults to true when neither the Intent nor the saved
     * state carries it.
     */
    boolean hasParent;
    /**
     * The detail and mark-as-read requests, released when the screen is destroyed.
     */
    final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * The extra keys match those read in onInitData and written in onSaveInstanceState. For
     * example, newIntent(msg, false) makes the back icon open MainActivity instead of returning a
     * result.
     */
    public static Intent newIntent(MessageBean message, boolean hasParent) {
        Intent intent = new Intent(GlobalContext.getInstance(), MessageDetailActivity.class);
        intent.putExtra("messageBean", message);
        intent.putExtra("hasParent", hasParent);
        return intent;
    }

    /**
     * Created while the activity is constructed on the main thread, so it uses that thread's
     * Looper and showDetail runs on the UI thread.
     */
    Handler handler = new DetailHandler(this);

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        setContentView(R.layout.activity_home_message_detail);
        ButterKnife.bind(this);

        mTitle.showLeftIcon(R.mipmap.chevron_back_red, new BackClickListener(this));
        mTitle.removeRightText();
        mTitle.hideRightImage();
        mTitle.setTitle("我的消息");

        if (savedInstanceState != null) {
            message = savedInstanceState.getParcelable("messageBean");
            hasParent = savedInstanceState.getBoolean("hasParent", true);
        } else {
            Intent intent = getIntent();
            message = intent.getParcelableExtra("messageBean");
            hasParent = intent.getBooleanExtra("hasParent", true);
        }

        if (message != null) {
            String token = GlobalContext.getInstance().getToken();
            // doOnSubscribe sits after subscribeOn, so the loading dialog is shown on the calling
            // main thread. The filter drops replies that checkResult rejects. observeOn moves the
            // observer's callbacks onto the main thread, where they may touch views.
            subscriptions.add(OrderApiProvider.getInstance().getOrderById(token, message.getUnitOrderId())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new OrderDetailLoadingAction(this))
                    .filter(new OrderDetailFilter(this))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new OrderDetailObserver(this)));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same keys that onInitData reads, so recreation restores the message
        // without needing the Intent.
        outState.putParcelable("messageBean", message);
        outState.putBoolean("hasParent", hasParent);
    }

    @Override
    protected void onDestroy() {
        // A reply that arrives after the screen is gone touches none of its views.
        subscriptions.unsubscribe();
        // Drops any what 0 message still queued, so showDetail and the read request do not run
        // after destroy.
        handler.removeMessages(0);
        super.onDestroy();
    }

    /**
     * Fills the views from order and makes layout visible. order must already be set, as it is
     * when DetailHandler calls this after a successful reply.
     */
    void showDetail() {
        layout.setVisibility(View.VISIBLE);
        txtUser.setText(order.getUserName());
        txtProfile.setText(order.getProfile());
        txtType.setText(TextFormatter.orderTypeText(order));
        // TextUtils.isEmpty is true for both null and "", so either case shows "---".
        txtCarno.setText(!TextUtils.isEmpty(order.getCarno()) ? order.getCarno() : "---");
        // getStartTime and getFinishTime are passed to Date as milliseconds since the epoch. The
        // start is shown to the minute, and the pair becomes a duration text through
        // DateTimeUtils.getTimeDesc.
        txtStart.setText(DateTimeUtils.formatDate(new Date(order.getStartTime()), "yyyy-MM-dd HH:mm"));
        txtDur.setText(DateTimeUtils.getTimeDesc(new Date(order.getStartTime()), new Date(order.getFinishTime())));
        // 2-已通过，3-未通过
        switch (order.getState()) {
            // States 1 and 4 hide the stamp image. Any state outside 1 to 4 leaves its background
            // and visibility as they were.
            case 1:
                imageView.setVisibility(View.INVISIBLE);
                break;
            case 2:
                imageView.setBackgroundResource(R.mipmap.message_icon_agree);
                imageView.setVisibility(View.VISIBLE);
                break;
            case 3:
                imageView.setBackgroundResource(R.mipmap.message_icon_disagree);
                imageView.setVisibility(View.VISIBLE);
                break;
            case 4:
                imageView.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    static class BackClickListener implements OnBackClickListener {
        final MessageDetailActivity activity;

        BackClickListener(MessageDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onBackClick(View v) {
            // With a parent, this returns RESULT_OK and closes. Otherwise it opens
            // MainActivity on tab 3 without finishing this screen.
            if (this.activity.hasParent) {
                Intent intent = new Intent();
                this.activity.setResult(RESULT_OK, intent);
                this.activity.finishActivity();
            } else {
                this.activity.startActivity(MainActivity.newIntentForTab(3));
            }
        }
    }

    /**
     * Receives the order reply on the main thread. A success stores the "map" entry as order and
     * posts what 0. A failure with code "100" shows the authorization toast and sends the user to
     * login, while other failures toast the reply text.
     */
    static class OrderDetailObserver implements Observer<CommonResultBean<UnitOrderBean>> {
        final MessageDetailActivity activity;

        OrderDetailObserver(MessageDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCompleted() {
            this.activity.hideLoadingDialog();
        }

        @Override
        public void onNext(CommonResultBean<UnitOrderBean> result) {
            // Any exception here, such as a null code or null data, is only logged, and finally
            // still hides the loading dialog.
            try {
                if (result.getSuccess()) {
                    this.activity.order = result.getData().get("map");
                    Message msg = new Message();
                    msg.what = 0;
                    // showDetail is deferred through the handler instead of being called here, so
                    // it runs only after onNext has returned.
                    this.activity.handler.sendMessage(msg);
                } else {
                    if (result.getCode().equals("100")) {
                        this.activity.toastL(R.string.app_authorizationFailed);
                        this.activity.redirectToLogin();
                    } else {
                        this.activity.toastS(result.getText());
                    }
                }
            } catch (Exception ex) {
                Logger.logWarn(ex.getMessage());
            } finally {
                this.activity.hideLoadingDialog();
            }
        }

        @Override
        public void onError(Throwable e) {
            // A network or other stream error shows a generic network toast; order stays unset, so
            // no details appear.
            this.activity.toastS(R.string.error_network);
            this.activity.hideLoadingDialog();
        }
    }

    /**
     * Raw Func1 for the filter step. call casts its argument to CommonResultBean and returns
     * checkResult's verdict, so a false answer drops the reply before OrderDetailObserver, which
     * then sees only onCompleted.
     */
    static class OrderDetailFilter implements Func1 {
        final MessageDetailActivity activity;

        OrderDetailFilter(MessageDetailActivity activity) {
            this.activity = activity;
        }

        public Boolean filter(CommonResultBean<UnitOrderBean> result) {
            return this.activity.checkResult(result);
        }

        @Override
        public Object call(Object o) {
            return filter((CommonResultBean) o);
        }
    }

    /**
     * Runs at subscription to show the loading dialog that OrderDetailObserver hides on each
     * outcome.
     */
    static class OrderDetailLoadingAction implements Action0 {
        final MessageDetailActivity activity;

        OrderDetailLoadingAction(MessageDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void call() {
            this.activity.showLoadingDialog();
        }
    }

    static class DetailHandler extends Handler {
        final MessageDetailActivity activity;

        DetailHandler(MessageDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            // Only what 0 does anything. It is posted by OrderDetailObserver after order is set.
            switch (msg.what) {
                case 0: {
                    this.activity.showDetail();
                    // Only read status 0 triggers the read request. The message id becomes a
                    // string by concatenation, so an id of 42 is sent as "42".
                    if (this.activity.message.getReadStatus() == 0) {
                        String token = GlobalContext.getInstance().getToken();
                        this.activity.subscriptions.add(MessageApiProvider.getInstance().readMessage(token, "" + this.activity.message.getId())
                                .subscribeOn(Schedulers.io())
                                .doOnSubscribe(new ReadMessageLoadingAction(this))
                                .filter(new ReadMessageFilter(this))
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new ReadMessageObserver(this)));
                    }
                    break;
                }
            }
            super.handleMessage(msg);
        }

        /**
         * Only failures matter here. A successful read reply changes nothing, code "100" shows the
         * authorization toast and redirects to login, and other failures toast the reply text.
         */
        static class ReadMessageObserver implements Observer<CommonResultBean<String>> {
            final DetailHandler handler;

            ReadMessageObserver(DetailHandler handler) {
                this.handler = handler;
            }

            @Override
            public void onCompleted() {
                this.handler.activity.hideLoadingDialog();
            }

            @Override
            public void onNext(CommonResultBean<String> result) {
                try {
                    if (!result.getSuccess()) {
                        if (result.getCode().equals("100")) {
                            this.handler.activity.toastL(R.string.app_authorizationFailed);
                            this.handler.activity.redirectToLogin();
                        } else {
                            this.handler.activity.toastS(result.getText());
                        }
                    }
                } catch (Exception ex) {
                    Logger.logWarn(ex.getMessage());
                } finally {
                    this.handler.activity.hideLoadingDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                this.handler.activity.toastS(R.string.error_network);
                this.handler.activity.hideLoadingDialog();
            }
        }

        /**
         * Does the same cast and delegation to checkResult as OrderDetailFilter, but reaches the
         * activity through the handler.
         */
        static class ReadMessageFilter implements Func1 {
            final DetailHandler handler;

            ReadMessageFilter(DetailHandler handler) {
                this.handler = handler;
            }

            public Boolean filter(CommonResultBean<String> result) {
                return this.handler.activity.checkResult(result);
            }

            @Override
            public Object call(Object o) {
                return filter((CommonResultBean) o);
            }
        }

        static class ReadMessageLoadingAction implements Action0 {
            final DetailHandler handler;

            ReadMessageLoadingAction(DetailHandler handler) {
                this.handler = handler;
            }

            @Override
            public void call() {
                // Paired with hideLoadingDialog in each path of ReadMessageObserver.
                this.handler.activity.showLoadingDialog();
            }
        }
    }
}
