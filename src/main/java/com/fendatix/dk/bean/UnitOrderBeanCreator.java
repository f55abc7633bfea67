/*
 * Rebuilds a UnitOrderBean from a parcel by creating an empty instance and assigning each
 * package-private field straight from the parcel, in exactly the order UnitOrderBean.writeToParcel
 * wrote them. It is reached through UnitOrderBean.CREATOR, and newArray supplies typed arrays for
 * parceled collections.
 */
package com.fendatix.dk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Package-private and final, so outside this package it is reached only through
 * UnitOrderBean.CREATOR.
 */
final class UnitOrderBeanCreator implements Parcelable.Creator<UnitOrderBean> {

    @Override
    public UnitOrderBean createFromParcel(Parcel source) {

        // Starts from the default constructor, so every field holds its Java default until it is
        // read below.
        UnitOrderBean result = new UnitOrderBean();
        // Each read must match the type and position of the corresponding write; a mismatch
        // misaligns this field and every field after it.
        result.id = source.readLong();
        result.host = source.readLong();
        result.payMember = source.readLong();
        result.unitChild = source.readLong();
        result.car = source.readLong();
        result.carmodel = source.readLong();
        result.carno = source.readString();
        result.carnumber = source.readString();
        result.carmodelname = source.readString();
        result.type = source.readInt();
        result.person = source.readLong();
        result.userName = source.readString();
        result.alias = source.readString();
        result.mobile = source.readString();
        result.profile = source.readString();
        result.idcard = source.readString();
        result.dayPrice = source.readDouble();
        result.hourPrice = source.readDouble();
        result.kmPrice = source.readDouble();
        result.special = source.readLong();
        result.startAddr = source.readString();
        result.finishAddr = source.readString();
        result.startTime = source.readLong();
        result.finishTime = source.readLong();
        result.retTime = source.readLong();
        result.day = source.readDouble();
        result.hour = source.readDouble();
        result.freeHour = source.readDouble();
        result.mileage = source.readDouble();
        result.freeKm = source.readDouble();
        result.payNeed = source.readDouble();
        result.payReal = source.readDouble();
        result.remark = source.readString();
        result.addTime = source.readLong();
        result.updateTime = source.readLong();
        result.settlement = source.readDouble();
        result.statement = source.readLong();
        result.checkTime = source.readLong();
        result.checker = source.readString();
        result.state = source.readInt();
        result.orderStatus = source.readInt();
        // These five reads follow orderStatus because writeToParcel wrote them there, not because
        // of where the fields are declared.
        result.startOutletsName = source.readString();
        result.carmodelImage = source.readString();
        result.carImg = source.readString();
        // A null orderId comes back as null.
        result.orderId = (Long) source.readValue(Long.class.getClassLoader());
        result.endurance = source.readString();
        // total_fee is read after endurance, matching the position where it was written.
        result.total_fee = source.readDouble();
        result.specialcarmodel = source.readString();
        result.csoAddress = source.readString();
        result.csoName = source.readString();
        result.csoLatitude = source.readDouble();
        result.csoLongitude = source.readDouble();
        return result;
    }

    @Override
    public UnitOrderBean[] newArray(int size) {
        // Returns an array of the requested size with every slot null; the caller fills the slots.
        return new UnitOrderBean[size];
    }
}
