package com.veldevel.visualization.presenter.ymkd

import com.google.gson.reflect.TypeToken
import com.veldevel.visualization.bean.ymkd.CageManageRowBean

/**
 * Keeps the generic List<CageManageRowBean> type at runtime so Gson can build the row list.
 */
class CageListTypeToken : TypeToken<List<CageManageRowBean>>()
