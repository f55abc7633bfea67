/*
 * Shows the user's saved favorite addresses in a pull-to-refresh list and lets them add a new one
 * or pick an existing one. loadData fetches the list with the stored token and hands it to the
 * base list class. The title's add icon opens an address picker with REQUEST_PICK_POI, and
 * onActivityResult posts the picked point to the save API, then reloads the list. Tapping a row
 * turns the saved address back into a PoiItem and returns it to the caller under the "PoiItem"
 * extra.
 */
package com.fendatix.dk.ui.cab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.fendatix.dk.api.FavoriteAddressApiProvider;
import com.fendatix.dk.app.BaseListActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.AddressFavBean;
import com.fendatix.dk.bean.AddressFavListResultBean;
import com.fendatix.dk.bean.CommonResultBean;
import com.fendatix.dk.ui.adapter.AddressFavAdapter;
import com.fendatix.dk.ui.adapter.AddressFavViewTypeProvider;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.dk.ui.widget.OnBackClickListener;
import com.fendatix.dk.ui.widget.OnRightClickListener;
import com.fendatix.jac.R;
import com.velvaro.quick.android.adapter.SuperAdapter;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收藏地址列表
 */
public class FavAddressActivity extends BaseListActivity<AddressFavBean> {

    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    /**
     * Request code matched in onActivityResult to tell the picker's result apart from any other.
     */
    private static final int REQUEST_PICK_POI = 1000;
    /**
     * City passed on to the address picker; onInitData replaces it with the "city" extra, which is
     * null when the activity was started through createIntent alone.
     */
    String city = "";

    /**
     * Same intent as createIntent plus the "city" extra that onInitData reads.
     */
    public static Intent createIntentForCity(String city) {
        Intent intent = createIntent();
        intent.putExtra("city", city);
        return intent;
    }


    public static Intent createIntent() {
        return new Intent(GlobalContext.getInstance(), FavAddressActivity.class);
    }

    @Override
    public SuperAdapter<AddressFavBean> createAdapter(List<AddressFavBean> cabModelList) {

        return new AddressFavAdapter(this, cabModelList, new AddressFavViewTypeProvider());
    }

    @Override
    public void loadData() {
        String token = GlobalContext.getInstance().getToken();
        // The request runs on the io scheduler. Responses rejected by checkResult are dropped by
        // the filter, so onNext only sees accepted ones, and callbacks arrive on the main thread
        // where the list can be updated.
        FavoriteAddressApiProvider.getInstance()
                .getFavoriteAddresses(token)
                .subscribeOn(Schedulers.io())
                .filter(new Func1<AddressFavListResultBean, Boolean>() {
                    @Override
                    public Boolean call(AddressFavListResultBean modelListResultBean) {

                        return checkResult(modelListResultBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddressFavListResultBean>() {
                    @Override
                    public void onCompleted() {
                        onRefreshFailed();
                    }

                    @Override
                    public void onNext(AddressFavListResultBean modelListResultBean) {

                        // The inner list of the response body is what the base class renders
                        // through the adapter from createAdapter.
                        List<AddressFavBean> gridCabModels = modelListResultBean.getData().getList();
                        onDataLoaded(gridCabModels);


                    }

                    @Override
                    public void onError(Throwable e) {

                        // Transport failures go to the base class handler instead of onDataLoaded.
                        onNetworkError(e);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without data are ignored, so nothing is saved for them.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_PICK_POI:
                    PoiItem poiItem = data.getParcelableExtra("PoiItem");

                    //保存到地址收藏
                    String token = GlobalContext.getInstance().getToken();
                    String csfaAddress = poiItem.getTitle();
                    // Coordinates are sent as decimal strings, e.g. a latitude of 31.23 becomes
                    // "31.23".
                    String csfaLatitude = "" + poiItem.getLatLonPoint().getLatitude();
                    String csfaLongitude = "" + poiItem.getLatLonPoint().getLongitude();
                    String csfaDescription = poiItem.getSnippet();
                    Map<String, String> map = new HashMap<>();
                    map.put("access_token", token);
                    map.put("csfaAddress", csfaAddress);
                    map.put("csfaLatitude", csfaLatitude);
                    map.put("csfaLongitude", csfaLongitude);
                    // Every address saved from here is sent with type "1".
                    map.put("csfaType", "1");
                    map.put("csfaDescription", csfaDescription);
                    FavoriteAddressApiProvider.getInstance()
                            .saveFavoriteAddress(map).subscribeOn(Schedulers.io())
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
                                }

                                @Override
                                public void onNext(CommonResultBean commonResultBean) {

                                    toastS("保存成功");
                                    // Reloads the list so the newly saved address appears in it.
                                    retryLoad();
                                }

                                @Override
                                public void onError(Throwable e) {

                                    toastS(R.string.error_network);
                                }
                            });
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // ButterKnife.bind needs this layout in place to fill mTitle, so it comes after
        // setContentView; mTitle can only be used after that bind.
        setContentView(R.layout.activity_cab_fav_list);
        super.onInitData(savedInstanceState);
        ButterKnife.bind(this);


        //获取城市
        city = getIntent().getStringExtra("city");


        //设置标题
        mTitle.showLeftIcon(R.mipmap.chevron_back_red, new OnBackClickListener() {
            @Override
            public void onBackClick(View v) {

                finishActivity();
            }
        });
        // Clears any right-side text before the add icon is placed there.
        mTitle.removeRightText();

        mTitle.showRightImage(R.mipmap.icon_add, new OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                // Opens the picker with the add-title and hint strings and the current city; its
                // result comes back to onActivityResult under REQUEST_PICK_POI.
                startActivityForResult(SelectAddressActivity.createIntentWithArgs(
                        FavAddressActivity.this.getResources().getString(R.string.cab_fav_add),
                        FavAddressActivity.this.getResources().getString(R.string.cab_hint), city), REQUEST_PICK_POI);
            }
        });
        mTitle.setTitleResource(R.string.cab_fav);


        getPullRefreshList().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Taken from parent.getAdapter(), so the position is resolved by the same adapter
                // the list view shows.
                AddressFavBean addrBean = (AddressFavBean) parent.getAdapter().getItem(position);
                Intent intent = new Intent();
                LatLonPoint llPoint = new LatLonPoint(addrBean.getCsfaLatitude(), addrBean.getCsfaLongitude());
                // Rebuilds a PoiItem from the saved record by mapping the fields back the way
                // onActivityResult stored them: address to title and description to snippet, with
                // a fixed id of "1".
                PoiItem poiItem = new PoiItem("1",
                        llPoint,
                        addrBean.getCsfaAddress()
                        , addrBean.getCsfaDescription());
                intent.putExtra("PoiItem", poiItem);
                // Returns the chosen address to the caller and closes this screen.
                setResult(RESULT_OK, intent);
                finishActivity();

            }
        });

        // Starts the first load once the title and row listeners are set up.
        retryLoad();


    }


}
