/*
 * Subclasses Gson's TypeToken to capture List<DeviceToolBindBean> for deserializing JSON arrays.
 */
package com.veldevel.neteasevisualization.presenter

import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.DeviceToolBindBean

private class ToolListSelectType: TypeToken<List<DeviceToolBindBean>>()
