/*
 * Hosts two child order lists, business and cab, behind a radio-button tab bar, showing one at a
 * time. onCreateView binds the views. initTabs then takes each child from the child
 * FragmentManager by its class-name tag, or creates it, and stores both in fragments by tab index.
 * It installs tabCheckedListener and checks the tab given by the "tabIndex" argument. Checking a
 * button adds that child on first use, then hides both children and shows the chosen one in a
 * single transaction; an OK activity result refreshes whichever child is visible.
 */
package com.fendatix.dk.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fendatix.dk.app.DkBaseFragment;
import com.fendatix.jac.R;
import com.velvaro.quick.android.app.BaseFragment;

/**
 * 订单列表，包含商务订单和网约车订单两个Tab
 */
public class OrderListFragment extends DkBaseFragment {

    public static final int TAB_INDEX_BUSINESS = 0;//商务订单
    public static final int TAB_INDEX_CAB = 1;//网约车订单
    /**
     * Set only from the arguments in initTabs; switching tabs does not update it.
     */
    private int selectedTab;

    @Bind(R.id.tab_radiogroup)
    RadioGroup m_radioGroup;

    /**
     * Keyed by TAB_INDEX_BUSINESS and TAB_INDEX_CAB and filled in initTabs; the listener,
     * switchTab and onActivityResult all read both keys.
     */
    SparseArray<Fragment> fragments = new SparseArray<>();

    //Fragment切换监听
    public RadioGroup.OnCheckedChangeListener tabCheckedListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // A new transaction is built for each check change and committed at the end; if
            // checkedId matches neither case it is committed empty.
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            switch (checkedId) {
                case R.id.tab_order_bussiness://商务订单
                    OrderBussinessFragment bf = (OrderBussinessFragment) fragments.get(TAB_INDEX_BUSINESS);
                    // The tag used here is the class name that getBusinessFragment searches for,
                    // so a fragment restored by the manager is found again and not added a second
                    // time.
                    if (!bf.isAdded())
                        transaction.add(R.id.tab_content, bf, OrderBussinessFragment.class.getName());
                    switchTab(transaction, bf);
                    break;
                case R.id.tab_order_cab://网约车订单
                    CabOrderListFragment cf = (CabOrderListFragment) fragments.get(TAB_INDEX_CAB);
                    if (!cf.isAdded())
                        transaction.add(R.id.tab_content, cf, CabOrderListFragment.class.getName());
                    switchTab(transaction, cf);
                    break;

            }
            transaction.commit();
        }
    };

    /**
     * 展示一个Tab时需要隐藏其他Tab
     *
     * @param transaction 事务
     * @param show        将要展示的Fragment
     */
    final void switchTab(FragmentTransaction transaction, BaseFragment show) {
        // Both children are hidden and then the target is shown in the same transaction, so the
        // target ends up visible whichever tab was showing before.
        transaction.hide(fragments.get(TAB_INDEX_BUSINESS));
        transaction.hide(fragments.get(TAB_INDEX_CAB));
        transaction.show(show);
    }


    /**
     * 初始化list页面
     *
     * @param v      view
     * @param bundle 参数
     */
    private void initTabs(LayoutInflater inflater, View v, final Bundle bundle) {
        // Each getter returns the child already held by the child FragmentManager under its
        // class-name tag, for example after recreation, and creates a new one only when none is
        // found.
        fragments.append(TAB_INDEX_BUSINESS, getBusinessFragment());
        fragments.append(TAB_INDEX_CAB, getCabFragment());
        // The listener is installed before checkTab so that the initial check adds and shows the
        // chosen child.
        m_radioGroup.setOnCheckedChangeListener(tabCheckedListener);
        // bundle comes from getArguments(); newInstance always stores "tabIndex", and
        // TAB_INDEX_BUSINESS is used when the key is absent.
        selectedTab = bundle.getInt("tabIndex", TAB_INDEX_BUSINESS);
        checkTab(selectedTab);
    }

    /**
     * 获取商务订单Fragment
     */
    public OrderBussinessFragment getBusinessFragment() {
        OrderBussinessFragment fragment = (OrderBussinessFragment) getChildFragmentManager().findFragmentByTag(OrderBussinessFragment.class.getName());
        return fragment == null ? OrderBussinessFragment.newInstance() : fragment;
    }

    /**
     * 获取网约车订单Fragment
     */
    public CabOrderListFragment getCabFragment() {
        CabOrderListFragment fragment = (CabOrderListFragment) getChildFragmentManager().findFragmentByTag(CabOrderListFragment.class.getName());
        return fragment == null ? CabOrderListFragment.newInstance() : fragment;
    }

    public static OrderListFragment newInstance(int index) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tabIndex", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 选中指定的Tab
     *
     * @param tabIndex 需要选中的Tab索引
     */
    public void checkTab(int tabIndex) {
        // The tab index is used as a child position in the radio group, so tab 0 must be its first
        // child and tab 1 its second.
        RadioButton btn = (RadioButton) m_radioGroup.getChildAt(tabIndex);
        // RadioButton.toggle only checks a button that is unchecked, which fires
        // tabCheckedListener; a button that is already checked stays as it is and no transaction
        // runs.
        btn.toggle();
    }

    /**
     * 返回成功时刷新当前显示的订单列表
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The business list is tested first: it is refreshed if not hidden, otherwise the cab
            // list is refreshed if it is visible.
            if (!fragments.get(TAB_INDEX_BUSINESS).isHidden())
                ((OrderBussinessFragment) fragments.get(TAB_INDEX_BUSINESS)).refresh();
            else if (!fragments.get(TAB_INDEX_CAB).isHidden())
                ((CabOrderListFragment) fragments.get(TAB_INDEX_CAB)).refresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_home_order_list, container, false);
        ButterKnife.bind(this, v);
        // initTabs uses m_radioGroup, so it has to run after ButterKnife.bind has set that field.
        initTabs(inflater, v, getArguments());
        return v;
    }
}
