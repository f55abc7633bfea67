/*
 * Message that can be passed in a Parcel, with an id, a related order id, title, content, read
 * status and add time. The Parcel round trip writes and reads the six fields in the same order: a
 * long, three strings, an int and a long.
 */
package com.fendatix.dk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 消息：readStatus 0 未读，1 已读；addTime 毫秒
 */
public class MessageBean implements Parcelable {

    long id;
    String unitOrderId;
    String title;
    String content;
    /**
     * Stored as given; nothing here limits it to 0 or 1.
     */
    int readStatus;
    /**
     * Can be passed directly to new Date(addTime) or DateUtils without conversion.
     */
    long addTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUnitOrderId() {
        return unitOrderId;
    }

    public void setUnitOrderId(String unitOrderId) {
        this.unitOrderId = unitOrderId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(unitOrderId);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(readStatus);
        dest.writeLong(addTime);
    }

    public static final Creator<MessageBean> CREATOR = new Creator<MessageBean>() {
        @Override
        public MessageBean createFromParcel(Parcel in) {
            // Must read in writeToParcel's order. Reading readStatus before content, for example,
            // would make the int reader consume string data.
            MessageBean bean = new MessageBean();
            bean.id = in.readLong();
            bean.unitOrderId = in.readString();
            bean.title = in.readString();
            bean.content = in.readString();
            bean.readStatus = in.readInt();
            bean.addTime = in.readLong();
            return bean;
        }

        @Override
        public MessageBean[] newArray(int size) {
            return new MessageBean[size];
        }
    };
}
