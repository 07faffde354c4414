/*
 * Declares the methods that receive the quality-check list, detail, error-list and commit results,
 * each with a boolean flag and a message.
 */
package com.veldevel.neteasevisualization.interfaces;

import com.veldevel.neteasevisualization.bean.QualityBean;
import com.veldevel.neteasevisualization.bean.QualityErrorBean;

import java.util.List;

//新质检列表视图
public interface IQualityNewView {
    /**
     * Unlike IQualityView.resultQualityList, this method also passes an int total alongside the
     * beans.
     */
    void resultQualityList(boolean ischeck, List<QualityBean> qualityBeans,String message,int total);
    //质检检测项
    void resultQualityDetail(boolean ischeck, QualityBean qualityBean,String message);
    //质检问题
    void resultQualityErrorList(boolean ischeck, List<QualityErrorBean> qualityErrorBeans,String message);
    //提交结果返回
    void resultCommit(boolean ischeck, String message);
}
