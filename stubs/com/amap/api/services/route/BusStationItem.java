// Stand-in for the AMap services SDK's bus station of a bus ride (its name).
package com.amap.api.services.route;

import java.io.Serializable;

public class BusStationItem implements Serializable {
    private final String busStationName;

    BusStationItem(String busStationName) {
        this.busStationName = busStationName;
    }

    public String getBusStationName() {
        return busStationName;
    }
}
