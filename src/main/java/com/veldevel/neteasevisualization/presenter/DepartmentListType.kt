/*
 * Subclasses Gson's TypeToken to capture List<DepartmentBean> for deserializing JSON arrays.
 */
package com.veldevel.neteasevisualization.presenter

import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.DepartmentBean

private class DepartmentListType : TypeToken<List<DepartmentBean>>()
