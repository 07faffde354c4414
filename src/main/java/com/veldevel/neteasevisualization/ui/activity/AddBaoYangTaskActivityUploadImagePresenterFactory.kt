/*
 * Builds a new UploadImagePresenter on each call, with AddBaoYangTaskActivity passed as its
 * IUploadImageView. Nothing is cached between calls.
 */
package com.veldevel.neteasevisualization.ui.activity

import com.veldevel.neteasevisualization.interfaces.IUploadImageView
import com.veldevel.neteasevisualization.presenter.UploadImagePresenter

class AddBaoYangTaskActivityUploadImagePresenterFactory(private val activity: AddBaoYangTaskActivity) : () -> UploadImagePresenter {
    /**
     * The cast throws ClassCastException unless the activity implements IUploadImageView.
     */
    override fun invoke(): UploadImagePresenter = UploadImagePresenter(activity as IUploadImageView)
}
