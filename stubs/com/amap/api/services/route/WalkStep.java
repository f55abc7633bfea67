// Stand-in for the AMap services SDK's WalkStep: one step of a walking route (road and instruction).
package com.amap.api.services.route;

import java.io.Serializable;

/**
 * Serializable here, whereas AMap's WalkStep is Parcelable.
 */
public class WalkStep implements Serializable {
    private final String road;
    private final String instruction;

    WalkStep(String road, String instruction) {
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
