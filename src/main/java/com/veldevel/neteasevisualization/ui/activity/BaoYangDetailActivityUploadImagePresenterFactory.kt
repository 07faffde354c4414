/*
 * Each invocation builds a new UploadImagePresenter with the held activity cast to
 * IUploadImageView. The cast throws ClassCastException if the activity lacks that interface.
 */
package com.veldevel.neteasevisualization.ui.activity

import com.veldevel.neteasevisualization.interfaces.IUploadImageView
import com.veldevel.neteasevisualization.presenter.UploadImagePresenter

/**
 * Keeps the activity so the presenter can be built later, bound to it.
 */
internal class BaoYangDetailActivityUploadImagePresenterFactory(private val activity: BaoYangDetailActivity) : () -> UploadImagePresenter {
    override fun invoke(): UploadImagePresenter = UploadImagePresenter(activity as IUploadImageView)
}
