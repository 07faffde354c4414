/*
 * LoadSir callback that supplies the layout shown as a page's default error state.
 */
package com.veldevel.neteasevisualization.app.weight.loadCallback

import com.kingja.loadsir.callback.Callback
import com.veldevel.neteasevisualization.R

/**
 * 描述　: 默认错误状态页面
 */
class ErrorCallback : Callback() {

    override fun onCreateView(): Int {
        return R.layout.layout_error
    }

}
