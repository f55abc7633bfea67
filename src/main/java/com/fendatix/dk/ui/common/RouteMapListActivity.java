/*
 * Searches bus, walk and drive routes between two points at once and shows each mode's results on
 * one page of a three-page pager, with a divider under the active tab. onInitData builds the
 * pages, selects the page given by the caller, then starts three asynchronous searches, and each
 * callback fills only its own page through showPage. The page index is shared by the pager, the
 * dividers array, the tab buttons and the callbacks (0 bus, 1 walk, 2 drive), so those orders must
 * stay in step. Tapping a route opens the map screen for that path.
 */
package com.fendatix.dk.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.Path;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.fendatix.dk.app.DkBaseActivity;
import com.fendatix.dk.app.GlobalContext;
import com.fendatix.dk.ui.adapter.BusPathAdapter;
import com.fendatix.dk.ui.adapter.DrivePathAdapter;
import com.fendatix.dk.ui.adapter.ViewPageAdapter;
import com.fendatix.dk.ui.adapter.WalkPathAdapter;
import com.fendatix.jac.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线列表：公交、步行、驾车三页，每页列出该方式的路线，点击进入路线导航页
 */
public class RouteMapListActivity extends DkBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, RouteSearch.OnRouteSearchListener {

    /**
     * mode是页序号：0公交，1步行，2驾车
     */
    public static Intent newIntent(PoiItem from, PoiItem to, String city, int mode) {
        // Extras are keyed by plain strings that onInitData reads back; the two PoiItems travel as
        // Parcelables.
        Intent intent = new Intent(GlobalContext.getInstance(), RouteMapListActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("to", to);
        intent.putExtra("city", city);
        intent.putExtra("mode", mode);
        return intent;
    }

    /**
     * Kept so a tapped route can be opened with the same two end points.
     */
    private PoiItem fromPoi, toPoi;
    private ViewPager pager;
    /**
     * Index-aligned with pages: dividers[i] is the underline for page i.
     */
    private View[] dividers;
    /**
     * Filled once in onInitData, one inflated page per divider, and read by index in showPage.
     */
    private final List<View> pages = new ArrayList<View>();

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        setContentView(R.layout.activity_route_map_list);
        fromPoi = getIntent().getParcelableExtra("from");
        toPoi = getIntent().getParcelableExtra("to");
        String city = getIntent().getStringExtra("city");
        // A mode outside 0 to 2 lights no divider, since showDivider matches no index, while
        // ViewPager clamps the page it shows.
        int mode = getIntent().getIntExtra("mode", 0);

        ((TextView) findViewById(R.id.from_add)).setText(fromPoi.getTitle());
        ((TextView) findViewById(R.id.to_add)).setText(toPoi.getTitle());
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.bus).setOnClickListener(this);
        findViewById(R.id.walk).setOnClickListener(this);
        findViewById(R.id.drive).setOnClickListener(this);
        dividers = new View[]{findViewById(R.id.bus_bottom_divider), findViewById(R.id.walk_bottom_divider),
                findViewById(R.id.drive_bottom_divider)};

        // The page count comes from dividers.length, so adding a mode means adding a divider as
        // well.
        for (int i = 0; i < dividers.length; i++) {
            View page = getLayoutInflater().inflate(R.layout.activity_route_map_list_content, null);
            ((ListView) page.findViewById(R.id.map_route_list_view)).setOnItemClickListener(this);
            pages.add(page);
        }
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new ViewPageAdapter(pages));
        // Keeps the divider in step when the user swipes between pages instead of tapping a tab.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDivider(position);
            }
        });
        pager.setCurrentItem(mode);
        // Sets the divider directly instead of relying on the page listener for the initial page.
        showDivider(mode);

        RouteSearch routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        // All three searches share the same start and end coordinates.
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(fromPoi.getLatLonPoint(), toPoi.getLatLonPoint());
        routeSearch.calculateBusRouteAsyn(new RouteSearch.BusRouteQuery(fromAndTo, RouteSearch.BusDefault, city, 0));
        routeSearch.calculateWalkRouteAsyn(new RouteSearch.WalkRouteQuery(fromAndTo, RouteSearch.WalkDefault));
        // Results can arrive in any order, each through its own callback below.
        routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DrivingDefault));
    }

    private void showDivider(int position) {
        for (int i = 0; i < dividers.length; i++) {
            // INVISIBLE rather than GONE keeps each divider's space, so the tab row does not shift
            // when the selection moves.
            dividers[i].setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * 收起该页的加载提示。只有0是成功，且有路线时才返回该页的列表，27、32及其他错误码各有提示
     */
    private ListView showPage(int page, int errorCode, List paths) {
        // The loading view is hidden for every outcome, success or error, so a page never stays on
        // its loading state after its callback.
        pages.get(page).findViewById(R.id.map_route_load_layout).setVisibility(View.GONE);
        if (errorCode == 0) {
            // With code 0, a null or empty path list counts as no result and also returns null.
            if (paths != null && paths.size() > 0) {
                return (ListView) pages.get(page).findViewById(R.id.map_route_list_view);
            }
            toastS("没有结果");
        } else if (errorCode == 27) {
            toastS("网络错误");
        } else if (errorCode == 32) {
            toastS("密钥错误");
        } else {
            toastS("其他错误");
        }
        return null;
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {
        // A null result is passed as a null list, which showPage treats as no paths; listView is
        // non-null only when paths exist, so result is non-null inside the branch.
        ListView listView = showPage(0, errorCode, result == null ? null : result.getPaths());
        if (listView != null) {
            listView.setAdapter(new BusPathAdapter(this, result.getPaths(), R.layout.map_route_list_item));
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
        // Same flow as the bus callback, for page 1.
        ListView listView = showPage(1, errorCode, result == null ? null : result.getPaths());
        if (listView != null) {
            listView.setAdapter(new WalkPathAdapter(this, result.getPaths(), R.layout.map_route_list_item));
        }
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Same flow as the bus callback, for page 2.
        ListView listView = showPage(2, errorCode, result == null ? null : result.getPaths());
        if (listView != null) {
            listView.setAdapter(new DrivePathAdapter(this, result.getPaths(), R.layout.map_route_list_item));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes every adapter item is a Path; RouteMapActivity receives it together
        // with both points.
        startActivity(RouteMapActivity.createIntent(fromPoi, toPoi, (Path) parent.getItemAtPosition(position)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finishActivity();
                break;
            case R.id.bus:
                // Tab taps only move the pager; the divider follows through onPageSelected.
                pager.setCurrentItem(0);
                break;
            case R.id.walk:
                pager.setCurrentItem(1);
                break;
            case R.id.drive:
                pager.setCurrentItem(2);
                break;
        }
    }
}
