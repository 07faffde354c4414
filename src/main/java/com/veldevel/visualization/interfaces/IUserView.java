/*
 * Declares callbacks for a UserInfoBean result and for a password change outcome that carries no
 * data.
 */
package com.veldevel.visualization.interfaces;

import com.veldevel.visualization.bean.UserInfoBean;

public interface IUserView {

    void resultUserInfo(boolean isSuccess, UserInfoBean userInfo, String message);

    void resultChangePwd(boolean isSuccess, String message);
}
