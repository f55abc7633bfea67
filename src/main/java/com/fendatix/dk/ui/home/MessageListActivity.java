/*
 * Hosts three message tabs, approval, system and broadcast, inside R.id.tab_content and switches
 * between them. onInitData fills fragments with one fragment per tab key, reusing any fragment the
 * FragmentManager already holds under its class-name tag. It then adds and shows the approval
 * fragment and wires the three buttons to TabClickListener. Each tap adds the chosen fragment if
 * needed, sets the button checks by hand and, through showFragment, hides all three fragments
 * before showing the chosen one in a single transaction.
 */
package com.fendatix.dk.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fendatix.dk.app.DkBaseFragmentActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.fragment.MessageBroadcastFragment;
import com.fendatix.dk.fragment.MessageListFragment;
import com.fendatix.dk.fragment.MessageSystemFragment;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.dk.ui.widget.OnBackClickListener;
import com.fendatix.jac.R;
import com.velvaro.quick.android.app.BaseFragment;

/**
 * 我的消息列表页
 */
public class MessageListActivity extends DkBaseFragmentActivity {

    /**
     * These are keys into fragments.
     */
    public static final int TAB_APPROVAL = 0;
    public static final int TAB_SYSTEM = 1;
    public static final int TAB_BROADCAST = 2;

    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.tab_message_approval)
    RadioButton btnApproval;
    @Bind(R.id.tab_message_system)
    RadioButton btnSystem;
    @Bind(R.id.tab_message_broadcast)
    RadioButton btnBroadcast;

    /**
     * Maps each TAB_ key to its fragment. It is filled once in onInitData and read by showFragment
     * and TabClickListener, which cast each entry to the concrete fragment class for its key.
     */
    SparseArray<Fragment> fragments = new SparseArray<>();

    /**
     * Builds the Intent from the application-wide context in GlobalContext, so no caller context
     * is needed.
     */
    public static Intent newIntent() {
        Intent intent = new Intent(GlobalContext.getInstance(), MessageListActivity.class);
        return intent;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        setContentView(R.layout.activity_home_message_list);
        ButterKnife.bind(this);

        mTitle.showLeftButton();
        mTitle.showLeftIcon(R.mipmap.chevron_back_red, new BackClickListener(this));
        mTitle.removeRightText();
        mTitle.hideRightImage();
        mTitle.setTitle("我的消息");

        // After recreation each getter returns the fragment the manager restored under its tag, so
        // that fragment is reused instead of a second one being added beside it.
        fragments.append(TAB_APPROVAL, getApprovalFragment());
        fragments.append(TAB_SYSTEM, getSystemFragment());
        fragments.append(TAB_BROADCAST, getBroadcastFragment());

        btnApproval.setOnClickListener(tabClickListener);
        btnBroadcast.setOnClickListener(tabClickListener);
        btnSystem.setOnClickListener(tabClickListener);

        // Only the approval fragment is added at start; the other two join the container on their
        // first tap. No button is checked here.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        MessageListFragment approvalFragment = (MessageListFragment)fragments.get(TAB_APPROVAL);
        if (!approvalFragment.isAdded()) {
            // The tag is the class name, the same one getApprovalFragment looks up, so this
            // fragment is found again after recreation.
            ft.add(R.id.tab_content, approvalFragment, MessageListFragment.class.getName());
        }
        showFragment(ft, approvalFragment);
        ft.commit();
    }

    /**
     * 按钮点击监听
     */
    public View.OnClickListener tabClickListener = new TabClickListener(this);

    /**
     * 隐藏所有Fragment，显示指定的Fragment
     */
    void showFragment(FragmentTransaction ft, BaseFragment fragment) {
        // show comes last, so the given fragment, which is one of the three just hidden, still
        // ends up visible when the transaction commits.
        ft.hide(fragments.get(TAB_APPROVAL));
        ft.hide(fragments.get(TAB_SYSTEM));
        ft.hide(fragments.get(TAB_BROADCAST));
        ft.show(fragment);
    }

    public MessageListFragment getApprovalFragment() {
        // Returns the fragment stored under its class-name tag, or a new instance when the manager
        // holds none. The system and broadcast getters follow the same pattern.
        MessageListFragment fragment = (MessageListFragment) getSupportFragmentManager().findFragmentByTag(MessageListFragment.class.getName());
        if (null == fragment) fragment = MessageListFragment.newInstance();
        return fragment;
    }

    public MessageSystemFragment getSystemFragment() {
        MessageSystemFragment fragment = (MessageSystemFragment) getSupportFragmentManager().findFragmentByTag(MessageSystemFragment.class.getName());
        if (null == fragment) fragment = MessageSystemFragment.newInstance();
        return fragment;
    }

    public MessageBroadcastFragment getBroadcastFragment() {
        MessageBroadcastFragment fragment = (MessageBroadcastFragment) getSupportFragmentManager().findFragmentByTag(MessageBroadcastFragment.class.getName());
        if (null == fragment) fragment = MessageBroadcastFragment.newInstance();
        return fragment;
    }

    static class BackClickListener implements OnBackClickListener {
        final MessageListActivity activity;

        BackClickListener(MessageListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onBackClick(View v) {
            // Always returns RESULT_OK before closing.
            Intent intent = new Intent();
            this.activity.setResult(RESULT_OK, intent);
            this.activity.finishActivity();
        }
    }

    static class TabClickListener implements View.OnClickListener {
        final MessageListActivity activity;

        TabClickListener(MessageListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Each tap gets one transaction, committed at the end even when the id matches no tab;
            // in that case the transaction is empty.
            FragmentTransaction ft = this.activity.getSupportFragmentManager().beginTransaction();
            switch(v.getId()) {
                case R.id.tab_message_approval:
                    MessageListFragment approvalFragment = (MessageListFragment) this.activity.fragments.get(TAB_APPROVAL);

                    // A fragment is added with its class-name tag only on its first selection.
                    // Later taps only toggle visibility, so the instance in fragments is reused.
                    if (!approvalFragment.isAdded()) {
                        ft.add(R.id.tab_content, approvalFragment, MessageListFragment.class.getName());
                    }

                    // All three buttons are set explicitly, so exactly one stays checked.
                    this.activity.btnApproval.setChecked(true);
                    this.activity.btnBroadcast.setChecked(false);
                    this.activity.btnSystem.setChecked(false);
                    this.activity.showFragment(ft, approvalFragment);
                    break;
                case R.id.tab_message_broadcast:
                    MessageBroadcastFragment broadcastFragment = (MessageBroadcastFragment) this.activity.fragments.get(TAB_BROADCAST);

                    if (!broadcastFragment.isAdded()) {
                        ft.add(R.id.tab_content, broadcastFragment, MessageBroadcastFragment.class.getName());
                    }

                    this.activity.showFragment(ft, broadcastFragment);
                    this.activity.btnApproval.setChecked(false);
                    this.activity.btnBroadcast.setChecked(true);
                    this.activity.btnSystem.setChecked(false);
                    break;
                case R.id.tab_message_system:
                    MessageSystemFragment systemFragment = (MessageSystemFragment) this.activity.fragments.get(TAB_SYSTEM);

                    if (!systemFragment.isAdded()) {
                        ft.add(R.id.tab_content, systemFragment, MessageSystemFragment.class.getName());
                    }

                    this.activity.btnApproval.setChecked(false);
                    this.activity.btnBroadcast.setChecked(false);
                    this.activity.btnSystem.setChecked(true);
                    this.activity.showFragment(ft, systemFragment);
                    break;
                default:
                    break;
            }
            ft.commit();
        }
    }
}
