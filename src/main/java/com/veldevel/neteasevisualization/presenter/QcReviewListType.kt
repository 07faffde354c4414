/*
 * Gson type token for parsing JSON arrays into QcReviewBean lists.
 */
package com.veldevel.neteasevisualization.presenter

import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.QcReviewBean

class QcReviewListType : TypeToken<List<QcReviewBean>>()
