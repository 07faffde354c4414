/*
 * Keeps one DianJianDetailActivity and builds a new UploadImagePresenter bound to it as the
 * IUploadImageView on each invocation, so two calls yield two presenters.
 */
package com.veldevel.neteasevisualization.ui.activity

import com.veldevel.neteasevisualization.interfaces.IUploadImageView
import com.veldevel.neteasevisualization.presenter.UploadImagePresenter

internal class DianJianDetailActivityUploadImagePresenterFactory(private val activity: DianJianDetailActivity) :
    () -> UploadImagePresenter {
    override fun invoke(): UploadImagePresenter {
        // The cast throws ClassCastException if the activity does not implement IUploadImageView.
        return UploadImagePresenter(activity as IUploadImageView)
    }
}
