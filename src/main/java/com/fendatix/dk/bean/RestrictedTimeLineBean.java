/*
 * Carries one start/finish pair of long values and parcels them as two longs, start first and then
 * finish. CREATOR reads them back in the same order straight into the package-visible fields,
 * without going through the setters.
 */
package com.fendatix.dk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RestrictedTimeLineBean implements Parcelable {

    long start;
    long finish;

    public long getFinish() {
        return finish;
    }

    public long getStart() {
        return start;
    }

    public void setFinish(long finish) {
        this.finish = finish;
    }

    public void setStart(long start) {
        this.start = start;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(start);
        dest.writeLong(finish);
    }

    public static final Creator<RestrictedTimeLineBean> CREATOR = new Creator<RestrictedTimeLineBean>() {
        @Override
        public RestrictedTimeLineBean createFromParcel(Parcel in) {
            // Builds an empty instance with the implicit no-argument constructor and then fills
            // it. A swapped read order would exchange start and finish.
            RestrictedTimeLineBean restDetial = new RestrictedTimeLineBean();
            restDetial.start = in.readLong();
            restDetial.finish = in.readLong();
            return restDetial;
        }

        @Override
        public RestrictedTimeLineBean[] newArray(int size) {
            return new RestrictedTimeLineBean[size];
        }
    };
}
