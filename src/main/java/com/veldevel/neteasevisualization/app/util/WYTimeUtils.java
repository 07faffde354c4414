package com.veldevel.neteasevisualization.app.util;

import com.blankj.utilcode.util.TimeUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 时间处理工具类
 */
public class WYTimeUtils {


    /**
     * renturn 毫秒数转时间字符串
     *
     * @param timeStamp 毫秒数
     * @param format    时间格式 类似: yyyy-MM-dd HH:mm:ss
     */
    public static String millis2String(long timeStamp, String format) {
        // A timestamp of zero or below is treated as unset and yields "未知" instead of the epoch
        // date. A null format falls back to "yyyy-MM-dd HH:mm:ss".
        return timeStamp > 0 ? TimeUtils.millis2String(timeStamp, format == null ? "yyyy-MM-dd HH:mm:ss" : format) : "未知";
    }

    /**
     * return date to time string with the given time format
     *
     * @param date         时间
     * @param strDefault   默认值
     * @param format       时间格式 类似: yyyy-MM-dd HH:mm:ss
     * @return time string with the given time format
     */
    public static String date2String(final Date date, String format, String strDefault) {
        // A null default becomes "未知", so the result is non-null whenever the date is null.
        String res = strDefault == null ? "未知" : strDefault;
        if (date != null) {
            res = TimeUtils.date2String(date, format == null ? "yyyy-MM-dd HH:mm:ss" : format);
        }
        return res;
    }


    /**
     * return date with the given time format
     *
     * @param time   时间字符串
     * @param format 时间格式 类似: yyyy-MM-dd HH:mm:ss
     */
    public static Date string2Date(String time, String format) {
        // A null input returns the current time, not null, so callers cannot tell a missing value
        // from now.
        Date res = new Date();
        if (time != null) {
            // An unparseable string gives whatever TimeUtils returns on a parse failure, and that
            // value replaces the current-time fallback.
            res = TimeUtils.string2Date(time, format == null ? "yyyy-MM-dd HH:mm:ss" : format);
        }
        return res;
    }


    /**
     * 转utc时间
     *
     * @param time 时间字符串
     * @param format 时间格式 类似: yyyy-MM-dd HH:mm:ss
     * @param defaultString 默认值
     */
    public static String toUTC(String time, String format, String defaultString) {
        String res = defaultString;
        if (time != null && !time.isEmpty()) {
            // The incoming format is fixed to ISO local time with a literal 'T'. The format
            // parameter only shapes the output.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            // The input is read as UTC, so the output is shifted into the formatter zone used by
            // date2String.
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Parsing with a ParsePosition returns null on failure instead of throwing.
            // date2String then yields the default, or "未知" if the default is null.
            Date date = dateFormat.parse(time, new ParsePosition(0));

            res = WYTimeUtils.date2String(date, format, defaultString);
        }
        return res;
    }

}
