/*
 * Lists procedures with a two-digit sequence number, name, progress text and status marks. Every
 * style choice goes through hasFinished, so the percent text, finished image, sequence background
 * and name colour all switch together. The has-got mark depends only on isMine.
 */
package com.veldevel.visualization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.ProcedureBean

class ProcedureAdapter(data: List<ProcedureBean>) :
    BaseQuickAdapter<ProcedureBean, BaseViewHolder>(
        R.layout.item_abnormal_detail_record_type1,
        data
    ) {
    override fun convert(helper: BaseViewHolder, item: ProcedureBean) {
        helper.setText(R.id.choose_procedure_seq, addZero(item))
            .setText(R.id.choose_procedure_name, item.procedureName)
            .setText(R.id.choose_procedure_percent, setPercentOrFinished(item))
            .setGone(R.id.choose_procedure_finished_image, !hasFinished(item))
            .setGone(R.id.choose_procedure_has_got, !item.isMine)
            .setBackgroundResource(R.id.choose_procedure_seq, setSeqBackground(item))
            .setTextColorRes(R.id.choose_procedure_name, setProcedureNameTextColor(item))
    }

    /**
     * Progress of 100 or more counts as finished; a null item or null progress is treated as 0 and
     * so is unfinished.
     */
    private fun hasFinished(item: ProcedureBean?) = (item?.progress ?: 0) >= 100

    /**
     * Pads single digits: serial 7 gives "07" while 12 stays "12"; any value of 9 or less gets the
     * leading zero.
     */
    private fun addZero(item: ProcedureBean?): String {
        return if ((item?.serialNum ?: 0) > 9) "${item?.serialNum}"
        else "0${item?.serialNum}"
    }

    private fun setPercentOrFinished(item: ProcedureBean?): String {
        // A finished procedure shows a fixed finished label instead of a percentage; for example,
        // progress 40 shows "40%".
        return if (hasFinished(item)) "已完成"
        else "${item?.progress}%"
    }

    private fun setSeqBackground(item: ProcedureBean?): Int {
        return if (hasFinished(item)) R.drawable.design_snackbar_background
        else R.drawable.icon_back_black
    }

    private fun setProcedureNameTextColor(item: ProcedureBean?): Int {
        return if (hasFinished(item)) R.color.color_check_red
        else R.color.colorBlack666
    }

}
