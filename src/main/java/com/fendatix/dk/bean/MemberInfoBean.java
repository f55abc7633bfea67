/*
 * Member profile, each field with a getter and setter: name, unit, avatar, city, two flags,
 * balances, and driver and certificate details. money is a primitive double that defaults to 0.0.
 * coupon is a boxed Double, so a missing coupon reads back as null, and unboxing it into a double
 * throws NullPointerException.
 */
package com.fendatix.dk.bean;

/**
 * 会员信息
 */
public class MemberInfoBean {
    String name;
    String unitName;
    String headerImg;
    String cityname;
    /**
     * 1:审批人
     */
    int checkflag;
    /**
     * Kept as a raw int; this class interprets none of its values.
     */
    int csupflag;
    double money;
    /**
     * Boxed on purpose, so that null means no coupon value, distinct from 0.0.
     */
    Double coupon;
    String driverNum;
    String driverImage;
    /**
     * An int code that goes with certifyNum and certifyImage. This class gives the codes no
     * meaning.
     */
    int certifyType;
    String certifyNum;
    String certifyImage;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public int getCheckflag() {
        return checkflag;
    }

    public void setCheckflag(int checkflag) {
        this.checkflag = checkflag;
    }

    public int getCsupflag() {
        return csupflag;
    }

    public void setCsupflag(int csupflag) {
        this.csupflag = csupflag;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    /**
     * Returns null when no coupon value was set, so check it before arithmetic or unboxing.
     */
    public Double getCoupon() {
        return coupon;
    }

    public void setCoupon(Double coupon) {
        this.coupon = coupon;
    }

    public String getDriverNum() {
        return driverNum;
    }

    public void setDriverNum(String driverNum) {
        this.driverNum = driverNum;
    }

    public String getDriverImage() {
        return driverImage;
    }

    public void setDriverImage(String driverImage) {
        this.driverImage = driverImage;
    }

    public int getCertifyType() {
        return certifyType;
    }

    public void setCertifyType(int certifyType) {
        this.certifyType = certifyType;
    }

    public String getCertifyNum() {
        return certifyNum;
    }

    public void setCertifyNum(String certifyNum) {
        this.certifyNum = certifyNum;
    }

    public String getCertifyImage() {
        return certifyImage;
    }

    public void setCertifyImage(String certifyImage) {
        this.certifyImage = certifyImage;
    }
}
