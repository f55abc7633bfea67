/*
 * Response whose data is a map from string keys to values of one type T, on top of the common
 * fields. getData() returns null until data is set.
 */
package com.fendatix.dk.bean;

import java.util.HashMap;

/**
 * 带数据的返回结果，data 按键取值（如 "map"）
 */
public class CommonResultBean<T> extends CommonDataBean {
    HashMap<String, T> data;

    public HashMap<String, T> getData() {
        return data;
    }

    public void setData(HashMap<String, T> data) {
        this.data = data;
    }
}
