/*
 * Creates a new UploadImagePresenter on each invoke, bound to AddDianJianTaskActivity in its
 * IUploadImageView role. Nothing is cached, so each caller gets its own presenter.
 */
package com.veldevel.neteasevisualization.ui.activity

import com.veldevel.neteasevisualization.interfaces.IUploadImageView
import com.veldevel.neteasevisualization.presenter.UploadImagePresenter

internal class AddDianJianTaskActivityUploadImagePresenterFactory(private val activity: AddDianJianTaskActivity) :
    Function0<UploadImagePresenter> {
    override fun invoke(): UploadImagePresenter {
        // The cast throws unless the activity implements IUploadImageView, which the presenter
        // reports back to.
        return UploadImagePresenter(activity as IUploadImageView)
    }
}
