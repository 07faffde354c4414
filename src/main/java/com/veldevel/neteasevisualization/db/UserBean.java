package com.veldevel.neteasevisualization.db;

import java.util.Map;

/**
 * Stored login user; the boxed fields may be null and are then skipped on write.
 */
public class UserBean {
    long id;

    public String account;

    public String username;

    public long userId;

    public String token;

    /**
     * Defaults to false, so a new user is written with autoLogin set even if nothing assigns it.
     */
    public Boolean autoLogin = false;

    // 我的用户当前是否有关注的订阅
    public Long subscriptionId;

    public Boolean isAccumulate;

    // 是否是主任用户
    public boolean isOrgLeader;

    // 我的机构id
    public long organizationId;

    // 权限信息
    public Map<String, Boolean> btnPermission;
}
