package com.veldevel.neteasevisualization.bean;

/**
 * One step in a transaction's history: who did which action (0 apply ... 8 object) and when.
 */
public class OtherTaskProcessBean {
    private String missionTitle;
    /**
     * This is primitive, so an absent action reads as 0, the same as apply.
     */
    private int action;
    private String content;
    private String userName;
    /**
     * This is boxed, so a missing time stays null rather than 0.
     */
    private Long gmtModified;

    public String getMissionTitle() {
        return missionTitle;
    }

    public int getAction() {
        return action;
    }

    public String getContent() {
        return content;
    }

    public String getUserName() {
        return userName;
    }

    public Long getGmtModified() {
        return gmtModified;
    }
}
