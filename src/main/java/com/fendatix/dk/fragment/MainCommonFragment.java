/*
 * Hosts the main screen with a styled title bar, a banner slide show and four shortcut buttons.
 * onCreateView inflates the layout, binds the views and calls initViews, which fills in the title,
 * shows any banners already cached in GlobalContext and starts the member-info request. That
 * request stores the member info globally and sets checkFlag and supFlag. onClick reads checkFlag
 * to pick the screen the approval button opens, and onDestroyView unsubscribes the request so its
 * callbacks stop once the view is gone.
 */
package com.fendatix.dk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import com.fendatix.dk.api.MemberApiProvider;
import com.fendatix.dk.app.DkBaseFragment;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.bean.MemberInfoBean;
import com.fendatix.dk.ui.bussiness.BussinessListActivity;
import com.fendatix.dk.ui.cab.CabActivity;
import com.fendatix.dk.ui.home.ApprovalListActivity;
import com.fendatix.dk.ui.home.MessageListActivity;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.dk.ui.widget.SlideShowView;
import com.fendatix.jac.R;

public class MainCommonFragment extends DkBaseFragment implements View.OnClickListener {
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.slide)
    SlideShowView slideview;

    /**
     * No arguments are passed; the Bundle stays empty.
     */
    public static MainCommonFragment newInstance() {
        MainCommonFragment fragment = new MainCommonFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Both flags start false and are set only in loadMemberInfo's onNext, so until a reply arrives
     * the approval button opens the message list.
     */
    boolean supFlag = false;
    boolean checkFlag = false;

    /**
     * The member-info request, released with the view.
     */
    private Subscription subscription;

    private void initViews(LayoutInflater inflater, View container) {
        mTitle.initStyle();
        mTitle.hideLeftButton();
        mTitle.hideRightButtons();
        mTitle.setTitleResource(R.string.app_name);
        mTitle.setTitleColor(getResources().getColor(R.color.white));
        mTitle.setTitleBackground(R.color.black0);
        // Banners come only from the GlobalContext cache; when none are cached, the slide show is
        // left unset.
        if (GlobalContext.getInstance().getBanners() != null) {
            slideview.setImages(getBaseActivity(), GlobalContext.getInstance().getBanners(), true);
        }
        loadMemberInfo();

    }

    /**
     * Shows the loading indicator before the request. onCompleted and onError both
     * dismiss it, and only onError shows the network error toast.
     */
    private void loadMemberInfo() {
        // Because doOnSubscribe sits below subscribeOn, its action runs on the thread that calls
        // subscribe, here the UI thread from onCreateView, so the dialog is shown there while the
        // network call itself runs on the io scheduler.
        subscription = MemberApiProvider.getInstance().getMemberInfo(GlobalContext.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        getBaseActivity().showLoadingDialog();
                    }
                })
                .filter(new Func1<CommonResultBean<MemberInfoBean>, Boolean>() {
                    @Override
                    public Boolean call(CommonResultBean<MemberInfoBean> memberInfoBeanCommonResultBean) {
                        // A reply that fails checkResult is dropped here, so onNext does not run,
                        // but the stream still completes and onCompleted hides the dialog.
                        return getBaseActivity().checkResult(memberInfoBeanCommonResultBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultBean<MemberInfoBean>>() {
                    @Override
                    public void onCompleted() {
                        getBaseActivity().hideLoadingDialog();
                    }

                    @Override
                    public void onNext(CommonResultBean<MemberInfoBean> memberInfoBeanCommonResultBean) {
                        // The member info sits under the "map" key of the reply's data. checkFlag
                        // becomes true only when getCheckflag() is exactly 1, so 0 or 2 give
                        // false.
                        MemberInfoBean memberInfo = (MemberInfoBean) memberInfoBeanCommonResultBean.getData().get("map");
                        GlobalContext.getInstance().saveMemberInfo(memberInfo);
                        checkFlag = memberInfo.getCheckflag() == 1;
                        supFlag = memberInfo.getCsupflag() == 1;
                    }

                    @Override
                    public void onError(Throwable e) {
                        getBaseActivity().hideLoadingDialog();
                        getBaseActivity().toastL(R.string.error_network);
                    }
                });
    }


    @OnClick({R.id.btn_main_cab, R.id.btn_main_rental, R.id.btn_main_charging, R.id.btn_main_approval})
    @Override
    public void onClick(View v) {
        // The charging button is bound to this handler too, but falls through to default and does
        // nothing.
        switch (v.getId()) {
            case R.id.btn_main_cab:
                startActivity(CabActivity.newIntent());
                break;
            case R.id.btn_main_rental:
                startActivity(BussinessListActivity.createIntentForType(1));
                break;
            case R.id.btn_main_approval:
                // The same button leads to different screens depending on the member's flag: true
                // opens the approval list, and otherwise the message list opens.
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
        // Binding must come before initViews, which dereferences mTitle and slideview.
        ButterKnife.bind(this, v);
        initViews(inflater, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        subscription.unsubscribe();
    }
}
