/*
 * Fetches a map of profile options from the server, turns it into a selectable list with the
 * current type marked, and returns the tapped name. onInitData sets up the title, restores the
 * current type from saved state or the intent, and subscribes to the request. Results that pass
 * checkResult reach onNext on the main thread, which builds the adapter. The click listener reads
 * that same adapter. The subscription is kept so onDestroy can end it.
 */
package com.fendatix.dk.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import com.fendatix.dk.api.ConfigApiProvider;
import com.fendatix.dk.app.DkBaseActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.bean.CommonSelectBean;
import com.fendatix.dk.ui.adapter.CommonSelectAdapter;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.dk.ui.widget.OnBackClickListener;
import com.fendatix.jac.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lets the user pick a profile type from a server-supplied list. The chosen name is returned under
 * "profileTpye" with RESULT_OK.
 */
public class SelectProfileTypeActivity  extends DkBaseActivity {

    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    @Bind(R.id.listview_selectIdentityType)
    ListView listView;

    CommonSelectAdapter adapter;

    /**
     * The current selection. The key "profileTpye" is spelled this way in the intent extra, the
     * saved state and the result alike, so all of them must match.
     */
    String profileType;

    Subscription subscription;

    public static Intent createIntent() {
        return new Intent(GlobalContext.getInstance(), SelectProfileTypeActivity.class);
    }

    public static Intent createIntentWithProfileType(String profileTpye) {
        Intent intent = createIntent();
        intent.putExtra("profileTpye", profileTpye);
        return intent;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        setContentView(R.layout.include_public_select_type);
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
        mTitle.setTitle("用车需求");
        // Saved state is preferred over the intent extra when the activity is recreated.
        if(savedInstanceState != null) {
            profileType = savedInstanceState.getString("profileTpye");
        } else {
            profileType = getIntent().getStringExtra("profileTpye");
        }
        // The request runs on the io scheduler. doOnSubscribe sits below subscribeOn, so the
        // loading dialog is shown on the subscribing main thread.
        subscription = ConfigApiProvider.getInstance().getUnitUseOptions(GlobalContext.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoadingDialog();
                    }
                })
                .filter(new Func1<CommonResultBean, Boolean>() {
                    @Override
                    public Boolean call(CommonResultBean commonResultBean) {
                        return checkResult(commonResultBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResultBean>() {
                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onNext(CommonResultBean bean) {
                        // The "map" entry is parsed by Gson into a HashMap whose keys become long
                        // ids and whose values become names. For example, {"3":"A"} gives id 3 and
                        // name A. Keys must be numeric strings, and list order follows the
                        // HashMap's key order.
                        String map = bean.getData().get("map").toString();
                        HashMap<String, String> mapTemp;
                        Gson gson = new Gson();
                        mapTemp = gson.fromJson(map, HashMap.class);
                        Object[] keys = mapTemp.keySet().toArray();

                        List<CommonSelectBean> list = new ArrayList<CommonSelectBean>();
                        for(int i=0; i < keys.length; i++) {
                            CommonSelectBean b = new CommonSelectBean();
                            b.setId(Long.parseLong(keys[i].toString()));
                            b.setName(mapTemp.get(keys[i]));
                            list.add(b);
                        }
                        adapter = new CommonSelectAdapter(SelectProfileTypeActivity.this, list, R.layout.list_identity_type_item);
                        // The adapter marks the entry whose name equals the incoming profileType.
                        adapter.setSelectedName(profileType);
                        listView.setAdapter(adapter);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // onCompleted is not called after onError, so the dialog is hidden here as
                        // well.
                        toastS(R.string.error_network);
                        hideLoadingDialog();
                    }
                });
        // Taps can only arrive once onNext has set an adapter, because the list has no items
        // before that.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CommonSelectBean b = (CommonSelectBean) adapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("profileTpye", b.getName());
                setResult(RESULT_OK, intent);
                finishActivity();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("profileTpye", profileType);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops later callbacks from touching the destroyed activity's views.
        subscription.unsubscribe();
        super.onDestroy();
    }
}
