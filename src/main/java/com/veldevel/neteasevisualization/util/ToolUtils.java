package com.veldevel.neteasevisualization.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Helpers shared by the screens and presenters: response messages, JSON to beans, dates, sizes.
 */
public class ToolUtils {
    private static final Gson gson = new Gson();

    /** The server's message of a response ("msg"), or null when it has none. */
    public static String getMessage(JSONObject jsonObject) {
        return jsonObject == null ? null : jsonObject.optString("msg", null);
    }

    public static KProgressHUD initProgressHUD(Context context) {
        return KProgressHUD.create(context).setLabel("加载中");
    }

    public static <T> T json2Bean(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> List<T> json2BeanList(String json, Type type) {
        return gson.fromJson(json, type);
    }

    private static String format(String pattern, Long time) {
        return time == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static String getTime(Long time) {
        return format("yyyy-MM-dd", time);
    }

    public static String getTime2Minute(Long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    public static String getTime2Second(Long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    public static String getCurrentTime() {
        return getTime(System.currentTimeMillis());
    }

    public static String getCurrentTime2Second() {
        return getTime2Second(System.currentTimeMillis());
    }

    public static long getCurrentTimeMillion() {
        return System.currentTimeMillis();
    }

    public static void hideInputMethod(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** The text for an edit box: empty instead of null or "null". */
    public static String kotlinEditTextEvaluate(String value) {
        return value == null || "null".equals(value) ? "" : value;
    }

    public static float dip2px(int dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float dp2px(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float sp2px(Context context, int sp) {
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static String checkNullOrEmpty(String value) {
        return checkNullOrEmpty(value, "");
    }

    public static String checkNullOrEmpty(String value, String defaultValue) {
        return value == null || value.isEmpty() ? defaultValue : value;
    }

    public static String checkNullOrEmptyDefaultZanWu(String value) {
        return checkNullOrEmpty(value, "暂无");
    }

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The value rounded half up to the given number of decimals. */
    public static String formatDecimal(int scale, float value) {
        return new BigDecimal(Float.toString(value)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** Reads a tag's hex digits as the ASCII text they encode. */
    public static String convertHexToString(String hex) {
        if (hex == null) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i + 1 < hex.length(); i += 2) {
            text.append((char) Integer.parseInt(hex.substring(i, i + 2), 16));
        }
        return text.toString();
    }

    /** The colour with its alpha scaled by fraction (0 transparent, 1 opaque). */
    public static int changeAlpha(int color, float fraction) {
        return Color.argb((int) (Color.alpha(color) * fraction), Color.red(color), Color.green(color), Color.blue(color));
    }

    public static boolean ApiVersionIs23Above() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
