/*
 * Declares the methods that receive login-related results: resultLogin, resultTokenLogin and
 * resultRefreshToken share the LoginOrTokenLoginBean payload, while the ADFS and version-check
 * methods use an isSuccess flag instead.
 */
package com.veldevel.neteasevisualization.interfaces;

import com.veldevel.neteasevisualization.bean.LoginOrTokenLoginBean;
import com.veldevel.neteasevisualization.bean.NewVersionBean;

public interface ILoginView {
    void resultLogin(boolean ischeck, LoginOrTokenLoginBean loginBean,String message);

    void resultTokenLogin(boolean ischeck, LoginOrTokenLoginBean loginBean,String message);

    void resultRefreshToken(boolean ischeck, LoginOrTokenLoginBean loginBean,String message);

    void resultAdfsLogin(boolean isSuccess, String message);

    /**
     * Here the message comes before the payload, while in the login methods the bean comes first.
     */
    void resultCheckVersion(boolean isSuccess, String message, NewVersionBean newVersionBean);
}
