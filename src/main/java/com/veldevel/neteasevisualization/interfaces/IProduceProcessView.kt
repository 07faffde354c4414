/*
 * Declares produce-process results: a mutable ProduceProcessBean list, and a status object whose
 * type, ProduceProcessStatusBean, is nested in ProduceProcessPresenter.
 */
package com.veldevel.neteasevisualization.interfaces

import com.veldevel.neteasevisualization.bean.ProduceProcessBean
import com.veldevel.neteasevisualization.presenter.ProduceProcessPresenter

interface IProduceProcessView {
    fun resultProduceProcessList(isSuccess: Boolean, list: MutableList<ProduceProcessBean>?, message: String)

    fun resultProduceProcessStatus(
        isSuccess: Boolean,
        data: ProduceProcessPresenter.ProduceProcessStatusBean?,
        message: String
    )
}
