/*
 * Shows a paged list of unit orders fetched from the audit API with status "3", on top of the list
 * behaviour inherited from BaseListFragment. loadData sends the request on an IO thread and drops
 * responses that fail the activity's checkResult. On the main thread it saves the page info into
 * pageBean and gives the rows to onDataLoaded for the adapter from createAdapter. Tapping a row
 * opens the approval detail screen for a result, and an OK result sets currentPage back to 0 and
 * refreshes.
 */
package com.fendatix.dk.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.Observer;

import com.fendatix.dk.api.AuditApiProvider;
import com.fendatix.dk.app.BaseListFragment;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.UnitOrderBean;
import com.fendatix.dk.bean.UnitOrdersListResultBean;
import com.fendatix.dk.ui.adapter.UnitOrderApprovalAdapter;
import com.fendatix.dk.ui.home.ApprovalDetailActivity;
import com.fendatix.jac.R;
import com.velvaro.quick.android.adapter.SuperAdapter;

import java.util.List;

public class RejectedApprovalFragment extends BaseListFragment<UnitOrderBean> {
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built from the shared base-list layout; the empty state and the row click handler are
        // set up on the new view before it is returned.
        View v = inflater.inflate(R.layout.fragment_base_list, container, false);
        showEmptyLayout(v, true);
        setItemClickListener();
        return v;
    }

    /**
     * The request code onActivityResult checks; the approved and pending lists use the same value
     * 1000.
     */
    private static final int REQUEST_DETAIL = 1000;

    /**
     * The empty bundle gives the fragment a non-null arguments object.
     */
    public static RejectedApprovalFragment newInstance() {
        final RejectedApprovalFragment fragment = new RejectedApprovalFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SuperAdapter createAdapter(List<UnitOrderBean> data) {
        // The rows share the item layout of the other two approval lists.
        return new UnitOrderApprovalAdapter(GlobalContext.getInstance(), data, R.layout.fragment_approval_pending_list_item);
    }

    @Override
    public void loadData() {
        GlobalContext application = GlobalContext.getInstance();
        String token = application.getToken();
        String status = "3";
        // currentPage is sent as its decimal string, e.g. 1 becomes "1".
        String page = currentPage + "";
        // The status "3" is the only value that differs from the approved ("1") and pending ("2")
        // requests.
        AuditApiProvider.getInstance().getAuditInfo(token, status, page)
                .subscribeOn(Schedulers.io())
                .filter(new Func1<UnitOrdersListResultBean, Boolean>() {
                    @Override
                    public Boolean call(UnitOrdersListResultBean bean) {
                        // Each response goes through checkResult before it reaches onDataLoaded.
                        return getBaseActivity().checkResult(bean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UnitOrdersListResultBean>() {
                    @Override
                    public void onCompleted() {
                        // Runs after onNext for an accepted response and alone for a filtered one,
                        // so onRefreshFailed follows each request that completes without an error.
                        onRefreshFailed();
                    }

                    @Override
                    public void onNext(UnitOrdersListResultBean unitOrdersListResultBean) {
                        // The paging info is taken from the server response.
                        pageBean = unitOrdersListResultBean.getData().getPage();
                        List<UnitOrderBean> orders = unitOrdersListResultBean.getData().getList();
                        // Only the rows of the page just received are passed on.
                        onDataLoaded(orders);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the request, the filter or onNext are delivered here by
                        // RxJava.
                        onNetworkError(e);
                    }
                });
    }

    public void setItemClickListener() {
        getPullRefreshList().setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item at the tapped position is read from the adapter the list view holds.
                UnitOrderBean order = (UnitOrderBean) parent.getAdapter().getItem(position);
                // Started for a result under REQUEST_DETAIL, which onActivityResult below is
                // waiting for.
                startActivityForResult(ApprovalDetailActivity.createIntent(order, true), REQUEST_DETAIL);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getBaseActivity();
        // Any result other than OK leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_DETAIL:
                    // With currentPage at 0, the next loadData asks for page "0".
                    currentPage = 0;
                    refresh();
                    break;
            }
        }
    }
}
