/*
 * Each invocation casts the held WeiXiuDetailActivity to IUploadImageView and builds a new
 * UploadImagePresenter with it. The cast throws if the activity lacks that interface.
 */
package com.veldevel.neteasevisualization.ui.activity

import com.veldevel.neteasevisualization.interfaces.IUploadImageView
import com.veldevel.neteasevisualization.presenter.UploadImagePresenter

internal class WeiXiuDetailActivityUploadImagePresenterFactory(private val activity: WeiXiuDetailActivity) : () -> UploadImagePresenter {
    /**
     * The presenter is bound to this activity, so it lives no longer than the screen.
     */
    override fun invoke() = UploadImagePresenter(activity as IUploadImageView)
}
