/*
 * Declares one callback delivering a list of OtherTaskProcessBean results with a success flag and
 * a message.
 */
package com.veldevel.visualization.interfaces;

import com.veldevel.visualization.bean.OtherTaskProcessBean;

import java.util.List;

public interface IOtherTaskProcessView {

    void resultOtherTaskProcessList(boolean isSuccess, List<OtherTaskProcessBean> otherTaskProcessList, String message);
}
