/*
 * Drives the company-car rental flow against the local backend: the car list opened for type 1,
 * its pickup and duration dialogs, the checkout screen that books an order, and the car detail
 * screen. Most tests reach checkout through checkoutIntent. It signs in as lisi, waits for the
 * list to show three cars and clicks a row, so the car and time window parcelables come from the
 * list rather than being built by hand. Bookings are then confirmed by reading the order straight
 * from the server with newOrder.
 */
package com.fendatix.jac.cars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fendatix.backend.BackendServer;
import com.fendatix.dk.bean.OrderTimeBean;
import com.fendatix.dk.bean.UnitCarsBean;
import com.fendatix.dk.ui.activity.MainActivity;
import com.fendatix.dk.ui.bussiness.BussinessCheckoutActivity;
import com.fendatix.dk.ui.bussiness.BussinessDetailActivity;
import com.fendatix.dk.ui.bussiness.BussinessListActivity;
import com.fendatix.jac.AppTestBase;
import com.fendatix.jac.R;
import com.google.gson.JsonObject;
import com.velvaro.quick.java.util.DateTimeUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Date;

public class CompanyCarsTest extends AppTestBase {

    /** The list as the index tab's rental button opens it. */
    private BussinessListActivity openList() {
        // Sign-in comes before the list starts because the list loads its cars as soon as it
        // opens.
        signIn("lisi");
        // Type 1 is the value the index tab's rental button puts in the "type" extra, as MainTest
        // checks.
        BussinessListActivity list = start(BussinessListActivity.class, BussinessListActivity.createIntentForType(1));
        // The tests below index rows 0 to 2, so the wait is for exactly three cars.
        waitForCars(list, 3);
        return list;
    }

    private void waitForCars(BussinessListActivity list, int count) {
        // The poll checks the adapter for null before counting, since the list may not have one
        // yet. The count must match exactly, so a partial load keeps the wait going.
        idleFor(600);
        waitFor(() -> cars(list).getAdapter() != null && cars(list).getAdapter().getCount() == count);
    }

    private static ListView cars(BussinessListActivity list) {
        // The pull-to-refresh wrapper holds the real ListView, and rows, clicks and the adapter
        // are all reached through it.
        return list.getPullRefreshList().getRefreshableView();
    }

    /** The checkout intent the list starts for a car row. */
    private Intent checkoutIntent(int row) {
        BussinessListActivity list = openList();
        // Row views come from getChildAt, so only rows already laid out can be clicked. The click
        // makes the list start checkout, and nextStarted hands back that intent without launching
        // the screen.
        cars(list).performItemClick(cars(list).getChildAt(row), row, 0);
        return nextStarted();
    }

    private static View dialogView(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** The order the screen booked (the seed's ids are 1001..; new ones count from 100), or null. */
    private JsonObject newOrder() {
        // Scans ids 100 to 199 and returns only the first the server knows, so each test may book
        // at most one order to check.
        for (long id = 100; id < 200; id++) {
            if (server.order(id) != null) {
                return server.order(id);
            }
        }
        return null;
    }

    @Test
    public void listShowsTheUnitsFreeCarsAndACarOpensCheckoutWithTheWindow() {
        BussinessListActivity list = openList();
        String shown = describe(cars(list));
        assertTrue(shown, shown.contains("浙A·D1201") && shown.contains("浙A·E2202") && shown.contains("浙A·G3203"));
        // A fresh list shows the default two-hour duration, the same window the intent carries
        // below.
        assertEquals("2小时", text(list, R.id.unit_dur));
        // the row of a fuel car recycled for the electric one
        View row = cars(list).getAdapter().getView(1, cars(list).getChildAt(0), cars(list));
        // Position 1 reuses row 0's view as convertView, so both icon visibilities must be reset
        // rather than kept from the fuel car.
        assertEquals(View.GONE, row.findViewById(R.id.unit_car_oil).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.unit_car_ev).getVisibility());
        cars(list).performItemClick(cars(list).getChildAt(1), 1, 0);
        Intent next = nextStarted();
        assertEquals(BussinessCheckoutActivity.class.getName(), next.getComponent().getClassName());
        // The car travels under "unitCarsBean" and the window under "timeBean"; the tests below
        // pass both extras on to checkout and detail.
        assertEquals("浙A·E2202", next.<UnitCarsBean>getParcelableExtra("unitCarsBean").getCarno());
        OrderTimeBean time = next.getParcelableExtra("timeBean");
        // The start equals getFormatCalendar(20) at check time, and the finish is 2 × 3,600,000 =
        // 7,200,000 ms later, matching the "2小时" label.
        assertEquals(DateTimeUtils.getFormatCalendar(20).getTimeInMillis(), time.getStart());
        assertEquals(2 * 3600_000L, time.getFinish() - time.getStart());
    }

    @Test
    public void pickupAndDurationSetTheWindowNoEarlierThanNowAndNeverUnderAnHour() {
        BussinessListActivity list = openList();
        click(list, R.id.layout_takeTime);
        // Dragging the hour back by 30 pins that wheel at its first entry. The following +10 then
        // lands on hour 10 whatever the current hour, which the startsWith check relies on.
        drag(R.id.app_date, 1);
        drag(R.id.app_hour, -30);
        drag(R.id.app_hour, 10);
        dialogView(R.id.btn_dialog_sure).performClick();
        idle();
        // one day after the default pickup's day (the next twenty minutes, tomorrow late in the evening)
        Calendar nextDay = DateTimeUtils.getFormatCalendar(20);
        nextDay.add(Calendar.DATE, 1);
        assertTrue(text(list, R.id.unit_start_time), text(list, R.id.unit_start_time)
                .startsWith(DateTimeUtils.formatDate(nextDay.getTime(), "MM月dd日 10:")));
        // Moving the pickup leaves the two-hour duration unchanged.
        assertEquals("2小时", text(list, R.id.unit_dur));
        // an end wheeled back to the pickup hour snaps to pickup + 60 min
        click(list, R.id.layout_carTimeDur);
        // From an end two hours after pickup, two steps back reach the pickup hour itself, which
        // is the case the snap covers.
        drag(R.id.app_hour, -2);
        dialogView(R.id.btn_dialog_sure).performClick();
        idle();
        assertEquals("1小时", text(list, R.id.unit_dur));
        // the preset labelled radio_24h is the code's 8 hours
        click(list, R.id.layout_carTimeDur);
        dialogView(R.id.radio_24h).performClick();
        dialogView(R.id.btn_dialog_sure).performClick();
        idle();
        assertEquals("8小时", text(list, R.id.unit_dur));
        // The duration change makes the list settle again, so the test waits for three cars before
        // opening the pickup dialog once more.
        waitForCars(list, 3);
        // a pickup wheeled back before now is rolled back to the earliest time
        click(list, R.id.layout_takeTime);
        // Pinning the hour at its first entry and stepping the date back a day puts the chosen
        // pickup before now.
        drag(R.id.app_hour, -30);
        drag(R.id.app_date, -1);
        dialogView(R.id.btn_dialog_sure).performClick();
        idle();
        // The expected text is the earliest default start, formatted down to the minute.
        assertEquals(DateTimeUtils.formatDate(DateTimeUtils.getFormatCalendar(20).getTime(), "MM月dd日 HH:mm"),
                text(list, R.id.unit_start_time));
    }

    @Test
    public void networkErrorShowsTheRetryLayoutWhichReloads() {
        signIn("lisi");
        // The backend is stopped before the list starts, so its first load fails and must bring up
        // the error layout.
        BackendServer.stop();
        BussinessListActivity list = start(BussinessListActivity.class, BussinessListActivity.createIntentForType(1));
        idleFor(600);
        waitFor(() -> list.findViewById(R.id.layout_network_error).getVisibility() == View.VISIBLE);
        // The field is replaced by the new server, and sign-in is repeated against it before the
        // retry.
        server = BackendServer.start();
        signIn("lisi");
        // Clicking the error layout itself is the retry, and the list then loads all three cars.
        click(list, R.id.layout_network_error);
        waitForCars(list, 3);
    }

    @Test
    public void checkoutShowsTheCarAndPriceAndSubmitsACompanyTripForApproval() {
        BussinessCheckoutActivity checkout = start(BussinessCheckoutActivity.class, checkoutIntent(0));
        // Polls for the 60.00 fee for row 0's two-hour window before reading the other fields.
        waitFor(() -> text(checkout, R.id.checkout_fee).contains("60.00"));
        OrderTimeBean time = checkout.getIntent().getParcelableExtra("timeBean");
        assertEquals("大众帕萨特", text(checkout, R.id.checkout_cartype));
        assertEquals("浙A·D1201", text(checkout, R.id.checkout_carno));
        // The weekday is compared using the "E" pattern of the finish time, so the check holds on
        // any day.
        assertEquals(DateTimeUtils.formatDate(new Date(time.getFinish()), "E"), text(checkout, R.id.checkout_finish_week));
        // A company trip shows the profile picker; the personal test below checks that it hides.
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.profile_view_content).getVisibility());
        click(checkout, R.id.btn_submit);
        // Submitting opens an agreement dialog, and the order is sent after its agree button is
        // clicked.
        dialogView(R.id.btn_agree).performClick();
        waitForToast("订单提交成功");
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // After success main opens on tab 2, the tab MainTest shows as
        // OrderBussinessIndexFragment.
        assertEquals(2, main.getIntExtra("tabIndex", -1));
        JsonObject order = newOrder();
        // A company order is stored with state 1, while the personal trip below books with state
        // 0.
        assertEquals(1, order.get("state").getAsInt());
        assertEquals(time.getStart(), order.get("startTime").getAsLong());
        // The profile defaults to the first entry of R.array.profile.
        assertEquals(checkout.getResources().getStringArray(R.array.profile)[0], order.get("profile").getAsString());
    }

    @Test
    public void personalTripHidesTheProfileAndNeedsNoApproval() {
        BussinessCheckoutActivity checkout = start(BussinessCheckoutActivity.class, checkoutIntent(0));
        // The switch to personal happens before the fee loads, and the fee must still come out at
        // 60.00.
        click(checkout, R.id.btn_personal);
        assertEquals(View.GONE, checkout.findViewById(R.id.profile_view_content).getVisibility());
        waitFor(() -> text(checkout, R.id.checkout_fee).contains("60.00"));
        click(checkout, R.id.btn_submit);
        dialogView(R.id.btn_agree).performClick();
        waitForToast("订单提交成功");
        // Type 0 and state 0 together mean a personal trip is stored with no approval step.
        assertEquals(0, newOrder().get("type").getAsInt());
        assertEquals(0, newOrder().get("state").getAsInt());
    }

    @Test
    public void companyOnlyTripIgnoresPersonalAndAClashShowsTheServersText() {
        Intent fromList = checkoutIntent(1);
        // Order 1003 is read from the server so that the clash window is exactly its start and
        // finish.
        JsonObject held = server.order(1003);
        OrderTimeBean clash = new OrderTimeBean();
        clash.setStart(held.get("startTime").getAsLong());
        clash.setFinish(held.get("finishTime").getAsLong());
        // The intent is built directly rather than taken from the list so that the window can be
        // the held order's.
        BussinessCheckoutActivity checkout = start(BussinessCheckoutActivity.class,
                BussinessCheckoutActivity.createIntent(1, 2, fromList.getParcelableExtra("unitCarsBean"), clash));
        // The clash is reported when checkout checks the window, before any submit.
        waitForToast("该时段车辆已被预订，请重新选择");
        click(checkout, R.id.btn_personal);
        // In this mode the personal button leaves the profile picker visible.
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.profile_view_content).getVisibility());
        // Toasts are reset so the second wait matches a new toast from the submit, not the one
        // already shown.
        ShadowToast.reset();
        click(checkout, R.id.btn_submit);
        dialogView(R.id.btn_agree).performClick();
        waitForToast("该时段车辆已被预订，请重新选择");
        // No order exists in the new-id range, so the rejected submit booked nothing.
        assertEquals(null, newOrder());
    }

    @Test
    public void detailShowsTheCarItsTimelineAndItsConfig() {
        Intent fromList = checkoutIntent(1);
        // a rotation rebuilds the screen from its saved state
        BussinessDetailActivity detail = Robolectric.buildActivity(BussinessDetailActivity.class, BussinessDetailActivity.createIntent(
                fromList.getParcelableExtra("unitCarsBean"), fromList.getParcelableExtra("timeBean"))).setup().recreate().get();
        // Row 1's electric car shows the electric detail section, with its battery at 76%.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bussiness_electric_detail).getVisibility());
        assertEquals("浙A·E2202", text(detail, R.id.detail_carno));
        assertEquals("76%", text(detail, R.id.detail_carevBattery));
        click(detail, R.id.date_group_button2);
        click(detail, R.id.btn_config);
        // The config values are read from the latest dialog, which btn_config opened.
        assertEquals("电动车", ((TextView) dialogView(R.id.config_type)).getText().toString());
        assertEquals("5座", ((TextView) dialogView(R.id.config_seat)).getText().toString());
    }
}
