/*
 * Declares a logout outcome callback and a version-check callback shaped like the one in
 * ILoginView.
 */
package com.veldevel.visualization.interfaces;

import com.veldevel.visualization.bean.NewVersionBean;

public interface ILogoutView {

    void resultLogout(boolean isSuccess, String message);

    void resultCheckVersion(boolean isSuccess, String message, NewVersionBean newVersionBean);
}
