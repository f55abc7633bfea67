/*
 * Paged list of special-car orders that can be parcelled as a whole: a PageBean plus a list of
 * SpecialsOrderBean. writeParcelable records the page's class name so that readParcelable can find
 * its CREATOR. writeTypedList writes a count and then each element without class names, so
 * readTypedList has to be given SpecialsOrderBean.CREATOR explicitly.
 */
package com.fendatix.dk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 专车订单列表（分页）
 */
public class SpecialsOrderListBean implements Parcelable {

    PageBean page;
    List<SpecialsOrderBean> list;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<SpecialsOrderBean> getList() {
        return list;
    }

    public void setList(List<SpecialsOrderBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The page goes first and the list second; createFromParcel reads them in the same order.
        dest.writeParcelable(this.page, flags);
        dest.writeTypedList(this.list);
    }

    public static final Creator<SpecialsOrderListBean> CREATOR = new Creator<SpecialsOrderListBean>() {
        @Override
        public SpecialsOrderListBean createFromParcel(Parcel in) {
            SpecialsOrderListBean bean = new SpecialsOrderListBean();
            bean.page = in.readParcelable(PageBean.class.getClassLoader());
            // readTypedList fills a list it is given instead of returning one, so an empty list is
            // created first.
            bean.list = new ArrayList<>();
            in.readTypedList(bean.list, SpecialsOrderBean.CREATOR);
            return bean;
        }

        @Override
        public SpecialsOrderListBean[] newArray(int size) {
            return new SpecialsOrderListBean[size];
        }
    };
}
