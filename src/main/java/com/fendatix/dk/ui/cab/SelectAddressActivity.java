/*
 * Address picker screen. Typing a keyword runs an asynchronous POI search limited to the city
 * passed in; an empty box shows saved history with a current-location header instead. Picking a
 * search row, a history row or the location header ends the screen with a PoiItem under the
 * "PoiItem" extra. The map and favourites sub-screens hand their own result data straight back to
 * the caller. poiQuery ties each search reply to the latest keystroke. footerView and
 * historyAdapter are shared between setupHistoryList and the clear-history listener.
 * locationManager is created lazily and released in onDestroy.
 */
package com.fendatix.dk.ui.cab;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.fendatix.dk.app.DkBaseActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.bean.AddressHistoryBean;
import com.fendatix.dk.database.AddressHistoryDbHelper;
import com.fendatix.dk.database.DatabaseHelper;
import com.fendatix.dk.ui.adapter.AddressHistoryAdapter;
import com.fendatix.dk.ui.adapter.AddressHistoryViewTypeProvider;
import com.fendatix.dk.ui.adapter.PoiAdapter;
import com.fendatix.dk.ui.adapter.PoiViewTypeProvider;
import com.fendatix.dk.ui.widget.CustomCenterTextView;
import com.fendatix.dk.ui.widget.CustomTitleView;
import com.fendatix.dk.ui.widget.OnBackClickListener;
import com.fendatix.jac.R;

import java.util.Date;
import java.util.List;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.db.sqlite.SqlBuilder;

public class SelectAddressActivity extends DkBaseActivity implements TextWatcher, View.OnClickListener, AMapLocationListener, PoiSearch.OnPoiSearchListener {

    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.edit_searchWord)
    TextView txt_searcheWord;

    @Bind(R.id.layout_search)
    LinearLayout layoutSearch;
    @Bind(R.id.layout_history)
    LinearLayout layoutHistory;
    @Bind(R.id.history_result_list_view)
    ListView mLvResult;

    /**
     * 从地图选择
     */
    @Bind(R.id.location_from_map)
    CustomCenterTextView locationFromMap;

    /**
     * 常用地点
     */
    @Bind(R.id.location_from_fav)
    CustomCenterTextView locationFromFav;
    @Bind(R.id.location_dur)
    View locationDurView;

    @Bind(R.id.search_result_list_view)
    ListView mLvResultSearch;
    @Bind(R.id.search_load_layout)
    RelativeLayout loadLayout;
    @Bind(R.id.search_noresult_layout)
    RelativeLayout noresultLayout;

    /**
     * Stays null until the location header is first tapped, so onDestroy checks it before
     * releasing.
     */
    LocationManagerProxy locationManager;

    /**
     * Request codes for the two sub-screens; onActivityResult handles both in the same way.
     */
    private static final int REQUEST_MAP = 1000;
    private static final int REQUEST_FAV = 1001;

    /**
     * These are filled from intent extras in onInitData; city limits both the POI search and the
     * favourites screen.
     */
    private String title = "";
    private String hint = "";
    private String city = "";

    /*关键字搜索用到的*/
    private PoiResult poiResult; // poi返回的结果
    /**
     * Set back to 0 for each new keyword, so only the first page of ten results is requested.
     */
    private int pageNum = 0;// 第几页
    /**
     * onPoiSearched compares every reply against this field with equals, so it must hold the most
     * recent query.
     */
    private PoiSearch.Query poiQuery;// Poi查询条件类
    private PoiSearch poiSearch;

    public static Intent createIntent() {
        return new Intent(GlobalContext.getInstance(), SelectAddressActivity.class);
    }

    /**
     * @param title 顶部标题文案
     * @param hint  输入框提示文案
     * @param city  搜索城市
     */
    public static Intent createIntentWithArgs(String title, String hint, String city) {
        Intent intent = createIntent();
        // These keys must match the getStringExtra calls in onInitData.
        intent.putExtra("title", title);
        intent.putExtra("hint", hint);
        intent.putExtra("city", city);

        return intent;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);

        // The content view must exist before ButterKnife.bind, and bind must run before any
        // annotated field below is touched.
        setContentView(R.layout.activity_cab_address_select);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        hint = intent.getStringExtra("hint");
        city = intent.getStringExtra("city");
        /*顶部标题*/
        if (title.equals(getResources().getString(R.string.cab_fav_add))) {
            // When the title equals the add-favourite string, the favourites entry and
            // locationDurView leave the layout, so FavAddressActivity cannot be opened from this
            // screen.
            locationDurView.setVisibility(View.GONE);
            locationFromFav.setVisibility(View.GONE);
        }
        /*输入框提示文字*/
        txt_searcheWord.setHint(hint);
        /*设置为可编辑*/
        txt_searcheWord.setFocusable(true);
        /*监听关键字搜索*/
        txt_searcheWord.addTextChangedListener(this);

        mTitle.showLeftIcon(R.mipmap.chevron_back_red, new BackClickListener(this));
        mTitle.removeRightText();
        mTitle.hideRightImage();
        mTitle.setTitle(title);
        // Search rows and history rows get separate listeners because their adapters hold
        // different item types: PoiItem and AddressHistoryBean.
        mLvResultSearch.setOnItemClickListener(new SearchResultClickListener(this));

        mLvResult.setOnItemClickListener(new HistoryClickListener(this));
        setupHistoryList();
    }

    /**
     * 底部尾部
     */
    View footerView;

    /**
     * The clear-history listener empties this adapter right after wiping the database.
     */
    AddressHistoryAdapter historyAdapter;

    private void setupHistoryList() {
        // A new footer is inflated on every call but only attached when history exists;
        // ClearHistoryClickListener later removes this same instance.
        footerView = LayoutInflater.from(GlobalContext.getInstance()).inflate(R.layout.activity_cab_select_footview_item, null);
        // The guard keeps a repeated call from stacking a second location header. Header and
        // footer go on before setAdapter, which older Android versions require.
        if (mLvResult.getHeaderViewsCount() == 0) {
            final View headerView = LayoutInflater.from(GlobalContext.getInstance()).inflate(R.layout.activity_cab_search_poi_list_item2, null);
            TextView textView = (TextView) headerView.findViewById(R.id.poi_name);
            textView.setTextColor(getResources().getColor(R.color.Text_red));
            mLvResult.addHeaderView(headerView);
            headerView.setOnClickListener(new LocateClickListener(this));
        }

        FinalDb finalDb = FinalDb.create(DatabaseHelper.getDaoConfig());
        // Loads at most the 20 newest rows with status 1 for the current member, ordered by
        // descending id. For example, with 25 such rows the list shows the last 20 saved; with
        // none it is empty.
        List<AddressHistoryBean> localBeans = finalDb.findAllBySql(AddressHistoryBean.class,
                SqlBuilder.getSelectSQLByWhere(
                        AddressHistoryBean.class, " member = " + GlobalContext.getInstance().getUid() + " AND status = 1 ")
                        + " ORDER BY  id DESC LIMIT 20"
        );
        //如果历史地址大于0，则显示清除历史
        if (localBeans.size() > 0) {
            // The clear-history footer appears only when at least one row was loaded.
            mLvResult.addFooterView(footerView);
            footerView.setOnClickListener(new ClearHistoryClickListener(this));
        }
        historyAdapter = new AddressHistoryAdapter(SelectAddressActivity.this, localBeans, new AddressHistoryViewTypeProvider());
        mLvResult.setAdapter(historyAdapter);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every text change starts a fresh search; replies to earlier keystrokes are filtered out
        // in onPoiSearched.
        searchPoi();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    protected void searchPoi() {
        // Trimming means input of only spaces counts as empty and brings the history list back.
        String str = txt_searcheWord.getText().toString().trim();
        if (TextUtils.isEmpty(str)) {
            layoutHistory.setVisibility(View.VISIBLE);
            layoutSearch.setVisibility(View.GONE);                   //如果字符串为空的时候显示  历史记录

        } else {
            //显示搜索结果
            layoutHistory.setVisibility(View.GONE);
            layoutSearch.setVisibility(View.VISIBLE);

            // The loading indicator stays up until onPoiSearched hides it, with the result and
            // no-result views hidden meanwhile.
            loadLayout.setVisibility(View.VISIBLE);
            mLvResultSearch.setVisibility(View.GONE);
            noresultLayout.setVisibility(View.GONE);

            //检索不为空
            pageNum = 0;
            // Uses an empty category string and the city from the intent; a new Query is built
            // each time, so replies can be matched to it.
            poiQuery = new PoiSearch.Query(str, "", city);
            poiQuery.setPageSize(10);
            poiQuery.setPageNum(pageNum);
            poiSearch = new PoiSearch(this, poiQuery);
            poiSearch.setOnPoiSearchListener(this);
            // The reply arrives in onPoiSearched.
            poiSearch.searchPOIAsyn();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other outcome, such as backing out of the sub-screen, leaves this screen open.
        if (resultCode == RESULT_OK && null != data) {
            switch (requestCode) {
                case REQUEST_MAP:
                case REQUEST_FAV:
                    // The sub-screen's data is passed on unchanged to this screen's caller.
                    setResult(RESULT_OK, data);
                    finishActivity();
                    break;
            }
        }
    }


    @Override
    @OnClick({R.id.location_from_map, R.id.location_from_fav})
    public void onClick(View v) {
        // The view id decides which sub-screen opens; both return through onActivityResult.
        switch (v.getId()) {
            case R.id.location_from_map:
                startActivityForResult(SelectAddressFromMapActivity.class, REQUEST_MAP);
                break;
            case R.id.location_from_fav:
                // Favourites are opened for the same city the search uses.
                startActivityForResult(FavAddressActivity.createIntentForCity(city), REQUEST_FAV);
                break;

        }
    }

    /**
     * Platform location callback; only the AMapLocation overload below acts on a fix.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    /**
     * Result of the header row's location request. It builds a PoiItem with id "1", the POI name
     * as title and road + street + POI name as snippet, then finishes. A null location or one with
     * a non-zero error code only shows a toast and keeps the screen open. The loading dialog is
     * hidden in both cases.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        hideLoadingDialog();
        if (amapLocation != null && amapLocation.getAMapException().getErrorCode() == 0) {
            Double geoLat = amapLocation.getLatitude();
            Double geoLng = amapLocation.getLongitude();
            Intent intent = new Intent();
            LatLonPoint lp = new LatLonPoint(geoLat, geoLng);

            PoiItem poiItem = new PoiItem("1", lp, amapLocation.getPoiName(), amapLocation.getRoad() + amapLocation.getStreet() + amapLocation.getPoiName());

            intent.putExtra("PoiItem", poiItem);
            setResult(RESULT_OK, intent);
            finishActivity();
        } else {
            toastS("定位失败，请打开GPS后重新定位！");
        }
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // The loading indicator is hidden first, whatever the outcome.
        loadLayout.setVisibility(View.GONE);
        if (rCode == 0) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // A reply whose query is not the latest is dropped, so a slow reply for "ab"
                // cannot replace the results for "abc".
                if (result.getQuery().equals(poiQuery)) {// 是否是同一条
                    poiResult = result;
                    List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始

                    // A null or empty page shows the no-result view instead of the list.
                    if (poiItems != null && poiItems.size() > 0) {
                        PoiAdapter poiAdapter = new PoiAdapter(this, poiItems, new PoiViewTypeProvider());
                        mLvResultSearch.setAdapter(poiAdapter);
                        mLvResultSearch.setVisibility(View.VISIBLE);
                    } else {
                        noresultLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                noresultLayout.setVisibility(View.VISIBLE);
            }

        } else if (rCode == 27) {
            // Code 27 shows the app_network_invalid message; any other non-zero code is shown as
            // its bare number.
            toastS(R.string.app_network_invalid);
        } else {
            toastS(rCode + "");
        }
    }

    @Override
    public void onPoiItemDetailSearched(PoiItemDetail poiItemDetail, int i) {

    }

    @Override
    protected void onDestroy() {
        // Updates are removed before destroy so no location callback reaches a finished activity.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager.destroy();
        }
        super.onDestroy();
    }

    /**
     * The back arrow closes the screen without setting a result.
     */
    static class BackClickListener implements OnBackClickListener {
        final SelectAddressActivity activity;

        BackClickListener(SelectAddressActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onBackClick(View view)
        {
            activity.finishActivity();
        }
    }

    static class SearchResultClickListener
        implements AdapterView.OnItemClickListener
    {
        final SelectAddressActivity activity;

        SearchResultClickListener(SelectAddressActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
        {
            PoiItem poiItem = (PoiItem)adapterView.getAdapter().getItem(position);
            Intent intent = new Intent();
            // Each pick is saved to history before returning, so it appears in the list next time.
            AddressHistoryBean bean = new AddressHistoryBean();
            bean.setAddress(poiItem.getTitle());
            bean.setAddtime(new Date().getTime());
            bean.setDescription(poiItem.getSnippet());
            // Coordinates are stored as decimal text and parsed back with Double.valueOf in
            // HistoryClickListener.
            bean.setLat("" + poiItem.getLatLonPoint().getLatitude());
            bean.setLon("" + poiItem.getLatLonPoint().getLongitude());
            // The uid must be numeric text, or parseLong throws.
            bean.setMember(Long.parseLong(GlobalContext.getInstance().getUid()));
            bean.setModtime(new Date().getTime());
            // Status 1 matches the filter in setupHistoryList's query, so the row shows up there.
            bean.setStatus(1);
            AddressHistoryDbHelper.saveOrUpdate(bean);
            intent.putExtra("PoiItem", poiItem);
            activity.setResult(RESULT_OK, intent);
            activity.finishActivity();
        }
    }

    static class HistoryClickListener
        implements AdapterView.OnItemClickListener
    {
        final SelectAddressActivity activity;

        HistoryClickListener(SelectAddressActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
        {
            // getAdapter returns the header-wrapping adapter, whose getItem gives null for the
            // header and footer rows because they were added without data; the null check skips
            // those rows.
            AddressHistoryBean historyBean = (AddressHistoryBean)adapterView.getAdapter().getItem(position);
            if (null == historyBean) {
                return;
            }
            Intent intent = new Intent();
            // The rebuilt PoiItem uses id "1", as the location path does, with the saved address
            // as title and the description as snippet.
            PoiItem poiItem = new PoiItem("1", new LatLonPoint(Double.valueOf(historyBean.getLat()), Double.valueOf(historyBean.getLon())), historyBean.getAddress(), historyBean.getDescription());
            intent.putExtra("PoiItem", poiItem);
            activity.setResult(RESULT_OK, intent);
            activity.finishActivity();
        }
    }

    static class LocateClickListener
        implements View.OnClickListener
    {
        final SelectAddressActivity activity;

        LocateClickListener(SelectAddressActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(View view)
        {
            // The dialog is hidden again in onLocationChanged.
            activity.showLoadingDialog();
            //初始化定位
            if (activity.locationManager == null)
            {
                // Created here on the first tap and reused on later taps.
                activity.locationManager = LocationManagerProxy.getInstance(activity);
            }
            //设置定位监听
            activity.locationManager.requestLocationData("lbs", -1L, 10.0F, activity);
        }
    }

    static class ClearHistoryClickListener
        implements View.OnClickListener
    {
        final SelectAddressActivity activity;

        ClearHistoryClickListener(SelectAddressActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(View view)
        {
            // Wipes the database first, then the in-memory list, and drops the footer that offered
            // the action; the location header stays.
            AddressHistoryDbHelper.clearAll();
            activity.historyAdapter.clear();
            activity.mLvResult.removeFooterView(activity.footerView);
        }
    }
}
