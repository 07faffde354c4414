/*
 * Subclasses Gson's TypeToken to capture List<WorkerBean> for deserializing JSON arrays.
 */
package com.veldevel.neteasevisualization.presenter

import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.WorkerBean

class DepartmentMemberListType : TypeToken<List<WorkerBean>>()
