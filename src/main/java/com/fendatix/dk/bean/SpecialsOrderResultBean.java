/*
 * Wraps a SpecialsOrderListBean as the data of a response that also extends CommonDataBean, and
 * parcels just that one nested object. writeToParcel hands data to writeParcelable, which records
 * its class along with its contents. CREATOR reads it back with readParcelable into a new
 * instance.
 */
package com.fendatix.dk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SpecialsOrderResultBean extends CommonDataBean implements Parcelable {

    SpecialsOrderListBean data;

    public SpecialsOrderListBean getData() {
        return data;
    }

    public void setData(SpecialsOrderListBean data) {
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

    public static final Creator<SpecialsOrderResultBean> CREATOR = new Creator<SpecialsOrderResultBean>() {
        @Override
        public SpecialsOrderResultBean createFromParcel(Parcel in) {

            SpecialsOrderResultBean specialsOrderResultBean = new SpecialsOrderResultBean();
            // The class loader of this class is passed so that readParcelable can load the nested
            // class named in the parcel.
            specialsOrderResultBean.data = in.readParcelable(SpecialsOrderResultBean.class.getClassLoader());
            return specialsOrderResultBean;
        }

        @Override
        public SpecialsOrderResultBean[] newArray(int size) {
            return new SpecialsOrderResultBean[size];
        }
    };
}
