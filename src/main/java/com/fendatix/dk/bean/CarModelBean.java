/*
 * Car model that can be passed in a Parcel: name, type, volume and seat count. A Parcel is read
 * back strictly in write order. writeToParcel and CREATOR therefore share the order name, type,
 * volume, seatCount, and any new field must be added at the same position in both.
 */
package com.fendatix.dk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 车型：type 1 为电动车
 */
public class CarModelBean implements Parcelable {

    String name;
    int type;
    String volume;
    int seatCount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public int getSeatCount() {
        return seatCount;
    }

    public void setSeatCount(int seatCount) {
        this.seatCount = seatCount;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeString(volume);
        dest.writeInt(seatCount);
    }

    public static final Creator<CarModelBean> CREATOR = new Creator<CarModelBean>() {
        @Override
        public CarModelBean createFromParcel(Parcel in) {
            // Built with the implicit no-argument constructor and then filled field by field. If a
            // constructor with arguments is ever added, a no-argument one must be kept alongside
            // it.
            CarModelBean bean = new CarModelBean();
            bean.name = in.readString();
            bean.type = in.readInt();
            bean.volume = in.readString();
            bean.seatCount = in.readInt();
            return bean;
        }

        @Override
        public CarModelBean[] newArray(int size) {
            // Only allocates the array; its entries start as null.
            return new CarModelBean[size];
        }
    };
}
