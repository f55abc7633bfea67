package com.fendatix.dk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.n;
import c.a.b.a_2;
import c.d.b_2;
import c.d.p;
import c.i.j;

import com.fendatix.dk.api.MemberApiProvider;
import com.fendatix.dk.app.BaseFragment2;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.bean.MemberInfoBean;
import com.fendatix.dk.ui.bussiness.BussinessListActivity;
import com.fendatix.dk.ui.home.ApprovalListActivity;
import com.fendatix.dk.ui.home.MessageListActivity;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.dk.ui.widget.SlideShowView;
import com.fendatix.jac.R;

/**
 * Home screen with a title bar, banner slideshow and four buttons. Where the approval button leads
 * depends on member info fetched when the view is created.
 */
public class MainCommonFragment extends BaseFragment2 implements View.OnClickListener {
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.slide)
    SlideShowView slideview;

    /**
     * Sets an empty Bundle so getArguments() is non-null, though nothing in this class reads it.
     */
    public static MainCommonFragment newInstance() {
        MainCommonFragment fragment = new MainCommonFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Both flags stay false until the member-info response arrives. An approval tap before then
     * opens MessageListActivity.
     */
    boolean supFlag = false;
    boolean checkFlag = false;

    /**
     * Must run after ButterKnife.bind, since mTitle and slideview are null before it.
     */
    private void initViews(LayoutInflater inflater, View container) {
        mTitle.initStyle();
        mTitle.hideLeftButton();
        mTitle.hideRightButton();
        mTitle.setTitleText(R.string.app_name);
        mTitle.setTitleTextColor(getResources().getColor(R.color.white));
        mTitle.setTitleBackground(R.color.black0);
        // Uses only banners GlobalContext already holds. This fragment never fetches them, so with
        // none stored the slideshow is left unset.
        if (GlobalContext.getInstance().getBanners() != null) {
            slideview.setImages(getBaseActivity(), GlobalContext.getInstance().getBanners(), true);
        }
        loadMemberInfo();

    }

    /**
     * Shows the loading indicator before the request. The no-arg a() and the Throwable a() both
     * dismiss it, and only the Throwable one shows the network error toast.
     */
    private void loadMemberInfo() {
        MemberApiProvider.getInstance().getMemberInfo(GlobalContext.getInstance().getToken())
                .d(j.e())
                .b(new b_2() {
                    @Override
                    public void call() {
                        getBaseActivity().showLoading();
                    }
                })
                .j(new p<CommonResultBean<MemberInfoBean>, Boolean>() {
                    @Override
                    public Boolean call(CommonResultBean<MemberInfoBean> memberInfoBeanCommonResultBean) {
                        // Responses rejected by checkResult never reach the value handler below,
                        // so the flags keep their previous values.
                        return getBaseActivity().checkResult(memberInfoBeanCommonResultBean);
                    }
                })
                .a(a_2.a())
                .b(new n<CommonResultBean<MemberInfoBean>>() {
                    @Override
                    public void a() {
                        getBaseActivity().dismissLoading();
                    }

                    @Override
                    public void a(CommonResultBean<MemberInfoBean> memberInfoBeanCommonResultBean) {
                        // The member record is read from the "map" key of the response data.
                        MemberInfoBean memberInfo = (MemberInfoBean) memberInfoBeanCommonResultBean.getData().get("map");
                        GlobalContext.getInstance().saveMemberInfo(memberInfo);
                        // Only an exact value of 1 sets the flag; 0, 2 or any other value leaves
                        // it false.
                        checkFlag = memberInfo.getCheckflag() == 1;
                        supFlag = memberInfo.getCsupflag() == 1;
                    }

                    @Override
                    public void a(Throwable e) {
                        getBaseActivity().dismissLoading();
                        getBaseActivity().toastL(R.string.error_network);
                    }
                });
    }


    @OnClick({R.id.btn_main_cab, R.id.btn_main_rental, R.id.btn_main_charging, R.id.btn_main_approval})
    @Override
    public void onClick(View v) {
        // The cab and charging buttons are bound to this handler too, but fall through to default
        // and do nothing.
        switch (v.getId()) {
            case R.id.btn_main_rental:
                startActivity(BussinessListActivity.createIntentForType(1));
                break;
            case R.id.btn_main_approval:
                if (checkFlag) {
                    startActivity(ApprovalListActivity.newIntent());
                } else {
                    startActivity(MessageListActivity.newIntent());
                }
                break;
            default:
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_main_common, container, false);
        // Binding has to come before initViews, which uses the bound views.
        ButterKnife.bind(this, v);
        initViews(inflater, v);
        return v;
    }
}
