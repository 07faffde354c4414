/*
 * Models one quality inspection sub-item, holding its identifiers, upper and lower limits,
 * measured and average values, a pass flag and two nested lists of further sub-items of the same
 * type, so instances can form a tree. It implements Android Parcelable by hand: writeToParcel and
 * the protected Parcel constructor walk the same seventeen fields in the same order, and CREATOR
 * routes unparcelling through that constructor. Each nullable number travels as a presence byte
 * followed by the value, the pass flag travels as one three-state byte, and the two strings rely
 * on Parcel's own null handling.
 */
package com.veldevel.neteasevisualization.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class QualitySubBean implements Parcelable {

    /**
     * Two child lists of the same type that writeToParcel does not write. A copy rebuilt from a
     * parcel therefore has both lists null, along with qcItemsDetailId, index, unqualifiedCount,
     * itemId, measuredValue, qcSchemeItemId, resultType and userAddOptional.
     */
    private List<QualitySubBean> qcItemsDetailFormVOS;
    private List<QualitySubBean> qcItemsDetailDtos;

    private String qcItemsDetailId;//子检验项主键ID（用做排序展示）

    private String index;//子检验项序列号

    private Double unqualifiedCount;//不合格数量（输入）

    /**
     * An Integer, unlike the Long identifiers below, and it is not parcelled.
     */
    private Integer itemId;

    private String measuredValue;//实测值

    private String qcSchemeItemId;

    private Long wrongId;
    private Float averageValue;//平均值
    private Float value;

    private Integer resultType;

    public Integer getResultType() {
        return resultType;
    }

    public void setResultType(Integer resultType) {
        this.resultType = resultType;
    }

    public String getQcSchemeItemId() {
        return qcSchemeItemId;
    }

    public void setQcSchemeItemId(String qcSchemeItemId) {
        this.qcSchemeItemId = qcSchemeItemId;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public List<QualitySubBean> getQcItemsDetailFormVOS() {
        return qcItemsDetailFormVOS;
    }

    public void setQcItemsDetailFormVOS(List<QualitySubBean> qcItemsDetailFormVOS) {
        this.qcItemsDetailFormVOS = qcItemsDetailFormVOS;
    }

    public List<QualitySubBean> getQcItemsDetailDtos() {
        return qcItemsDetailDtos;
    }

    public void setQcItemsDetailDtos(List<QualitySubBean> qcItemsDetailDtos) {
        this.qcItemsDetailDtos = qcItemsDetailDtos;
    }

    public String getQcItemsDetailId() {
        return qcItemsDetailId;
    }

    public void setQcItemsDetailId(String qcItemsDetailId) {
        this.qcItemsDetailId = qcItemsDetailId;
    }



    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getMeasuredValue() {
        return measuredValue;
    }

    public void setMeasuredValue(String measuredValue) {
        this.measuredValue = measuredValue;
    }

    public Double getUnqualifiedCount() {
        return unqualifiedCount;
    }

    public void setUnqualifiedCount(Double unqualifiedCount) {
        this.unqualifiedCount = unqualifiedCount;
    }

    /**
     * Leaves every field null. The Parcel constructor is the only other way this class builds an
     * instance.
     */
    public QualitySubBean() {
    }

    /**
     * These fields are declared after the constructor but are ordinary instance fields that start
     * null. All of them except userAddOptional are carried through the parcel.
     */
    private Long id;
    private Boolean isPass;
    private Float maxValue;//上限
    private Float mixValue;//下限
    private String name;// 子检验项名称
    private Long qcErrorDefineId;//错误定义ID
    private Long qcItemsId;// 检验项ID
    private Long qcRecordId;//	质检任务单主表ID
    private Long qcResultDetailId;//明细ID
    private Long qcTaskId;// 检验任务ID
    /**
     * Nothing in this class computes it. The value is only stored and parcelled.
     */
    private Float qualificationRate;// 计算得出的合格率
    private Integer type;// 子检验项类型
    private String unit;// 单位
    /**
     * Typed as Object, so it can hold any value, and callers must check its runtime type before
     * casting.
     */
    private Object userAddOptional;// 人员填入值
    /**
     * Stored as a Long here, whereas QualitySummaryDataBean keeps wrongValue as a String.
     */
    private Long wrongValue;//错误定义值

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Float getAverageValue() {
        return averageValue;
    }

    public void setAverageValue(Float averageValue) {
        this.averageValue = averageValue;
    }

    public Boolean getPass() {
        return isPass;
    }

    public void setPass(Boolean pass) {
        isPass = pass;
    }

    public Float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(Float maxValue) {
        this.maxValue = maxValue;
    }

    public Float getMixValue() {
        return mixValue;
    }

    public void setMixValue(Float mixValue) {
        this.mixValue = mixValue;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getQcErrorDefineId() {
        return qcErrorDefineId;
    }

    public void setQcErrorDefineId(Long qcErrorDefineId) {
        this.qcErrorDefineId = qcErrorDefineId;
    }

    public Long getQcItemsId() {
        return qcItemsId;
    }

    public void setQcItemsId(Long qcItemsId) {
        this.qcItemsId = qcItemsId;
    }

    public Long getQcRecordId() {
        return qcRecordId;
    }

    public void setQcRecordId(Long qcRecordId) {
        this.qcRecordId = qcRecordId;
    }

    public Long getQcResultDetailId() {
        return qcResultDetailId;
    }

    public void setQcResultDetailId(Long qcResultDetailId) {
        this.qcResultDetailId = qcResultDetailId;
    }

    public Long getQcTaskId() {
        return qcTaskId;
    }

    public void setQcTaskId(Long qcTaskId) {
        this.qcTaskId = qcTaskId;
    }

    public Float getQualificationRate() {
        return qualificationRate;
    }

    public void setQualificationRate(Float qualificationRate) {
        this.qualificationRate = qualificationRate;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Object getUserAddOptional() {
        return userAddOptional;
    }

    public void setUserAddOptional(Object userAddOptional) {
        this.userAddOptional = userAddOptional;
    }


    public Float getValue() {
        return value;
    }

    public void setValue(Float value) {
        this.value = value;
    }

    public Long getWrongId() {
        return wrongId;
    }

    public void setWrongId(Long wrongId) {
        this.wrongId = wrongId;
    }

    public Long getWrongValue() {
        return wrongValue;
    }

    public void setWrongValue(Long wrongValue) {
        this.wrongValue = wrongValue;
    }

    /**
     * Required by Parcelable for unparcelling. createFromParcel hands the parcel to the protected
     * constructor, and newArray returns an array of the requested size whose slots are all null.
     */
    public static final Creator<QualitySubBean> CREATOR = new Creator<QualitySubBean>() {
        @Override
        public QualitySubBean createFromParcel(Parcel in) {
            return new QualitySubBean(in);
        }

        @Override
        public QualitySubBean[] newArray(int size) {
            return new QualitySubBean[size];
        }
    };

    /**
     * Returns the same shared CREATOR instance rather than building a new one.
     */
    public static Creator<QualitySubBean> getCREATOR() {
        return CREATOR;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering, adding or
     * removing a step on only one side shifts every later read. Each nullable number is read as a
     * presence byte first: 0 means null, and any other byte means a value follows. For example, a
     * written sequence of 1, 42L, 0 gives id = 42 and averageValue = null, and the next byte is
     * then the pass flag.
     */
    protected QualitySubBean(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        if (in.readByte() == 0) {
            averageValue = null;
        } else {
            averageValue = in.readFloat();
        }
        // The pass flag uses one byte with three states: 0 gives null, 1 gives true, and any other
        // value gives false, including the 2 that writeToParcel writes for false.
        byte tmpIsPass = in.readByte();
        isPass = tmpIsPass == 0 ? null : tmpIsPass == 1;
        if (in.readByte() == 0) {
            maxValue = null;
        } else {
            maxValue = in.readFloat();
        }
        if (in.readByte() == 0) {
            mixValue = null;
        } else {
            mixValue = in.readFloat();
        }
        // Strings carry no presence byte because Parcel's readString and writeString already
        // represent null.
        name = in.readString();
        if (in.readByte() == 0) {
            qcErrorDefineId = null;
        } else {
            qcErrorDefineId = in.readLong();
        }
        if (in.readByte() == 0) {
            qcItemsId = null;
        } else {
            qcItemsId = in.readLong();
        }
        if (in.readByte() == 0) {
            qcRecordId = null;
        } else {
            qcRecordId = in.readLong();
        }
        if (in.readByte() == 0) {
            qcResultDetailId = null;
        } else {
            qcResultDetailId = in.readLong();
        }
        if (in.readByte() == 0) {
            qcTaskId = null;
        } else {
            qcTaskId = in.readLong();
        }
        if (in.readByte() == 0) {
            qualificationRate = null;
        } else {
            qualificationRate = in.readFloat();
        }
        // type is an Integer, so it is read with readInt to match the writeInt on the writing
        // side.
        if (in.readByte() == 0) {
            type = null;
        } else {
            type = in.readInt();
        }
        unit = in.readString();
        if (in.readByte() == 0) {
            value = null;
        } else {
            value = in.readFloat();
        }
        if (in.readByte() == 0) {
            wrongId = null;
        } else {
            wrongId = in.readLong();
        }
        if (in.readByte() == 0) {
            wrongValue = null;
        } else {
            wrongValue = in.readLong();
        }
    }

    /**
     * Writes the seventeen parcelled fields in the order the Parcel constructor reads them,
     * ignoring flags. Each nullable number gets a 1 byte followed by its value, or a single 0 byte
     * when null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        if (averageValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(averageValue);
        }
        // Encodes the Boolean in one byte: null becomes 0, true becomes 1 and false becomes 2. For
        // example, isPass = false writes 2, which the reader turns back into false.
        dest.writeByte((byte) (isPass == null ? 0 : isPass ? 1 : 2));
        if (maxValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(maxValue);
        }
        if (mixValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(mixValue);
        }
        dest.writeString(name);
        if (qcErrorDefineId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(qcErrorDefineId);
        }
        if (qcItemsId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(qcItemsId);
        }
        if (qcRecordId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(qcRecordId);
        }
        if (qcResultDetailId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(qcResultDetailId);
        }
        if (qcTaskId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(qcTaskId);
        }
        if (qualificationRate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(qualificationRate);
        }
        if (type == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(type);
        }
        dest.writeString(unit);
        if (value == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(value);
        }
        if (wrongId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(wrongId);
        }
        if (wrongValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(wrongValue);
        }
    }

    /**
     * Returns 0, declaring no file descriptors among the parcelled contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
