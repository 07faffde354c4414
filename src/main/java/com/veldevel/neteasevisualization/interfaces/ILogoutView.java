/*
 * Declares a single method that receives the logout outcome as a flag and a message.
 */
package com.veldevel.neteasevisualization.interfaces;

public interface ILogoutView {
    //退出登录返回结果
    void resultLogout(boolean ischeck,String message);
}
