// Stand-in for the AMap services SDK's RouteBusLineItem: the bus ride of a bus-route step (line
// name, boarding and alighting stations, number of stations passed).
package com.amap.api.services.route;

import java.io.Serializable;

/**
 * Serializable here, whereas AMap's RouteBusLineItem is Parcelable and extends BusLineItem.
 */
public class RouteBusLineItem implements Serializable {
    private final String busLineName;
    private final BusStationItem departure, arrival;
    private final int passStationNum;

    RouteBusLineItem(String busLineName, BusStationItem departure, BusStationItem arrival, int passStationNum) {
        this.busLineName = busLineName;
        this.departure = departure;
        this.arrival = arrival;
        this.passStationNum = passStationNum;
    }

    public String getBusLineName() {
        return busLineName;
    }

    public BusStationItem getDepartureBusStation() {
        return departure;
    }

    public BusStationItem getArrivalBusStation() {
        return arrival;
    }

    public int getPassStationNum() {
        return passStationNum;
    }
}
