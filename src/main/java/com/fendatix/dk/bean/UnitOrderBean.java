/*
 * Holds one order record, with ids, car and member details, rates, times, distances, payment
 * amounts and check fields, and lets it move between Android components as a Parcelable. Every
 * field is package-private, so the separate creator class in the same package assigns them
 * directly instead of going through the accessors. writeToParcel writes the fields in a fixed
 * sequence, and UnitOrderBeanCreator reads them back in exactly that sequence, so the two lists
 * form one format that must change together. Apart from orderId, which is a boxed Long, every
 * field is a primitive or a String.
 */
package com.fendatix.dk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Declares no constructor, so the creator uses the implicit no-argument one and then fills the
 * fields one by one.
 */
public class UnitOrderBean implements Parcelable {
    long id;
    long host;
    long payMember;
    long unitChild;
    long car;
    long carmodel;
    String carno;
    String carnumber;
    String carmodelname;
    int type;
    long person;
    String userName;//驾乘人名称
    String alias;//会员别名
    String mobile;//会员手机
    String profile;//会员头像
    String idcard;//会员身份证号
    double dayPrice;//会员支付标准（天）
    double hourPrice;//会员支付标准（小时）
    double kmPrice;//会员支付标准（公里）
    long special;
    String startAddr;//取车地址
    String finishAddr;//还车地址
    long startTime;
    long finishTime;
    long retTime;
    double day;
    double hour;
    double freeHour;
    double mileage;
    double freeKm;

    //发票
    double total_fee;
    //专车
    String specialcarmodel, csoAddress, csoName;
    /**
     * These special-car fields and total_fee sit in the middle of the declarations but are written
     * at the very end of writeToParcel, after endurance; a field's position in the parcel follows
     * the write sequence, not declaration order.
     */
    double csoLatitude, csoLongitude;

    double payNeed;
    double payReal;
    String remark;
    long addTime;
    long updateTime;
    double settlement;
    long statement;
    long checkTime;
    String checker;
    int state;
    int orderStatus;

    public String getStartOutletsName() {
        return startOutletsName;
    }

    public void setStartOutletsName(String startOutletsName) {
        this.startOutletsName = startOutletsName;
    }

    /**
     * Declared below its accessors; like carmodelImage, carImg, orderId and endurance, it is
     * parceled right after orderStatus.
     */
    String startOutletsName;


    public String getCarmodelImage() {
        return carmodelImage;
    }

    public void setCarmodelImage(String carmodelImage) {
        this.carmodelImage = carmodelImage;
    }

    String carmodelImage;


    public String getCarImg() {
        return carImg;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

    String carImg;

    /**
     * Returns the boxed value as is, so it can be null when nothing was set; assigning the result
     * to a primitive long then throws NullPointerException.
     */
    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    /**
     * The only boxed field, so it defaults to null, unlike the primitive id, which defaults to 0.
     */
    Long orderId;

    public String getEndurance() {
        return endurance;
    }

    public void setEndurance(String endurance) {
        this.endurance = endurance;
    }

    String endurance;

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }


    /**
     * id is a primitive long, so an unset id reads as 0, whereas getOrderId on the same unset
     * object returns null.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getHost() {
        return host;
    }

    public void setHost(long host) {
        this.host = host;
    }

    public long getPayMember() {
        return payMember;
    }

    public void setPayMember(long payMember) {
        this.payMember = payMember;
    }

    public long getUnitChild() {
        return unitChild;
    }

    public void setUnitChild(long unitChild) {
        this.unitChild = unitChild;
    }

    public long getCar() {
        return car;
    }

    public void setCar(long car) {
        this.car = car;
    }

    public long getCarmodel() {
        return carmodel;
    }

    public void setCarmodel(long carmodel) {
        this.carmodel = carmodel;
    }

    public String getCarno() {
        return carno;
    }

    public void setCarno(String carno) {
        this.carno = carno;
    }

    public String getCarnumber() {
        return carnumber;
    }

    public void setCarnumber(String carnumber) {
        this.carnumber = carnumber;
    }

    public String getCarmodelname() {
        return carmodelname;
    }

    public void setCarmodelname(String carmodelname) {
        this.carmodelname = carmodelname;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getPerson() {
        return person;
    }

    public void setPerson(long person) {
        this.person = person;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public double getDayPrice() {
        return dayPrice;
    }

    public void setDayPrice(double dayPrice) {
        this.dayPrice = dayPrice;
    }

    public double getHourPrice() {
        return hourPrice;
    }

    public void setHourPrice(double hourPrice) {
        this.hourPrice = hourPrice;
    }

    public double getKmPrice() {
        return kmPrice;
    }

    public void setKmPrice(double kmPrice) {
        this.kmPrice = kmPrice;
    }

    public long getSpecial() {
        return special;
    }

    public void setSpecial(long special) {
        this.special = special;
    }

    public String getStartAddr() {
        return startAddr;
    }

    public void setStartAddr(String startAddr) {
        this.startAddr = startAddr;
    }

    public String getFinishAddr() {
        return finishAddr;
    }

    public void setFinishAddr(String finishAddr) {
        this.finishAddr = finishAddr;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public long getRetTime() {
        return retTime;
    }

    public void setRetTime(long retTime) {
        this.retTime = retTime;
    }

    public double getDay() {
        return day;
    }

    public void setDay(double day) {
        this.day = day;
    }

    public double getHour() {
        return hour;
    }

    public void setHour(double hour) {
        this.hour = hour;
    }

    public double getFreeHour() {
        return freeHour;
    }

    public void setFreeHour(double freeHour) {
        this.freeHour = freeHour;
    }

    public double getMileage() {
        return mileage;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public double getFreeKm() {
        return freeKm;
    }

    public void setFreeKm(double freeKm) {
        this.freeKm = freeKm;
    }

    public double getPayNeed() {
        return payNeed;
    }

    public void setPayNeed(double payNeed) {
        this.payNeed = payNeed;
    }

    public double getPayReal() {
        return payReal;
    }

    public void setPayReal(double payReal) {
        this.payReal = payReal;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public double getSettlement() {
        return settlement;
    }

    public void setSettlement(double settlement) {
        this.settlement = settlement;
    }

    public long getStatement() {
        return statement;
    }

    public void setStatement(long statement) {
        this.statement = statement;
    }

    public long getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(long checkTime) {
        this.checkTime = checkTime;
    }

    public String getChecker() {
        return checker;
    }

    public void setChecker(String checker) {
        this.checker = checker;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public double getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(double total_fee) {
        this.total_fee = total_fee;
    }

    public String getSpecialcarmodel() {
        return specialcarmodel;
    }

    public void setSpecialcarmodel(String specialcarmodel) {
        this.specialcarmodel = specialcarmodel;
    }

    public String getCsoAddress() {
        return csoAddress;
    }

    public void setCsoAddress(String csoAddress) {
        this.csoAddress = csoAddress;
    }

    public String getCsoName() {
        return csoName;
    }

    public void setCsoName(String csoName) {
        this.csoName = csoName;
    }

    public double getCsoLatitude() {
        return csoLatitude;
    }

    public void setCsoLatitude(double csoLatitude) {
        this.csoLatitude = csoLatitude;
    }

    public double getCsoLongitude() {
        return csoLongitude;
    }

    public void setCsoLongitude(double csoLongitude) {
        this.csoLongitude = csoLongitude;
    }

    /**
     * Returns 0 because no field is a file descriptor, so no CONTENTS_FILE_DESCRIPTOR flag is
     * reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order and the type of each write form the parcel format, and UnitOrderBeanCreator
        // must read the same types in the same positions. For example, if the writeLong(host) call
        // here were removed while the reader still called readLong for host, host would receive
        // payMember's value and every later field would shift by one slot, with strings and
        // doubles then reading bytes meant for other types.
        dest.writeLong(id);
        dest.writeLong(host);
        dest.writeLong(payMember);
        dest.writeLong(unitChild);
        dest.writeLong(car);
        dest.writeLong(carmodel);
        // writeString also encodes null, so a null carno, carnumber or carmodelname comes back as
        // null.
        dest.writeString(carno);
        dest.writeString(carnumber);
        dest.writeString(carmodelname);
        dest.writeInt(type);
        dest.writeLong(person);
        dest.writeString(userName);
        dest.writeString(alias);
        dest.writeString(mobile);
        dest.writeString(profile);
        dest.writeString(idcard);
        // The three rates are written as doubles in day, hour, km order, and the creator reads
        // them in that order; swapping two of these same-typed lines in only one place would not
        // fail but would silently swap the values.
        dest.writeDouble(dayPrice);
        dest.writeDouble(hourPrice);
        dest.writeDouble(kmPrice);
        dest.writeLong(special);
        dest.writeString(startAddr);
        dest.writeString(finishAddr);
        // The three times are raw longs, copied as given with no conversion on either side.
        dest.writeLong(startTime);
        dest.writeLong(finishTime);
        dest.writeLong(retTime);
        dest.writeDouble(day);
        dest.writeDouble(hour);
        dest.writeDouble(freeHour);
        dest.writeDouble(mileage);
        dest.writeDouble(freeKm);
        dest.writeDouble(payNeed);
        dest.writeDouble(payReal);
        dest.writeString(remark);
        dest.writeLong(addTime);
        dest.writeLong(updateTime);
        dest.writeDouble(settlement);
        dest.writeLong(statement);
        dest.writeLong(checkTime);
        dest.writeString(checker);
        dest.writeInt(state);
        // state and orderStatus are two separate ints written back to back, with state first.
        dest.writeInt(orderStatus);
        // From here on the sequence departs from declaration order: the fields declared next to
        // their accessors follow orderStatus, and then total_fee and the special-car fields close
        // the parcel.
        dest.writeString(startOutletsName);
        dest.writeString(carmodelImage);
        dest.writeString(carImg);
        // orderId is a boxed Long that may be null, so it is written as a value.
        dest.writeValue(orderId);
        dest.writeString(endurance);
        // total_fee comes after endurance in the parcel even though it is declared earlier; the
        // creator reads it at this same point.
        dest.writeDouble(total_fee);
        dest.writeString(specialcarmodel);
        dest.writeString(csoAddress);
        dest.writeString(csoName);
        // Latitude is written before longitude, and the creator reads them in that order; because
        // both are doubles, a swap made in only one place would go unnoticed.
        dest.writeDouble(csoLatitude);
        dest.writeDouble(csoLongitude);
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds the object from
     * a parcel; the reading logic lives in UnitOrderBeanCreator.
     */
    public static final Parcelable.Creator<UnitOrderBean> CREATOR = new UnitOrderBeanCreator();
}
