/*
 * Shows a paged list of orders split by two tabs. selectedTab (1 by default, 0 for the other tab)
 * is sent to getUnitOrders along with the base class's currentPage. onCreateView binds the views,
 * starts in the empty state, installs the item click listener and paints the tab highlight.
 * Tapping the other tab repaints the tabs with updateTabs, resets currentPage to 0 and reloads,
 * while tapping the tab already selected does nothing. Tapping an order opens its detail screen
 * with request code 101.
 */
package com.fendatix.dk.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.fendatix.jac.R;
import com.velvaro.quick.android.adapter.SuperAdapter;

import java.util.List;

public class OrderBussinessFragment extends BaseListFragment<UnitOrderBean> implements View.OnClickListener {

    /**
     * These six views are filled by the ViewBinder, and updateTabs swaps background, icon and text
     * colour between the personal and unit pairs.
     */
    @Bind(R.id.btn_personal)
    LinearLayout personalLayout;
    @Bind(R.id.btn_personal_img)
    ImageView personalImg;
    @Bind(R.id.btn_unit)
    LinearLayout unitLayout;
    @Bind(R.id.btn_unit_img)
    ImageView unitImg;
    @Bind(R.id.btn_unit_text)
    TextView unitText;
    @Bind(R.id.btn_personal_text)
    TextView personalText;

    /**
     * 0:个人 1:单位
     */
    private int selectedTab = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_order_exchange_list, container, false);
        ButterKnife.bind(this, root);
        // The list starts in the empty state, and onCreateView itself starts no load.
        showEmptyLayout(root, true);
        setEmptyImage(R.mipmap.icon_empty_order);
        setEmptyTextRes(R.string.list_empty_order);
        setItemClickListener();

        // Must run after ButterKnife.bind, because updateTabs writes to the bound views. With
        // selectedTab at its starting value of 1, the unit tab is shown as selected.
        updateTabs();
        return root;
    }

    public static OrderBussinessFragment newInstance() {
        OrderBussinessFragment fragment = new OrderBussinessFragment();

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
        // Page and tab are both sent as strings. For example, the first page of tab 0 sends "0"
        // and "0", so switching tabs changes which orders the server returns.
        OrderApiProvider.getInstance().getUnitOrders(token, String.valueOf(currentPage), String.valueOf(selectedTab))
                .subscribeOn(Schedulers.io())
                .filter(new Func1<UnitOrdersListResultBean, Boolean>() {
                    @Override
                    public Boolean call(UnitOrdersListResultBean result) {
                        // Responses that checkResult rejects stop here and never reach onNext.
                        return getBaseActivity().checkResult(result);
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<UnitOrdersListResultBean>() {
                    @Override
                    public void onNext(UnitOrdersListResultBean data) {
                        // pageBean is taken from the response before the list goes to
                        // onDataLoaded.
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
                        // Reached after every completed stream, including one where the filter
                        // dropped the only result.
                        onRefreshFailed();
                    }
                });
    }

    public void setItemClickListener() {
        getPullRefreshList().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UnitOrderBean unitOrderBean = (UnitOrderBean) parent.getAdapter().getItem(position);
                // Positions for which the adapter returns no item are ignored, so no detail screen
                // opens for them.
                if (unitOrderBean != null) {
                    // Nested in OrderListFragment, the result goes to the parent fragment's
                    // onActivityResult with code 101; hosted directly (OrderListActivity), to this one.
                    Fragment host = getParentFragment() != null ? getParentFragment() : OrderBussinessFragment.this;
                    // Detail screens always use request code 101, whichever fragment ends up
                    // receiving the result.
                    host.startActivityForResult(OrderBussinessDetailActivity.createIntent(unitOrderBean), 101);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reached only when hosted directly; nested, OrderListFragment refreshes this list.
        if (resultCode == Activity.RESULT_OK) {
            // Any RESULT_OK reloads, whatever the request code.
            refresh();
        }
    }

    private void updateTabs() {
        // Only the values 1 and 0 are painted. Any other value would leave the tab views
        // unchanged.
        switch (selectedTab) {
            case 1:
                unitLayout.setBackgroundResource(R.drawable.edit_money_choose_focused);
                unitImg.setImageResource(R.mipmap.icon_unit_pressed);
                // The selected tab gets the focused background, the pressed icon and red text, and
                // the other tab gets the normal set.
                unitText.setTextColor(getResources().getColor(R.color.Text_red));
                personalLayout.setBackgroundResource(R.drawable.edit_money_choose_normal);
                personalImg.setImageResource(R.mipmap.icon_personal_normal);
                personalText.setTextColor(getResources().getColor(R.color.Text_text));
                break;
            case 0:
                unitLayout.setBackgroundResource(R.drawable.edit_money_choose_normal);
                unitImg.setImageResource(R.mipmap.icon_unit_normal);
                unitText.setTextColor(getResources().getColor(R.color.Text_text));
                personalLayout.setBackgroundResource(R.drawable.edit_money_choose_focused);
                personalImg.setImageResource(R.mipmap.icon_personal_pressed);
                personalText.setTextColor(getResources().getColor(R.color.Text_red));
                break;
        }
    }

    @OnClick({R.id.btn_unit, R.id.btn_personal})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_unit:
                // Tapping the tab that is already selected keeps the current list and page. For
                // example, with selectedTab at 1, a tap on btn_unit does nothing.
                if (selectedTab != 1) {
                    selectedTab = 1;
                    updateTabs();
                    // currentPage goes back to 0 before retryLoad, so the new tab starts from its
                    // first page rather than the page reached on the old tab.
                    currentPage = 0;
                    retryLoad();
                }
                break;
            // Mirror of the unit case, switching to tab 0.
            case R.id.btn_personal:
                if (selectedTab != 0) {
                    selectedTab = 0;
                    updateTabs();
                    currentPage = 0;
                    retryLoad();
                }
                break;
        }
    }
}
