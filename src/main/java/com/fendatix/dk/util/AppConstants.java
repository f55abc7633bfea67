/*
 * Shared static constants: sizes, counts, timeouts, delays, an image-upload endpoint and a feature
 * switch. Each numeric name states its own value, and the four SIZE_100 constants and
 * COUNT_10_A/COUNT_10_B are separate names with equal values, so editing one leaves the others
 * unchanged.
 */
package com.fendatix.dk.util;

/**
 * <p/>
 * 常量类
 */
    public class AppConstants {
    public static final int SIZE_25 = 25;
    public static final int SIZE_50 = 50;
    public static final int SIZE_100_A = 100;
    public static final int SIZE_100_B = 100;
    public static final int SIZE_100_C = 100;
    public static final int SIZE_100_D = 100;
    public static final int SIZE_500 = 500;
    public static final int COUNT_10_A = 10;

    public static final long TIMEOUT_9 = 9;
    public static final long TIMEOUT_7 = 7;
    public static final int COUNT_6 = 6;
    public static final int COUNT_2 = 2;
    public static final int DELAY_300 = 300;
    public static final int DELAY_600 = 600;
    public static final int COUNT_10_B = 10;
    //图片上传接口地址
    public static final String UPLOAD_URL = "https://pic.rental.example/commonUpload.do";

    //功能开关
    public static final boolean ENABLE_FLAG = true;

    /**
     * Private, so the class is only a holder of constants.
     */
    private AppConstants() {
    }
}
