/*
 * Declares ten callbacks: two deliver TaskOtherPersonBean lists for execute and duty persons, and
 * eight report task action outcomes with only a success flag and a message.
 */
package com.veldevel.visualization.interfaces;

import com.veldevel.visualization.bean.TaskOtherPersonBean;

import java.util.List;

public interface ITaskOtherOperationView {

    /**
     * Both person-list callbacks share one element type, so an implementation tells them apart
     * only by which method is called.
     */
    void resultExecutePersonList(boolean isSuccess, List<TaskOtherPersonBean> executePersonList, String message);

    void resultDutyPersonList(boolean isSuccess, List<TaskOtherPersonBean> dutyPersonList, String message);

    void resultAddTask(boolean isSuccess, String message);

    void resultAssignTask(boolean isSuccess, String message);

    void resultCloseTask(boolean isSuccess, String message);

    void resultConfirmTask(boolean isSuccess, String message);

    void resultRejectTask(boolean isSuccess, String message);

    void resultFinishTask(boolean isSuccess, String message);

    void resultDeleteTask(boolean isSuccess, String message);

    void resultUpdateTask(boolean isSuccess, String message);
}
