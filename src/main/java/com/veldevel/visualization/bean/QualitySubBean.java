/*
 * Carries one quality inspection item, and through its two lists of the same type a tree of nested
 * items, and lets Android pass it between components as a Parcelable. writeToParcel writes a fixed
 * sequence of 17 values, and the Parcel constructor, reached through CREATOR, reads them back in
 * the same order. Nullable numeric fields go out as a flag byte: 0 for null, or 1 followed by the
 * value. The Boolean isPass goes out as a single three-way byte. Fields outside that sequence,
 * including both lists, are not written, so an instance rebuilt from a Parcel has them null.
 */
package com.veldevel.visualization.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

//质检项实体类
public class QualitySubBean implements Parcelable {
    //总质检项是否合格
    private Boolean isPass;
    //质检项名称
    private String name;
    //质检任务id
    private Long qcTaskId;
    //全部质检数据集合
    private List<QualitySubBean> qcItemsDetailFormVOS;
    //分组质检数据集合
    private List<QualitySubBean> qcItemsDetailDtos;
    //质检项详情id
    private String qcItemsDetailId;
    //序号
    private String index;
    //测量值
    private String measuredValue;
    //不合格数量
    private Double unqualifiedCount;

    /**
     * Held as a String, while most other ids in this class are Long.
     */
    private String qcSchemeItemId;
    private Integer resultType;

    /**
     * Integer with no default; it is not part of the parcelled sequence.
     */
    private Integer itemId;



    private String unit;
    /**
     * A Float wrapper, so null stays distinct from 0.0; it is parcelled with a flag byte.
     */
    private Float value;

    private Long id;
    private Float averageValue;
    private Float maxValue;
    /**
     * Paired with maxValue and written right after it in the parcelled sequence.
     */
    private Float mixValue;

    private Long qcErrorDefineId;
    private Long qcItemsId;
    private Long qcRecordId;
    private Long qcResultDetailId;
    private Float qualificationRate;
    private Integer type;
    /**
     * Typed as Object, so any value can be stored here; it is not written to the Parcel.
     */
    private Object userAddOptional;
    private Long wrongId;
    //缺陷描述
    private Long wrongValue;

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

    public QualitySubBean() {
    }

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
     * Returns the same static CREATOR instance on every call.
     */
    public static Creator<QualitySubBean> getCREATOR() {
        return CREATOR;
    }

    /**
     * Returns 0 because writeToParcel writes no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each value must be written in exactly the order the Parcel constructor reads it. A new field
     * must go in at the same position in both methods, or every later read shifts and picks up the
     * wrong bytes. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing only a 0 for null lets the reader skip the value. For id = 42 the Parcel gets
        // byte 1, then long 42.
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
        // Maps null to 0, true to 1 and false to 2 in one byte, so all three states survive
        // without a separate flag.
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
        // No flag byte is needed because Parcel.writeString encodes a null String itself.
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
     * Must mirror writeToParcel step for step. Each flag byte it reads decides whether the next
     * value is read or the field is set to null. Fields outside the sequence keep their default
     * null.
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
        // Byte 0 becomes null, 1 becomes true, and 2 becomes false through the comparison with 1;
        // any other nonzero byte also gives false.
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
        // Read right after mixValue because that is where writeToParcel placed it.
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
     * Android uses this to rebuild instances from a Parcel; createFromParcel hands the Parcel to
     * the protected constructor.
     */
    public static final Creator<QualitySubBean> CREATOR = new Creator<QualitySubBean>() {
        @Override
        public QualitySubBean createFromParcel(Parcel in) {
            return new QualitySubBean(in);
        }

        // Returns an array of the given size with every slot null.
        @Override
        public QualitySubBean[] newArray(int size) {
            return new QualitySubBean[size];
        }
    };
}
