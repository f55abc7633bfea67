/*
 * Holds one refund record and moves it between Android components as a Parcelable. Fields are set
 * either through the setters or by the Parcel constructor, which CREATOR calls. writeToParcel and
 * that constructor must handle the same seven fields in the same order, because a Parcel stores
 * values by position, not by name. Times are kept as plain long values, and status is an int whose
 * meaning is given in its field comment.
 */
package com.fendatix.dk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RefoundBean implements Parcelable {
    /**
     * 退款Id
     */
    private long refundId;
    /**
     * 退款金额
     */
    private double amount;

    /**
     * 处理完成时间(多久回款)
     */
    private long backTime;

    /**
     * 状态：
     * 2:退款中，审核中(交通费还未结算完成),
     * 3:退款中，待到账(交通费结算完成，等待回款)
     */
    private int status;
    /**
     * 审核时间
     */
    private long auditTime;
    /**
     * 结算时间
     */
    private long finishTime;
    /**
     * 添加时间
     */
    private long addTime;

    public RefoundBean() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: refundId, amount, backTime,
     * status, auditTime, finishTime, addTime. Swapping two long reads would put one time silently
     * into another's field.
     */
    protected RefoundBean(Parcel in) {
        refundId = in.readLong();
        amount = in.readDouble();
        backTime = in.readLong();
        status = in.readInt();
        auditTime = in.readLong();
        finishTime = in.readLong();
        addTime = in.readLong();
    }

    /**
     * Android looks up this public static field by name to rebuild instances, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<RefoundBean> CREATOR = new Creator<RefoundBean>() {
        @Override
        public RefoundBean createFromParcel(Parcel in) {
            return new RefoundBean(in);
        }

        @Override
        public RefoundBean[] newArray(int size) {
            return new RefoundBean[size];
        }
    };

    public long getAddTime() {
        return addTime;
    }

    public double getAmount() {
        return amount;
    }

    public long getAuditTime() {
        return auditTime;
    }

    public long getBackTime() {
        return backTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public long getRefundId() {
        return refundId;
    }

    public int getStatus() {
        return status;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAuditTime(long auditTime) {
        this.auditTime = auditTime;
    }

    public void setBackTime(long backTime) {
        this.backTime = backTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public void setRefundId(long refundId) {
        this.refundId = refundId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means adding its write here and its read in the Parcel constructor at the
        // same position.
        dest.writeLong(refundId);
        dest.writeDouble(amount);
        dest.writeLong(backTime);
        dest.writeInt(status);
        dest.writeLong(auditTime);
        dest.writeLong(finishTime);
        dest.writeLong(addTime);
    }

    /**
     * Returns the same object as CREATOR and adds no other behavior.
     */
    public static Creator<RefoundBean> getCREATOR() {
        return CREATOR;
    }
}
