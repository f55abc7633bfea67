/*
 * Wraps a UnitOrderListBean in a class that extends CommonDataBean; parceling carries only the
 * data field, nested via writeParcelable, and UnitOrdersListResultBeanCreator reads it back.
 */
package com.fendatix.dk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UnitOrdersListResultBean extends CommonDataBean implements Parcelable {
    UnitOrderListBean data;

    public UnitOrderListBean getData() {
        return data;
    }

    public void setData(UnitOrderListBean data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the content, so null data is written as a
        // null marker and read back as null.
        dest.writeParcelable(this.data, flags);
    }

    public static final Parcelable.Creator<UnitOrdersListResultBean> CREATOR = new UnitOrdersListResultBeanCreator();
}
