/*
 * Builds the main screen around a semicircular radial menu of three slices, a banner slide show
 * and a background image. onCreateView binds the views and calls initViews, which creates the
 * slices, registers them with the menu and attaches selection listeners. It then starts the
 * member-info and banner requests and shows any banners already cached. Selecting a slice changes
 * the background image, and two of the slices also open a screen. The order slice chooses between
 * the approval list and the message list from checkFlag, which the member-info reply sets, while
 * the banner reply only updates the GlobalContext cache.
 */
package com.fendatix.dk.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import com.fendatix.dk.api.ConfigApiProvider;
import com.fendatix.dk.api.MemberApiProvider;
import com.fendatix.dk.app.DkBaseFragment;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.BannerImageBean;
import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.bean.MemberInfoBean;
import com.fendatix.dk.ui.bussiness.BussinessListActivity;
import com.fendatix.dk.ui.home.ApprovalListActivity;
import com.fendatix.dk.ui.home.MessageListActivity;
import com.fendatix.dk.ui.widget.PieSlice;
import com.fendatix.dk.ui.widget.SemiCircularRadialMenu;
import com.fendatix.dk.ui.widget.SliceSelectListener;
import com.fendatix.dk.ui.widget.SlideShowView;
import com.fendatix.dk.ui.widget.ToggleListener;
import com.fendatix.jac.R;

import java.util.List;

public class MainFragment extends DkBaseFragment {
    @Bind(R.id.slide)
    SlideShowView slideview;
    @Bind(R.id.radial_menu)
    SemiCircularRadialMenu mMenu;
    @Bind(R.id.img_bg)
    ImageView img;

    /**
     * The slices are kept as fields so their listeners can be attached after they are added to the
     * menu.
     */
    private PieSlice cabItem;
    private PieSlice rentItem;
    private PieSlice orderItem;

    public static MainFragment newInstance() {
        MainFragment fragment = new MainFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Set from the member-info reply. checkFlag steers the order slice and stays false until that
     * reply arrives, or if the reply is filtered out.
     */
    boolean supFlag = false;
    boolean checkFlag = false;

    private void initViews(LayoutInflater inflater, View container) {
        // Each slice gets an id string, an icon, a label and two color values, and is then added
        // to the menu keyed by its getLabel() value.
        cabItem = new PieSlice("cab", getResources().getDrawable(R.mipmap.icon_main_cab_normal),
                "特级专送", Color.YELLOW, Color.YELLOW);

        rentItem = new PieSlice("rent", getResources().getDrawable(R.mipmap.icon_main_rent_normal),
                "分时租赁", 0xFF213FD9, 0xFF213FD9);

        orderItem = new PieSlice("order", getResources().getDrawable(R.mipmap.icon_main_order_normal),
                "订单审批", Color.YELLOW, Color.YELLOW);

        mMenu.addMenuItem(cabItem.getLabel(), cabItem);
        mMenu.addMenuItem(rentItem.getLabel(), rentItem);
        mMenu.addMenuItem(orderItem.getLabel(), orderItem);

        mMenu.setOnToggleListener(new ToggleListener() {
            @Override
            public void onToggled(boolean toggled) {

            }
        });

        cabItem.setListener(new SliceSelectListener() {
            @Override
            public void onSelectedChanged(boolean selected) {
                // Selecting the cab slice opens no screen; it shows a toast and swaps the
                // background image.
                if (selected) {
                    getBaseActivity().toastS(R.string.app_surprise);
                    img.setImageResource(R.mipmap.icon_home_rent_normal);
                } else {
                    img.setImageResource(R.mipmap.icon_home_cab_pressed);
                }
            }
        });

        rentItem.setListener(new SliceSelectListener() {
            @Override
            public void onSelectedChanged(boolean selected) {
                if (selected) {
                    // Selection starts the business list with type 1 and then changes the
                    // background image; deselection shows the rent pressed image.
                    startActivity(BussinessListActivity.createIntentForType(1));
                    img.setImageResource(R.mipmap.icon_home_rent_normal);
                } else {
                    img.setImageResource(R.mipmap.icon_home_rent_pressed);
                }
            }
        });

        orderItem.setListener(new SliceSelectListener() {
            @Override
            public void onSelectedChanged(boolean selected) {
                if (selected) {
                    // checkFlag true leads to the approval list and false to the message list,
                    // matching the member flag set in loadMemberInfo.
                    if (checkFlag) {
                        startActivity(ApprovalListActivity.newIntent());
                    } else {
                        startActivity(MessageListActivity.newIntent());
                    }
                    img.setImageResource(R.mipmap.icon_home_rent_normal);
                } else {
                    img.setImageResource(R.mipmap.icon_home_order_pressed);
                }
            }
        });

        // Both requests run asynchronously, so the slide show below uses only banners cached
        // before this call. Banners saved by loadBanners are picked up by a later initViews.
        loadMemberInfo();
        loadBanners();
        if (GlobalContext.getInstance().getBanners() != null) {
            slideview.setImages(getBaseActivity(), GlobalContext.getInstance().getBanners(), true);
        }
    }

    /**
     * Fetches banners on the io scheduler without a loading dialog. Replies that fail checkResult
     * are dropped, and errors show nothing.
     */
    private void loadBanners() {
        ConfigApiProvider.getInstance().getBannerImages(GlobalContext.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .filter(new Func1<CommonResultBean<List<BannerImageBean>>, Boolean>() {
                    @Override
                    public Boolean call(CommonResultBean<List<BannerImageBean>> listCommonResultBean) {
                        return getBaseActivity().checkResult(listCommonResultBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultBean<List<BannerImageBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(CommonResultBean<List<BannerImageBean>> listCommonResultBean) {
                        // The list sits under the "banners" key. An empty list is not saved, so
                        // the previously cached banners remain.
                        List<BannerImageBean> banners = (List<BannerImageBean>) listCommonResultBean.getData().get("banners");
                        if (banners.size() > 0)
                            GlobalContext.getInstance().saveBanners(banners);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Loading is shown before the request and dismissed in both onCompleted and onError.
     * onError also shows the network error toast.
     */
    private void loadMemberInfo() {
        // Unlike loadBanners, this request shows a loading dialog. doOnSubscribe sits below
        // subscribeOn, so the dialog is shown on the thread calling subscribe, which is the UI
        // thread here.
        MemberApiProvider.getInstance().getMemberInfo(GlobalContext.getInstance().getToken())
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
                        // checkFlag is true only when getCheckflag() returns exactly 1; a reply of
                        // 0 sends the order slice to the message list.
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


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_main, container, false);
        // Binding comes before initViews, which dereferences mMenu, img and slideview.
        ButterKnife.bind(this, v);
        initViews(inflater, v);
        return v;
    }
}
