/*
 * Carries the full List<CageManageRowBean> type so Gson can build a typed list.
 */
package com.veldevel.neteasevisualization.presenter.ymkd

import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.ymkd.CageManageRowBean

class CageListTypeToken : TypeToken<List<CageManageRowBean>>()
