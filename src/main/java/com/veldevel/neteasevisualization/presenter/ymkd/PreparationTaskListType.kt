/*
 * Gson TypeToken subclass that captures List<PreparationTaskBean>, so the element type is
 * available when parsing a list.
 */
package com.veldevel.neteasevisualization.presenter.ymkd

import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.ymkd.PreparationTaskBean

class PreparationTaskListType : TypeToken<List<PreparationTaskBean>>()
