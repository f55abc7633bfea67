/*
 * Searches points of interest in a given city as the user types and returns the tapped result to
 * the caller. Every text change calls searchPois, which builds a fresh query, shows the loading
 * layout and starts an asynchronous search. onPoiSearched then shows either the result list or the
 * no-result layout. Hint and city come from the intent and are kept across recreation through the
 * saved instance state.
 */
package com.fendatix.dk.ui.cab;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.fendatix.dk.app.DkBaseActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.ui.adapter.PoiAdapter;
import com.fendatix.dk.ui.adapter.PoiViewTypeProvider;
import com.fendatix.jac.R;

import java.util.List;

/**
 * 地址搜索Activity
 */
public class SearchAddressActivity extends DkBaseActivity implements TextWatcher,
        View.OnClickListener, PoiSearch.OnPoiSearchListener {

    @Bind(R.id.cab_searchBack)
    ImageButton btn_back;

    @Bind(R.id.edit_searchWord)
    TextView txt_searcheWord;

    @Bind(R.id.search_result_list_view)
    ListView mLvResult;

    @Bind(R.id.search_load_layout)
    RelativeLayout loadLayout;

    @Bind(R.id.search_noresult_layout)
    RelativeLayout noresultLayout;

    private String city;

    /**
     * The most recent query; onPoiSearched compares against it to tell the latest search apart
     * from earlier ones.
     */
    private PoiSearch.Query query;

    private PoiResult result;

    private String hint;

    private PoiSearch search;

    /**
     * Always 0 here: each search asks only for the first page.
     */
    private int pageIndex = 0;

    public static Intent createIntent() {

        return new Intent(GlobalContext.getInstance(), SearchAddressActivity.class);
    }

    /**
     * hint fills the search field's hint and city limits the search; onInitData reads both back.
     */
    public static Intent createIntentWithArgs(String hint, String city) {

        Intent intent = createIntent();
        intent.putExtra("hint", hint);
        intent.putExtra("city", city);
        return intent;
    }

    private void formatCityList(List<SuggestionCity> lstCities) {

        String infomation = "推荐城市\n";
        for (int i = 0; i < lstCities.size(); i++) {
            infomation += "城市名称:" + lstCities.get(i).getCityName() + "城市区号:" + lstCities.get(i).getCityCode()
                    + "城市编码:" + lstCities.get(i).getAdCode() + "\n";
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    protected void searchPois() {

        // Only the loading layout is visible while the search runs; onPoiSearched hides it again.
        loadLayout.setVisibility(View.VISIBLE);
        mLvResult.setVisibility(View.GONE);
        noresultLayout.setVisibility(View.GONE);

        pageIndex = 0;

        String searchWord = txt_searcheWord.getText().toString().trim();
        // An empty word is searched within a fixed category; a typed word uses no category filter.
        if (TextUtils.isEmpty(searchWord)) {
            query = new PoiSearch.Query(searchWord, "风景名胜",
                    city);
        } else {
            query = new PoiSearch.Query(searchWord, "",
                    city);

        }
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(pageIndex);// 设置查第一页

        // A new PoiSearch is created for each call with this activity as its listener, so results
        // arrive in onPoiSearched.
        search = new PoiSearch(this, query);
        search.setOnPoiSearchListener(this);
        search.searchPOIAsyn();

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    @OnClick({R.id.cab_searchBack})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.cab_searchBack:
                finishActivity();
                break;
            default:
                break;
        }

    }

    @Override
    public void onInitData(Bundle savedInstanceState) {

        super.onInitData(savedInstanceState);
        setContentView(R.layout.activity_cab_search_address);
        ButterKnife.bind(this);

        //检查数据
        if (savedInstanceState != null) {

            hint = savedInstanceState.getString("hint");
            city = savedInstanceState.getString("city");

        } else {

            Intent intent = getIntent();
            hint = intent.getStringExtra("hint");
            city = intent.getStringExtra("city");

        }

        //设置控件
        txt_searcheWord.setHint(hint);//提示
        txt_searcheWord.setFocusable(true);//允许输入

        // From here on every edit triggers a new search through onTextChanged.
        txt_searcheWord.addTextChangedListener(this);
        //设置点击效果
        mLvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The adapter set in onPoiSearched was given PoiItem rows, so this cast matches
                // what it holds.
                PoiItem poiItem = (PoiItem) parent.getAdapter().getItem(position);

                Intent intent = new Intent();
                // The chosen point is returned under the "PoiItem" key with RESULT_OK.
                intent.putExtra("PoiItem", poiItem);
                setResult(RESULT_OK, intent);
                finishActivity();
            }
        });

        // Runs an initial search with the field's current text; when that text is empty the
        // fixed-category branch is used.
        searchPois();


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("hint", hint);
        outState.putString("city", city);
    }

    @Override
    public void onPoiItemDetailSearched(PoiItemDetail detail, int code) {

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {

        loadLayout.setVisibility(View.GONE);

        // 0: search succeeded; 27: network error
        if (resultCode == 0) {
            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                // Results whose query doesn't equal the current one are ignored, so a slow reply
                // to an earlier keystroke can't replace the newer list.
                if (poiResult.getQuery().equals(query)) {// 是否是同一条

                    result = poiResult;
                    List<PoiItem> poiItems = result.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    result.getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会有一些搜索建议，

                    // A null or empty page shows the no-result layout instead of an empty list.
                    if (poiItems != null && poiItems.size() > 0) {

                        mLvResult.setAdapter(new PoiAdapter(this, poiItems, new PoiViewTypeProvider()));
                        mLvResult.setVisibility(View.VISIBLE);

                    } else {
                        //没有结果
                        noresultLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else {

                noresultLayout.setVisibility(View.VISIBLE);
            }
        } else if (resultCode == 27) {

            toastS(R.string.app_network_invalid);

        } else {

            // Any other result code is shown as its bare number.
            toastS("" + resultCode);
        }


    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


        // Searches on every keystroke; the query check in onPoiSearched discards replies that are
        // no longer current.
        searchPois();
    }


}
