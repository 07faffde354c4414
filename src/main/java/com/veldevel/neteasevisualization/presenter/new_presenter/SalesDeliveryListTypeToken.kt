/*
 * Captures List<SalesDeliveryDetailBean?>? as a runtime Type so Gson can deserialize a list of
 * sales delivery details.
 */
package com.veldevel.neteasevisualization.presenter.new_presenter

import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.SalesDeliveryDetailBean

class SalesDeliveryListTypeToken : TypeToken<List<SalesDeliveryDetailBean?>?>()
