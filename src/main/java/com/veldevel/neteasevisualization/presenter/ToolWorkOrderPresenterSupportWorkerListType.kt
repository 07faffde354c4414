/*
 * Gson type token for a non-null List of non-null WorkerBean elements.
 */
package com.veldevel.neteasevisualization.presenter

import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.WorkerBean

class ToolWorkOrderPresenterSupportWorkerListType : TypeToken<List<WorkerBean>>() {}
