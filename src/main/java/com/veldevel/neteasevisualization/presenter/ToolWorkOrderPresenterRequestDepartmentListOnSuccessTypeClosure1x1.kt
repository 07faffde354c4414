package com.veldevel.visualization.presenter

import com.google.gson.reflect.TypeToken
import com.veldevel.visualization.bean.DepartmentBean

/**
 * The anonymous subclass captures List<DepartmentBean>? so Gson can build typed elements instead
 * of plain maps.
 */
class ToolWorkOrderPresenterRequestDepartmentListOnSuccessTypeClosure1x1 : TypeToken<List<DepartmentBean>?>() {}
