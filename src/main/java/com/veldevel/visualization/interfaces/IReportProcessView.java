/*
 * Declares a callback for a ReportProcessBean list and one that passes its result as an org.json
 * JSONObject rather than a typed bean.
 */
package com.veldevel.visualization.interfaces;

import com.veldevel.visualization.bean.ReportProcessBean;

import java.util.List;

import org.json.JSONObject;

public interface IReportProcessView {

    void resultReportProcess(boolean isSuccess, List<ReportProcessBean> orderBeans, String message);

    void resultReportNumbers(boolean isSuccess, JSONObject jsonStatus, String message);

}
