/*
 * Binds each SpareAnimalBean into one item_spare_animal row of a BaseQuickAdapter list that also
 * takes LoadMoreModule paging support. convert fills the upper block from the bean's
 * animalPosition and dataFromRMS. It fills a second block from preAnimalInfo and hides that block
 * entirely when preAnimalInfo is null, so a row without an earlier animal shows only the current
 * one.
 */
package com.veldevel.neteasevisualization.adapter.ymkd

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.ymkd.SpareAnimalBean
import com.veldevel.neteasevisualization.util.toStr

/**
 * 备用动物信息列表适配器 - 展示备用动物信息及其替换前的原动物信息
 */
class SpareAnimalInfoListAdapter(data: MutableList<SpareAnimalBean>?) :
    BaseQuickAdapter<SpareAnimalBean, BaseViewHolder>(
        R.layout.item_spare_animal, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: SpareAnimalBean) {
        // The animal number comes from dataFromRMS.preAnimalId when dataFromRMS is present, and
        // otherwise from animalPosition.animalCode; the same null check hides must_tv. The "(替)"
        // marker appears only when used equals 1L, and any other value leaves the label empty.
        // preAnimalInfo.sex maps "1" to "雄" and "2" to "雌", and any other value, null included, to
        // "未知". The last three earlier-animal fields pass "NA" to toStr, unlike the rest.
        holder.setText(R.id.tv_room, "房间号：${item.animalPosition.roomName.toStr()}")
            .setText(R.id.tvIdCard, "动物编号：${if (item.dataFromRMS != null) item.dataFromRMS.preAnimalId.toStr() else item.animalPosition.animalCode.toStr()}")
            .setText(R.id.tattoo, "纹身号：${item.animalPosition.animalTattooNumber.toStr()}")
            .setText(R.id.tvUseIndex, if (item.used == 1L) "(替)" else "")
            .setGone(R.id.must_tv, item.dataFromRMS == null)
            .setText(R.id.sex, "性别：${item.dataFromRMS?.sex.toStr()}")
            .setText(R.id.weight, "体重：${item.dataFromRMS?.weight.toStr()}kg")
            .setText(R.id.excreta, "代谢收集：${item.dataFromRMS?.excretaCollection.toStr()}")
            .setText(R.id.fasted, "是否禁食：${item.dataFromRMS?.isFasted.toStr()}")
            .setText(R.id.special_fasting, "特殊禁食：${item.dataFromRMS?.specialFasting.toStr()}")
            .setGone(R.id.originalLayout, item.preAnimalInfo == null)
            .setText(R.id.pre_study, item.preAnimalInfo?.studyNo.toStr())
            .setText(R.id.pre_room, "房间号：${item.preAnimalInfo?.roomName.toStr()}")
            .setText(R.id.pre_code, "动物编号：${item.preAnimalInfo?.animalCode.toStr()}")
            .setText(R.id.pre_tattoo, "纹身号：${item.preAnimalInfo?.animalTattooNumber.toStr()}")
            .setText(R.id.pre_sex, "性别：${when (item.preAnimalInfo?.sex) {
                "1" -> {
                    "雄"
                }
                "2" -> {
                    "雌"
                }
                else -> {
                    "未知"
                }
            }}")
            .setText(R.id.pre_weight, "体重：${item.preAnimalInfo?.referenceWeight.toStr()}kg")
            .setText(R.id.pre_excreta, "代谢收集：${item.preAnimalInfo?.excretaCollection.toStr("NA")}")
            .setText(R.id.pre_fasted, "是否禁食：${item.preAnimalInfo?.isFasted.toStr("NA")}")
            .setText(R.id.pre_special, "特殊禁食：${item.preAnimalInfo?.specialFasting.toStr("NA")}")
    }
}
