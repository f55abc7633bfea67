/*
 * Pairs a value with a display text for a spinner. toString returns only the text, so any view
 * that renders items through toString shows the text. Both strings start as empty strings. The
 * parcel holds text before value, matching the read order in CREATOR.
 */
package com.fendatix.dk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Spinner使用数据
 */

public class SpinnerData implements Parcelable {
    String value = "";
    String text = "";

    public SpinnerData() {
        this.value = "";
        this.text = "";
    }

    /**
     * Takes value first and then text, the reverse of the parcel order. Passing them swapped would
     * show the value as the label.
     */
    public SpinnerData(String value, String text) {
        this.value = value;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.value);
    }

    public static final Creator<SpinnerData> CREATOR = new Creator<SpinnerData>() {
        @Override
        public SpinnerData createFromParcel(Parcel in) {

            SpinnerData spinnerData = new SpinnerData();
            spinnerData.text = in.readString();
            spinnerData.value = in.readString();
            return spinnerData;
        }

        @Override
        public SpinnerData[] newArray(int size) {
            return new SpinnerData[size];
        }
    };

    @Override
    public String toString() {
        return text;
    }
}
