/*
 * Declares methods that receive report counts as a raw org.json JSONObject and report processes as
 * typed beans.
 */
package com.veldevel.neteasevisualization.interfaces;

import com.veldevel.neteasevisualization.bean.ReportProcessBean;

import java.util.List;

import org.json.JSONObject;

//报工流程列表返回接口
public interface IReportProcessView {
    //报工数量返回
    void resultReportNumbers(boolean ischeck, JSONObject object, String message);
    /**
     * The list arrives already mapped to ReportProcessBean, whereas the count result is left as
     * JSON.
     */
    void resultReportProcess(boolean ischeck, List<ReportProcessBean> reportProcessBeans, String message);
}
