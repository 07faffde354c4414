/*
 * Declares one method that receives workshop status beans with a flag and a message.
 */
package com.veldevel.neteasevisualization.interfaces;

import com.veldevel.neteasevisualization.bean.WorkshopVisualStatusBean;

import java.util.List;

public interface IWorkshopStatusView {
    /**
     * Here the message comes before the list, unlike the other methods in this package.
     */
    void resultWorkshopStatus(boolean ischeck, String message, List<WorkshopVisualStatusBean> statusBeans);
}
