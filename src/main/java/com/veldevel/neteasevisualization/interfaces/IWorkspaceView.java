/*
 * Declares methods that receive workshop canvases and one canvas's detail list.
 */
package com.veldevel.neteasevisualization.interfaces;

import com.veldevel.neteasevisualization.bean.CanvasDetailBean;
import com.veldevel.neteasevisualization.bean.WorkshopCanvasBean;

import java.util.List;

public interface IWorkspaceView {
    void resultWorkspaceCanvas(boolean ischeck, List<WorkshopCanvasBean> canvasBeans,String message);
    /**
     * This passes the WorkshopCanvasBean together with its detail list and an int totalCount.
     */
    void resultCanvasDetail(boolean ischeck, List<CanvasDetailBean> detailBean, WorkshopCanvasBean workshopCanvasBean,String message,int totalCount);
}
