/*
 * Lists orders under two tabs that share one container. At init, each tab's fragment is either
 * found by its class-name tag or newly created, then stored in a SparseArray under its tab index.
 * When a tab is checked, the listener adds that fragment on first use, hides both, and shows the
 * chosen one, all in one transaction. Init attaches the listener and then checks the business tab,
 * so the first fragment appears through the same path.
 */
package com.fendatix.dk.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fendatix.dk.app.DkBaseFragmentActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.fragment.OrderBussinessFragment;
import com.fendatix.dk.fragment.CabOrderListFragment;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.dk.ui.widget.OnBackClickListener;
import com.fendatix.jac.R;
import com.velvaro.quick.android.app.BaseFragment;

/**
 * 订单列表页
 */
public class OrderListActivity extends DkBaseFragmentActivity {

    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    @Bind(R.id.tab_radiogroup)
    RadioGroup m_radioGroup;

    /**
     * These values are both the SparseArray keys and the radio group child positions that checkTab
     * toggles, so the order of the radio buttons must match them.
     */
    public static final int TAB_BUSINESS = 0;
    public static final int TAB_CAB = 1;

    /**
     * 两个Tab对应的Fragment
     */
    SparseArray<Fragment> fragments = new SparseArray<>();

    /**
     * RadioButtonChecked事件
     */
    public RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Each checked change builds and commits one transaction. A fragment is added only if
            // it is not already added, so an instance the manager already holds is not added
            // twice.
            FragmentTransaction fx = getSupportFragmentManager().beginTransaction();
            switch (checkedId) {
                case R.id.tab_order_bussiness:
                    OrderBussinessFragment businessFragment = (OrderBussinessFragment) fragments.get(TAB_BUSINESS);
                    if (!businessFragment.isAdded()) {
                        // The tag is the same one getBusinessFragment searches, so a recreated
                        // activity reuses this instance.
                        fx.add(R.id.tab_content, businessFragment, OrderBussinessFragment.class.getName());
                    }
                    showFragment(fx, businessFragment);
                    break;
                case R.id.tab_order_cab:
                    CabOrderListFragment cabFragment = (CabOrderListFragment) fragments.get(TAB_CAB);
                    if (!cabFragment.isAdded()) {
                        fx.add(R.id.tab_content, cabFragment, CabOrderListFragment.class.getName());
                    }
                    showFragment(fx, cabFragment);
                    break;
                default:
                    break;
            }
            fx.commit();
        }
    };

    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), OrderListActivity.class);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        setContentView(R.layout.activity_home_order_list);
        ButterKnife.bind(this);
        mTitle.showLeftButton();
        mTitle.showLeftIcon(R.mipmap.chevron_back_red, new OnBackClickListener() {
            @Override
            public void onBackClick(View v) {
                finishActivity();
            }
        });
        mTitle.removeRightText();
        mTitle.hideRightImage();
        mTitle.setTitle("我的订单");

        fragments.append(TAB_BUSINESS, getBusinessFragment());
        fragments.append(TAB_CAB, getCabFragment());

        // The listener is set before checkTab, so the initial toggle goes through it and shows the
        // business fragment.
        m_radioGroup.setOnCheckedChangeListener(checkedChangeListener);
        checkTab(TAB_BUSINESS);
    }


    /**
     * 隐藏fragment并显示选中的其中一个（fragment）
     */
    final void showFragment(FragmentTransaction fx, BaseFragment fragment) {
        // Both tabs are hidden before the chosen one is shown, so only one is ever visible in the
        // shared container.
        fx.hide(fragments.get(TAB_BUSINESS));
        fx.hide(fragments.get(TAB_CAB));
        fx.show(fragment);
    }

    /**
     * 默认或指定选中tab
     */
    public void checkTab(int position) {
        ((RadioButton) m_radioGroup.getChildAt(position)).toggle();
    }

    /**
     * The fragment is looked up by tag first, so after recreation the manager's restored instance
     * is reused instead of a duplicate being created.
     */
    public OrderBussinessFragment getBusinessFragment() {
        OrderBussinessFragment fragment = (OrderBussinessFragment) getSupportFragmentManager().findFragmentByTag(OrderBussinessFragment.class.getName());
        return fragment == null ? OrderBussinessFragment.newInstance() : fragment;
    }

    /**
     * Works the same way for the cab tab, using its own class-name tag.
     */
    public CabOrderListFragment getCabFragment() {
        CabOrderListFragment fragment = (CabOrderListFragment) getSupportFragmentManager().findFragmentByTag(CabOrderListFragment.class.getName());
        return fragment == null ? CabOrderListFragment.newInstance() : fragment;
    }
}
