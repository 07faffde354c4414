/*
 * Receives produce process rows and a status object whose type is nested in
 * ProduceProcessPresenter, which ties this interface to that class.
 */
package com.veldevel.visualization.interfaces

import com.veldevel.visualization.bean.ProduceProcessBean
import com.veldevel.visualization.presenter.ProduceProcessPresenter

interface IProduceProcessView {
    fun resultProduceProcessList(isSuccess: Boolean, list: List<ProduceProcessBean>, message: String)
    fun resultProduceProcessStatus(isSuccess: Boolean, data: ProduceProcessPresenter.ProduceProcessStatusBean, message: String)


}
