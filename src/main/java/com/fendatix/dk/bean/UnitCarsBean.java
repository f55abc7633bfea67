/*
 * Describes one car in a list: identity and plate strings, a nested CarModelBean, state strings
 * such as speed, oil and charging, a color int, image strings, and two lists of time-line entries.
 * As a Parcelable, writeToParcel flattens everything in a fixed order, and CREATOR builds a new
 * instance by reading that order straight into the package-visible fields. The two lists go
 * through writeTypedList and readTypedList using the element types' CREATOR fields, and the car
 * model goes as a nested Parcelable, so those types must stay Parcelable too.
 */
package com.fendatix.dk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆信息列表
 */

public class UnitCarsBean implements Parcelable {

    /**
     * Set through setRestrs, or rebuilt as a new ArrayList of RestrictedTimeLineBean entries when
     * unparcelled.
     */
    List<RestrictedTimeLineBean> restrs;

    String speed;
    String carno;
    CarModelBean carmodel;
    String number;
    String oil;
    long id;
    String endurance;
    /**
     * Unlike the other descriptive values, color is an int, so it is written with writeInt and
     * read with readInt at its own position.
     */
    int color;
    String power;
    String ischarging;
    String evBattery;
    String images;
    String previewimg;
    List<OrderTimeLineBean> orders;


    public List<RestrictedTimeLineBean> getRestrs() {
        return restrs;
    }

    public String getSpeed() {
        return speed;
    }

    public String getCarno() {
        return carno;
    }

    public CarModelBean getCarmodel() {
        return carmodel;
    }

    public String getNumber() {
        return number;
    }

    public String getOil() {
        return oil;
    }

    public long getId() {
        return id;
    }

    public String getEndurance() {
        return endurance;
    }

    public int getColor() {
        return color;
    }

    public String getPower() {
        return power;
    }

    public String getIscharging() {
        return ischarging;
    }

    public String getEvBattery() {
        return evBattery;
    }

    public String getImages() {
        return images;
    }

    public String getPreviewimg() {
        return previewimg;
    }

    public List<OrderTimeLineBean> getOrders() {
        return orders;
    }


    public void setRestrs(List<RestrictedTimeLineBean> restrs) {
        this.restrs = restrs;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setCarno(String carno) {
        this.carno = carno;
    }

    public void setCarmodel(CarModelBean carmodel) {
        this.carmodel = carmodel;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOil(String oil) {
        this.oil = oil;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setEndurance(String endurance) {
        this.endurance = endurance;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public void setIscharging(String ischarging) {
        this.ischarging = ischarging;
    }

    public void setEvBattery(String evBattery) {
        this.evBattery = evBattery;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setPreviewimg(String previewimg) {
        this.previewimg = previewimg;
    }

    public void setOrders(List<OrderTimeLineBean> orders) {
        this.orders = orders;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // CREATOR reads in this exact order: restrs, speed, carno, carmodel, number, oil, id,
        // endurance, color, power, ischarging, evBattery, images, previewimg, orders. Inserting a
        // field in only one of the two places shifts every later value.
        dest.writeTypedList(this.restrs);
        dest.writeString(this.speed);
        dest.writeString(this.carno);
        // writeParcelable stores the class name of carmodel along with its contents, so
        // readParcelable can recreate it given a loader that can see CarModelBean.
        dest.writeParcelable(this.carmodel, flags);
        dest.writeString(this.number);
        dest.writeString(this.oil);
        dest.writeLong(this.id);
        dest.writeString(this.endurance);
        dest.writeInt(this.color);
        dest.writeString(this.power);
        dest.writeString(this.ischarging);
        dest.writeString(this.evBattery);
        dest.writeString(this.images);
        dest.writeString(this.previewimg);
        dest.writeTypedList(this.orders);
    }

    public static final Creator<UnitCarsBean> CREATOR = new Creator<UnitCarsBean>() {
        @Override
        public UnitCarsBean createFromParcel(Parcel in) {

            UnitCarsBean unitCarsBean = new UnitCarsBean();

            // readTypedList fills a list it is given rather than returning one, so an empty
            // ArrayList is created first for it to fill with RestrictedTimeLineBean entries.
            unitCarsBean.restrs = new ArrayList<>();
            in.readTypedList(unitCarsBean.restrs, RestrictedTimeLineBean.CREATOR);

            unitCarsBean.speed = in.readString();
            unitCarsBean.carno = in.readString();

            unitCarsBean.carmodel = in.readParcelable(CarModelBean.class.getClassLoader());

            unitCarsBean.number = in.readString();
            unitCarsBean.oil = in.readString();
            unitCarsBean.id = in.readLong();
            unitCarsBean.endurance = in.readString();
            unitCarsBean.color = in.readInt();
            unitCarsBean.power = in.readString();
            unitCarsBean.ischarging = in.readString();
            unitCarsBean.evBattery = in.readString();
            unitCarsBean.images = in.readString();

            unitCarsBean.previewimg = in.readString();

            // The same pattern holds for orders, with OrderTimeLineBean.CREATOR rebuilding each
            // element.
            unitCarsBean.orders = new ArrayList<>();
            in.readTypedList(unitCarsBean.orders, OrderTimeLineBean.CREATOR);


            return unitCarsBean;
        }

        @Override
        public UnitCarsBean[] newArray(int size) {
            return new UnitCarsBean[size];
        }
    };
}
