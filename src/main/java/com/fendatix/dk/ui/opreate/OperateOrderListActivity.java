/*
 * Shows a refreshable list of orders on top of BaseListActivity. onInitData sets the layout, runs
 * the base setup, binds the title bar and starts the first load with retryLoad. loadData requests
 * the orders with the token held by GlobalContext on an IO thread and drops responses that fail
 * checkResult. On the main thread it hands the page info and rows to the base class. Tapping the
 * empty layout opens the business list, and a RESULT_OK reply to REQUEST_CODE_REFRESH reloads the
 * data.
 */
package com.fendatix.dk.ui.opreate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import com.fendatix.dk.api.OrderLocateApiProvider;
import com.fendatix.dk.app.BaseListActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.UnitOrderBean;
import com.fendatix.dk.bean.UnitOrdersListResultBean;
import com.fendatix.dk.ui.adapter.UnitOrderAdapter;
import com.fendatix.dk.ui.bussiness.BussinessListActivity;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.dk.ui.widget.OnBackClickListener;
import com.fendatix.jac.R;
import com.velvaro.quick.android.adapter.SuperAdapter;

import java.util.List;

public class OperateOrderListActivity extends BaseListActivity<UnitOrderBean> implements View.OnClickListener {
    /**
     * onActivityResult matches this request code to reload the list when the started screen
     * returns RESULT_OK.
     */
    private static final int REQUEST_CODE_REFRESH = 1000;
    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    /**
     * 用于构建Intent
     */
    public static Intent getStartIntent() {
        return new Intent(GlobalContext.getInstance(), OperateOrderListActivity.class);
    }

    @Override
    public SuperAdapter<UnitOrderBean> createAdapter(List<UnitOrderBean> data) {
        // UnitOrderAdapter inflates each row from fragment_order_list_item over the given list.
        return new UnitOrderAdapter(GlobalContext.getInstance(), data, R.layout.fragment_order_list_item);
    }

    @Override
    public void loadData() {
        OrderLocateApiProvider.getInstance(this)
                .getPersonOrders(GlobalContext.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .filter(new Func1<UnitOrdersListResultBean, Boolean>() {
                    @Override
                    public Boolean call(UnitOrdersListResultBean result) {
                        return checkResult(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UnitOrdersListResultBean>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted reports a failed refresh, while onError
                        // reports a network error.
                        onRefreshFailed();
                    }

                    @Override
                    public void onNext(UnitOrdersListResultBean orderListResultBean) {
                        // This runs on the main thread because of observeOn, so touching the list
                        // here is allowed; the paging info is stored in pageBean before the rows
                        // go to onDataLoaded.
                        pageBean = orderListResultBean.getData().getPage();
                        List<UnitOrderBean> data = orderListResultBean.getData().getList();
                        onDataLoaded(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures, and any exception thrown along the chain, end here
                        // rather than in onCompleted.
                        onNetworkError(e);
                    }
                });
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        //设置内容View
        setContentView(R.layout.activity_operate_order_list);
        //调用父类初始化
        super.onInitData(savedInstanceState);
        //View注入
        ButterKnife.bind(this);
        //设置标题相关信息
        mTitle.showLeftButton();
        mTitle.showLeftIcon(R.mipmap.chevron_back_red, new OnBackClickListener() {
            @Override
            public void onBackClick(View view) {
                finishActivity();
            }
        });
        mTitle.removeRightText();
        mTitle.hideRightImage();
        mTitle.setTitle("可用车辆");
        //加载数据
        retryLoad();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any result other than RESULT_OK, and any other request code, leaves the list as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_REFRESH:
                    retryLoad();
                    break;
            }
        }
    }

    @OnClick({R.id.empty_layout})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.empty_layout:
                // The empty layout is tapped when there are no rows; this opens the screen built
                // by BussinessListActivity.createIntentForType(1) without waiting for a result.
                startActivity(BussinessListActivity.createIntentForType(1));
                break;
        }
    }
}
