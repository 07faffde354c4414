/*
 * Gson type token for parsing JSON arrays into ProcedureRecordInfo lists.
 */
package com.veldevel.neteasevisualization.presenter

import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.ProcedureRecordInfo

class ProcedureRecordListType : TypeToken<List<ProcedureRecordInfo>>()
