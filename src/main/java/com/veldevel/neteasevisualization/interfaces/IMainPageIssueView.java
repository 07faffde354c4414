/*
 * Declares methods that receive the outcome of token uploads and of a version check; the three
 * upload methods pass only a flag and a message.
 */
package com.veldevel.neteasevisualization.interfaces;

import com.veldevel.neteasevisualization.bean.NewVersionBean;

public interface IMainPageIssueView {
    void resultUploadToken(boolean ischeck,String message);

    void resultUploadXMToken(boolean ischeck, String message);

    /**
     * The message precedes the NewVersionBean, in the same order as ILoginView.resultCheckVersion.
     */
    void resultCheckVersion(boolean ischeck,  String message, NewVersionBean newVersionBean);

    void resultUploadOPPOToken(boolean ischeck, String message);
}
