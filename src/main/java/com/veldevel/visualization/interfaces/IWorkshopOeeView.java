/*
 * Declares one callback delivering a list of WorkshopOeeBean results and a message.
 */
package com.veldevel.visualization.interfaces;

import com.veldevel.visualization.bean.WorkshopOeeBean;

import java.util.List;

public interface IWorkshopOeeView {

    void resultWorkshopOee(boolean isSuccess, List<WorkshopOeeBean> workshopOeeBeans, String message);
}
