package com.fendatix.dk.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import com.fendatix.dk.api.OrderApiProvider;
import com.fendatix.dk.app.DkBaseActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.MessageBean;
import com.fendatix.dk.bean.UnitOrderBean;
import com.fendatix.dk.ui.widget.CustomTitleView;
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
     * Parcelable message taken from the intent or saved state. Its unit order id drives the detail
     * request.
     */
    MessageBean message;
    /**
     * Set only by a successful detail response, before the handler calls showDetail.
     */
    UnitOrderBean order;
    boolean hasParent;
    /**
     * The detail and mark-as-read requests, released when the screen is destroyed.
     */
    final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Builds the launch intent from the application context. hasParent decides where the back icon
     * leads.
     */
    public static Intent newIntent(MessageBean message, boolean hasParent) {
        Intent intent = new Intent(GlobalContext.getInstance(), MessageDetailActivity.class);
        intent.putExtra("messageBean", message);
        intent.putExtra("hasParent", hasParent);
        return intent;
    }

    /**
     * A what 0 message on this handler shows the order and marks the message as read.
     */
    Handler handler = new MessageDetailActivity$5(this);

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        setContentView(R.layout.activity_home_message_detail);
        ButterKnife.bind(this);

        mTitle.showLeftIcon(R.mipmap.chevron_back_red, new MessageDetailActivity$1(this));
        mTitle.removeRightText();
        mTitle.hideRightImage();
        mTitle.setTitle("我的消息");

        if (savedInstanceState != null) {
            message = savedInstanceState.getParcelable("messageBean");
            hasParent = savedInstanceState.getBoolean("hasParent", true);
        } else {
            Intent intent = getIntent();
            message = intent.getParcelableExtra("messageBean");
            // A missing extra counts as true, so back returns a result instead of opening the main
            // screen.
            hasParent = intent.getBooleanExtra("hasParent", true);
        }

        // Without a message no request is made and showDetail never runs.
        if (message != null) {
            String token = GlobalContext.getInstance().getToken();
            subscriptions.add(OrderApiProvider.getInstance().getOrderById(token, message.getUnitOrderId())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new MessageDetailActivity$4(this))
                    .filter(new MessageDetailActivity$3(this))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new MessageDetailActivity$2(this)));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("messageBean", message);
        outState.putBoolean("hasParent", hasParent);
    }

    @Override
    protected void onDestroy() {
        // A reply that arrives after the screen is gone touches none of its views.
        subscriptions.unsubscribe();
        handler.removeMessages(0);
        super.onDestroy();
    }

    /**
     * Requires order to be non-null. It is called only from the handler after a successful
     * response.
     */
    void showDetail() {
        layout.setVisibility(View.VISIBLE);
        txtUser.setText(order.getUserName());
        txtProfile.setText(order.getProfile());
        txtType.setText(TextFormatter.orderTypeText(order));
        // A null or empty plate is shown as ---.
        txtCarno.setText(!TextUtils.isEmpty(order.getCarno()) ? order.getCarno() : "---");
        // Start and finish times are millisecond values passed to Date.
        txtStart.setText(DateTimeUtils.formatDate(new Date(order.getStartTime()), "yyyy-MM-dd HH:mm"));
        txtDur.setText(DateTimeUtils.getTimeDesc(new Date(order.getStartTime()), new Date(order.getFinishTime())));
        // 2-已通过，3-未通过
        switch (order.getState()) {
            // States 1 and 4 hide the badge with INVISIBLE, which keeps its layout space.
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
            // Any other state leaves the badge as it was.
            default:
                break;
        }
    }

}
