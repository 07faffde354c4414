/*
 * Gson type token for parsing JSON arrays into SOPFileInfoBean lists.
 */
package com.veldevel.neteasevisualization.presenter

import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.SOPFileInfoBean

class SopFileListType : TypeToken<List<SOPFileInfoBean>>()
