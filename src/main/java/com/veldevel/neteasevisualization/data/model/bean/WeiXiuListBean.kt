package com.veldevel.neteasevisualization.data.model.bean

/**
 * One page of repair tasks; records may be missing when the page is empty.
 */
data class WeiXiuListBean(val records: ArrayList<WeiXiuTaskBean>?)
