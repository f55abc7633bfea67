/*
 * Shows the current user's orders as a paged pull-to-refresh list and opens a status-specific
 * screen when an order is tapped. Paging state lives in the inherited currentPage and pageBean;
 * loadData fetches the page at currentPage on an IO thread, drops results that the activity's
 * checkResult rejects, and hands the page items to onDataLoaded on the main thread. Screens opened
 * for a result and the broadcast receiver both lead back to a reload from page 0, so the list
 * follows changes made elsewhere.
 */
package com.fendatix.dk.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import com.fendatix.dk.api.OrderApiProvider;
import com.fendatix.dk.app.BaseListFragment;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.SpecialsOrderBean;
import com.fendatix.dk.bean.SpecialsOrderResultBean;
import com.fendatix.dk.ui.adapter.SpecialsOrderAdapter;
import com.fendatix.dk.ui.home.OrderCabCancelApprovalActivity;
import com.fendatix.dk.ui.home.OrderCabCancelBeforeApprovalActivity;
import com.fendatix.dk.ui.home.OrderCabDetailActivity;
import com.fendatix.dk.ui.home.OrderCabOnwayActivity;
import com.fendatix.jac.R;
import com.velvaro.quick.android.adapter.SuperAdapter;

import java.util.List;

/**
 * 订单
 */
public class CabOrderListFragment extends BaseListFragment<SpecialsOrderBean> {


    /**
     * Request code for the cancel and on-the-way screens. Any RESULT_OK from them reloads the list
     * from the first page.
     */
    private static final int REQUEST_ORDER_ACTION = 1000;

    /**
     * Request code for the order detail screen. On return it is handled the same way as
     * REQUEST_ORDER_ACTION.
     */
    private static final int REQUEST_ORDER_DETAIL = 1001;

    /**
     * Reloads the list when the "jianghuai.specialsorder" broadcast arrives, such as the one
     * MessageReceiver sends for a push message.
     */
    private OrderBroadcastReceiver orderReceiver = new OrderBroadcastReceiver(this);

    /**
     * No argument is put into the Bundle, so every instance made here starts the same way.
     */
    public static CabOrderListFragment newInstance() {
        CabOrderListFragment fragment = new CabOrderListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SuperAdapter createAdapter(List<SpecialsOrderBean> data) {
        // Every row uses fragment_order_cab_list_item, and the adapter is built on the application
        // context rather than the hosting activity.
        return new SpecialsOrderAdapter(GlobalContext.getInstance(), data, R.layout.fragment_order_cab_list_item);
    }

    @Override
    public void loadData() {
        // The token is read on each call, so a reload after the token changes uses the current
        // one.
        String token = GlobalContext.getInstance().getToken();
        // The page number is sent to the server as a string.
        String pageIndexStr = String.valueOf(currentPage);
        OrderApiProvider
                .getInstance()
                .getSpecials(token, pageIndexStr)
                .subscribeOn(Schedulers.io())
                .filter(new Func1<SpecialsOrderResultBean, Boolean>() {
                    @Override
                    public Boolean call(SpecialsOrderResultBean result) {
                        // Runs on the io scheduler thread, because observeOn only switches to the
                        // main thread after this filter.
                        return getBaseActivity().checkResult(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SpecialsOrderResultBean>() {
                    @Override
                    public void onCompleted() {
                        // Reached on every normal end of the stream, both after a page was
                        // delivered through onNext and when the filter dropped the only result.
                        onRefreshFailed();
                    }

                    @Override
                    public void onNext(SpecialsOrderResultBean result) {
                        // Stores the server's paging info before this page's items are appended.
                        pageBean = result.getData().getPage();
                        List<SpecialsOrderBean> data = result.getData().getList();
                        onDataLoaded(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request or parsing failures arrive here instead of onCompleted and are
                        // handed to the base class.
                        onNetworkError(e);
                    }
                });
    }

    public void bindItemClick() {
        getPullRefreshList().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is taken from the adapter the list view reports at the clicked
                // position, and the cast assumes every item there is a SpecialsOrderBean.
                SpecialsOrderBean order = (SpecialsOrderBean) parent.getAdapter().getItem(position);
                // The order status picks the screen to open. Statuses other than 0 to 4 open
                // nothing, and only status 4 uses REQUEST_ORDER_DETAIL.
                switch (order.getStatus()) {
                    // 待审批车辆取消
                    case 0: {
                        startActivityForResult(OrderCabCancelBeforeApprovalActivity.newIntent(order), REQUEST_ORDER_ACTION);
                        break;
                    }
                    // 审批通过车辆取消
                    case 1:
                        // 审批不通过车辆取消
                    case 2: {
                        startActivityForResult(OrderCabCancelApprovalActivity.newIntent(order), REQUEST_ORDER_ACTION);
                        break;
                    }
                    // 车辆取票信息
                    case 3: {
                        startActivityForResult(OrderCabOnwayActivity.newIntent(order), REQUEST_ORDER_ACTION);
                        break;
                    }
                    // 车辆订单详细
                    case 4: {
                        startActivityForResult(OrderCabDetailActivity.newIntent(order), REQUEST_ORDER_DETAIL);
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent i) {
        // super runs first, so the base class still sees every result, including the ones this
        // fragment ignores.
        super.onActivityResult(requestCode, resultCode, i);
        getBaseActivity();
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ORDER_ACTION:
                case REQUEST_ORDER_DETAIL: {
                    // Resets to the first page so the reload starts over instead of continuing
                    // from the current page.
                    currentPage = 0;
                    refresh();
                    break;
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // fragment_base_list is the shared list layout; the calls below give it the order-specific
        // empty image and text before the view is returned.
        View view = inflater.inflate(R.layout.fragment_base_list, container, false);
        showEmptyLayout(view, true);
        setEmptyImage(R.mipmap.icon_empty_order);
        setEmptyTextRes(R.string.list_empty_order);
        // The receiver is registered on the application context, so it has to be unregistered on
        // that same context in onPause.
        GlobalContext.getInstance().registerReceiver(orderReceiver, new IntentFilter("jianghuai.specialsorder"));
        // Wired each time the view is created, so a recreated view also gets an item click
        // listener.
        bindItemClick();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops broadcast-driven reloads while the fragment is paused.
        GlobalContext.getInstance().unregisterReceiver(orderReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers again so broadcasts reload the list while the fragment is visible.
        GlobalContext.getInstance().registerReceiver(orderReceiver, new IntentFilter("jianghuai.specialsorder"));
    }
}
