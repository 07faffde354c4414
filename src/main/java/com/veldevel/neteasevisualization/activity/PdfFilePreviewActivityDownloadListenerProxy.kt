package com.veldevel.neteasevisualization.activity

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

/**
 * Passes Aria's task events on to the matching public methods of PdfFilePreviewActivity.
 */
class `PdfFilePreviewActivity$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask?>() {
    /**
     * This is set only by setListener. An event that arrives before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var obj: PdfFilePreviewActivity

    /**
     * Every handler uses task!!, so a null task throws; obj must already be set through
     * setListener.
     */
    override fun onTaskStart(task: DownloadTask?) {
        obj.taskStart(task!!)
    }

    override fun onTaskStop(task: DownloadTask?) {
        obj.taskStop(task!!)
    }

    override fun onTaskComplete(task: DownloadTask?) {
        obj.taskComplete(task!!)
    }

    override fun onTaskCancel(task: DownloadTask?) {
        obj.taskCancel(task!!)
    }

    /**
     * The exception is dropped; taskFail receives only the task.
     */
    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        obj.taskFail(task!!)
    }

    override fun setListener(obj: Any?) {
        // Any object that is not PdfFilePreviewActivity throws ClassCastException here.
        this.obj = obj as PdfFilePreviewActivity
    }
}
