/*
 * Maps order, car and route data to the Chinese strings and amounts shown in the interface. Most
 * methods switch on a numeric code from a bean and fall back to an empty string for unknown codes;
 * route methods join names taken from bus, drive and walk paths of the route library;
 * orderStateText and payAmount share one rule where the approval state overrides the order status.
 */
package com.fendatix.dk.util;

import android.text.TextUtils;

import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;
import com.fendatix.dk.bean.CarModelBean;
import com.fendatix.dk.bean.SpecialsOrderBean;
import com.fendatix.dk.bean.UnitCarsBean;
import com.fendatix.dk.bean.UnitOrderBean;
import com.velvaro.quick.java.util.FloatUtils;
import com.velvaro.quick.java.util.StringUtils;

import java.util.List;

/**
 * 用于提供映射到界面显示元素的方法
 */
public class TextFormatter {
    //判断车辆是否为电动车
    public static Boolean isElectric(CarModelBean item) {
        // Code 1 alone means electric, matching fuelTypeName; every other type, unknown ones
        // included, is reported as not electric.
        if (item.getType() == 1) {
            return true;
        } else {
            return false;
        }
    }

    public static String fuelTypeName(int type) {
        String name = "";
        // 0 and 1 map to petrol and electric; any other code yields an empty string.
        switch (type) {
            case 0:
                name = "汽油车";
                break;
            case 1:
                name = "电动车";
                break;
            default:
                break;
        }
        return name;
    }

    public static String busRouteName(BusPath busPath) {
        String name = "";
        List<BusStep> busSteps = busPath.getSteps();
        for (BusStep busStep : busSteps) {
            // Steps without a bus line or line name, such as walking steps, are skipped.
            if (busStep != null && busStep.getBusLine() != null && !TextUtils.isEmpty(busStep.getBusLine().getBusLineName())) {
                if (TextUtils.isEmpty(name)) {
                    // The greedy pattern removes everything from the first ASCII "(" to the last
                    // ")", e.g. "3路(火车站--机场)" becomes "3路"; full-width brackets stay.
                    name += busStep.getBusLine().getBusLineName().replaceAll("\\(.*\\)", "");
                } else {
                    name += " - " + busStep.getBusLine().getBusLineName().replaceAll("\\(.*\\)", "");
                }
            }
        }
        return name;
    }

    public static String busStepDescription(BusStep busStep, int index) {
        String content = "";

        if (busStep.getBusLine() != null) {
            RouteBusLineItem lineItem = busStep.getBusLine();
            RouteBusWalkItem walkItem = busStep.getWalk();
            // Only the first step (index 0) mentions the walk to the boarding station; later steps
            // with a bus line ignore their walk part.
            if (index == 0 && walkItem != null) {
                content = "步行 " + walkItem.getDistance() + " 米，到达起点，从 " + lineItem.getDepartureBusStation().getBusStationName()
                        + " 出发，经过 " + lineItem.getPassStationNum() + " 站 到达 " + lineItem.getArrivalBusStation().getBusStationName();
            } else {
                content = "从 " + lineItem.getDepartureBusStation().getBusStationName() + " 出发，经过 " + lineItem.getPassStationNum() + " 站 到达 " + lineItem.getArrivalBusStation().getBusStationName();

            }
        } else if (busStep.getWalk() != null) {
            RouteBusWalkItem walkItem = busStep.getWalk();
            content = "步行 " + walkItem.getDistance() + " 米，到达目的地";
        }

        return content;
    }

    public static String driveRouteSummary(DrivePath drivePath) {
        List<DriveStep> driveSteps = drivePath.getSteps();
        String mRouteSummary = "";
        int count = 0;
        // The loop stops once two roads are counted, so roads "", "A", "B", "C" give "途径 A 和 B";
        // steps with a null or empty road are skipped.
        for (int i = 0; i < driveSteps.size() && count <= 1; i++) {
            DriveStep driveStep = driveSteps.get(i);
            if (driveStep != null && driveStep.getRoad() != null && !TextUtils.isEmpty(driveStep.getRoad())) {
                count++;
                if (TextUtils.isEmpty(mRouteSummary)) {
                    mRouteSummary += "途径 " + driveStep.getRoad();
                } else {
                    mRouteSummary += " 和 " + driveStep.getRoad();
                }
            }
        }
        return mRouteSummary;
    }

    public static String walkRouteSummary(WalkPath walkPath) {
        List<WalkStep> walkSteps = walkPath.getSteps();
        String mRouteSummary = "";
        int count = 0;
        // Same two-road limit and skipping as driveRouteSummary, applied to walking steps.
        for (int i = 0; i < walkSteps.size() && count <= 1; i++) {
            WalkStep walkStep = walkSteps.get(i);
            if (walkStep != null && walkStep.getRoad() != null && !TextUtils.isEmpty(walkStep.getRoad())) {
                count++;
                if (TextUtils.isEmpty(mRouteSummary)) {
                    mRouteSummary += "途径 " + walkStep.getRoad();
                } else {
                    mRouteSummary += " 和 " + walkStep.getRoad();
                }
            }
        }
        return mRouteSummary;
    }

    public static String auditStatusText(SpecialsOrderBean item) {
        String name = "";
        // Same codes as orderStatusText except 2, which reads "已下单" here and "待接单" there.
        switch (item.getStatus()) {
            case 0:
                name = "待审批";
                break;
            case 1:
                name = "已审批";
                break;
            case 2:
                name = "已下单";
                break;
            case 3:
                name = "已接单";
                break;
            case 4:
                name = "已完成";
                break;
            case 5:
                name = "已取消";
                break;
            case 6:
                name = "已作废";
                break;
            default:
                break;
        }
        return name;
    }

    public static String colorName(UnitCarsBean item) {
        String name = "";
        // Codes 0 through 10 are colour names; any other code yields an empty string.
        switch (item.getColor()) {
            case 0:
                name = "黑色";
                break;
            case 1:
                name = "白色";
                break;
            case 2:
                name = "红色";
                break;
            case 3:
                name = "绿色";
                break;
            case 4:
                name = "黄色";
                break;
            case 5:
                name = "橙色";
                break;
            case 6:
                name = "银色";
                break;
            case 7:
                name = "蓝色";
                break;
            case 8:
                name = "深蓝";
                break;
            case 9:
                name = "深灰";
                break;
            case 10:
                name = "深红";
                break;
            default:
                break;
        }
        return name;
    }

    public static String orderTypeText(UnitOrderBean item) {
        String name = "";
        // The returned text includes its square brackets; unknown types give an empty string.
        switch (item.getType()) {
            case 0:
                name = "[代理订单]";
                break;
            case 1:
                name = "[一般公务]";
                break;
            case 2:
                name = "[紧急公务]";
                break;
            default:
                break;
        }
        return name;
    }

    private static String specialCarModelName(String item) {
        String name = "";
        // item must be non-null; only "1" and "2" have names, and anything else gives an empty
        // string.
        if (item.equals("1")) {
            name = "专车快线";
        } else if (item.equals("2")) {
            name = "商务通行";
        }
        return name;
    }

    public static String orderStatusText(SpecialsOrderBean item) {
        String name = "";
        switch (item.getStatus()) {
            case 0:
                name = "待审批";
                break;
            case 1:
                name = "已审批";
                break;
            case 2:
                name = "待接单";
                break;
            case 3:
                name = "已接单";
                break;
            case 4:
                name = "已完成";
                break;
            case 5:
                name = "已取消";
                break;
            case 6:
                name = "已作废";
                break;
            default:
                break;
        }
        return name;
    }

    public static String evBatteryText(UnitCarsBean item) {
        // A value StringUtils.isEmpty reports empty shows as "0%"; otherwise the percent sign is
        // appended to the stored text as is.
        return StringUtils.isEmpty(item.getEvBattery()) ? "0%" : item.getEvBattery() + "%";
    }

    public static String orderStateText(UnitOrderBean item) {
        String name = "";
        // States 1, 3 and 4 take priority over the order status; only other states fall through to
        // the orderStatus switch.
        if (item.getState() == 1) {
            name = "等待审批";
        } else if (item.getState() == 3) {
            name = "审批未通过";
        } else if (item.getState() == 4) {
            name = "已作废";
        } else {
            switch (item.getOrderStatus()) {
                case 0:
                    name = "已预定";
                    break;
                case 1:
                    name = "使用中";
                    break;
                case 2:
                    name = "已还车";
                    break;
                case 3:
                    name = "已取消";
                    break;
                case 4:
                    name = "已完成";
                    break;
                case 5:
                    name = "待处理";
                    break;
                case 6:
                    name = "已退款";
                    break;
                case 7:
                    name = "已作废";
                    break;
                default:
                    break;
            }
        }
        return name;
    }

    public static float payAmount(UnitOrderBean item) {
        double value = 0;
        // Follows the same state split as orderStateText: awaiting approval shows the amount
        // needed, while not approved or voided shows the amount paid.
        if (item.getState() == 1) {
            value = item.getPayNeed();
        } else if (item.getState() == 3) {
            value = item.getPayReal();
        } else if (item.getState() == 4) {
            value = item.getPayReal();
        } else {
            // Reserved, in use and pending (0, 1, 5) use getPayNeed; returned, cancelled,
            // completed, refunded and voided (2, 3, 4, 6, 7) use getPayReal; an unknown status
            // leaves 0.
            switch (item.getOrderStatus()) {
                case 0:
                case 1:
                case 5:
                    value = item.getPayNeed();
                    break;
                case 2:
                case 3:
                case 4:
                case 6:
                case 7:
                    value = item.getPayReal();
                    break;
                default:
                    break;
            }
        }
        // The chosen double goes through FloatUtils.formatFloat to produce the returned float.
        return FloatUtils.formatFloat(value);
    }

    public static String carModelName(SpecialsOrderBean order) {
        String name = "";
        if (order != null) {
            // Concatenating with "" turns the car model into text, e.g. 2 becomes "2" and maps to
            // "商务通行".
            name = specialCarModelName("" + order.getCarModel());
        }
        return name;
    }

    public static String chargingStatusText(UnitCarsBean item) {

        // Empty or "0" means not charging; any other non-empty value is shown as charging.
        return StringUtils.isEmpty(item.getIscharging()) ? "(未充电)" :
                item.getIscharging().equals("0") ? "(未充电)" : "(充电中)";
    }

    public static String enduranceText(UnitCarsBean item) {
        // Empty endurance shows as "0"; otherwise the stored text is returned unchanged.
        return StringUtils.isEmpty(item.getEndurance()) ? "0" : item.getEndurance();
    }

    public static String orderSpecialCarName(UnitOrderBean order) {
        String name = "";
        if (order != null) {
            // Uses the same "1"/"2" names as carModelName, read from the order's specialcarmodel
            // text.
            name = specialCarModelName(order.getSpecialcarmodel());
        }
        return name;
    }

    public static String oilText(UnitCarsBean item) {
        // An empty oil value shows as "0", like enduranceText.
        return StringUtils.isEmpty(item.getOil()) ? "0" : item.getOil();
    }
}
