/*
 * Declares four quality callbacks: a QualityBean list, one QualityBean detail, a QualityErrorBean
 * list, and a commit outcome carrying only a success flag and a message.
 */
package com.veldevel.visualization.interfaces;

import com.veldevel.visualization.bean.QualityBean;
import com.veldevel.visualization.bean.QualityErrorBean;

import java.util.List;

public interface IQualityView {

    void resultQualityList(boolean isSuccess, List<QualityBean> qualityBeans, String message);

    void resultQualityDetail(boolean isSuccess, QualityBean qualityBean, String message);

    void resultQualityErrorList(boolean isSuccess, List<QualityErrorBean> qualityErrorBeans, String message);

    void resultCommit(boolean isSuccess, String message);

}
