/*
 * Holds one label-and-value row for a detail display, with a flag for a divider line below it, a
 * clickable flag and a tag string. It implements Parcelable so rows can be passed between Android
 * components. The shorter constructors chain into the five-argument one, defaulting showLine and
 * clickable to false and tag to the empty string.
 */
package com.veldevel.visualization.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonDetailShowBean implements Parcelable {
    private String key; // 标签名
    private String value; // 标签内容
    private boolean showLine; // 是否在其下方显示一条线
    private boolean clickable; // 是否可以点击
    private String tag; // 数据的Tag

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

    public CommonDetailShowBean(String key, String value) {
        this(key, value, false);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: key, value, showLine,
     * clickable, tag. Changing the order on one side without the other shifts every later field.
     */
    protected CommonDetailShowBean(Parcel in) {
        key = in.readString();
        value = in.readString();
        // Booleans travel as single bytes, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        showLine = in.readByte() != 0;
        clickable = in.readByte() != 0;
        tag = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR so the framework can rebuild single instances and
     * arrays from a Parcel.
     */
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null; writeString and readString carry null through unchanged.
        dest.writeString(key);
        dest.writeString(value);
        dest.writeByte((byte) (showLine ? 1 : 0));
        dest.writeByte((byte) (clickable ? 1 : 0));
        dest.writeString(tag);
    }
}
