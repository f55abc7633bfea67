/*
 * Shows a list of orders that can be picked for operation, and it must be hosted by MainActivity,
 * whose stored result seeds the list. onCreateView inflates and binds the layout, and initView
 * then sets up the title, shows either the seeded orders or the empty layout, and installs the
 * item click listener. Tapping an order opens OperateActivity for a result, and a RESULT_OK return
 * with REQUEST_OPERATE calls requestData so the list reflects the change. Tapping the empty layout
 * opens the business list instead. loadData hands each accepted response to the base class through
 * pageBean and onDataLoaded.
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
import butterknife.OnClick;

import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.Observer;

import com.fendatix.dk.api.OrderLocateApiProvider;
import com.fendatix.dk.app.BaseListFragment;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.UnitOrderBean;
import com.fendatix.dk.bean.UnitOrdersListResultBean;
import com.fendatix.dk.ui.activity.MainActivity;
import com.fendatix.dk.ui.adapter.UnitOrderItemAdapter;
import com.fendatix.dk.ui.bussiness.BussinessListActivity;
import com.fendatix.dk.ui.opreate.OperateActivity;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.jac.R;
import com.velvaro.quick.android.adapter.SuperAdapter;

import java.util.List;

/**
 * Lists orders available for operation. The first list comes from the result MainActivity already
 * holds; later loads call getPersonOrders.
 */
public class OperateOrderListFragment extends BaseListFragment<UnitOrderBean> implements View.OnClickListener {

    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    /**
     * Request code that marks OperateActivity results. onActivityResult acts on this code only.
     */
    private static final int REQUEST_OPERATE = 1000;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.activity_operate_order_list, container, false);
        // Binding has to come before initView, because initView dereferences mTitle, and mTitle
        // stays null until ButterKnife fills it.
        ButterKnife.bind(this, root);

        initView(inflater, root, savedInstanceState);
        return root;
    }

    private void initView(LayoutInflater inflater, View root, Bundle savedInstanceState) {
        /**
         * title
         */
        mTitle.hideLeftButton();
        mTitle.removeRightText();
        mTitle.hideRightImage();
        mTitle.setTitle("\u53ef\u7528\u8f66\u8f86");

        // Show the orders already loaded by the main activity
        UnitOrdersListResultBean data = ((MainActivity) getBaseActivity()).getOrdersListResult();

        // A seeded result counts only if it holds at least one order. A null result, null data or
        // a list of zero orders all show the empty layout instead.
        if (data != null && data.getData() != null && data.getData().getList().size() > 0) {
            showEmptyLayout(root, false);
            SuperAdapter<UnitOrderBean> adapter = createAdapter(data.getData().getList());
            // The seeded list goes straight into an adapter. pageBean is not set from it and is
            // only filled once loadData delivers a response.
            getPullRefreshList().setAdapter(adapter);
        } else {
            showEmptyLayout(root, true);
        }

        setEmptyImage(R.mipmap.icon_ufo);
        setEmptyTextRes(R.string.list_empty_operate);

        // Installed on each view creation, because every onCreateView inflates a new list.
        setItemClickListener();
    }

    /**
     * Attaches an empty argument Bundle. This class reads no arguments from it.
     */
    public static OperateOrderListFragment newInstance() {
        OperateOrderListFragment fragment = new OperateOrderListFragment();

        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SuperAdapter<UnitOrderBean> createAdapter(List<UnitOrderBean> list) {
        UnitOrderItemAdapter adapter = new UnitOrderItemAdapter(GlobalContext.getInstance(), list, R.layout.fragment_order_operate_list_item);
        return adapter;
    }

    @Override
    public void loadData() {
        String token = GlobalContext.getInstance().getToken();
        // getPersonOrders takes only the token, with no page or type argument. The request runs on
        // the IO scheduler. The filter drops any response that checkResult rejects, and delivery
        // moves back to the main thread so onNext can update the list views.
        OrderLocateApiProvider.getInstance(getBaseActivity()).getPersonOrders(token)
                .subscribeOn(Schedulers.io())
                .filter(new Func1<UnitOrdersListResultBean, Boolean>() {
                    @Override
                    public Boolean call(UnitOrdersListResultBean result) {
                        return getBaseActivity().checkResult(result);
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<UnitOrdersListResultBean>() {
                    @Override
                    public void onNext(UnitOrdersListResultBean data) {
                        // onNext only sees results that passed checkResult. pageBean, a base-class
                        // field, is updated before the list is handed to onDataLoaded.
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
                        // Every subscription that finishes without error ends here, whether or not
                        // a result got through the filter. For example, a response rejected by
                        // checkResult produces no onNext call, only this onRefreshFailed call.
                        onRefreshFailed();
                    }
                });
    }

    public void setItemClickListener() {
        getPullRefreshList().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The order is read back from the adapter by the tapped position, not from a
                // separately held list.
                UnitOrderBean unitOrderBean = (UnitOrderBean) parent.getAdapter().getItem(position);

                /**
                 * jump to operate
                 */
                Intent intent = OperateActivity.newIntent(unitOrderBean);
                // REQUEST_OPERATE routes the outcome back to onActivityResult below.
                startActivityForResult(intent, REQUEST_OPERATE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK combined with REQUEST_OPERATE reloads the list. A cancelled operation or
        // any other request code leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_OPERATE:
                    requestData();
                    break;
            }
        }
    }


    @OnClick(R.id.empty_layout)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.empty_layout:
                // Opens the business list with type 1 when the user taps the empty state.
                startActivity(BussinessListActivity.createIntentForType(1));

                break;
        }
    }
}
