package com.fendatix.dk.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import c.a.b.a_2;
import c.d.p;
import c.i.j;
import c.n;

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

/**
 * Unit orders requested with status "2". It is identical to ApprovedApprovalFragment ("1") and
 * RejectedApprovalFragment ("3") apart from that code.
 */
public class PendingApprovalFragment extends BaseListFragment<UnitOrderBean> {
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_base_list, container, false);
        initView(v, true);
        setItemClickListener();
        return v;
    }

    /**
     * Request code for the detail screen. It only needs to be unique among this fragment's own
     * requests.
     */
    private static final int REQUEST_DETAIL = 1000;

    public static PendingApprovalFragment newInstance() {
        final PendingApprovalFragment fragment = new PendingApprovalFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SuperAdapter createAdapter(List<UnitOrderBean> data) {
        return new UnitOrderApprovalAdapter(GlobalContext.getInstance(), data, R.layout.fragment_approval_pending_list_item);
    }

    @Override
    public void loadData() {
        GlobalContext application = GlobalContext.getInstance();
        String token = application.getToken();
        // The status code selects which list this fragment shows. It is the only request value
        // that differs between the three approval lists.
        String status = "2";
        // requestPage is sent as its decimal string, e.g. 0 becomes "0".
        String page = requestPage + "";
        AuditApiProvider.getInstance().getUnitOrders(token, status, page)
                .d(j.e())
                .j(new p() {
                    @Override
                    public Object call(Object bean) {
                        // Each response goes through checkResult before it reaches showData.
                        return getBaseActivity().checkResult((UnitOrdersListResultBean) bean);
                    }
                })
                .a(a_2.a())
                .b(new n<UnitOrdersListResultBean>() {
                    @Override
                    public void a() {
                        finishRequest();
                    }

                    @Override
                    public void a(UnitOrdersListResultBean unitOrdersListResultBean) {
                        // The page is taken from the server response rather than from requestPage.
                        currentPage = unitOrdersListResultBean.getData().getPage();
                        List<UnitOrderBean> mesages = unitOrdersListResultBean.getData().getList();
                        showData(mesages);
                    }

                    @Override
                    public void a(Throwable e) {
                        handleError(e);
                    }
                });
    }

    public void setItemClickListener() {
        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read from the view's adapter so its position matches what was
                // tapped, including any header rows.
                UnitOrderBean orders = (UnitOrderBean) parent.getAdapter().getItem(position);
                // true is passed to createIntent here, the same as in the other two approval
                // lists.
                startActivityForResult(ApprovalDetailActivity.createIntent(orders, true), REQUEST_DETAIL);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getBaseActivity();
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_DETAIL:
                    // After an OK result the list reloads from page 0, so a changed order drops
                    // out of or updates in this list. Other request codes and results are ignored.
                    requestPage = 0;
                    refresh();
                    break;
            }
        }
    }
}
