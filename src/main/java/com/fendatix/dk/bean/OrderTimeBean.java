/*
 * Adds only a CREATOR, so instances unparcelled through it come back as OrderTimeBean. It reads
 * start and then finish, so the parent's writeToParcel must write those two longs in that order.
 */
package com.fendatix.dk.bean;

import android.os.Parcel;

/**
 * 用车时间段（取车、还车）: the start and finish of RestrictedTimeLineBean, parcelled as this type.
 */
public class OrderTimeBean extends RestrictedTimeLineBean {

    public static final Creator<OrderTimeBean> CREATOR = new Creator<OrderTimeBean>() {
        @Override
        public OrderTimeBean createFromParcel(Parcel in) {
            // Uses the no-argument constructor and sets the inherited fields directly, which works
            // because this class is in the same package as RestrictedTimeLineBean.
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
