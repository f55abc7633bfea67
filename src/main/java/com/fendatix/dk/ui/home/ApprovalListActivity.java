/*
 * Hosts three approval list fragments behind one radio-group tab bar, all sharing one content
 * container. onInitData binds the views and sets up the title bar. It then fills the fragments
 * array, attaches the tab listener and checks the first tab. Each tab change runs one transaction:
 * it adds the chosen fragment on first use, hides all three and shows the chosen one, so fragments
 * stay alive between switches. Fragments are tagged with their class names, which lets the getters
 * find ones the manager already holds.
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
import com.fendatix.dk.fragment.ApprovedApprovalFragment;
import com.fendatix.dk.fragment.PendingApprovalFragment;
import com.fendatix.dk.fragment.RejectedApprovalFragment;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.dk.ui.widget.OnBackClickListener;
import com.fendatix.jac.R;
import com.velvaro.quick.android.app.BaseFragment;

/**
 * 审核列表界面 待审批，已通过审批，未通过审批 都在当前界面进行跳转和选择
 */
public class ApprovalListActivity extends DkBaseFragmentActivity {
    /**
     * These are keys into fragments and also child positions in the radio group, because selectTab
     * passes them to getChildAt. The tab buttons must therefore be laid out in this order.
     */
    public static final int PAGE_PENDING = 0;
    public static final int PAGE_PASSED = 1;
    public static final int PAGE_UNPASSED = 2;

    @Bind(R.id.tab_radiogroup)
    RadioGroup m_radioGroup;
    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    /**
     * Holds one fragment per PAGE key. It is filled once in onInitData and read by the tab
     * listener and showFragment, which both expect all three keys to be present.
     */
    SparseArray<Fragment> fragments = new SparseArray<>();

    /**
     * an intent for this class, it doesn't have any parameters
     */
    public static Intent newIntent() {
        Intent intent = new Intent(GlobalContext.getInstance(), ApprovalListActivity.class);
        return intent;
    }

    /**
     * Builds a fresh transaction for each check change. An id outside the three tabs adds nothing,
     * and the empty transaction is still committed.
     */
    public RadioGroup.OnCheckedChangeListener checkedListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

            switch (checkedId) {
                case R.id.tab_approval_pending:
                    ApprovedApprovalFragment pending = (ApprovedApprovalFragment) fragments.get(PAGE_PENDING);
                    // The isAdded check stops a fragment being added twice. The tag used here is
                    // the same one getPendingFragment searches by.
                    if (!pending.isAdded()) ft.add(R.id.tab_content, pending, ApprovedApprovalFragment.class.getName());
                    showFragment(ft, pending);
                    break;
                case R.id.tab_approval_passed:
                    PendingApprovalFragment passed = (PendingApprovalFragment) fragments.get(PAGE_PASSED);
                    if (!passed.isAdded()) ft.add(R.id.tab_content, passed, PendingApprovalFragment.class.getName());
                    showFragment(ft, passed);
                    break;
                case R.id.tab_approval_unpassed:
                    RejectedApprovalFragment unpassed = (RejectedApprovalFragment) fragments.get(PAGE_UNPASSED);
                    if (!unpassed.isAdded()) ft.add(R.id.tab_content, unpassed, RejectedApprovalFragment.class.getName());
                    showFragment(ft, unpassed);
                    break;
            }
            ft.commit();
        }
    };

    /**
     * Hiding every page and then showing the chosen one works whether or not the chosen fragment
     * was just added in this same transaction.
     */
    final void showFragment(FragmentTransaction ft, BaseFragment currentFragment) {
        ft.hide(fragments.get(PAGE_PENDING));
        ft.hide(fragments.get(PAGE_PASSED));
        ft.hide(fragments.get(PAGE_UNPASSED));

        ft.show(currentFragment);
    }

    /**
     * RadioButton.toggle only checks a button that is not yet checked, which fires the group
     * listener; on an already checked tab it does nothing. For example, selectTab(PAGE_PASSED)
     * toggles child 1.
     */
    public void selectTab(int index) {
        RadioButton button = (RadioButton) m_radioGroup.getChildAt(index);

        button.toggle();
    }

    /**
     * get the pending fragment
     */
    public ApprovedApprovalFragment getPendingFragment() {
        // Reuses a fragment the manager still holds under this tag, for example after the activity
        // is recreated, so no second copy gets added; otherwise a new instance is made.
        ApprovedApprovalFragment fragment = (ApprovedApprovalFragment) getSupportFragmentManager().findFragmentByTag(
                ApprovedApprovalFragment.class.getName());
        if (fragment == null) fragment = ApprovedApprovalFragment.newInstance();

        return fragment;
    }

    /**
     * get the passed fragment
     */
    public PendingApprovalFragment getPassedFragment() {
        PendingApprovalFragment fragment = (PendingApprovalFragment) getSupportFragmentManager().findFragmentByTag(
                PendingApprovalFragment.class.getName());
        if (fragment == null) fragment = PendingApprovalFragment.newInstance();

        return fragment;
    }

    /**
     * get the unpassed fragment
     */
    public RejectedApprovalFragment getUnpassedFragment() {
        RejectedApprovalFragment fragment = (RejectedApprovalFragment) getSupportFragmentManager().findFragmentByTag(
                RejectedApprovalFragment.class.getName());
        if (fragment == null) fragment = RejectedApprovalFragment.newInstance();

        return fragment;
    }

    @Override
    public void onInitData(Bundle savedInstance) {
        super.onInitData(savedInstance);
        setContentView(R.layout.activity_home_approval_list);
        ButterKnife.bind(this);

        mTitle.showLeftButton();
        mTitle.showLeftIcon(R.mipmap.chevron_back_red, new OnBackClickListener() {
            @Override
            public void onBackClick(View v) {
                // Reports RESULT_OK to whatever started this screen before finishing.
                ApprovalListActivity.this.setResult(RESULT_OK);
                ApprovalListActivity.this.finishActivity();
            }
        });
        mTitle.removeRightText();
        mTitle.hideRightImage();
        mTitle.setTitle("我来审批");

        fragments.append(PAGE_PENDING, getPendingFragment());
        fragments.append(PAGE_PASSED, getPassedFragment());
        fragments.append(PAGE_UNPASSED, getUnpassedFragment());

        // The listener must be set before selectTab, so that checking the first tab runs the
        // transaction that shows its fragment.
        m_radioGroup.setOnCheckedChangeListener(checkedListener);
        selectTab(PAGE_PENDING);
    }
}
