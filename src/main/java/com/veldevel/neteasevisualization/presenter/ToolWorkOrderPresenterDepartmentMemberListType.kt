/*
 * Gson type token for a nullable List whose WorkerBean elements may be null.
 */
package com.veldevel.neteasevisualization.presenter

import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.WorkerBean

class ToolWorkOrderPresenterDepartmentMemberListType : TypeToken<List<WorkerBean?>?>() {}
