/*
 * Builds the home screen: a header with avatar and name, a pending-approval row, menu groups and
 * an unread-message badge. The rows live in UITableView groups, and each row carries a string tag
 * handled by HomeMenuClickListener. Every refresh shows the loading dialog, rebuilds the static
 * menu rows, then starts three independent server calls: pending audits, member info and unread
 * messages. Each call runs on the IO scheduler, updates its own view on the main thread and hides
 * the dialog when it finishes. Refresh runs on view creation, on every resume and whenever a
 * started activity returns RESULT_OK.
 */
package com.fendatix.dk.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import com.fendatix.dk.app.DkBaseFragment;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.bean.MemberInfoBean;
import com.fendatix.dk.bean.MessageListResultBean;
import com.fendatix.dk.bean.PageBean;
import com.fendatix.dk.bean.UnitOrdersListResultBean;
import com.fendatix.dk.ui.home.MessageListActivity;
import com.fendatix.dk.ui.login.LogoutActivity;
import com.fendatix.dk.ui.user.UserInfoActivity;
import com.fendatix.dk.ui.widget.CircleTransform;
import com.fendatix.dk.ui.widget.InfoRowItem;
import com.fendatix.dk.ui.widget.UITableView;
import com.fendatix.dk.api.AuditApiProvider;
import com.fendatix.dk.api.MemberApiProvider;
import com.fendatix.dk.api.MessageApiProvider;
import com.fendatix.dk.log.Logger;
import com.fendatix.jac.R;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

public class HomeFragment extends DkBaseFragment implements View.OnClickListener {

    /**
     * A single listener shared by every table group; it is given this fragment so that row clicks
     * can act on it.
     */
    final HomeMenuClickListener itemListener = new HomeMenuClickListener(this);

    /**
     * Sets an empty arguments bundle; no parameters are passed in.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    ScrollView scrollView;
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.btn_msg)
    ImageButton btnMsg;
    @Bind(R.id.homeTop)
    UITableView homeTop;
    @Bind(R.id.homeMoney)
    UITableView homeMoney;
    @Bind(R.id.homeOrder)
    UITableView homeOrder;
    @Bind(R.id.homeSetting)
    UITableView homeSetting;
    @Bind(R.id.homeModifyPwd)
    UITableView homeModifyPwd;
    @Bind(R.id.view_avatar)
    ImageView viewAvatar;
    @Bind(R.id.home_name)
    TextView homeName;
    @Bind(R.id.btn_loginOut)
    Button btnLoginOut;
    @Bind(R.id.dot_msg)
    TextView dot_msg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_home_index_layout, container, false);

        // Binding must come before any use of the @Bind fields below, including the avatar load
        // and refresh.
        ButterKnife.bind(this, view);
        MemberInfoBean memberInfoBean = GlobalContext.getInstance().getMemberInfo();
        // Shows the cached avatar at once, before the member-info call returns. With no cached
        // URL, the default image goes through the same circle transform so both cases look alike.
        if (memberInfoBean != null && !TextUtils.isEmpty(memberInfoBean.getHeaderImg())) {
            Picasso.with(GlobalContext.getInstance())
                    .load(memberInfoBean.getHeaderImg())
                    .fit()
                    .transform(new CircleTransform())
                    .placeholder(R.mipmap.avatar_default)
                    .error(R.mipmap.avatar_default)
                    .into(viewAvatar);
        } else {
            Picasso.with(GlobalContext.getInstance())
                    .load(R.mipmap.avatar_default)
                    .fit()
                    .transform(new CircleTransform())
                    .into(viewAvatar);
        }

        refresh();

        return view;
    }

    private void refresh() {
        // The dialog is shown here and again in each request's doOnSubscribe. Each request hides
        // it in its own finally or onError, so whichever request finishes first closes it.
        getBaseActivity().showLoadingDialog();

        // The static rows are rebuilt before the requests start, so a repeated refresh clears the
        // groups and does not append duplicate rows.
        resetTables();
        loadOrders();
        loadMemberInfo();
        loadMessages();
    }

    /**
     * 重新初始化所有分组
     */
    private void resetTables() {
        //组件全部清除
        homeOrder.clear();
        homeSetting.clear();
        homeModifyPwd.clear();
        homeMoney.clear();
        //组件重新初始化
        initMenuItems();
        //组件重新展现UI
        homeOrder.reload();
        homeSetting.reload();
        homeModifyPwd.reload();
        homeMoney.reload();
    }

    //获取用户信息
    private void loadMemberInfo() {
        String token = GlobalContext.getInstance().getToken().toString();
        Log.i("TAG", token);
        MemberApiProvider.getInstance()
                .getMemberInfo(token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        getBaseActivity().showLoadingDialog();
                    }
                })
                .filter(new Func1<CommonResultBean<MemberInfoBean>, Boolean>() {
                    @Override
                    public Boolean call(CommonResultBean<MemberInfoBean> result) {
                        return getBaseActivity().checkResult(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultBean>() {
                    @Override
                    public void onNext(CommonResultBean commonResultBean) {
                        try {
                            getBaseActivity().hideLoadingDialog();
                            if (commonResultBean.getSuccess()) {
                                Log.i("TAG", "1" + commonResultBean.getData().get("map"));
                                // The member record is read from the data map under the key "map".
                                // It is cached in GlobalContext so the next onCreateView can show
                                // the avatar before this request returns.
                                MemberInfoBean memberInfoBean = (MemberInfoBean) commonResultBean.getData().get("map");
                                GlobalContext.getInstance().saveMemberInfo(memberInfoBean);
                                // Shows the name and unit name joined by a single space.
                                homeName.setText(memberInfoBean.getName() + " " + memberInfoBean.getUnitName());
                                if (memberInfoBean != null && !TextUtils.isEmpty(memberInfoBean.getHeaderImg())) {
                                    Picasso.with(GlobalContext.getInstance())
                                            .load(memberInfoBean.getHeaderImg())
                                            .fit()
                                            .transform(new CircleTransform())
                                            .placeholder(R.mipmap.avatar_default)
                                            .error(R.mipmap.avatar_default)
                                            .tag(GlobalContext.getInstance())
                                            .into(viewAvatar);
                                }
                            } else if (commonResultBean.getCode().equals("100")) {
                                getBaseActivity().toastL(R.string.app_authorizationFailed);
                                getBaseActivity().redirectToLogin();
                            } else {
                                getBaseActivity().toastS(commonResultBean.getText());
                            }
                        } catch (Exception e) {
                            // Any exception thrown while updating the views, such as a failed cast
                            // of the map entry, is logged as a warning instead of escaping the
                            // callback.
                            Logger.logWarn(e.getMessage());
                        } finally {
                            // The finally hides the dialog even when the update above threw.
                            getBaseActivity().hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getBaseActivity().toastS(R.string.error_network);
                        getBaseActivity().hideLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * 获取待审核订单
     */
    private void loadOrders() {
        // Only the page count of the reply is used, as the number shown on the approval row.
        String token = GlobalContext.getInstance().getToken();
        AuditApiProvider.getInstance()
                .getAuditInfo(token, "1", "0")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        getBaseActivity().showLoadingDialog();
                    }
                })
                .filter(new Func1<UnitOrdersListResultBean, Boolean>() {
                    @Override
                    public Boolean call(UnitOrdersListResultBean result) {
                        return getBaseActivity().checkResult(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UnitOrdersListResultBean>() {
                    @Override
                    public void onNext(UnitOrdersListResultBean unitOrdersListResultBean) {
                        try {
                            if (unitOrdersListResultBean.getSuccess()) {
                                PageBean pageBean = unitOrdersListResultBean.getData().getPage();
                                // resetTables does not touch homeTop, so it is cleared here and
                                // then holds exactly one row after each successful reply.
                                homeTop.clear();
                                homeTop.setClickListener(itemListener);
                                // A count of 3 shows "3" together with the icon_temp marker. A
                                // count of 0 shows an empty value and passes -1 in that slot
                                // instead of a resource id.
                                if (pageBean.getCount() > 0) {
                                    // Tag "100" identifies this row to HomeMenuClickListener; the
                                    // static groups use 101, 102 and 104 to 107.
                                    homeTop.addItem(new InfoRowItem(R.mipmap.home_icon_approval, "我来审批", null, pageBean.getCount() + "", R.mipmap.icon_temp, true, "100"));

                                } else {
                                    homeTop.addItem(new InfoRowItem(R.mipmap.home_icon_approval, "我来审批", null, "", -1, true, "100"));
                                }
                                // The group is made visible only here, after a successful reply.
                                homeTop.setVisibility(View.VISIBLE);
                                homeTop.reload();
                            }
                        } catch (Exception e) {
                            Logger.logWarn(e.getMessage());
                        } finally {
                            getBaseActivity().hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getBaseActivity().toastS(R.string.error_network);
                        getBaseActivity().hideLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    //获取消息
    private void loadMessages() {
        String token = GlobalContext.getInstance().getToken();
        //传递参数使用
        Map<String, String> params = new HashMap<>();
        // Parameters travel as a map, with the token under access_token. Only the total count of
        // the result is used, for the badge.
        params.put("access_token", token);
        params.put("type", "1");
        params.put("readStatus", "0");
        params.put("page", "0");
        MessageApiProvider.getInstance()
                .getMessagesByParams(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        getBaseActivity().showLoadingDialog();
                    }
                })
                .filter(new Func1<MessageListResultBean, Boolean>() {
                    @Override
                    public Boolean call(MessageListResultBean result) {
                        return getBaseActivity().checkResult(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MessageListResultBean>() {
                    @Override
                    public void onNext(MessageListResultBean obj) {
                        try {
                            if (obj.getSuccess()) {
                                int count = obj.getData().getPage().getCount();
                                // A count of 5 shows the badge with "5"; a count of 0 hides it
                                // with GONE so it takes no space.
                                if (count > 0) {
                                    dot_msg.setVisibility(View.VISIBLE);
                                    dot_msg.setText(count + "");
                                } else {
                                    dot_msg.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            Logger.logWarn(e.getMessage());
                        } finally {
                            getBaseActivity().hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getBaseActivity().hideLoadingDialog();
                        getBaseActivity().toastS(R.string.error_network);
                    }

                    @Override
                    public void onCompleted() {
                        // Unlike the other two requests, this one also hides the dialog on
                        // completion. So a reply dropped by the filter still closes it.
                        getBaseActivity().hideLoadingDialog();
                    }
                });
    }

    /**
     * 组件初始化
     */
    private void initMenuItems() {
        //我的钱包
        homeMoney.setClickListener(itemListener);
        // Called only from resetTables, right after clear, so each group holds exactly these rows.
        // The last argument is the tag the listener matches.
        homeMoney.addItem(new InfoRowItem(R.mipmap.home_icon_money, "我的钱包", null, null, true, "101"));
        //我的订单
        homeOrder.setClickListener(itemListener);
        homeOrder.addItem(new InfoRowItem(R.mipmap.home_icon_order, "我的订单", null, null, true, "102"));
        //联系客服、关于我们、设置
        homeSetting.setClickListener(itemListener);
        homeSetting.addItem(new InfoRowItem(R.mipmap.home_icon_service, "联系客服", null, null, true, "104"));
        homeSetting.addItem(new InfoRowItem(R.mipmap.home_icon_about_us, "关于我们", null, null, true, "107"));
        homeSetting.addItem(new InfoRowItem(R.mipmap.home_icon_setting, "设置", null, null, true, "105"));
        //修改密码分组
        homeModifyPwd.setClickListener(itemListener);
        homeModifyPwd.addItem(new InfoRowItem(R.mipmap.home_icon_pwd, "修改密码", null, null, true, "106"));
    }

    /**
     * 通过id获取对应分组项
     */
    InfoRowItem findItemByTag(UITableView view, String tag) {
        // A linear search that returns the first row whose tag equals the given one, or null when
        // none matches.
        for (InfoRowItem item : view.getItems()) {
            if (item.getTag().equals(tag)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Request code 0x65 (101) is for the message list opened from btn_msg. dot_msg uses 0x66 (102)
     * and the avatar uses 100.
     */
    private static final int MSG_ACTION = 0x65;

    //返回成功时刷新页面
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any activity that returns RESULT_OK triggers a full
        // refresh, whichever of the three launched it.
        if (resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }

    //点击事件
    @OnClick({R.id.btn_msg, R.id.btn_loginOut, R.id.view_avatar, R.id.dot_msg})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_avatar:
                startActivityForResult(UserInfoActivity.createIntent(), 100);
                break;
            case R.id.btn_msg:
                startActivityForResult(MessageListActivity.newIntent(), MSG_ACTION);
                break;
            case R.id.btn_loginOut:
                // Logout starts without asking for a result, so returning from it skips
                // onActivityResult; onResume still refreshes.
                startActivity(LogoutActivity.createIntent());
                break;
            case R.id.dot_msg:
                startActivityForResult(MessageListActivity.newIntent(), 0x66);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // getBaseActivity can be null when the fragment is not attached. refresh needs it for the
        // dialog and toasts, so it is skipped then.
        if (getBaseActivity() != null) {
            refresh();
        }
    }
}
