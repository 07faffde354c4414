package com.veldevel.neteasevisualization.presenter

import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.BackFillRecordBean

// 绑卡回填记录列表的类型
class BackFillRecordBeanListType : TypeToken<List<BackFillRecordBean>>()
