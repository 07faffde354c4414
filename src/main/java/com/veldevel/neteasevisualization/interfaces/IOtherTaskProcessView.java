/*
 * Declares one method that receives a list of OtherTaskProcessBean items together with a boolean
 * flag and a message.
 */
package com.veldevel.neteasevisualization.interfaces;

import com.veldevel.neteasevisualization.bean.OtherTaskProcessBean;

import java.util.List;

public interface IOtherTaskProcessView {
    void resultOtherTaskProcessList(boolean ischeck, List<OtherTaskProcessBean> processBeans,String message);
}
