// Stand-in for the AMap services SDK's BusPath: a bus route (steps of walking and riding).
package com.amap.api.services.route;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public class BusPath extends Path {
    private final float walkDistance;
    private final ArrayList<BusStep> steps;

    BusPath(float distance, long duration, float walkDistance, ArrayList<BusStep> steps) {
        super(distance, duration);
        this.walkDistance = walkDistance;
        this.steps = steps;
    }

    @SuppressWarnings("unchecked")
    BusPath(Parcel in) {
        super(in);
        walkDistance = in.readFloat();
        steps = (ArrayList<BusStep>) in.readSerializable();
    }

    public List<BusStep> getSteps() {
        return steps;
    }

    public float getWalkDistance() {
        return walkDistance;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeFloat(walkDistance);
        dest.writeSerializable(steps);
    }

    public static final Creator<BusPath> CREATOR = new Creator<BusPath>() {
        @Override
        public BusPath createFromParcel(Parcel in) {
            return new BusPath(in);
        }

        @Override
        public BusPath[] newArray(int size) {
            return new BusPath[size];
        }
    };
}
