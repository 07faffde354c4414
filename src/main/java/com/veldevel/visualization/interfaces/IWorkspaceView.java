/*
 * Declares a canvas list callback and a detail callback that receives the detail list, a
 * WorkshopCanvasBean, a message and, last, an int currentStartTime.
 */
package com.veldevel.visualization.interfaces;

import com.veldevel.visualization.bean.CanvasDetailBean;
import com.veldevel.visualization.bean.WorkshopCanvasBean;

import java.util.List;

public interface IWorkspaceView {

    void resultWorkspaceCanvas(boolean isSuccess, List<WorkshopCanvasBean> workshopCanvasList, String message);

    void resultCanvasDetail(boolean isSuccess, List<CanvasDetailBean> canvasDetailList, WorkshopCanvasBean workshopCanvasBean, String message, int currentStartTime);
}
