package com.veldevel.neteasevisualization.presenter

import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.PropertyExtendBean

class PropertyExtendListType internal constructor() :
    TypeToken<List<PropertyExtendBean?>?>()
