/*
 * Declares three token-upload outcome callbacks that carry only a success flag and a message, plus
 * a version-check callback delivering a NewVersionBean.
 */
package com.veldevel.visualization.interfaces;

import com.veldevel.visualization.bean.NewVersionBean;

public interface IMainPageIssueView {

    void resultUploadToken(boolean isSuccess, String message);

    void resultUploadOPPOToken(boolean isSuccess, String message);

    void resultUploadXMToken(boolean isSuccess, String message);

    void resultCheckVersion(boolean isSuccess, String message, NewVersionBean newVersionBean);
}
