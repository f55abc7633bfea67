/*
 * Checks the route screens built on the AMap SDK. The entry map marks the current position and a
 * destination. The list screen has one pager page each for bus, walking and driving paths. The
 * route map draws one chosen path with its steps. Two fixed points serve as start and destination,
 * and markers are read straight from the map in the order they were added: index 0 is the current
 * position or start, index 1 the destination. Assertions compare the joined text each view shows.
 */
package com.fendatix.jac.routes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.amap.api.location.AMapException;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.WalkPath;
import com.fendatix.dk.ui.common.RouteMapActivity;
import com.fendatix.dk.ui.common.RouteMapEntryActivity;
import com.fendatix.dk.ui.common.RouteMapListActivity;
import com.fendatix.jac.AppTestBase;
import com.fendatix.jac.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Routes from here to a place: the entry map, the route lists and one route on the map (issue 17). */
public class RoutesTest extends AppTestBase {

    /**
     * Starting point. Its latitude is what the list intents must carry as "from".
     */
    private static final PoiItem HERE = new PoiItem("2", new LatLonPoint(30.2456, 120.2112), "我的位置", "我的位置");
    /**
     * Destination. Its address is the entry map's description, its title is checked at each step,
     * and its longitude identifies the destination marker.
     */
    private static final PoiItem LAKE = new PoiItem("1", new LatLonPoint(30.2447, 120.1503), "西湖", "龙井路1号");

    private static List<Marker> markers(Activity a) {
        return ((MapView) a.findViewById(R.id.map)).getMap().getMarkers();
    }

    /** The list of the pager's page whose paths are of the given kind. */
    private static ListView paths(ViewPager pager, Class<?> kind) {
        // Pages are the pager's children. A page whose list has no adapter yet is skipped, and an
        // AssertionError reports a kind with no page.
        for (int i = 0; i < pager.getChildCount(); i++) {
            ListView list = pager.getChildAt(i).findViewById(R.id.map_route_list_view);
            if (list.getAdapter() != null && kind.isInstance(list.getAdapter().getItem(0))) {
                return list;
            }
        }
        throw new AssertionError("no page of " + kind.getSimpleName());
    }

    @Test
    public void entryMarksHereAndTheDestinationLocatesAgainAndOpensEachMode() {
        RouteMapEntryActivity entry = start(RouteMapEntryActivity.class, RouteMapEntryActivity.newIntent(LAKE, "杭州"));
        // Two markers: the current position and then the destination.
        assertEquals(2, markers(entry).size());
        assertEquals("龙井路1号", describe(entry.findViewById(R.id.map)));
        assertEquals(120.1503, markers(entry).get(1).getPosition().longitude, 1e-9);
        String[] modes = {"公交", "步行", "驾车"};
        int[] ids = {R.id.first_panel, R.id.second_panel, R.id.third_panel};
        // A panel's index is the mode extra it sends: bus 0, walk 1, drive 2.
        for (int mode = 0; mode < 3; mode++) {
            assertEquals(modes[mode], describe(entry.findViewById(ids[mode])));
            click(entry, ids[mode]);
            Intent list = nextStarted();
            assertEquals(RouteMapListActivity.class.getName(), list.getComponent().getClassName());
            assertEquals(mode, list.getIntExtra("mode", -1));
            assertEquals("杭州", list.getStringExtra("city"));
            assertEquals(30.2456, ((PoiItem) list.getParcelableExtra("from")).getLatLonPoint().getLatitude(), 1e-9);
            assertEquals("西湖", ((PoiItem) list.getParcelableExtra("to")).getTitle());
        }
        // Supplies the position for the relocation. It is cleared in finally so that a failing
        // assertion cannot carry it into later tests.
        System.setProperty("amap.stub.location", "30.2733,120.1644");
        try {
            click(entry, R.id.btn_location);
            assertEquals("正在为您定位", lastToast());
            idle();
        } finally {
            System.clearProperty("amap.stub.location");
        }
        // There are still two markers: relocating moves the first marker to the new latitude
        // instead of adding a new one.
        assertEquals(2, markers(entry).size());
        assertEquals(30.2733, markers(entry).get(0).getPosition().latitude, 1e-9);
        // A location carrying error code 12 produces the GPS failure toast and leaves the marker
        // where it was.
        entry.onLocationChanged(new AMapLocation("lbs", "某地", "中山路", "1号", new AMapException(12)));
        idle();
        assertEquals("定位失败，请打开GPS后重新定位！", lastToast());
        assertEquals(30.2733, markers(entry).get(0).getPosition().latitude, 1e-9);
    }

    @Test
    public void routeMapLeftBeforeTheFixAddsNoMarker() {
        ActivityController<RouteMapActivity> map = Robolectric.buildActivity(RouteMapActivity.class,
                RouteMapActivity.createIntent(HERE, LAKE, null)).setup();
        map.get().findViewById(R.id.btn_location).performClick();
        // The location request is made, then the activity is torn down before any result. After
        // idling, the map must hold no marker.
        map.pause().stop().destroy();
        idle();
        assertEquals(0, markers(map.get()).size());
    }

    @Test
    public void routeListShowsBusWalkAndDrivePathsAndOpensOne() {
        RouteMapListActivity list = start(RouteMapListActivity.class, RouteMapListActivity.newIntent(HERE, LAKE, "杭州", 2));
        ViewPager pager = list.findViewById(R.id.pager);
        // Mode 2 opens on the drive page, and the divider under the drive tab is visible only
        // while that page is current.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, list.findViewById(R.id.drive_bottom_divider).getVisibility());
        assertEquals("我的位置\n西湖", describe(list.findViewById(R.id.from_addlayout)) + "\n" + describe(list.findViewById(R.id.to_addlayout)));
        // A path row joins the roads it passes, its duration, a separator and its distance, one
        // per line.
        assertEquals("途径 市民街 和 龙井路\n11分钟\n|\n5.9公里", describe(paths(pager, DrivePath.class)));
        assertEquals("途径 市民街 和 龙井路\n1小时21分钟\n|\n5.9公里", describe(paths(pager, WalkPath.class)));
        click(list, R.id.bus);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.INVISIBLE, list.findViewById(R.id.drive_bottom_divider).getVisibility());
        ListView buses = paths(pager, BusPath.class);
        assertEquals("828路\n29分钟\n|\n5.9公里\n|\n步行600米", describe(buses));
        // Clicking the first bus path opens the route map with that path and the same destination.
        buses.performItemClick(null, 0, 0);
        Intent route = nextStarted();
        assertEquals(RouteMapActivity.class.getName(), route.getComponent().getClassName());
        assertTrue(route.getParcelableExtra("path") instanceof BusPath);
        assertEquals("西湖", ((PoiItem) route.getParcelableExtra("to")).getTitle());
    }

    @Test
    public void routeMapShowsTimeDistanceRoadStepsAndOverlay() {
        // The list opens at mode 1, but every kind's page is found by item type, so the starting
        // page does not matter.
        RouteMapListActivity list = start(RouteMapListActivity.class, RouteMapListActivity.newIntent(HERE, LAKE, "杭州", 1));
        ViewPager pager = list.findViewById(R.id.pager);
        String[] shown = {"828路\n29分钟\n5.9公里\n步行 300 米，到达起点，从 杭州市民中心站 出发，经过 7 站 到达 西湖站\n步行 300 米，到达目的地",
                "途径 市民街 和 龙井路\n1小时21分钟\n5.9公里\n沿市民街向西步行2925米\n沿龙井路步行2926米到达终点",
                "途径 市民街 和 龙井路\n11分钟\n5.9公里\n沿市民街向西行驶2925米\n沿龙井路行驶2926米到达终点"};
        Class<?>[] kinds = {BusPath.class, WalkPath.class, DrivePath.class};
        for (int k = 0; k < 3; k++) {
            paths(pager, kinds[k]).performItemClick(null, 0, 0);
            RouteMapActivity map = start(RouteMapActivity.class, nextStarted());
            // Lets 1000 ms pass before the header and step list are read.
            idleFor(1000);
            assertEquals(shown[k], describe(map.findViewById(R.id.handle)) + "\n" + describe(map.findViewById(R.id.listview)));
            // The start marker comes first and is titled as the start point; the second marker
            // sits at the destination's longitude.
            assertEquals("起点", markers(map).get(0).getTitle());
            assertEquals(120.1503, markers(map).get(1).getPosition().longitude, 1e-9);
        }
    }
}
