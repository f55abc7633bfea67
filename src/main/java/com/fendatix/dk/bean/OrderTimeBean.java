package com.fendatix.dk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用车时间段（取车、还车）
 */
public class OrderTimeBean implements Parcelable {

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

    public static final Creator<OrderTimeBean> CREATOR = new Creator<OrderTimeBean>() {
        @Override
        public OrderTimeBean createFromParcel(Parcel in) {
            OrderTimeBean bean = new OrderTimeBean();
            bean.start = in.readLong();
            bean.finish = in.readLong();
            return bean;
        }

        @Override
        public OrderTimeBean[] newArray(int size) {
            return new OrderTimeBean[size];
        }
    };
}
