// Stand-in for the AMap services SDK's DriveStep: one step of a driving route (road and instruction).
package com.amap.api.services.route;

import java.io.Serializable;

/**
 * Serializable here, whereas AMap's DriveStep is Parcelable.
 */
public class DriveStep implements Serializable {
    private final String road;
    private final String instruction;

    DriveStep(String road, String instruction) {
        this.road = road;
        this.instruction = instruction;
    }

    public String getRoad() {
        return road;
    }

    public String getInstruction() {
        return instruction;
    }
}
