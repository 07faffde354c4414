/*
 * Declares one method that receives workshop OEE data as a list of WorkshopOeeBean with a flag and
 * a message.
 */
package com.veldevel.neteasevisualization.interfaces;

import com.veldevel.neteasevisualization.bean.WorkshopOeeBean;

import java.util.List;

public interface IWorkshopOeeView {
    void resultWorkshopOee(boolean ischeck, List<WorkshopOeeBean> workshopOeeBean,String message);
}
