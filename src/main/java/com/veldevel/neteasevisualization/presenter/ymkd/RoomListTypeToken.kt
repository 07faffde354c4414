package com.veldevel.visualization.presenter.ymkd

import com.google.gson.reflect.TypeToken
import com.veldevel.visualization.bean.ymkd.RoomBean

/**
 * Keeps the generic List<RoomBean> type at runtime for the room list.
 */
class RoomListTypeToken : TypeToken<List<RoomBean>>()
