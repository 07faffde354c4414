/*
 * Gives Gson the full List of CellBean type, which erasure would otherwise hide at runtime.
 */
package com.veldevel.neteasevisualization.activity

import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.activity.brandnew.SingleTextUniversalListSelectionActivity

/**
 * Subclassing TypeToken records the type argument in this class's generic superclass, where Gson
 * reads it.
 */
class ReworkActivitySelectedCellListType internal constructor() :
    TypeToken<List<SingleTextUniversalListSelectionActivity.CellBean>>()
