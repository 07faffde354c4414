/*
 * Declares one callback whose message comes before the WorkshopVisualStatusBean list, unlike most
 * callbacks in this package.
 */
package com.veldevel.visualization.interfaces;

import com.veldevel.visualization.bean.WorkshopVisualStatusBean;

import java.util.List;

public interface IWorkshopStatusView {

    void resultWorkshopStatus(boolean isSuccess, String message, List<WorkshopVisualStatusBean> workshopVisualStatusBean);
}
