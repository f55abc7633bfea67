/*
 * Purchasable coupon item that can be passed in a Parcel: the id, names, an HTML description, unit
 * price, total and quantity. Nothing here keeps totalFee equal to price times count, because each
 * setter stores only its own value. Whoever changes count must set totalFee as well: price 50.0
 * with count 3 needs totalFee 150.0.
 */
package com.fendatix.dk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 可购买的代金券：price 单价，totalFee 总价，count 数量，descript 为 HTML
 */
public class CouponItemBean implements Parcelable {

    long itemId;
    String itemName;
    String title;
    String descript;
    double price;
    double totalFee;
    /**
     * Plain int with no lower bound here, so zero or a negative count is stored as given.
     */
    int count;

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(itemId);
        dest.writeString(itemName);
        dest.writeString(title);
        dest.writeString(descript);
        dest.writeDouble(price);
        dest.writeDouble(totalFee);
        dest.writeInt(count);
    }

    public static final Creator<CouponItemBean> CREATOR = new Creator<CouponItemBean>() {
        @Override
        public CouponItemBean createFromParcel(Parcel in) {
            CouponItemBean bean = new CouponItemBean();
            // Reads exactly writeToParcel's order. Swapping any two reads shifts every later
            // field, so the parcel is decoded with the wrong types.
            bean.itemId = in.readLong();
            bean.itemName = in.readString();
            bean.title = in.readString();
            bean.descript = in.readString();
            bean.price = in.readDouble();
            bean.totalFee = in.readDouble();
            bean.count = in.readInt();
            return bean;
        }

        @Override
        public CouponItemBean[] newArray(int size) {
            return new CouponItemBean[size];
        }
    };
}
