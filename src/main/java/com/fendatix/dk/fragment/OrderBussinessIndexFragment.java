/*
 * Shows a titled, paged order list fetched through getUnitOrders. It uses the same layout as the
 * operate list and sends a fixed type. onCreateView binds the views, starts in the empty state,
 * sets up the title bar and installs the item click listener. loadData requests the current page
 * and passes accepted responses to the base class. Tapping an order opens its detail screen for a
 * result, and a RESULT_OK return refreshes the list.
 */
package com.fendatix.dk.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.Observer;

import com.fendatix.dk.api.OrderApiProvider;
import com.fendatix.dk.app.BaseListFragment;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.UnitOrderBean;
import com.fendatix.dk.bean.UnitOrdersListResultBean;
import com.fendatix.dk.ui.adapter.UnitOrderAdapter;
import com.fendatix.dk.ui.home.OrderBussinessDetailActivity;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.jac.R;
import com.velvaro.quick.android.adapter.SuperAdapter;

import java.util.List;

public class OrderBussinessIndexFragment extends BaseListFragment<UnitOrderBean> {
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    /**
     * Nothing in this class changes type, so every request sends "1" as its type argument.
     */
    private int type = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the operate-list layout, which is why the view_title binding exists.
        View root = inflater.inflate(R.layout.activity_operate_order_list, container, false);
        ButterKnife.bind(this, root);
        showEmptyLayout(root, true);
        setEmptyImage(R.mipmap.icon_empty_order);
        setEmptyTextRes(R.string.list_empty_order);

        // Hides the left button and both right-side controls before setting the title text.
        mTitle.hideLeftButton();
        mTitle.removeRightText();
        mTitle.hideRightImage();
        mTitle.setTitle("\u6211\u7684\u8ba2\u5355");
        setItemClickListener();
        return root;
    }

    /**
     * Attaches an empty Bundle, and no arguments are read back.
     */
    public static OrderBussinessIndexFragment newInstance() {
        OrderBussinessIndexFragment fragment = new OrderBussinessIndexFragment();

        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SuperAdapter<UnitOrderBean> createAdapter(List<UnitOrderBean> list) {
        UnitOrderAdapter adapter = new UnitOrderAdapter(GlobalContext.getInstance(), list, R.layout.fragment_order_list_item);
        return adapter;
    }

    @Override
    public void loadData() {
        String token = GlobalContext.getInstance().getToken();
        // currentPage comes from the base class and is sent as a string next to the fixed type.
        OrderApiProvider.getInstance().getUnitOrders(token, String.valueOf(currentPage), String.valueOf(type))
                .subscribeOn(Schedulers.io())
                .filter(new Func1<UnitOrdersListResultBean, Boolean>() {
                    @Override
                    public Boolean call(UnitOrdersListResultBean result) {
                        // Responses that checkResult rejects are dropped before reaching the main
                        // thread.
                        return getBaseActivity().checkResult(result);
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<UnitOrdersListResultBean>() {
                    @Override
                    public void onNext(UnitOrdersListResultBean data) {
                        // pageBean is refreshed from each accepted response before onDataLoaded
                        // gets the list.
                        pageBean = data.getData().getPage();
                        List<UnitOrderBean> list = data.getData().getList();
                        onDataLoaded(list);
                    }

                    @Override
                    public void onError(Throwable e) {

                        onNetworkError(e);
                    }

                    @Override
                    public void onCompleted() {
                        // Called after every completed stream, whether or not a result passed the
                        // filter.
                        onRefreshFailed();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail sets RESULT_OK after a cancel or a renewal: reload from the first page.
        if (resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }

    public void setItemClickListener() {
        getPullRefreshList().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UnitOrderBean unitOrderBean = (UnitOrderBean) parent.getAdapter().getItem(position);
                // Positions for which the adapter returns no item open nothing.
                if (unitOrderBean != null) {
                    Intent intent = OrderBussinessDetailActivity.createIntent(unitOrderBean);
                    // Code 101 returns to this fragment's onActivityResult.
                    startActivityForResult(intent, 101);
                }
            }
        });
    }
}
