/*
 * Parcelable holder for one key/value row of a detail screen. It also records whether a divider
 * line shows beneath the row, whether the row can be clicked, and a tag naming where a click
 * leads. The two shorter public constructors chain into the five-argument one. The Parcel
 * constructor and writeToParcel move the five fields in one fixed order.
 */
package com.veldevel.neteasevisualization.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 通用的详情显示bean， 即详情页面中，详情(name:value)形式的通用形式。存放键：值对，及是否展示line,及点击后的操作
 */

public class CommonDetailShowBean implements Parcelable {
    /**
     * 详情被点击后 对应 跳转页面的标识
     */
    private String tag;
    /**
     * 键
     */
    private String key;
    /**
     * 值
     */
    private String value;
    /**
     * 底部是否显示 line
     */
    private boolean showLine;

    /**
     * 是否可点击
     */
    private boolean clickable;

    /**
     * Rows built this way are not clickable and get an empty-string tag rather than null.
     */
    public CommonDetailShowBean(String key, String value, boolean showLine) {
        this(key, value, showLine, false, "");
    }

    public CommonDetailShowBean(String key, String value, boolean showLine, boolean clickable, String tag) {
        this.key = key;
        this.value = value;
        this.showLine = showLine;
        this.clickable = clickable;
        this.tag = tag;
    }

    /**
     * Shortest form: no divider line, not clickable, and an empty tag.
     */
    public CommonDetailShowBean(String key, String value) {
        this(key, value, false);
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isShowLine() {
        return showLine;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }


    /**
     * Reads must follow writeToParcel exactly: key, value, showLine, clickable, tag. Reordering
     * either side shifts every later field.
     */
    protected CommonDetailShowBean(Parcel in) {
        key = in.readString();
        value = in.readString();
        // Booleans travel as single bytes, and any nonzero byte reads back as true.
        showLine = in.readByte() != 0;
        clickable = in.readByte() != 0;
        tag = in.readString();
    }

    public static final Creator<CommonDetailShowBean> CREATOR = new Creator<CommonDetailShowBean>() {
        @Override
        public CommonDetailShowBean createFromParcel(Parcel in) {
            return new CommonDetailShowBean(in);
        }

        @Override
        public CommonDetailShowBean[] newArray(int size) {
            return new CommonDetailShowBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors, which fits here since
        // only strings and bytes are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
        dest.writeByte((byte) (showLine ? 1 : 0));
        dest.writeByte((byte) (clickable ? 1 : 0));
        dest.writeString(tag);
    }
}
