package com.fendatix.dk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 车辆已被预定的时间段
 */
public class OrderTimeLineBean implements Parcelable {

    long start;
    long finish;

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getFinish() {
        return finish;
    }

    public void setFinish(long finish) {
        this.finish = finish;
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

    public static final Creator<OrderTimeLineBean> CREATOR = new Creator<OrderTimeLineBean>() {
        @Override
        public OrderTimeLineBean createFromParcel(Parcel in) {
            OrderTimeLineBean bean = new OrderTimeLineBean();
            bean.start = in.readLong();
            bean.finish = in.readLong();
            return bean;
        }

        @Override
        public OrderTimeLineBean[] newArray(int size) {
            return new OrderTimeLineBean[size];
        }
    };
}
