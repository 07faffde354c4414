/*
 * Gson type token carrying List of DeviceToolBindBean so Gson can parse the list.
 */
package com.veldevel.neteasevisualization.presenter

import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.DeviceToolBindBean

class ToolWorkOrderPresenterToolBindListType : TypeToken<List<DeviceToolBindBean>>() {}
