/*
 * Shows each uploaded task file as an image that Glide loads from the item's url, with loading and
 * error placeholders. mStatus sets whether each row's delete control is visible.
 */
package com.veldevel.neteasevisualization.ui.adapter

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.UploadImageBean

class TaskFileAdapter : BaseQuickAdapter<UploadImageBean, BaseViewHolder>(R.layout.item_task_file_info_layout) {

    /**
     * Only the exact value "执行中" keeps delete visible; any other string hides it in every row.
     */
    var mStatus: String = "执行中"

    /**
     * Rebinds all rows so visible rows pick up the new delete visibility; assigning mStatus
     * directly does not refresh them.
     */
    fun setmStatus(s: String) {
        mStatus = s
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: UploadImageBean) {
        Glide.with(context).load(Uri.parse(item.url))
            .placeholder(R.mipmap.icon_image_loading)
            .error(R.mipmap.icon_image_load_error)
            .into(holder.getView<ImageView>(R.id.image_file))
        holder.setGone(R.id.delete, mStatus != "执行中")
    }
}
