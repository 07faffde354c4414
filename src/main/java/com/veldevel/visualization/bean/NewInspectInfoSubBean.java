/*
 * Holds one inspection item as plain fields with getters and setters, and lets it move between
 * Android components as a Parcelable. Only the eight String fields from inspectUnitType through
 * upperLimit go into a parcel: writeToParcel writes them and the Parcel constructor reads them
 * back in the same order. The numeric, Boolean and list fields are not written, so a copy rebuilt
 * through CREATOR has them null, and the receiving side must set them again.
 */
package com.veldevel.visualization.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewInspectInfoSubBean implements Parcelable {

    private String inspectUnitType;
    private String inspectWay;
    private String isEnabled;
    private String itemName;
    private String lowerLimit;
    private String qcSchemeItemId;
    private String theIndex;
    private String upperLimit;
    /**
     * The fields from resultType through qcItemsDetailFormVOS live only in memory and are not part
     * of the parcel format.
     */
    private Integer resultType;
    private String unqualifiedCount;
    private Integer itemId;
    private Float value;
    private Boolean isPass;

    private Boolean pass;
    private List<QualitySubBean> qcItemsDetailFormVOS;

    /**
     * Reads the strings in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field in one method but not the other shifts every later value into the wrong
     * field.
     */
    public NewInspectInfoSubBean(Parcel in) {
        inspectUnitType = in.readString();
        inspectWay = in.readString();
        isEnabled = in.readString();
        itemName = in.readString();
        lowerLimit = in.readString();
        qcSchemeItemId = in.readString();
        theIndex = in.readString();
        upperLimit = in.readString();
    }

    /**
     * Leaves every field null, for a bean that is filled through its setters rather than from a
     * parcel.
     */
    public NewInspectInfoSubBean() {

    }

    /**
     * Android looks up this static field by name to rebuild instances. createFromParcel hands the
     * parcel to the Parcel constructor, and newArray returns an array of the requested size whose
     * slots are all null.
     */
    public static final Creator<NewInspectInfoSubBean> CREATOR = new Creator<NewInspectInfoSubBean>() {
        @Override
        public NewInspectInfoSubBean createFromParcel(Parcel in) {
            return new NewInspectInfoSubBean(in);
        }

        @Override
        public NewInspectInfoSubBean[] newArray(int size) {
            return new NewInspectInfoSubBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the parceled contents hold no file descriptors, which is true because
        // only strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is ignored. A null string is written as null and is read back as
        // null.
        dest.writeString(inspectUnitType);
        dest.writeString(inspectWay);
        dest.writeString(isEnabled);
        dest.writeString(itemName);
        dest.writeString(lowerLimit);
        dest.writeString(qcSchemeItemId);
        dest.writeString(theIndex);
        dest.writeString(upperLimit);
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

    /**
     * Boxed, so it returns null until setPass is called, and unboxing that result into a boolean
     * would throw a NullPointerException.
     */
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
