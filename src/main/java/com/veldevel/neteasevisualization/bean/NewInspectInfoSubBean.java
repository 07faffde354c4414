/*
 * Holds one inspection item's string fields (unit type, method, enabled flag, name, limits, scheme
 * item id, index) plus result fields, and lets the item cross Android component boundaries as a
 * Parcelable. Writing goes through writeToParcel, and reading goes back through CREATOR into the
 * Parcel constructor; the two must handle the same String fields in the same order. Only those
 * eight strings make the trip, so resultType, unqualifiedCount, itemId, value, pass and the detail
 * list are null in a copy rebuilt from a Parcel. The no-argument constructor leaves every field
 * null for the setters to fill.
 */
package com.veldevel.neteasevisualization.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewInspectInfoSubBean implements Parcelable{


    /**
     * Android calls createFromParcel to rebuild an instance from a Parcel, and newArray to size
     * typed arrays; the array it returns holds only null slots.
     */
    public static final Creator<NewInspectInfoSubBean> CREATOR = new Creator<NewInspectInfoSubBean>() {
        @Override
        public NewInspectInfoSubBean createFromParcel(Parcel source) {
            return new NewInspectInfoSubBean(source);
        }

        @Override
        public NewInspectInfoSubBean[] newArray(int size) {
            return new NewInspectInfoSubBean[size];
        }
    };

    private String inspectUnitType;
    private String inspectWay;
    private String isEnabled;
    private String itemName;
    private String lowerLimit;
    private String qcSchemeItemId;
    private String theIndex;
    private String upperLimit;

    /**
     * Boxed, so it is null until set, and in any copy read from a Parcel; unboxing a null into int
     * throws NullPointerException.
     */
    private Integer resultType;//判断合不合格
    private String unqualifiedCount;//不合格数

    private Integer itemId;
    private Float value;
    private Boolean pass;
    /**
     * The setter stores the caller's list reference itself, so later changes to that list show
     * through here; the list is not parceled.
     */
    private List<QualitySubBean> qcItemsDetailFormVOS;
    private Boolean isPass;

    /**
     * Reads fields in exactly the order writeToParcel writes them. To add a parceled field, insert
     * a matching readString and writeString at the same position in both methods; otherwise every
     * later field shifts by one.
     */
    public NewInspectInfoSubBean(Parcel source) {
        this.inspectUnitType = source.readString();
        this.inspectWay = source.readString();
        this.isEnabled = source.readString();
        this.itemName = source.readString();
        this.lowerLimit = source.readString();
        this.qcSchemeItemId = source.readString();
        this.theIndex = source.readString();
        this.upperLimit = source.readString();
    }

    public NewInspectInfoSubBean() {
    }


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null and readString returns it, so an unset string field
        // arrives as null rather than failing.
        dest.writeString(this.inspectUnitType);
        dest.writeString(this.inspectWay);
        dest.writeString(this.isEnabled);
        dest.writeString(this.itemName);
        dest.writeString(this.lowerLimit);
        dest.writeString(this.qcSchemeItemId);
        dest.writeString(this.theIndex);
        dest.writeString(this.upperLimit);
    }

    public String getInspectUnitType() {
        return inspectUnitType;
    }

    public void setInspectUnitType(String inspectUnitType) {
        this.inspectUnitType = inspectUnitType;
    }

    public String getInspectWay() {
        return inspectWay;
    }

    public void setInspectWay(String inspectWay) {
        this.inspectWay = inspectWay;
    }

    public String getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(String isEnabled) {
        this.isEnabled = isEnabled;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getLowerLimit() {
        return lowerLimit;
    }

    public void setLowerLimit(String lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    public String getQcSchemeItemId() {
        return qcSchemeItemId;
    }

    public void setQcSchemeItemId(String qcSchemeItemId) {
        this.qcSchemeItemId = qcSchemeItemId;
    }

    public String getTheIndex() {
        return theIndex;
    }

    public void setTheIndex(String theIndex) {
        this.theIndex = theIndex;
    }

    public String getUpperLimit() {
        return upperLimit;
    }

    public void setUpperLimit(String upperLimit) {
        this.upperLimit = upperLimit;
    }

    public Integer getResultType() {
        return resultType;
    }

    public void setResultType(Integer resultType) {
        this.resultType = resultType;
    }

    public String getUnqualifiedCount() {
        return unqualifiedCount;
    }

    public void setUnqualifiedCount(String unqualifiedCount) {
        this.unqualifiedCount = unqualifiedCount;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public Float getValue() {
        return value;
    }

    public void setValue(Float value) {
        this.value = value;
    }

    public Boolean getPass() {
        return pass;
    }

    public void setPass(Boolean pass) {
        this.pass = pass;
    }


    public List<QualitySubBean> getQcItemsDetailFormVOS() {
        return qcItemsDetailFormVOS;
    }

    public void setQcItemsDetailFormVOS(List<QualitySubBean> qcItemsDetailFormVOS) {
        this.qcItemsDetailFormVOS = qcItemsDetailFormVOS;
    }
}
