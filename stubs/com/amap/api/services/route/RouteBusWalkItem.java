// Stand-in for the AMap services SDK's RouteBusWalkItem: the walk of a bus-route step (metres).
package com.amap.api.services.route;

import java.io.Serializable;

/**
 * Serializable here; AMap's RouteBusWalkItem is Parcelable.
 */
public class RouteBusWalkItem implements Serializable {
    private final int distance;

    RouteBusWalkItem(int distance) {
        this.distance = distance;
    }

    public int getDistance() {
        return distance;
    }
}
