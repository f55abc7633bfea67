/*
 * Holds one page of vehicle results, the paging info plus the vehicle items, and carries it across
 * Android Parcels. writeToParcel writes the page first and then the typed list, and CREATOR reads
 * them back in that same order, so changing one side without the other breaks unpacking.
 */
package com.fendatix.dk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆列表（分页）
 */
public class UnitCarsListBean implements Parcelable {

    PageBean page;
    List<UnitCarsBean> list;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<UnitCarsBean> getList() {
        return list;
    }

    public void setList(List<UnitCarsBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.page, flags);
        dest.writeTypedList(this.list);
    }

    public static final Creator<UnitCarsListBean> CREATOR = new Creator<UnitCarsListBean>() {
        @Override
        public UnitCarsListBean createFromParcel(Parcel in) {
            UnitCarsListBean bean = new UnitCarsListBean();
            bean.page = in.readParcelable(PageBean.class.getClassLoader());
            // The list is created before readTypedList fills it, so an unpacked bean always has a
            // non-null list, even when the written list was empty.
            bean.list = new ArrayList<>();
            in.readTypedList(bean.list, UnitCarsBean.CREATOR);
            return bean;
        }

        @Override
        public UnitCarsListBean[] newArray(int size) {
            return new UnitCarsListBean[size];
        }
    };
}
