// Stand-in for the AMap services SDK's route Path: distance in metres and duration in seconds of
// one way between two points; Parcelable because the app passes it in intents (each kind of path
// has its own CREATOR).
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class Path implements Parcelable {
    private final float distance;
    private final long duration;

    Path(float distance, long duration) {
        this.distance = distance;
        this.duration = duration;
    }

    Path(Parcel in) {
        this(in.readFloat(), in.readLong());
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(distance);
        dest.writeLong(duration);
    }
}
