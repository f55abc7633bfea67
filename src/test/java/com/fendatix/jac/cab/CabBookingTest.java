/*
 * Tests cab booking and the address screens it uses, each test signing in first and driving
 * screens through AppTestBase. Picker screens are not actually launched for their answers. The
 * test reads the started intent and feeds back a made-up PoiItem with receiveResult, or reads a
 * screen's own result with result(). Address history is checked both on screen and by counting
 * rows in the local FinalDb table.
 */
package com.fendatix.jac.cab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.amap.api.location.AMapException;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.fendatix.dk.api.FavoriteAddressApiProvider;
import com.fendatix.dk.api.OrderApiProvider;
import com.fendatix.dk.bean.AddressHistoryBean;
import com.fendatix.dk.bean.SpecialsOrderBean;
import com.fendatix.dk.database.DatabaseHelper;
import com.fendatix.dk.ui.activity.MainActivity;
import com.fendatix.dk.ui.cab.CabActivity;
import com.fendatix.dk.ui.cab.FavAddressActivity;
import com.fendatix.dk.ui.cab.SearchAddressActivity;
import com.fendatix.dk.ui.cab.SelectAddressActivity;
import com.fendatix.dk.ui.cab.SelectAddressFromMapActivity;
import com.fendatix.dk.ui.common.SelectProfileTypeActivity;
import com.fendatix.dk.ui.home.OrderListActivity;
import com.fendatix.jac.AppTestBase;
import com.fendatix.jac.R;
import com.velvaro.quick.java.util.DateTimeUtils;

import net.tsz.afinal.FinalDb;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** Cab booking: the booking screen and its address pickers (issue 16). */
public class CabBookingTest extends AppTestBase {

    /**
     * What an address picker shows with an empty search and no history: its title, the bracketed
     * hint of the empty search field, then its three fixed entries.
     */
    private static final String EMPTY = "出发地点\n[从哪里出发]\n地图选点\n常用地址\n当前位置";

    /**
     * A picker's answer in the form the booking screen reads: a PoiItem under the key PoiItem,
     * with id "1" and an empty snippet.
     */
    private static Intent picked(String title, double lat, double lng) {
        return new Intent().putExtra("PoiItem", new PoiItem("1", new LatLonPoint(lat, lng), title, ""));
    }

    /**
     * Fails unless the screen set RESULT_OK, then reads the PoiItem it returned.
     */
    private static PoiItem result(Activity a) {
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        return shadowOf(a).getResultIntent().getParcelableExtra("PoiItem");
    }

    /**
     * Consumes the next started intent and checks which screen it targets.
     */
    private Intent opened(Class<?> screen) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * No row view is passed, and the position doubles as the row id.
     */
    private void clickRow(ListView list, int position) {
        list.performItemClick(null, position, position);
        idle();
    }

    private SelectAddressActivity selectAddress() {
        return start(SelectAddressActivity.class, SelectAddressActivity.createIntentWithArgs("出发地点", "从哪里出发", "杭州"));
    }

    /**
     * Counts the status 1 rows of the local address history table, whichever member they belong
     * to.
     */
    private int history() {
        return FinalDb.create(DatabaseHelper.getDaoConfig()).findAllByWhere(AddressHistoryBean.class, "status = 1").size();
    }

    @Test
    public void bookingRefusesMissingTimeAndAddressesThenSubmitsToTheCabList() {
        signIn("lisi");
        CabActivity cab = openFromMain(CabActivity.class, 0, R.id.btn_main_cab, null);
        // The city arrives asynchronously, and the start picker below is then checked for it.
        waitFor(() -> "杭州".equals(text(cab, R.id.booking_layout_show_city)));
        click(cab, R.id.booking_btn_show_time_picker);
        // Cancelling the time dialog leaves no time chosen, which is what the first submit must
        // refuse.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_cancel).performClick();
        click(cab, R.id.btn_submit);
        assertEquals("请选择出发时间", lastToast());
        click(cab, R.id.booking_btn_show_time_picker);
        // the default pickup is the next ten minutes, which fall on tomorrow late in the evening
        Calendar pickup = DateTimeUtils.getFormatCalendar(10);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_sure).performClick();
        idle();
        // The day label is a fixed text when the pickup falls today, otherwise the weekday name
        // from the E pattern.
        boolean today = pickup.get(Calendar.DATE) == Calendar.getInstance().get(Calendar.DATE);
        assertEquals(today ? "今  天" : DateTimeUtils.formatDate(pickup.getTime(), "E"), text(cab, R.id.booking_txt_time_day));
        click(cab, R.id.btn_submit);
        assertEquals("请选择从哪里出发", lastToast());
        click(cab, R.id.booking_btn_start_address_picker);
        Intent pick = opened(SelectAddressActivity.class);
        assertEquals("杭州", pick.getStringExtra("city"));
        // Delivers the pick as the answer to the intent the start picker sent.
        shadowOf(cab).receiveResult(pick, Activity.RESULT_OK, picked("杭州东站", 30.2906, 120.2127));
        click(cab, R.id.btn_submit);
        assertEquals("请选择到哪里去", lastToast());
        click(cab, R.id.booking_btn_end_address_picker);
        // The end address is answered the same way, without checking which screen was started.
        shadowOf(cab).receiveResult(nextStarted(), Activity.RESULT_OK, picked("西湖", 30.2447, 120.1503));
        click(cab, R.id.booking_btn_show_profile);
        // The extra key is spelled profileTpye, and the assertion below shows the screen displays
        // its value.
        shadowOf(cab).receiveResult(opened(SelectProfileTypeActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("profileTpye", "接待任务"));
        assertEquals("接待任务", text(cab, R.id.booking_btn_show_profile));
        // Neither 05 nor 07 takes the selection: 07 only shows a toast, and button 03 must still
        // be the checked one afterwards.
        click(cab, R.id.btn_choice_05);
        click(cab, R.id.btn_choice_07);
        assertEquals("专业车队正在组建中，敬请期待。", lastToast());
        assertTrue(((RadioButton) cab.findViewById(R.id.btn_choice_03)).isChecked());
        click(cab, R.id.btn_submit);
        waitForToast("特急专送订单提交成功，等待审核");
        // A successful submit returns to the main screen with tabIndex 2 and orderIndex 1.
        Intent main = opened(MainActivity.class);
        assertEquals(2, main.getIntExtra("tabIndex", 0));
        assertEquals(1, main.getIntExtra("orderIndex", 0));

        // The order list opens from tab 3's homeOrder entry, on the row tagged 102, and its cab
        // tab is then selected.
        OrderListActivity orders = openFromMain(OrderListActivity.class, 3, R.id.homeOrder, "102");
        ((RadioButton) orders.findViewById(R.id.tab_order_cab)).toggle();
        waitFor(() -> shown(orders).contains("待审批\n杭州东站\n西湖"));
        // After the backend reset, this member's new order is the only one, so it is index 0 of
        // page 0.
        SpecialsOrderBean booked = OrderApiProvider.getInstance().getSpecials(app.getToken(), "0").toBlocking().first()
                .getData().getList().get(0);
        assertEquals(1, booked.getCarModel());
        // the approval request the booking made, stored beside the cab order
        assertEquals("接待任务", server.order(booked.getSpecialId() + 1).get("profile").getAsString());
    }

    @Test
    public void selectAddressSearchesInTheCityAndKeepsThisMembersHistory() {
        signIn("lisi");
        SelectAddressActivity select = selectAddress();
        // A member with no history sees only the fixed entries.
        assertEquals(EMPTY, shown(select));
        ListView found = select.findViewById(R.id.search_result_list_view);
        setText(select, R.id.edit_searchWord, "站");
        waitFor(() -> found.getVisibility() == View.VISIBLE);
        // The screen's text is the failure message, and a place outside the city passed in must
        // not appear.
        assertTrue(shown(select), shown(select).contains("杭州东站") && !shown(select).contains("北京站"));
        setText(select, R.id.edit_searchWord, "路");
        // Waiting for each word's exact count shows the list follows the latest word, not an
        // earlier reply.
        waitFor(() -> found.getAdapter().getCount() == 10);
        setText(select, R.id.edit_searchWord, "杭州");
        waitFor(() -> found.getAdapter().getCount() == 4);
        clickRow(found, 1);
        assertEquals("杭州东站", result(select).getTitle());
        // The history row is written in the background, so the count is awaited.
        waitFor(() -> history() == 1);

        SelectAddressActivity again = selectAddress();
        assertEquals(EMPTY + "\n杭州东站\n天城路1号\n清除历史记录", shown(again));
        // Picking the same place a second time must leave one history row, not two.
        setText(again, R.id.edit_searchWord, "杭州东");
        idle();
        clickRow(again.findViewById(R.id.search_result_list_view), 0);
        idleFor(500);
        assertEquals(1, history());

        SelectAddressActivity fromHistory = selectAddress();
        // Row 0 of this list is the current-position entry, which the location test clicks, so row
        // 1 is the saved place.
        clickRow(fromHistory.findViewById(R.id.history_result_list_view), 1);
        assertEquals(30.2906, result(fromHistory).getLatLonPoint().getLatitude(), 1e-9);

        // History is kept per member: a second member sees none, while the first member's row is
        // still there.
        signIn("zhangsan");
        assertEquals(EMPTY, shown(selectAddress()));
        signIn("lisi");
        SelectAddressActivity clear = selectAddress();
        ListView rows = clear.findViewById(R.id.history_result_list_view);
        // Rows are 0 current position, 1 the place and 2 clear history; the row view is built from
        // the adapter and clicked directly.
        rows.getAdapter().getView(2, null, rows).performClick();
        waitFor(() -> history() == 0);
        assertEquals(EMPTY, shown(clear));
    }

    @Test
    public void selectAddressOffersLocationMapAndFavouritesAndSaysWhenNothingIsFound() {
        signIn("lisi");
        SelectAddressActivity none = selectAddress();
        setText(none, R.id.edit_searchWord, "不存在的地方");
        // A word with no matches shows the no-result layout.
        waitFor(() -> none.findViewById(R.id.search_noresult_layout).getVisibility() == View.VISIBLE);
        // A fix carrying a nonzero error code must make the screen report that locating failed.
        none.onLocationChanged(new AMapLocation("lbs", "某地", "中山路", "1号", new AMapException(12)));
        idle();
        assertEquals("定位失败，请打开GPS后重新定位！", lastToast());

        SelectAddressActivity here = selectAddress();
        ((ListView) here.findViewById(R.id.history_result_list_view)).getChildAt(0).performClick();
        // The first child of the history list picks the current position, and the screen finishes
        // with it once the address arrives.
        waitFor(here::isFinishing);
        assertEquals("杭州市民中心", result(here).getTitle());
        assertEquals("市民街200号杭州市民中心", result(here).getSnippet());

        SelectAddressActivity other = selectAddress();
        click(other, R.id.location_from_map);
        // The map pick opens its own screen, and its result is covered by the map tests.
        opened(SelectAddressFromMapActivity.class);
        click(other, R.id.location_from_fav);
        Intent fav = opened(FavAddressActivity.class);
        // The favourites screen gets the picker's city, and the favourite it returns becomes this
        // screen's own result.
        assertEquals("杭州", fav.getStringExtra("city"));
        shadowOf(other).receiveResult(fav, Activity.RESULT_OK, picked("杭州站", 30.2437, 120.1827));
        assertEquals("杭州站", result(other).getTitle());
    }

    @Test
    public void mapPickGeocodesTheCentreAfterEachMoveAndReturnsIt() {
        signIn("lisi");
        SelectAddressFromMapActivity map = start(SelectAddressFromMapActivity.class);
        // On start, the map screen shows the geocoded address of its initial centre.
        assertEquals("地图选点\n杭州市民中心\n市民街200号杭州市民中心\n确认", shown(map));
        // After a second of looper time, moving the camera must make the screen geocode the new
        // centre.
        idleFor(1000);
        ((MapView) map.findViewById(R.id.map)).getMap().moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(30.2447, 120.1503)));
        idle();
        assertEquals("地图选点\n龙井路1号西湖\n西湖区龙井路1号西湖\n确认", shown(map));
        click(map, R.id.btn_submit);
        assertEquals("龙井路1号西湖", result(map).getTitle());
        assertEquals(120.1503, result(map).getLatLonPoint().getLongitude(), 1e-9);
    }

    @Test
    public void mapPickLeavesTheAddressEmptyWhenRoadAndStreetAreTheSame() {
        signIn("lisi");
        SelectAddressFromMapActivity map = start(SelectAddressFromMapActivity.class);
        // Road and street are separate String objects with equal text, so only a comparison by
        // content leaves the address blank while the name still shows.
        AMapLocation fix = new AMapLocation("lbs", "某地", new String("中山路"), new String("中山路"), new AMapException(0));
        map.onLocationChanged(fix);
        assertEquals("某地", text(map, R.id.poi_name));
        assertEquals("", text(map, R.id.poi_address));
    }

    @Test
    public void favouritesListAddDeleteAndPick() {
        signIn("zhangsan");
        FavAddressActivity fav = start(FavAddressActivity.class, FavAddressActivity.createIntentForCity("杭州"));
        idleFor(1000);
        // This member already has one favourite in the backend.
        waitFor(() -> shown(fav).equals("常用地址\n杭州东站\n江干区天城路1号"));
        fav.findViewById(R.id.right_img_btn).performClick();
        // The add button opens the address picker titled for adding a favourite.
        Intent add = opened(SelectAddressActivity.class);
        assertEquals(app.getString(R.string.cab_fav_add), add.getStringExtra("title"));
        shadowOf(fav).receiveResult(add, Activity.RESULT_OK, picked("西湖", 30.2447, 120.1503));
        waitForToast("保存成功");
        idleFor(1000);
        // The new favourite is listed above the old one.
        waitFor(() -> shown(fav).equals("常用地址\n西湖\n杭州东站\n江干区天城路1号"));
        ListView list = fav.findViewById(android.R.id.list);
        // Deletes row 1, the older favourite, through the delete button of a row view built from
        // the adapter.
        list.getAdapter().getView(1, null, list).findViewById(R.id.poi_delete).performClick();
        // The deletion is confirmed through the API before the screen's text is checked.
        waitFor(() -> FavoriteAddressApiProvider.getInstance().getFavoriteAddresses(app.getToken()).toBlocking().first()
                .getData().getList().size() == 1);
        assertEquals("常用地址\n西湖", shown(fav));
        clickRow(list, 0);
        assertEquals(30.2447, result(fav).getLatLonPoint().getLatitude(), 1e-9);
    }

    @Test
    public void searchAddressListsSightsFirstThenSearchesAsYouTypeAlsoWhenRecreated() {
        signIn("lisi");
        // recreate() right after setup checks that the screen survives being rebuilt with its
        // arguments.
        SearchAddressActivity search = Robolectric.buildActivity(SearchAddressActivity.class,
                SearchAddressActivity.createIntentWithArgs("到哪里去", "杭州")).setup().recreate().get();
        idle();
        // Before any typing, the list shows the city's sights below the bracketed hint of the
        // empty field.
        assertTrue(shown(search).startsWith("[到哪里去]\n西湖\n龙井路1号\n灵隐寺"));
        setText(search, R.id.edit_searchWord, "东站");
        idle();
        // Typing replaces the sights with matching results, shown after the typed word.
        assertEquals("东站\n杭州东站\n天城路1号", shown(search));
        clickRow(search.findViewById(R.id.search_result_list_view), 0);
        assertEquals("杭州东站", result(search).getTitle());
    }
}
