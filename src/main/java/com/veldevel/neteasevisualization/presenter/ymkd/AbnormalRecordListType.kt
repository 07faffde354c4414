package com.veldevel.visualization.presenter.ymkd

import com.google.gson.reflect.TypeToken
import com.veldevel.visualization.bean.ymkd.ReportLogBean

/**
 * Keeps the generic element type at runtime so Gson can build a List<ReportLogBean>.
 */
class AbnormalRecordListType : TypeToken<List<ReportLogBean>>()
