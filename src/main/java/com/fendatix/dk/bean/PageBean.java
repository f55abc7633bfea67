/*
 * Paging info, a record count and a page total with zero-based page numbers. It is Parcelable, so
 * it can travel inside other parcels such as SpecialsOrderListBean.
 */
package com.fendatix.dk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分页信息：count 记录总数，total 总页数（页码从 0 开始）
 */
public class PageBean implements Parcelable {

    int count;
    /**
     * The last valid page index is total - 1. With total 4, pages 0 to 3 exist, and
     * BaseListFragment stops requesting on pull-up once currentPage would exceed 3. A total of 0
     * means no page exists.
     */
    int total;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeInt(total);
    }

    public static final Creator<PageBean> CREATOR = new Creator<PageBean>() {
        @Override
        public PageBean createFromParcel(Parcel in) {
            PageBean bean = new PageBean();
            bean.count = in.readInt();
            bean.total = in.readInt();
            return bean;
        }

        @Override
        public PageBean[] newArray(int size) {
            return new PageBean[size];
        }
    };
}
