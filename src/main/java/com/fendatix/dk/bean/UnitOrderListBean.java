/*
 * Carries one page of unit orders, the server paging info and the order items, through an Android
 * Parcel. The page is written first and the list second, and createFromParcel reads them in the
 * same order, using PageBean's class loader for the page and UnitOrderBean.CREATOR for each item,
 * so the two methods must change together.
 */
package com.fendatix.dk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 单位订单列表（分页）
 */
public class UnitOrderListBean implements Parcelable {

    PageBean page;
    List<UnitOrderBean> list;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<UnitOrderBean> getList() {
        return list;
    }

    public void setList(List<UnitOrderBean> list) {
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

    public static final Creator<UnitOrderListBean> CREATOR = new Creator<UnitOrderListBean>() {
        @Override
        public UnitOrderListBean createFromParcel(Parcel in) {
            UnitOrderListBean bean = new UnitOrderListBean();
            bean.page = in.readParcelable(PageBean.class.getClassLoader());
            // A new list is made before reading, so the unpacked bean never has a null list, even
            // for an empty page.
            bean.list = new ArrayList<>();
            in.readTypedList(bean.list, UnitOrderBean.CREATOR);
            return bean;
        }

        @Override
        public UnitOrderListBean[] newArray(int size) {
            return new UnitOrderListBean[size];
        }
    };
}
