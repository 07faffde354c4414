/*
 * Shows each procedure as a row with a zero-padded sequence number, a name and a progress figure.
 * A procedure counts as finished once its progress reaches 100. That single test in hasFinished
 * switches the finished image, the "已完成" text, the gray sequence background and the gray name
 * colour all at once. A separate marker is shown only when isMine is true.
 */
package com.veldevel.neteasevisualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.ProcedureBean

class ProcedureAdapter(
    data: MutableList<ProcedureBean>?
) : BaseQuickAdapter<ProcedureBean, BaseViewHolder>(R.layout.item_choose_procedure, data) {


    override fun convert(helper: BaseViewHolder, item: ProcedureBean) {

        helper.setText(R.id.choose_procedure_seq, addZero(item))
            .setText(R.id.choose_procedure_name, item.procedureName)
            .setText(R.id.choose_procedure_percent, setPercentOrFinished(item))
            .setGone(R.id.choose_procedure_finished_image, !hasFinished(item))
            .setGone(R.id.choose_procedure_has_got, !item.isMine)
            .setBackgroundResource(R.id.choose_procedure_seq, setSeqBackground(item))
            .setTextColorRes(R.id.choose_procedure_name, setProcedureNameTextColor(item))
    }


    private fun hasFinished(item: ProcedureBean?): Boolean {
        // A null item or null progress counts as 0, so it is unfinished, and any value of 100 or
        // above counts as finished.
        return (item?.progress ?: 0) >= 100
    }

    /**
     * Only numbers up to 9 get a leading zero: 7 gives "07" and 12 gives "12".
     */
    private fun addZero(item: ProcedureBean?) = if ((item?.serialNum ?: 0) > 9) "${item?.serialNum}" else  "0${item?.serialNum}"

    private fun setPercentOrFinished(item: ProcedureBean?) = if (hasFinished(item)) "已完成" else "${item?.progress}%"

    private fun setSeqBackground(item: ProcedureBean?) = if (hasFinished(item)) R.drawable.gray_seq_bg else R.drawable.synergy_seq_bg

    private fun setProcedureNameTextColor(item: ProcedureBean?) = if (hasFinished(item)) R.color.color_gray else R.color.color_black

}
