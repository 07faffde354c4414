/*
 * Declares the same four callbacks as IQualityView, except that the list callback also receives an
 * int total after its message.
 */
package com.veldevel.visualization.interfaces;

import com.veldevel.visualization.bean.QualityBean;
import com.veldevel.visualization.bean.QualityErrorBean;

import java.util.List;

public interface IQualityNewView {

    void resultQualityList(boolean isSuccess, List<QualityBean> qualityBeans, String message, int total);

    void resultQualityDetail(boolean isSuccess, QualityBean qualityBean, String message);

    void resultQualityErrorList(boolean isSuccess, List<QualityErrorBean> qualityErrorBeans, String message);

    void resultCommit(boolean isSuccess, String message);

}
