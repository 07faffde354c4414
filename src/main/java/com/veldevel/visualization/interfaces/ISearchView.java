/*
 * Declares two callbacks: one for a list of SearchProductionCodeListBean entries and one for a
 * single QualityBean, each with a success flag and a message.
 */
package com.veldevel.visualization.interfaces;

import com.veldevel.visualization.bean.QualityBean;
import com.veldevel.visualization.bean.SearchProductionCodeListBean;

import java.util.List;

public interface ISearchView {

    void resultSearchList(boolean isSuccess, List<SearchProductionCodeListBean> searchList, String message);

    void resultBeanInfo(boolean isSuccess, QualityBean qualityBean, String message);
}
