/*
 * Gson TypeToken subclass that captures List<AddressBean>, so parsed list elements keep their bean
 * type.
 */
package com.veldevel.neteasevisualization.presenter.ymkd

import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.ymkd.AddressBean

class AddressListType : TypeToken<List<AddressBean>>()
