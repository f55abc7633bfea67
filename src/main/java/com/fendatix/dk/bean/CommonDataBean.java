/*
 * Fields every response shares, which subclasses extend with their own data part. toString prints
 * all three fields.
 */
package com.fendatix.dk.bean;

/**
 * 接口返回的公共部分：success、code（"100" 表示登录失效）、text（提示信息）
 */
public class CommonDataBean {
    /**
     * A primitive, so an absent success value reads as false.
     */
    boolean success;
    String code;
    String text;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "CommonDataBean{success=" + success + ", code=" + code + ", text=" + text + "}";
    }
}
