// Stand-in for the AMap services SDK's RouteSearch: bus, drive and walk paths computed from the two
// points given (straight-line distance, a duration from a speed per mode, a few steps named after
// the roads of the nearest places in PlaceList), answered asynchronously on the main looper.
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;

import java.util.ArrayList;
import java.util.Collections;

public class RouteSearch {
    public static final int BusDefault = 0;
    public static final int DrivingDefault = 0;
    public static final int WalkDefault = 0;

    /** Speeds in metres per second. */
    private static final double WALK_SPEED = 1.2, BUS_SPEED = 4.2, DRIVE_SPEED = 8.3;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);
    }

    public static class FromAndTo {
        final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class BusRouteQuery {
        final FromAndTo fromAndTo;
        final int mode;
        final String city;
        final int nightFlag;

        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.city = city;
            this.nightFlag = nightFlag;
        }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;
        final int mode;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
        }
    }

    public static class WalkRouteQuery {
        final FromAndTo fromAndTo;
        final int mode;

        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
        }
    }

    private OnRouteSearchListener listener;

    /**
     * The context is ignored in this stub, unlike AMap's RouteSearch, which needs it to send its
     * requests.
     */
    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Mode, city and nightFlag of the query are ignored here, while AMap passes them to its bus
     * route search; this stub always answers one path with rCode 0, so the listener never gets a
     * failure code.
     */
    public void calculateBusRouteAsyn(BusRouteQuery query) {
        final OnRouteSearchListener l = listener;
        Leg leg = new Leg(query.fromAndTo);
        int walk1 = (int) Math.min(300, leg.distance / 10), walk2 = (int) Math.min(300, leg.distance / 10);
        double ride = leg.distance - walk1 - walk2;
        String line = (Math.abs((leg.start.name + leg.end.name).hashCode()) % 900 + 1) + "路("
                + station(leg.start) + "--" + station(leg.end) + ")";
        ArrayList<BusStep> steps = new ArrayList<>();
        steps.add(new BusStep(new RouteBusWalkItem(walk1), new RouteBusLineItem(line, new BusStationItem(station(leg.start)),
                new BusStationItem(station(leg.end)), (int) Math.max(1, Math.round(ride / 800)))));
        steps.add(new BusStep(new RouteBusWalkItem(walk2), null));
        final BusRouteResult result = new BusRouteResult(Collections.singletonList(new BusPath((float) leg.distance,
                Math.round((walk1 + walk2) / WALK_SPEED + ride / BUS_SPEED), walk1 + walk2, steps)));
        PlaceList.post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onBusRouteSearched(result, 0);
                }
            }
        });
    }

    /**
     * The query mode is ignored here, unlike AMap, where it chooses the driving strategy; exactly
     * one path is given and rCode is always 0.
     */
    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        final OnRouteSearchListener l = listener;
        Leg leg = new Leg(query.fromAndTo);
        ArrayList<DriveStep> steps = new ArrayList<>();
        for (String[] s : leg.steps("行驶")) {
            steps.add(new DriveStep(s[0], s[1]));
        }
        final DriveRouteResult result = new DriveRouteResult(Collections.singletonList(
                new DrivePath((float) leg.distance, Math.round(leg.distance / DRIVE_SPEED), steps)));
        PlaceList.post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onDriveRouteSearched(result, 0);
                }
            }
        });
    }

    /**
     * The mode is ignored and rCode is always 0 in this stub, whereas AMap can answer a failure
     * code instead of a path.
     */
    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        final OnRouteSearchListener l = listener;
        Leg leg = new Leg(query.fromAndTo);
        ArrayList<WalkStep> steps = new ArrayList<>();
        for (String[] s : leg.steps("步行")) {
            steps.add(new WalkStep(s[0], s[1]));
        }
        final WalkRouteResult result = new WalkRouteResult(Collections.singletonList(
                new WalkPath((float) leg.distance, Math.round(leg.distance / WALK_SPEED), steps)));
        PlaceList.post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onWalkRouteSearched(result, 0);
                }
            }
        });
    }

    private static String station(PlaceList.Place p) {
        return p.name.endsWith("站") ? p.name : p.name + "站";
    }

    /** The straight line between the two points, with the places nearest to each end. */
    private static class Leg {
        final double distance;
        final PlaceList.Place start, end;
        final String direction;

        Leg(FromAndTo ft) {
            LatLonPoint a = ft.from, b = ft.to;
            distance = PlaceList.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
            start = PlaceList.nearest(a.getLatitude(), a.getLongitude());
            end = PlaceList.nearest(b.getLatitude(), b.getLongitude());
            double dy = b.getLatitude() - a.getLatitude();
            double dx = (b.getLongitude() - a.getLongitude()) * Math.cos(Math.toRadians(a.getLatitude()));
            String[] names = {"东", "东北", "北", "西北", "西", "西南", "南", "东南"};
            direction = names[(int) Math.round((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360 / 45) % 8];
        }

        /** One step along the start's road, and a second along the end's road when it differs. */
        ArrayList<String[]> steps(String verb) {
            ArrayList<String[]> steps = new ArrayList<>();
            long d = Math.round(distance);
            if (start.road.equals(end.road)) {
                steps.add(new String[]{start.road, "沿" + start.road + "向" + direction + verb + d + "米到达终点"});
            } else {
                steps.add(new String[]{start.road, "沿" + start.road + "向" + direction + verb + d / 2 + "米"});
                steps.add(new String[]{end.road, "沿" + end.road + verb + (d - d / 2) + "米到达终点"});
            }
            return steps;
        }
    }
}
