package com.veldevel.visualization.presenter

import com.google.gson.reflect.TypeToken
import com.veldevel.visualization.bean.WorkerBean

/**
 * Gson reads the element type of List<WorkerBean> from this subclass's generic superclass.
 */
class ToolWorkOrderPresenterRequestSupportWorkerListOnSuccessTypeClosure1x1 : TypeToken<List<WorkerBean>>() {}
