/*
 * Declares five sign-in callbacks: three deliver a LoginOrTokenLoginBean, the ADFS one carries
 * only a flag and a message, and the version check takes its message before the bean.
 */
package com.veldevel.visualization.interfaces;

import com.veldevel.visualization.bean.LoginOrTokenLoginBean;
import com.veldevel.visualization.bean.NewVersionBean;

public interface ILoginView {

    void resultLogin(boolean isSuccess, LoginOrTokenLoginBean loginBean, String message);

    void resultTokenLogin(boolean isSuccess, LoginOrTokenLoginBean loginBean, String message);

    void resultAdfsLogin(boolean isSuccess, String message);

    void resultRefreshToken(boolean isSuccess, LoginOrTokenLoginBean loginBean, String message);

    void resultCheckVersion(boolean isSuccess, String message, NewVersionBean newVersionBean);
}
