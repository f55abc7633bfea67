/*
 * Wraps a UnitCarsListBean as the data of a response built on CommonDataBean, and parcels only
 * that nested object. writeToParcel passes it to writeParcelable, and CREATOR reads it back with
 * readParcelable into a fresh instance.
 */
package com.fendatix.dk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 根据位置返回车辆信息
 */

public class UnitCarsListResultBean extends CommonDataBean implements Parcelable{
    UnitCarsListBean data;

    public UnitCarsListBean getData() {
        return data;
    }

    public void setData(UnitCarsListBean data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
    }

    public static final Creator<UnitCarsListResultBean> CREATOR = new Creator<UnitCarsListResultBean>() {
        @Override
        public UnitCarsListResultBean createFromParcel(Parcel in) {

            UnitCarsListResultBean unitCarsListResultBean =new UnitCarsListResultBean();
            // The loader of this class is used to load the nested class whose name writeParcelable
            // stored.
            unitCarsListResultBean.data=in.readParcelable(UnitCarsListResultBean.class.getClassLoader());
            return unitCarsListResultBean;
        }

        @Override
        public UnitCarsListResultBean[] newArray(int size) {
            return new UnitCarsListResultBean[size];
        }
    };
}
