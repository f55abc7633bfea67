/*
 * Hosts the main screen, a radio group of tabs whose checked change swaps fragments inside the
 * tab_content container. Seven fragments are kept in a SparseArray keyed 0 to 6. onInitData fills
 * every key, then checks the tab named by the launching intent. The listener then replaces one key
 * with a fresh fragment, hides all seven and shows that one. The operate tab first fetches the
 * user's orders off the UI thread and picks a single-order view or an order list from the reply,
 * and static factories build launch intents whose tab and order extras onInitData and onNewIntent
 * read.
 */
package com.fendatix.dk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import com.fendatix.dk.api.OrderLocateApiProvider;
import com.fendatix.dk.app.DkBaseFragmentActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.UnitOrdersListResultBean;
import com.fendatix.dk.fragment.HomeFragment;
import com.fendatix.dk.fragment.MainCommonFragment;
import com.fendatix.dk.fragment.MainFragment;
import com.fendatix.dk.fragment.OperateFragment;
import com.fendatix.dk.fragment.OperateOrderListFragment;
import com.fendatix.dk.fragment.OrderBussinessIndexFragment;
import com.fendatix.dk.fragment.OrderListFragment;
import com.fendatix.jac.R;
import com.umeng.update.UmengDialogButtonListener;
import com.umeng.update.UmengUpdateAgent;
import com.velvaro.quick.android.app.BaseFragment;

/**
 * fun:主界面
 */
public class MainActivity extends DkBaseFragmentActivity {

    @Bind(R.id.tab_radiogroup)
    RadioGroup m_radioGroup;

    @Bind(R.id.tab_main_index)
    RadioButton radioIndex;
    @Bind(R.id.tab_main_operate)
    RadioButton radioOperate;
    @Bind(R.id.tab_main_order)
    RadioButton radioOrder;
    @Bind(R.id.tab_main_home)
    RadioButton radioHome;
    //加载运营Tab时获取到的订单列表结果
    UnitOrdersListResultBean ordersListResult;

    /**
     * Keys: 0 MainFragment, 1 OperateOrderListFragment, 2 OrderListFragment, 3 HomeFragment, 4 the
     * operate view, 5 MainCommonFragment, 6 OrderBussinessIndexFragment. append with a key already
     * present replaces the stored fragment, so each key holds one fragment at a time.
     */
    SparseArray<Fragment> fragments = new SparseArray<>();

    /**
     * Child position of the tab to check, taken from the intent extra; the default 0 is the first
     * radio button.
     */
    private int tabIndex = 0;
    /**
     * Read only when obtainOrderListFragment has to build a new OrderListFragment.
     */
    private int orderIndex = 0;

    /**
     * Fragment 单选监听
     */
    public RadioGroup.OnCheckedChangeListener checkedListener = new RadioGroup.OnCheckedChangeListener() {
        // Each branch builds a new fragment through newInstance, adds it to tab_content if it is
        // not yet attached, stores it under its key and shows it, and showFragment commits fs. The
        // operate branch hands fs to loadOperateTab, which commits only after the network reply,
        // and not at all if the reply is filtered out or fails.
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            FragmentTransaction fs = getSupportFragmentManager().beginTransaction();
            switch (checkedId) {
                case R.id.tab_main_home:
                    HomeFragment homeFragment = HomeFragment.newInstance();
                    if (!homeFragment.isAdded())
                        fs.add(R.id.tab_content, homeFragment);
                    fragments.append(3, homeFragment);
                    showFragment(fs, homeFragment);
                    break;
                case R.id.tab_main_index:
                    MainCommonFragment mainFragment = MainCommonFragment.newInstance();
                    if (!mainFragment.isAdded())
                        fs.add(R.id.tab_content, mainFragment);
                    fragments.append(5, mainFragment);
                    showFragment(fs, mainFragment);
                    break;
                case R.id.tab_main_operate:
                    loadOperateTab(fs);
                    break;
                case R.id.tab_main_order:
                    OrderBussinessIndexFragment orderFragment = OrderBussinessIndexFragment.newInstance();
                    if (!orderFragment.isAdded())
                        fs.add(R.id.tab_content, orderFragment);
                    fragments.append(6, orderFragment);
                    showFragment(fs, orderFragment);
                    break;
            }


        }
    };


    /**
     * 创建一个Intent启动当前activity
     */
    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), MainActivity.class);
    }

    /**
     * 创建一个Intent启动当前activity并指定要选中的Tab
     *
     * @param tabIndex 要选中的Tab位置
     */
    public static Intent newIntentForTab(int tabIndex) {
        Intent intent = newIntent();
        intent.putExtra("tabIndex", tabIndex);
        return intent;
    }


    /**
     * Same as newIntentForTab plus an orderIndex extra, which sets the index passed to a newly
     * built OrderListFragment.
     */
    public static Intent newIntentForTabAndOrder(int tabIndex, int orderIndex) {
        Intent intent = newIntent();
        intent.putExtra("tabIndex", tabIndex);
        intent.putExtra("orderIndex", orderIndex);
        return intent;
    }

    /**
     * 创建一个Intent启动当前activity并且携带access_token
     *
     * @param token access_token
     */
    public static Intent newIntentWithToken(String token) {
        Intent intent = newIntent();
        intent.putExtra("access_token", token);
        return intent;
    }

    /**
     * 加载运营管理Tab 要判断是否只有一个订单，如果只有一个订单则直接加载运营界面，否则加载订单列表
     */
    private void loadOperateTab(final FragmentTransaction fs) {
        // Runs on the UI thread because of observeOn below. onNext keeps the reply for
        // getOrdersListResult and picks the view: exactly one order in getData().getList() gives
        // an OperateFragment for that order, while a null result, null data, or a list of zero or
        // of two or more orders gives the order list. Either view goes under key 4.
        final Observer<UnitOrdersListResultBean> subscriber = new Observer<UnitOrdersListResultBean>() {
            @Override
            public void onCompleted() {
                hideLoadingDialog();
            }

            @Override
            public void onNext(UnitOrdersListResultBean data) {
                ordersListResult = data;
                if (ordersListResult != null && ordersListResult.getData() != null && ordersListResult.getData().getList().size() == 1) {
                    OperateFragment operateFragment = OperateFragment.newInstance(ordersListResult.getData().getList().get(0));
                    if (!operateFragment.isAdded()) {
                        fs.add(R.id.tab_content, operateFragment);
                    }
                    fragments.append(4, operateFragment);
                    showFragment(fs, operateFragment);
                } else {
                    OperateOrderListFragment operateOrderListFragment = OperateOrderListFragment.newInstance();
                    if (!operateOrderListFragment.isAdded()) {
                        fs.add(R.id.tab_content, operateOrderListFragment);
                    }
                    fragments.append(4, operateOrderListFragment);
                    showFragment(fs, operateOrderListFragment);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the dialog is closed and a network error toast is shown; fs is never
                // committed, so the previous tab's fragment stays visible while the operate button
                // is checked.
                hideLoadingDialog();
                toastL(R.string.error_network);
            }
        };
        // The fetch runs on the io scheduler. doOnSubscribe sits below subscribeOn, so the loading
        // dialog is shown on the thread calling subscribe, here the UI thread handling the tab
        // click.
        OrderLocateApiProvider
                .getInstance(this)
                .getPersonOrders(GlobalContext.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                /*订阅事件发出时显示对话框*/
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoadingDialog();
                    }
                })
                /*过滤错误数据*/
                .filter(new Func1<UnitOrdersListResultBean, Boolean>() {
                    @Override
                    public Boolean call(UnitOrdersListResultBean result) {
                        return checkResult(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                /*订阅事件*/
                .subscribe(subscriber);

    }


    /**
     * Every slot 0 to 6 is passed to hide, so all seven must be filled before any tab is shown;
     * onInitData fills them before its first selectTab. The transaction is committed here, so a
     * caller must not commit it again; it may come from the operate tab's reply after the screen
     * was left, so a saved state does not refuse it.
     */
    private void showFragment(FragmentTransaction fs, BaseFragment f) {
        fs.hide(fragments.get(0));
        fs.hide(fragments.get(1));
        fs.hide(fragments.get(2));
        fs.hide(fragments.get(3));
        fs.hide(fragments.get(4));
        fs.hide(fragments.get(5));
        fs.hide(fragments.get(6));
        fs.show(f);
        fs.commitAllowingStateLoss();
    }


    /**
     * 获取已有的MainFragment，没有则新建
     */
    public MainFragment obtainMainFragment() {
        // Looks for an already attached MainFragment by its class-name tag, else makes a new one;
        // the obtain methods below follow the same pattern.
        MainFragment fragment = (MainFragment) getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName());

        return fragment == null ? MainFragment.newInstance() : fragment;
    }

    public void selectTab(int index) {
        // index is a child position in the radio group, so it must match the layout order of the
        // buttons; an index past the last child gives null and toggle throws. RadioButton.toggle
        // only checks an unchecked button, so asking for the tab already checked fires no listener
        // and changes no fragment.
        RadioButton view = (RadioButton) m_radioGroup.getChildAt(index);
        view.toggle();
    }


    public MainCommonFragment obtainMainCommonFragment() {
        MainCommonFragment fragment = (MainCommonFragment) getSupportFragmentManager().findFragmentByTag(MainCommonFragment.class.getName());

        return fragment == null ? MainCommonFragment.newInstance() : fragment;
    }

    public OrderBussinessIndexFragment obtainOrderBussinessIndexFragment() {
        OrderBussinessIndexFragment fragment = (OrderBussinessIndexFragment) getSupportFragmentManager().findFragmentByTag(OrderBussinessIndexFragment.class.getName());

        return fragment == null ? OrderBussinessIndexFragment.newInstance() : fragment;
    }

    public OperateOrderListFragment obtainOperateOrderListFragment() {
        OperateOrderListFragment fragment = (OperateOrderListFragment) getSupportFragmentManager().findFragmentByTag(OperateOrderListFragment.class.getName());

        return fragment == null ? OperateOrderListFragment.newInstance() : fragment;
    }

    public OrderListFragment obtainOrderListFragment() {
        OrderListFragment fragment = (OrderListFragment) getSupportFragmentManager().findFragmentByTag(OrderListFragment.class.getName());

        // orderIndex must be read from the intent before this runs, as onInitData does.
        return fragment == null ? OrderListFragment.newInstance(orderIndex) : fragment;
    }

    public HomeFragment obtainHomeFragment() {
        HomeFragment fragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());

        return fragment == null ? HomeFragment.newInstance() : fragment;
    }

    public OperateFragment obtainOperateFragment() {
        OperateFragment fragment = (OperateFragment) getSupportFragmentManager().findFragmentByTag(OperateFragment.class.getName());

        // This no-argument OperateFragment fills key 4 until loadOperateTab replaces it with an
        // OperateFragment for one order or with an order list.
        return fragment == null ? OperateFragment.newInstance() : fragment;
    }

    /**
     * Null until the operate tab's first reply passes checkResult; after that it holds the latest
     * such reply.
     */
    public UnitOrdersListResultBean getOrdersListResult() {
        return ordersListResult;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        setEnableDoubleClickExitApplication(true);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        UmengUpdateAgent.forceUpdate(this);
        UmengUpdateAgent.setDeltaUpdate(false);
        UmengUpdateAgent.setRichNotification(true);
        // Status 5 leaves the app running; any other status toasts that the app must be updated to
        // continue and calls finishApplication after 1000 ms.
        UmengUpdateAgent.setDialogListener(new UmengDialogButtonListener() {
            @Override
            public void onClick(int status) {
                switch (status) {
                    case 5:
                        break;
                    default:
                        // 其他选择都会提示并退出应用
                        toastS("非常抱歉，您需要更新应用才能继续使用");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finishApplication();
                            }
                        }, 1000);
                        break;
                }
            }
        });
        // The listener is set before selectTab, so checking the starting tab runs it and shows
        // that tab's fragment.
        m_radioGroup.setOnCheckedChangeListener(checkedListener);
        tabIndex = getIntent().getIntExtra("tabIndex", 0);
        orderIndex = getIntent().getIntExtra("orderIndex", 0);
        // The keys need not be appended in order, since append falls back to put for a key lower
        // than the largest one stored.
        fragments.append(0, obtainMainFragment());
        fragments.append(1, obtainOperateOrderListFragment());
        fragments.append(2, obtainOrderListFragment());
        fragments.append(6, obtainOrderBussinessIndexFragment());
        fragments.append(3, obtainHomeFragment());
        fragments.append(4, obtainOperateFragment());
        fragments.append(5, obtainMainCommonFragment());
        selectTab(tabIndex);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The running activity is reused here, so only the checked tab changes; orderIndex is
        // updated, but the OrderListFragment under key 2 keeps the index it was built with.
        tabIndex = intent.getIntExtra("tabIndex", 0);
        orderIndex = intent.getIntExtra("orderIndex", 0);
        selectTab(tabIndex);
    }

}
