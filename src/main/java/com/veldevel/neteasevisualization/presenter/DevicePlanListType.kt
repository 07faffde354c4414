/*
 * Gson type token for deserializing a JSON array into ProductionPlanBean objects.
 */
package com.veldevel.neteasevisualization.presenter

import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.ProductionPlanBean

class DevicePlanListType : TypeToken<List<ProductionPlanBean>>()
