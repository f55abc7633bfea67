/*
 * Adds only a CREATOR, so instances unparcelled through it come back as OrderTimeLineBean rather
 * than the parent type. It reads start and then finish, so the parent's writeToParcel must write
 * those two longs in that order.
 */
package com.fendatix.dk.bean;

import android.os.Parcel;

/**
 * 车辆已被预定的时间段: the start and finish of RestrictedTimeLineBean, parcelled as this type.
 */
public class OrderTimeLineBean extends RestrictedTimeLineBean {

    public static final Creator<OrderTimeLineBean> CREATOR = new Creator<OrderTimeLineBean>() {
        @Override
        public OrderTimeLineBean createFromParcel(Parcel in) {
            // Uses the no-argument constructor and assigns the inherited fields directly, which
            // works because this class is in the same package as the parent.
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
