/*
 * Declares methods that receive the password-change outcome and user info as a UserInfoBean, each
 * with a flag and a message.
 */
package com.veldevel.neteasevisualization.interfaces;

import com.veldevel.neteasevisualization.bean.UserInfoBean;

public interface IUserView {
    //修改密码返回
    void resultChangePwd(boolean ischeck,String message);
    //证号查询用户信息
    void resultUserInfo(boolean ischeck, UserInfoBean userInfoBean, String message);
}
