/*
 * A read-mostly holder: only selected and check have setters, so the pickers can mark rows in
 * place. Every other field gets its value only by direct field access, such as reflection while
 * parsing JSON. Each getter returns its field as it is.
 */
package com.veldevel.neteasevisualization.bean;

import java.util.List;

/**
 * A person as the user endpoints return it. Person lists fill id and name, execution-group members
 * userId and userName, the QC inspector list inspectorId and inspectorName, and the signed-in
 * user's detail the profile fields. selected and check are the pickers' marks.
 */
public class UserInfoBean {
    private Long id;
    private String name;
    private Long userId;
    private String userName;
    private Long inspectorId;
    private String inspectorName;
    /**
     * Reads 0 when the response leaves it out, because it is a primitive int.
     */
    private int personnelType;
    /**
     * Starts false and changes only through setSelected.
     */
    private boolean selected;
    /**
     * Starts false and is kept apart from selected, so one row can carry both marks.
     */
    private boolean check;

    private String sex;// "0" 女
    private String nation;
    private String job;
    private String employeeId;
    private String team;
    private String contact;
    /**
     * A boxed Long, so it is null when the response has no value for it.
     */
    private Long birthday;
    private String email;
    /**
     * The getter returns this array itself, so writes by a caller change this object's contents.
     */
    private String[] responsibleType;
    private String vendor;
    private String accountName;
    private String workshopOrganizationName;
    private String roleName;
    private List<String> urlList;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public Long getInspectorId() {
        return inspectorId;
    }

    public String getInspectorName() {
        return inspectorName;
    }

    public int getPersonnelType() {
        return personnelType;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getSex() {
        return sex;
    }

    public String getNation() {
        return nation;
    }

    public String getJob() {
        return job;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getTeam() {
        return team;
    }

    public String getContact() {
        return contact;
    }

    public Long getBirthday() {
        return birthday;
    }

    public String getEmail() {
        return email;
    }

    public String[] getResponsibleType() {
        return responsibleType;
    }

    public String getVendor() {
        return vendor;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getWorkshopOrganizationName() {
        return workshopOrganizationName;
    }

    public String getRoleName() {
        return roleName;
    }

    public List<String> getUrlList() {
        return urlList;
    }
}
