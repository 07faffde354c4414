package com.veldevel.visualization.presenter.ymkd

import com.google.gson.reflect.TypeToken
import com.veldevel.visualization.bean.ymkd.PreparationTaskBean

/**
 * Keeps the generic element type at runtime so Gson can build a List<PreparationTaskBean>.
 */
class PreparationTaskListType : TypeToken<List<PreparationTaskBean>>()
