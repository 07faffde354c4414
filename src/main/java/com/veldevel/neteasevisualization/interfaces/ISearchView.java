/*
 * Declares methods that receive a production-code search list and a single QualityBean, each with
 * a flag and a message.
 */
package com.veldevel.neteasevisualization.interfaces;

import com.veldevel.neteasevisualization.bean.QualityBean;
import com.veldevel.neteasevisualization.bean.SearchProductionCodeListBean;

import java.util.List;

//搜索视图
public interface ISearchView {
    void resultSearchList(boolean ischeck, List<SearchProductionCodeListBean> codeListBeans,String message);
    /**
     * This passes a QualityBean, the same type the quality views use for detail.
     */
    void resultBeanInfo(boolean ischeck, QualityBean qualityBean, String message);
}
