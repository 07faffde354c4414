/*
 * Draws one row of the preparation-task outline table per PreparationTaskBean, colouring status
 * cells and building text from flag fields. Whether a row can be selected depends on a task-level
 * bean kept in mBean. convert reads that bean on every bind. Status codes index into colour lists
 * built on each bind, so a code outside a list's range throws while binding.
 */
package com.veldevel.neteasevisualization.adapter.ymkd

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.ymkd.PreparationTaskBean
import com.veldevel.neteasevisualization.util.toStr

/**
 * Description : 制剂任务大纲表格
 */
class PreparationTaskOutlineFormListAdapter(data: MutableList<PreparationTaskBean>?) :
    BaseQuickAdapter<PreparationTaskBean, BaseViewHolder>(R.layout.item_preparation_outline, data), LoadMoreModule {

    /**
     * Task-level bean shared by all rows. It stays null until setPreparationTaskBean is called,
     * and while it is null select_area stays visible.
     */
    private var mBean: PreparationTaskBean? = null

    override fun convert(holder: BaseViewHolder, item: PreparationTaskBean) {
        // Indexed directly by item.animalStatus, so only 0 to 3 are valid. Any other value throws
        // IndexOutOfBoundsException.
        val bgColor = arrayListOf( //动物状态背景颜色
            context.resources.getColor(R.color.color_main_gray),
            context.resources.getColor(R.color.color_workshop_blue),
            context.resources.getColor(R.color.color_gray2),
            context.resources.getColor(R.color.color_check_red)
        )

        val topStatus = arrayListOf( //各作业项背景颜色
            context.resources.getColor(R.color.color_gray2),
            context.resources.getColor(R.color.color_check_red),
            context.resources.getColor(R.color.color_main_gray),
        )

        // 执行状态为2或3时隐藏
        val isChecked = (mBean?.top?.exeStatus == 2 || mBean?.top?.exeStatus == 3)
        holder.setGone(R.id.select_area, isChecked)
        // Animals with status 2 or 3 get ic_device_scan whatever isSelected says. Other animals
        // show ic_dialog_close when selected and ic_device_2 otherwise.
        holder.setBackgroundResource(
            R.id.select_icon,
            if (item.animalStatus == 2 || item.animalStatus == 3) {
                R.drawable.ic_device_scan
            } else {
                if (item.isSelected) R.drawable.ic_dialog_close else R.drawable.ic_device_2
            }
        ).setBackgroundColor(R.id.status_bg, bgColor.get(item.animalStatus))
        //处理0的情况
        if(item.metabolism.toInt() <= 0) item.metabolism = 1
        if(item.isFasting.toInt() <= 0) item.isFasting = 1
        if(item.specialFasting.toInt() <= 0) item.specialFasting = 1
        if(item.feedMedine.toInt() <= 0) item.feedMedine = 1
        if(item.feedFood.toInt() <= 0) item.feedFood = 1
        // Values of 0 or less were rewritten to 1 on the item itself just above, so the list data
        // changes too. The index is the value minus 1: 0 or 1 picks color_gray2, 2 picks
        // color_check_red, 3 picks color_main_gray, and anything above 3 throws.
        holder.setBackgroundColor(R.id.metabolism_bg, topStatus[item.metabolism.toInt() - 1])
        holder.setBackgroundColor(R.id.fasting_bg, topStatus[item.isFasting.toInt() - 1])
        holder.setBackgroundColor(R.id.special_fasting_bg, topStatus[item.specialFasting.toInt() - 1])
        holder.setBackgroundColor(R.id.feed_medine_bg, topStatus[item.feedMedine.toInt() - 1])
        holder.setBackgroundColor(R.id.feed_food_bg, topStatus[item.feedFood.toInt() - 1])

        val sex = if (item.sex == 1L) "雄" else if (item.sex == 2L) "雌" else "未知"// 性别
        // An enable flag equal to 1 shows the matching form text, and any other value shows 否.
        // Feeding has no form text and shows 是 instead.
        val metabolism = if (item.enableMetabolism == 1L) item.metabolismForm else "否"// 代谢笼
        val isFasting = if (item.enableFasting == 1L) item.fastingForm else "否"// 禁食
        val specialFasting = if (item.enableSpecialFasting == 1L) item.specialFastingForm else "否"// 限食
        val feedMedine = if (item.enableFeedMedine == 1L) item.feedMedineForm else "否"// 投喂药物
        val feedFood = if (item.enableFeedFood == 1L) "是" else "否"// 采食

        // Each nonzero flag adds its suffix. For example, with the break and replace flags set and
        // the cover flag 0, code A becomes A(拆)(替).
        val isBreakAnimal = if (item.isBreakAnimal == 0) "" else "(拆)"
        val isReplaceAnimal = if (item.isReplaceAnimal == 0) "" else "(替)"
        val isCoverAnimal = if (item.isCoverAnimal == 0) "" else "(被换下)"


        holder.setText(R.id.animal_code, "${item.animalCode.toStr()}${isBreakAnimal}${isReplaceAnimal}${isCoverAnimal}" )// 预动物编号
            .setText(R.id.sex, sex)// 性别
            .setText(R.id.room, item.roomName.toStr())// 房间号
            .setText(R.id.tattoo, item.animalTattooNumber)// 动物纹身号
            .setText(R.id.weight, item.referenceWeight)// 作业前重量
            .setText(R.id.weigh_time, item.weighTime.toStr())// 称重时间
            .setText(R.id.administration, item.administrationType.toStr())// 给药途径
            .setText(R.id.metabolism, metabolism)// 代谢笼
            .setText(R.id.fasting, isFasting)// 禁食
            .setText(R.id.special_fasting, specialFasting)// 限食
            .setText(R.id.feed_medine, feedMedine)// 投喂药物
            .setText(R.id.feed_food, feedFood)// 采食
            .setText(R.id.remark, item.remark) // 备注
    }

   /**
    * 传递参数
    */
    fun setPreparationTaskBean(bean: PreparationTaskBean?){
        // Only stores the bean. Rows already on screen keep their old selection-area visibility
        // until they are bound again.
        mBean = bean
    }
}
