/*
 * Holds one special booking order and passes it between Android components as a Parcelable: route,
 * driver, car, timing, rating and insurance fee. Values come in through the setters, or through
 * CREATOR, which reads a Parcel into a fresh instance by writing the package-visible fields
 * directly. writeToParcel and CREATOR depend on each other. The twenty fields are written and read
 * in one fixed sequence, and a Parcel keeps no field names, so any mismatch shifts every later
 * value into the wrong field or type.
 */
package com.fendatix.dk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A new instance has every int and long at 0 and every String at null until set. By the field
 * comments, that means status reads as cancelled and third reads as insurance needed.
 */
public class SpecialsOrderBean implements Parcelable {

    /**
     * 特约预约Id
     */
    long specialId;

    /**
     * 出发地址
     */
    String fromAddr;

    /**
     * 状态：0:已取消，1:待接单，2:待上车，3:已上路，4:已结束，5:已评价，6:已删除
     */
    int status;

    /**
     * 目的地址
     */
    String toAddr;

    /**
     * 车型信息
     */
    String carTypeInfo;

    /**
     * 司机电话
     */
    String driverPhone;

    /**
     * 需要买车险(0：需要，1：不需要)
     */
    int third;

    /**
     * 预约时间
     */
    long startTime;

    /**
     * 头像
     */
    String driverImage;
    /**
     * 车牌号
     */
    String carNumber;
    /**
     * 当前服务司机名字
     */
    String driverName;
    /**
     * 车身颜色
     */
    String carColor;

    /**
     * 添加时间
     */
    long addTime;
    /**
     * 时长
     */
    int duration;
    /**
     * 预计里程
     */
    int kilo;
    /**
     * 打分
     */
    int score;

    /**
     * 评论信息
     */
    String assess;

    /**
     * 结束时间
     */
    long finishTime;
    /**
     * 第三方险费用
     */
    double thirdFee;
    /**
     * 0:电车；1:油车
     */
    int carModel;

    public SpecialsOrderBean() {

    }


    public long getAddTime() {
        return addTime;
    }

    public String getAssess() {
        return assess;
    }

    public String getCarColor() {
        return carColor;
    }

    public int getCarModel() {
        return carModel;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getCarTypeInfo() {
        return carTypeInfo;
    }

    public String getDriverImage() {
        return driverImage;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public int getDuration() {
        return duration;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public String getFromAddr() {
        return fromAddr;
    }

    public int getKilo() {
        return kilo;
    }

    public int getScore() {
        return score;
    }

    public long getSpecialId() {
        return specialId;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public int getThird() {
        return third;
    }

    public double getThirdFee() {
        return thirdFee;
    }

    public String getToAddr() {
        return toAddr;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setAssess(String assess) {
        this.assess = assess;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public void setCarModel(int carModel) {
        this.carModel = carModel;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setCarTypeInfo(String carTypeInfo) {
        this.carTypeInfo = carTypeInfo;
    }

    public void setDriverImage(String driverImage) {
        this.driverImage = driverImage;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public void setFromAddr(String fromAddr) {
        this.fromAddr = fromAddr;
    }

    public void setKilo(int kilo) {
        this.kilo = kilo;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSpecialId(long specialId) {
        this.specialId = specialId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThird(int third) {
        this.third = third;
    }

    public void setThirdFee(double thirdFee) {
        this.thirdFee = thirdFee;
    }

    public void setToAddr(String toAddr) {
        this.toAddr = toAddr;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is specialId, fromAddr, status, toAddr, carTypeInfo, driverPhone, third,
        // startTime, driverImage, carNumber, driverName, carColor, addTime, duration, kilo, score,
        // assess, finishTime, thirdFee, carModel. The reads in CREATOR follow this list one to
        // one.
        dest.writeLong(specialId);
        // writeString accepts null and readString returns null for it, so unset addresses or
        // driver details come back as null after the round trip.
        dest.writeString(fromAddr);
        dest.writeInt(status);
        dest.writeString(toAddr);
        dest.writeString(carTypeInfo);
        dest.writeString(driverPhone);
        dest.writeInt(third);
        dest.writeLong(startTime);
        dest.writeString(driverImage);
        dest.writeString(carNumber);
        dest.writeString(driverName);
        dest.writeString(carColor);
        dest.writeLong(addTime);
        dest.writeInt(duration);
        dest.writeInt(kilo);
        dest.writeInt(score);
        dest.writeString(assess);
        dest.writeLong(finishTime);
        // thirdFee is the only double here and must be read with readDouble at the same position.
        // Reading it as a long or an int would misalign every later value.
        dest.writeDouble(thirdFee);
        dest.writeInt(carModel);
    }

    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<SpecialsOrderBean> CREATOR = new Creator<SpecialsOrderBean>() {
        @Override
        public SpecialsOrderBean createFromParcel(Parcel in) {

            // The no-argument constructor leaves every field at its default, and the reads below
            // then overwrite all twenty of them.
            SpecialsOrderBean specialsOrderBean = new SpecialsOrderBean();

            specialsOrderBean.specialId = in.readLong();
            specialsOrderBean.fromAddr = in.readString();
            specialsOrderBean.status = in.readInt();
            specialsOrderBean.toAddr = in.readString();
            specialsOrderBean.carTypeInfo = in.readString();
            specialsOrderBean.driverPhone = in.readString();
            specialsOrderBean.third = in.readInt();
            specialsOrderBean.startTime = in.readLong();
            specialsOrderBean.driverImage = in.readString();
            specialsOrderBean.carNumber = in.readString();
            specialsOrderBean.driverName = in.readString();
            specialsOrderBean.carColor = in.readString();
            specialsOrderBean.addTime = in.readLong();
            specialsOrderBean.duration = in.readInt();
            specialsOrderBean.kilo = in.readInt();
            specialsOrderBean.score = in.readInt();
            specialsOrderBean.assess = in.readString();
            specialsOrderBean.finishTime = in.readLong();
            specialsOrderBean.thirdFee = in.readDouble();
            // carModel is last both here and in writeToParcel. A new field appended at the end of
            // both keeps every earlier position unchanged.
            specialsOrderBean.carModel = in.readInt();
            return specialsOrderBean;
        }

        @Override
        public SpecialsOrderBean[] newArray(int size) {
            return new SpecialsOrderBean[size];
        }
    };
}
