/*
 * Multi-select text list with load-more paging support; each row's look comes only from the item's
 * own isSelected flag.
 */
package com.veldevel.visualization.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.activity.SingleNameWithIdWithMulti

//通用多选文字列表
class CommonSingleTextMultiChooseAdapter(data: ArrayList<SingleNameWithIdWithMulti>?) : BaseQuickAdapter<SingleNameWithIdWithMulti,BaseViewHolder>(R.layout.item_baoyang_detail_list,data), LoadMoreModule {
    /**
     * Changing a selection means updating the item and notifying the adapter. A null isSelected
     * counts as unselected, which hides the marker and uses gray text; selected rows use the
     * primary color.
     */
    override fun convert(helper: BaseViewHolder, item: SingleNameWithIdWithMulti) {
        helper?.setText(R.id.invisible,item?.name?: "暂无")
        helper?.setVisible(R.id.inward,item?.isSelected?:false)
        helper?.setTextColor(R.id.invisible,
            if(item?.isSelected == true){
              ContextCompat.getColor(context, R.color.colorPrimary)
            }else ContextCompat.getColor(context, R.color.color_gray1)
        )
    }
}
