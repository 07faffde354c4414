/*
 * Carries one transaction record between Android components as a Parcelable: user ids and names,
 * mission code, type, title and state, time values, attachment and file fields. writeToParcel
 * flattens the fields in one fixed order. The Parcel constructor, reached through CREATOR, reads
 * them back in that same order. The two must stay in step, since a Parcel holds no field names.
 * Boxed numbers travel behind a presence byte so null survives the round trip, while strings are
 * written directly and the primitive isDeleted goes as a single byte.
 */
package com.veldevel.visualization.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TransactionBean implements Parcelable {

    /**
     * id : 1407860682738163713
     * applyUserId : 14
     * applyUserName :
     * responsibleUserId : 16
     * responsibleUserName :
     * implementUserId : 80
     * implementUserName :
     * missionCode : A00006802210619513671
     * missionType : 1
     * missionTitle : 钻削120孔
     * missionState : 2
     * deadline : 1623142724000
     * attachmentId :
     * gmtCreate : 1623142769000
     * gmtModified : 1658822177000
     * subscriptionId : 3
     * content : 钻削120孔,
     * isDeleted : false
     * addType : 1
     * url :
     * fileName :
     * flowContent :
     */
    private Long id;
    /**
     * Integer, unlike the Long ids of the responsible and implementing users, so it goes over the
     * wire with writeInt and readInt; changing its type means changing both sides.
     */
    private Integer applyUserId;
    private String applyUserName;
    private Long responsibleUserId;
    private String responsibleUserName;
    private Long implementUserId;
    private String implementUserName;
    private String missionCode;
    private Integer missionType;  //事务类型
    private String missionTitle;
    private Integer missionState;  //事务状态
    private Long deadline;
    private Integer attachmentId;
    private Long gmtCreate;
    private Long gmtModified;
    private Integer subscriptionId;
    private String content;
    /**
     * Primitive, so it defaults to false and is never null; it is written as one byte, 1 for true
     * and 0 for false.
     */
    private boolean isDeleted;
    private Integer addType;   //是否允许添加
    private String url;
    private String fileName;
    private String flowContent;

    /**
     * Rebuilds an object from a Parcel filled by writeToParcel. Reads must follow exactly the
     * write order and widths; reading one value out of place shifts every later read and gives
     * wrong values for the rest of the fields.
     */
    protected TransactionBean(Parcel in) {
        // A 0 presence byte means the writer saw null and wrote no number after it, so the long is
        // read only on a nonzero byte. For example, id 5 arrives as byte 1 then long 5, while a
        // null id arrives as the single byte 0.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        if (in.readByte() == 0) {
            applyUserId = null;
        } else {
            applyUserId = in.readInt();
        }
        // Strings carry no presence byte; readString gives back null for a string that was written
        // as null.
        applyUserName = in.readString();
        if (in.readByte() == 0) {
            responsibleUserId = null;
        } else {
            responsibleUserId = in.readLong();
        }
        responsibleUserName = in.readString();
        if (in.readByte() == 0) {
            implementUserId = null;
        } else {
            implementUserId = in.readLong();
        }
        implementUserName = in.readString();
        missionCode = in.readString();
        if (in.readByte() == 0) {
            missionType = null;
        } else {
            missionType = in.readInt();
        }
        missionTitle = in.readString();
        if (in.readByte() == 0) {
            missionState = null;
        } else {
            missionState = in.readInt();
        }
        if (in.readByte() == 0) {
            deadline = null;
        } else {
            deadline = in.readLong();
        }
        if (in.readByte() == 0) {
            attachmentId = null;
        } else {
            attachmentId = in.readInt();
        }
        if (in.readByte() == 0) {
            gmtCreate = null;
        } else {
            gmtCreate = in.readLong();
        }
        if (in.readByte() == 0) {
            gmtModified = null;
        } else {
            gmtModified = in.readLong();
        }
        if (in.readByte() == 0) {
            subscriptionId = null;
        } else {
            subscriptionId = in.readInt();
        }
        content = in.readString();
        // Any nonzero byte reads as true, matching the 1 written for true.
        isDeleted = in.readByte() != 0;
        if (in.readByte() == 0) {
            addType = null;
        } else {
            addType = in.readInt();
        }
        url = in.readString();
        fileName = in.readString();
        flowContent = in.readString();
    }

    /**
     * Android looks up this static field to unparcel the type; createFromParcel hands the Parcel
     * to the protected constructor, and newArray only sizes an array of nulls.
     */
    public static final Creator<TransactionBean> CREATOR = new Creator<TransactionBean>() {
        @Override
        public TransactionBean createFromParcel(Parcel in) {
            return new TransactionBean(in);
        }

        @Override
        public TransactionBean[] newArray(int size) {
            return new TransactionBean[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getApplyUserId() {
        return applyUserId;
    }

    public void setApplyUserId(Integer applyUserId) {
        this.applyUserId = applyUserId;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public Long getResponsibleUserId() {
        return responsibleUserId;
    }

    public void setResponsibleUserId(Long responsibleUserId) {
        this.responsibleUserId = responsibleUserId;
    }

    public String getResponsibleUserName() {
        return responsibleUserName;
    }

    public void setResponsibleUserName(String responsibleUserName) {
        this.responsibleUserName = responsibleUserName;
    }

    public Long getImplementUserId() {
        return implementUserId;
    }

    public void setImplementUserId(Long implementUserId) {
        this.implementUserId = implementUserId;
    }

    public String getImplementUserName() {
        return implementUserName;
    }

    public void setImplementUserName(String implementUserName) {
        this.implementUserName = implementUserName;
    }

    public String getMissionCode() {
        return missionCode;
    }

    public void setMissionCode(String missionCode) {
        this.missionCode = missionCode;
    }

    public Integer getMissionType() {
        return missionType;
    }

    public void setMissionType(Integer missionType) {
        this.missionType = missionType;
    }

    public String getMissionTitle() {
        return missionTitle;
    }

    public void setMissionTitle(String missionTitle) {
        this.missionTitle = missionTitle;
    }

    public Integer getMissionState() {
        return missionState;
    }

    public void setMissionState(Integer missionState) {
        this.missionState = missionState;
    }

    public Long getDeadline() {
        return deadline;
    }

    public void setDeadline(Long deadline) {
        this.deadline = deadline;
    }

    public Integer getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(Integer attachmentId) {
        this.attachmentId = attachmentId;
    }

    public Long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Long getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public Integer getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(Integer subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The field keeps its is-prefix while the setter drops it; both work on the primitive, so null
     * cannot be stored.
     */
    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public Integer getAddType() {
        return addType;
    }

    public void setAddType(Integer addType) {
        this.addType = addType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFlowContent() {
        return flowContent;
    }

    public void setFlowContent(String flowContent) {
        this.flowContent = flowContent;
    }

    /**
     * 0 means no special objects such as file descriptors are included; every field here is a
     * number, boolean or string.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in the order the Parcel constructor reads them, and the flags argument is
     * not consulted. A field added to the class is only carried across if it is written here and
     * read back at the same position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null boxed value writes only the 0 byte; a non-null one writes 1 and then the value at
        // the width the reader expects: long for id, the two Long user ids, deadline and the gmt
        // times, and int for the Integer fields.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        if (applyUserId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(applyUserId);
        }
        dest.writeString(applyUserName);
        if (responsibleUserId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(responsibleUserId);
        }
        dest.writeString(responsibleUserName);
        if (implementUserId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(implementUserId);
        }
        dest.writeString(implementUserName);
        dest.writeString(missionCode);
        if (missionType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(missionType);
        }
        dest.writeString(missionTitle);
        if (missionState == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(missionState);
        }
        if (deadline == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(deadline);
        }
        if (attachmentId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(attachmentId);
        }
        if (gmtCreate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(gmtCreate);
        }
        if (gmtModified == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(gmtModified);
        }
        if (subscriptionId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(subscriptionId);
        }
        dest.writeString(content);
        // A boolean has no null state, so only 1 or 0 is written, with no presence byte.
        dest.writeByte((byte) (isDeleted ? 1 : 0));
        if (addType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(addType);
        }
        // The last three strings close the record and the reader stops after flowContent, so
        // anything appended must be added to both methods at the same place.
        dest.writeString(url);
        dest.writeString(fileName);
        dest.writeString(flowContent);
    }
}
