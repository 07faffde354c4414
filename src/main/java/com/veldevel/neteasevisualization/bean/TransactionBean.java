/*
 * Carries one task record (ids and names of the applicant, responsible and implementing users,
 * code, type, title, state, timestamps, attachment and content fields) and lets Android pass it
 * between components as a Parcelable. writeToParcel and the Parcel constructor share one fixed
 * field order. Each nullable number is written as a presence byte (0 for null, or 1 followed by
 * the value), strings are written directly, and the boolean takes one byte. CREATOR is how Android
 * rebuilds an instance from that layout, so any field that is added or reordered must change both
 * methods in step.
 */
package com.veldevel.neteasevisualization.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TransactionBean implements Parcelable {
    private Long id;//任务id
    private Integer applyUserId;//任务申请人id
    private String applyUserName;//任务申请人姓名
    /**
     * Long, whereas applyUserId is Integer, so this id crosses the parcel through writeLong and
     * readLong; changing either type means changing both the writer and the reader.
     */
    private Long responsibleUserId;
    private String responsibleUserName;
    private Long implementUserId;
    private String implementUserName;
    private String missionCode;//任务编码
    private Integer missionType;//任务类型
    private String missionTitle;//任务标题
    private Integer missionState;//任务状态
    /**
     * Nullable; a null deadline travels as a lone 0 flag byte with no long after it, and comes
     * back as null rather than 0.
     */
    private Long deadline;
    private Integer attachmentId;//附件id
    private Long gmtCreate;//任务创建时间
    private Long gmtModified;//任务修改时间
    private Integer subscriptionId;
    private String content;//任务指令
    /**
     * Primitive, so it is never null and needs no presence byte; it is parceled as a single 1 or
     * 0.
     */
    private boolean isDeleted;//1一删除
    private Integer addType;//0车间, 1设备部

    /**
     * The parcel layout follows field declaration order, so these three strings are the last
     * values written and read; keep any new field in step with both parcel methods.
     */
    private String url;
    private String fileName;

    private String flowContent;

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

    public boolean isDeleted() {
        return isDeleted;
    }

    /**
     * Sets the primitive flag read by isDeleted(); unlike the boxed setters, it can only reset the
     * value to false, never to null.
     */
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
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. For
     * each boxed number a flag byte comes first: 0 leaves the field null and nothing more is read,
     * while any other value causes the number itself to be read. Example: id null and applyUserId
     * 7 were written as 0, then 1 and 7, so this reads 0 and leaves id null, then reads 1 and gets
     * applyUserId 7. One missed or extra read shifts every later field onto the wrong bytes.
     */
    protected TransactionBean(Parcel in) {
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
        // Strings need no flag byte: writeString records null itself and readString returns it as
        // null.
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
        // Any nonzero byte counts as true; the writer only ever emits 1 or 0.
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
     * Android's Parcelable contract looks up this public static field by name to recreate
     * instances, so it must keep this exact name and type.
     */
    public static final Creator<TransactionBean> CREATOR = new Creator<TransactionBean>() {
        @Override
        public TransactionBean createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which consumes this object's values from the
            // parcel's current position.
            return new TransactionBean(in);
        }

        @Override
        public TransactionBean[] newArray(int size) {
            // Allocates an array for Android to fill; its slots start null.
            return new TransactionBean[size];
        }
    };

    /**
     * Returning 0 declares that the flattened contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flattens every field in declaration order, the same order the Parcel constructor reads.
     * Example: with only missionTitle set, the output begins 0 (id), 0 (applyUserId), a null
     * string (applyUserName), 0 (responsibleUserId), and the title string lands right after
     * missionType's 0 flag.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Presence byte first, then the value only when non-null; the reader checks this byte to
        // decide whether a long follows.
        if (id == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(id);
        }
        if (applyUserId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(applyUserId);
        }
        // Written without a flag byte because writeString handles null on its own.
        parcel.writeString(applyUserName);
        if (responsibleUserId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(responsibleUserId);
        }
        parcel.writeString(responsibleUserName);
        if (implementUserId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(implementUserId);
        }
        parcel.writeString(implementUserName);
        parcel.writeString(missionCode);
        if (missionType == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(missionType);
        }
        parcel.writeString(missionTitle);
        if (missionState == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(missionState);
        }
        if (deadline == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(deadline);
        }
        if (attachmentId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(attachmentId);
        }
        if (gmtCreate == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(gmtCreate);
        }
        if (gmtModified == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(gmtModified);
        }
        if (subscriptionId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(subscriptionId);
        }
        parcel.writeString(content);
        // The boolean goes out as one byte, 1 for true and 0 for false.
        parcel.writeByte((byte) (isDeleted ? 1 : 0));
        if (addType == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(addType);
        }
        parcel.writeString(url);
        parcel.writeString(fileName);
        parcel.writeString(flowContent);
    }
}
