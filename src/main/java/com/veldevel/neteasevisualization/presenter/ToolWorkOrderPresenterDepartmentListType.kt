/*
 * Gson type token capturing a nullable List of DepartmentBean for deserialization.
 */
package com.veldevel.neteasevisualization.presenter

import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.DepartmentBean

class ToolWorkOrderPresenterDepartmentListType : TypeToken<List<DepartmentBean>?>() {}
