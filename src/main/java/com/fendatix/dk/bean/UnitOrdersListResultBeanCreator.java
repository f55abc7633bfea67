/*
 * Restores a UnitOrdersListResultBean by reading its single nested data object back from the
 * parcel.
 */
package com.fendatix.dk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class UnitOrdersListResultBeanCreator implements Parcelable.Creator<UnitOrdersListResultBean> {

    @Override
    public UnitOrdersListResultBean createFromParcel(Parcel source) {

        UnitOrdersListResultBean result = new UnitOrdersListResultBean();
        // Uses this class's loader to resolve the class named in the parcel; null data is returned
        // as null.
        result.data = source.readParcelable(UnitOrdersListResultBean.class.getClassLoader());
        return result;
    }

    @Override
    public UnitOrdersListResultBean[] newArray(int size) {
        return new UnitOrdersListResultBean[size];
    }
}
