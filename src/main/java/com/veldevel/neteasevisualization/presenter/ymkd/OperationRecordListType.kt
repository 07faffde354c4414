/*
 * Gson TypeToken subclass that captures List<OperationRecordBean>, so the element type is
 * available when parsing a list.
 */
package com.veldevel.neteasevisualization.presenter.ymkd

import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.ymkd.OperationRecordBean

class OperationRecordListType: TypeToken<List<OperationRecordBean>>()
