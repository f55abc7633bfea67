/*
 * Selectable option with an id and a display name, which can be passed in a Parcel. id is a boxed
 * Long, so it may be null.
 */
package com.fendatix.dk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 通用选择项
 */
public class CommonSelectBean implements Parcelable {

    Long id;
    String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before the value. A null id therefore survives the round
        // trip, which writeLong could not handle.
        dest.writeValue(id);
        dest.writeString(name);
    }

    public static final Creator<CommonSelectBean> CREATOR = new Creator<CommonSelectBean>() {
        @Override
        public CommonSelectBean createFromParcel(Parcel in) {
            CommonSelectBean bean = new CommonSelectBean();
            // readValue returns Object, so it is cast back to Long. The class loader resolves the
            // tagged type that writeValue recorded.
            bean.id = (Long) in.readValue(Long.class.getClassLoader());
            bean.name = in.readString();
            return bean;
        }

        @Override
        public CommonSelectBean[] newArray(int size) {
            return new CommonSelectBean[size];
        }
    };
}
