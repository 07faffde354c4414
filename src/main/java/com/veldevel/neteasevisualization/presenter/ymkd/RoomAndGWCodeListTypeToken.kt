/*
 * Carries the List<RoomBean> type for Gson when parsing the room and gateway list.
 */
package com.veldevel.neteasevisualization.presenter.ymkd

import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.ymkd.RoomBean

class RoomAndGWCodeListTypeToken : TypeToken<List<RoomBean>>()
