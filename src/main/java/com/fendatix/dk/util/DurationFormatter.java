/*
 * Renders a span of time as Chinese day, hour and minute text. The Date form counts whole minutes
 * between two instants given in either order, the Calendar form converts and delegates to it, and
 * formatSeconds applies the same buckets to a count of seconds: under an hour, under a day, else
 * days with any remaining hours and minutes.
 */
package com.fendatix.dk.util;

import com.velvaro.quick.java.util.DateTimeUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * <p/>
 * 时间日期格式化工具
 */
    public class DurationFormatter {

    public static String formatDuration(Calendar first, Calendar second) {
        return formatDuration(first.getTime(), second.getTime());
    }

    public static String formatDuration(Date dateDisplay, Date date) {

        if (dateDisplay == null) {
            return null;
        }
        // 保证 dateDisplay 为较晚的时间
        if (!dateDisplay.after(date)) {
            Date temp = date;
            date = dateDisplay;
            dateDisplay = temp;
        }

        // Example: 1500 minutes is not a whole number of days and 1500 % 60 is 0, so the second
        // day branch gives 1 day and 1500 % 1440 / 60 = 1 hour, "1天1小时".
        long t = DateTimeUtils.getDiff(date, dateDisplay, DateTimeUtils.TIME_UNIT.MINS);
        if (t < 60) {
            return t + "分钟";
        } else if (t < 1440) {
            // Whole hours drop the minute part: 120 minutes gives "2小时", while 125 gives "2小时5分钟".
            if (t % 60 == 0) {
                return t / 60 + "小时";
            } else {
                long h = t / 60;
                long m = t % 60;
                return h + "小时" + m + "分钟";
            }
        } else {
            if (t % 1440 == 0) {
                return t / 1440 + "天";
            } else if (t / 60 > 0 && t % 60 == 0) {

                long dd1 = t / 1440;
                long h1 = t % 1440 / 60;
                return dd1 + "天" + h1 + "小时";

            } else if (t / 60 > 0 && t % 60 != 0) {

                // Hours and minutes are shown together even when the hour part is zero: 1441
                // minutes gives "1天0小时1分钟".
                long dd1 = t / 1440;
                long h1 = t % 1440 / 60;
                long m1 = t % 60;
                return dd1 + "天" + h1 + "小时" + m1 + "分钟";

            } else {
                long dd1 = t / 1440;
                long m1 = t % 60;
                return dd1 + "天" + m1 + "分钟";
            }
        }
    }

    public static String formatSeconds(long seconds) {

        // Seconds are truncated to whole minutes, so 59 seconds yields "0分钟" and 90061 seconds
        // (1501 minutes) yields "1天1小时1分钟".
        long timeInterval = seconds / 60;
        if (timeInterval < 60) {//timeInterval < 1小时,以分钟计
            return timeInterval + "分钟";
        } else if (timeInterval < 60 * 24) {//1小时 <= timeInterval < 1天,以小时计
            if (timeInterval % 60 == 0) {//总时间长度正好无余数
                return timeInterval / 60 + "小时";
            } else {//总时间长度不能整除，有余数，此处提取余数转化成分钟
                long h = timeInterval / 60;
                long m = timeInterval % 60;
                return h + "小时" + m + "分钟";
            }
        } else {//timeInterval >= 1天,以天,小时计

            if (timeInterval % (60 * 24) == 0) {//总时间长度正好无余数
                return timeInterval / (60 * 24) + "天";
            } else if (timeInterval / 60 > 0 && timeInterval % 60 == 0) {//除不尽，且除余有整小时数与整天数

                long dd = timeInterval / (60 * 24);
                long h = timeInterval % (60 * 24) / 60;
                return dd + "天" + h + "小时";

            } else if (timeInterval / 60 > 0 && timeInterval % 60 != 0) {//除不尽，且除余有整小时数与整天数且有余数

                long dd = timeInterval / (60 * 24);
                long h = timeInterval % (60 * 24) / 60;
                long m = timeInterval % 60;
                return dd + "天" + h + "小时" + m + "分钟";

            } else {

                long dd = timeInterval / (60 * 24);
                long m = timeInterval % 60;
                return dd + "天" + m + "分钟";

            }
        }
    }
}
