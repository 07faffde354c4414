/*
 * Inflates layout_loading as the view that LoadSir shows while this state is active.
 */
package com.veldevel.neteasevisualization.app.weight.loadCallback

import com.kingja.loadsir.callback.Callback
import com.veldevel.neteasevisualization.R

/**
 * 描述　: 加载中页面
 */
class LoadingCallback : Callback() {

    override fun onCreateView(): Int {
        return R.layout.layout_loading
    }

}
