/*
 * Declares the methods that receive outcomes of other-task operations. Add, update, delete,
 * assign, close, reject, confirm and finish each pass only a flag and a message. The duty-person
 * and execute-person lookups also pass TaskOtherPersonBean lists.
 */
package com.veldevel.neteasevisualization.interfaces;

import com.veldevel.neteasevisualization.bean.TaskOtherPersonBean;

import java.util.List;

//其他任务操作返回接口
public interface ITaskOtherOperationView {
    //添加任务返回
    void resultAddTask(boolean ischeck,String message);
    //更新任务
    void resultUpdateTask(boolean ischeck,String message);
    //删除任务
    void resultDeleteTask(boolean ischeck, String message);

    /**
     * Duty and execute person lists share one bean type, so the implementer tells them apart only
     * by which method is called.
     */
    void resultDutyPersonList(boolean ischeck, List<TaskOtherPersonBean> taskOtherPersonBeans,String message);

    void resultExecutePersonList(boolean ischeck, List<TaskOtherPersonBean> taskOtherPersonBeans,String message);

    void resultAssignTask(boolean ischeck,String message);

    //关闭任务
    void resultCloseTask(boolean ischeck,String message);
    //拒绝任务
    void resultRejectTask(boolean ischeck,String message);
    //确认任务
    void resultConfirmTask(boolean ischeck,String message);
    //完成
    void resultFinishTask(boolean ischeck, String message);
}
