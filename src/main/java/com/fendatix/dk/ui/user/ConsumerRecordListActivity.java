/*
 * Shows a paged list of a member's transaction records, titled as balance details or cash coupon
 * details depending on the type extra. onInitData sets the layout, lets the base list class
 * initialise, binds the title bar, reads the type and then calls retryLoad. Each loadData call
 * requests the current page from MemberApiProvider on an io thread. It drops a result that lies
 * past the last page or fails checkResult, and passes accepted rows to onDataLoaded on the main
 * thread. pageBean and currentPage are shared with BaseListActivity and drive the end-of-list
 * check.
 */
package com.fendatix.dk.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import com.fendatix.dk.api.MemberApiProvider;
import com.fendatix.dk.app.BaseListActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.ConsumerRecordBean;
import com.fendatix.dk.bean.ConsumerRecordListResultBean;
import com.fendatix.dk.ui.adapter.ConsumerRecordAdapter;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.dk.ui.widget.OnBackClickListener;
import com.fendatix.jac.R;
import com.velvaro.quick.android.adapter.SuperAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * 类描述：交易记录列表
 */
public class ConsumerRecordListActivity extends BaseListActivity<ConsumerRecordBean> {
    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    /**
     * Sent to the server as the type parameter; 0 gives the balance title and any other value the
     * cash coupon title. It is set from the intent in onInitData before the first load.
     */
    private int recordType = 0;

    /**
     * Puts the type under the key "type", which onInitData reads back with a default of 0.
     */
    public static Intent newIntent(int type) {
        Intent intent = new Intent(GlobalContext.getInstance(), ConsumerRecordListActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    /**
     * Each row is drawn by ConsumerRecordAdapter with the list item layout, over the data list the
     * base class passes in.
     */
    @Override
    public SuperAdapter<ConsumerRecordBean> createAdapter(List<ConsumerRecordBean> datas) {
        return new ConsumerRecordAdapter(GlobalContext.getInstance(), datas, R.layout.activity_user_consumer_list_item);
    }

    /**
     * 获取网络数据
     */
    @Override
    public void loadData() {
        // Request parameters are the access token, the record type and the base class's current
        // page, all sent as strings.
        HashMap<String, String> param = new HashMap<>();
        param.put("access_token", GlobalContext.getInstance().getToken());
        param.put("type", recordType + "");
        param.put("page", currentPage + "");
        MemberApiProvider.getInstance().getUserRecord(param).subscribeOn(Schedulers.io())
                .filter(new Func1<ConsumerRecordListResultBean, Boolean>() {
                    @Override
                    public Boolean call(ConsumerRecordListResultBean result) {
                        boolean isNext;
                        // End check: once page info with a non-negative count is known, a
                        // currentPage above total - 1 counts as past the end. For example, total 3
                        // and currentPage 3 shows the no-more toast and drops the result. This
                        // check runs in the filter, after the request has already returned.
                        if (pageBean != null && pageBean.getCount() >= 0 && currentPage > pageBean.getTotal() - 1) {
                            toastS(R.string.app_noMore);
                            isNext = false;
                        } else {
                            // Otherwise the result passes only if checkResult accepts it.
                            isNext = checkResult(result);
                        }
                        return isNext;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ConsumerRecordListResultBean>() {
                    @Override
                    public void onCompleted() {
                        // Runs at the end of every stream that does not error, including after a
                        // successful onNext and when the filter dropped the result.
                        onRefreshFailed();
                    }

                    @Override
                    public void onNext(ConsumerRecordListResultBean result) {
                        // pageBean is replaced by each accepted response's page info, so the next
                        // end check uses the latest total.
                        pageBean = result.getData().getPage();
                        List<ConsumerRecordBean> rows = result.getData().getList();
                        onDataLoaded(rows);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request or parsing failures go to the base class handler; onCompleted is
                        // not called after an error.
                        onNetworkError(e);
                    }
                });
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which looks up mTitle in it.
        setContentView(R.layout.activity_user_consumer_list);
        super.onInitData(savedInstanceState);
        ButterKnife.bind(this);
        mTitle.showLeftButton();
        mTitle.showLeftIcon(R.mipmap.chevron_back_red, new OnBackClickListener() {
            @Override
            public void onBackClick(View view) {
                finishActivity();
            }
        });
        mTitle.removeRightText();
        mTitle.hideRightImage();
        setEmptyImage(R.mipmap.icon_empty_order);
        setEmptyTextRes(R.string.list_empty_consumer);
        // Read after the views are bound and before retryLoad, so both the title and the first
        // request use it.
        recordType = getIntent().getIntExtra("type", 0);
        if (recordType == 0) {
            mTitle.setTitle("余额明细");
        } else {
            mTitle.setTitle("现金券明细");
        }
        retryLoad();
    }
}
