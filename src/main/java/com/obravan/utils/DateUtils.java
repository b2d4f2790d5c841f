/*
 * Converts between server time text and epoch milliseconds in the device's default time zone,
 * using a new SimpleDateFormat on every call.
 */
package com.obravan.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 服务器时间文本与毫秒之间的转换
 */
public class DateUtils {

    /**
     * "yyyy-MM-dd HH:mm:ss" 转为毫秒，无法解析时返回 0
     */
    public static long formatData(String date) {
        try {
            // A null or malformed text throws here and lands in the catch.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 毫秒转为显示用的 "yyyy-MM-dd HH:mm"
     */
    public static String formatDataStr(long time) {
        // Seconds are dropped, so a round trip through formatData loses them.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }
}
