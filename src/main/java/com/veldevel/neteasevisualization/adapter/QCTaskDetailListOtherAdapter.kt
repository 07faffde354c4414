/*
 * Binds each quality-check item to a row and saves what is entered in that row into a shared
 * QCRequestModel, so the entries survive when rows are recycled. convert finds or registers the
 * item's QCItemModel in rootRequestModel.qcItemsList. It then fills the labels and restores the
 * saved pass/fail choice and unqualified count. After that it attaches listeners that check input
 * through judge and nextJudge before writing it back to that model. Last, it builds one
 * measured-value slot per spot-checked piece and passes the slots, the count field and the radio
 * group to a nested QCTaskDetailListItemValueAdapter.
 */
package com.veldevel.neteasevisualization.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.RadioGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.QCItemMeasuredValueModel
import com.veldevel.neteasevisualization.bean.QCItemModel
import com.veldevel.neteasevisualization.bean.QCRequestModel
import com.veldevel.neteasevisualization.bean.QualitySubBean
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.MyLinearLayoutManager

class QCTaskDetailListOtherAdapter(data: ArrayList<QualitySubBean>) :
    BaseQuickAdapter<QualitySubBean, BaseViewHolder>(
        R.layout.item_qc_task_detail_layout,
        data
    ) {

    /**
     * Shared request model. Its qcItemsList holds the QCItemModel of each bound item id, and its
     * spotCheckCount, unQualifiedCount and result must all be filled before a pass/fail choice is
     * accepted. convert dereferences it with !!, so it has to be set before rows bind.
     */
    var rootRequestModel: QCRequestModel? = null
    /**
     * A value of 3 disables the radio buttons and the count field. A null value is passed to the
     * nested adapter as 4.
     */
    var status: Int? = null
    /**
     * Tool labels indexed by item.type. Index 0 is empty and is used when the type is missing.
     */
    private val ways = arrayOf(
        "",
        "游标卡尺",
        "分厘卡",
        "螺纹规",
        "针规",
        "投影仪",
        "高度尺",
        "粗糙度仪",
        "角度规",
        "光滑规",
        "其他"
    )

    override fun convert(helper: BaseViewHolder, item: QualitySubBean) {
        var itemModel = QCItemModel().apply {
            id = "${item.id}"
            unqualifiedCount = if (item.unqualifiedCount == null) "" else "${item.unqualifiedCount}"
            isPass = item.pass
        }
        // Stays true only when no registered model has this id. If several match, the loop keeps
        // the last one.
        var showToday: Boolean = true;
        // Reuse the model already registered in the request for this item, if any
        rootRequestModel?.qcItemsList?.forEach { model ->
            if (model.id == itemModel.id) {
                showToday = false
                itemModel = model
            }
        }

        if (showToday) {
            // Registering the model on first bind lets later binds of the same item pick up what
            // was entered.
            rootRequestModel?.qcItemsList?.add(itemModel)
        }
        // A missing resultType counts as 1. Only 2 changes how the count field is locked below.
        val numberValue = item.resultType ?: 1
        // The watcher of the item this row showed before goes first, so setting this item's count
        // below does not write it into that item's model.
        val unqualifiedCount = helper.getView<EditText>(R.id.unqualified_count_et)
        (unqualifiedCount.getTag(R.id.unqualified_count_et) as? TextWatcher)?.let { unqualifiedCount.removeTextChangedListener(it) }
        helper.setText(R.id.name_tv, "质检项目：${item.name ?: "-"}")
            .setText(R.id.way_tv, "工具：${ways[item.type ?: 0]}")
            .setText(
                R.id.mix_value,
                "下限：${item.mixValue ?: "-"}"
            )
            .setText(
                R.id.max_value,
                "上限：${item.maxValue ?: "-"}"
            )
            .setText(
                R.id.unit_type,
                "单位：${item.unit ?: "-"}"
            )
            .setText(R.id.unqualified_count_et, itemModel.unqualifiedCount ?: "")

        val radioGroup = helper.getView<RadioGroup>(R.id.result_group)
        // Likewise the earlier item's listener goes before this item's result is checked, and a
        // row shows no result for an item that has none.
        radioGroup.setOnCheckedChangeListener(null)
        when (itemModel.isPass) {
            true -> {
                radioGroup.check(R.id.result_item_0)
            }
            false -> {
                radioGroup.check(R.id.result_item_1)
            }
            else -> {
                radioGroup.clearCheck()
            }
        }
        // The watcher is added after setText, so restoring the stored count does not run judge.
        // With resultType 2, any entered measurement locks the field. Otherwise the lock also
        // needs both limits, so an item without maxValue stays editable. The lock state is only
        // recomputed when the text changes.
        addTextChangedListener(unqualifiedCount) {
            if (numberValue == 2) {
                if (getunqualifiedEtEnabled(itemModel)) {
                    unqualifiedCount.isEnabled = false
                } else {
                    unqualifiedCount.isEnabled = true
                    judge(unqualifiedCount, it, itemModel)
                }
            } else {
                if (getunqualifiedEtEnabled(itemModel) && (item.maxValue != null && item.mixValue != null)) {
                    unqualifiedCount.isEnabled = false
                } else {
                    unqualifiedCount.isEnabled = true
                    judge(unqualifiedCount, it, itemModel)
                }
            }
        }
        // This runs after the watcher is attached, so a status of 3 leaves every input disabled
        // whatever the lock logic decided.
        if (status == 3) {
            for (i in 0 until radioGroup.childCount) {
                radioGroup.getChildAt(i).isEnabled = false
            }
            unqualifiedCount.isEnabled = false
        }
        // Both choices need nextJudge to pass. Fail also needs a count above zero. An empty or
        // non-numeric field counts as 1 and is allowed, while "0" is refused and the check is
        // cleared. clearCheck calls this listener again with -1, which matches neither branch.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.result_item_0 -> {
                    if (!nextJudge()) {
                        radioGroup.clearCheck()
                        return@setOnCheckedChangeListener
                    }
                    itemModel.isPass = true
                }
                R.id.result_item_1 -> {
                    if (!nextJudge()) {
                        radioGroup.clearCheck()
                        return@setOnCheckedChangeListener
                    }
                    if ((unqualifiedCount.text.toString()
                            .toIntOrNull() ?: 1) <= 0
                    ) {
                        radioGroup.clearCheck()
                        CustomToast.showToast(context, "不合格数量为0时不可选择不合格", 2000)
                        return@setOnCheckedChangeListener
                    }
                    itemModel.isPass = false
                }
            }
        }
        // Sorting by index lines up the n-th detail with the n-th slot built below.
        item.qcItemsDetailDtos?.run {
            if (size > 1) {
                sortBy { sort -> sort.index }
            }
        }
        val list: ArrayList<QCItemMeasuredValueModel> = arrayListOf()
        // Slot count is -1, giving no slots, when the request model or spotCheckCount is null. It
        // is 1 when the value does not parse as an Int, such as "2.5" or "". Otherwise it is the
        // parsed value, so "5" gives five slots.
        val i: Int = rootRequestModel?.spotCheckCount?.run {
            if (rootRequestModel!!.spotCheckCount?.toIntOrNull() == null) {
                1
            } else {
                rootRequestModel!!.spotCheckCount!!.toDouble().toInt()
            }
        } ?: -1
        // Each slot starts from the server's measured value at that position. A value already in
        // the item's model at the same position replaces it, even when that value is null.
        for (it in 0 until i) {
            val qc: QCItemMeasuredValueModel = QCItemMeasuredValueModel()
            val dtos = item.qcItemsDetailDtos
            if (it < (dtos?.size ?: -1)) {
                qc.measuredValue = item.qcItemsDetailDtos?.get(it)?.measuredValue
            }
            if (it < itemModel.qcItemsDetailFormVOS.size) {
                qc.measuredValue = itemModel.qcItemsDetailFormVOS[it].measuredValue
            }
            list.add(qc)
        }
        // The list is rebuilt on every bind, so its length follows the current spotCheckCount and
        // entries beyond it are dropped.
        itemModel.qcItemsDetailFormVOS = list
        val recyclerView = helper.getView<RecyclerView>(R.id.value_list)
        recyclerView.layoutManager = MyLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = QCTaskDetailListItemValueAdapter(
            itemModel.qcItemsDetailFormVOS,
            rootRequestModel!!,
            itemIndex = getItemPosition(item),
            numberValue,
            item.mixValue,
            item.maxValue,
            unqualifiedCount,
            radioGroup,
            status ?: 4
        )
    }

    /**
     * Returns true as soon as any slot has a non-empty measured value. An empty list gives false.
     */
    internal fun getunqualifiedEtEnabled(itemModel: QCItemModel): Boolean {
        itemModel.qcItemsDetailFormVOS.forEach {
            if (it.measuredValue != null && it.measuredValue!!.isNotEmpty()) return true
        }
        return false
    }

    private fun addTextChangedListener(
        editText: EditText,
        changedListener: (result: String) -> Unit
    ) {
        val watcher = object : TextWatcher {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                changedListener.invoke("$s")
            }

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

        }
        // The tag keeps the watcher so the next convert on this view can remove it before
        // rebinding.
        editText.setTag(R.id.unqualified_count_et, watcher)
        editText.addTextChangedListener(watcher)
    }

    private fun judge(
        unqualifiedCount: EditText,
        result: String,
        itemModel: QCItemModel
    ) {
        // For example, with the request's unQualifiedCount "3", typing "5" clears the field and
        // the model, while "2" is stored. A missing or unparseable total counts as 0.0, so any
        // positive entry is refused.
        val result1 = result.toDoubleOrNull() ?: 0.0
        if (result1 > (rootRequestModel?.unQualifiedCount?.toDoubleOrNull(
                    ) ?: 0.0)
        ) {
            CustomToast.showToast(context, "不合格数量不能大于总的不合格数量", 2000)
            // setText("") re-enters through the watcher with "". That passes both checks and
            // leaves unqualifiedCount null.
            unqualifiedCount.setText("")
            itemModel.unqualifiedCount = null
            return
        }

        // Empty input counts as 1 here, so only an explicit zero or a negative value is refused,
        // and only when the item is already marked failed.
        if ((result.toIntOrNull() ?: 1) <= 0 && itemModel.isPass == false) {
            CustomToast.showToast(context, "该质检项为不合格，不合格数量不能为0", 2000)
            unqualifiedCount.setText("")
            itemModel.unqualifiedCount = null
            return
        }
        itemModel.unqualifiedCount = if (result.toDoubleOrNull() == null) null else result
    }

    //综合判定结果判断
    private fun nextJudge(): Boolean {
        // The checks run in this order, and only the first missing value is reported.
        return when {
            //检验数量不为空
            rootRequestModel?.spotCheckCount.isNullOrEmpty() -> {
                CustomToast.showToast(context, "请输入检验数量", 2000)
                false
            }
            //不合格数量不为空
            rootRequestModel?.unQualifiedCount.isNullOrEmpty() -> {
                CustomToast.showToast(context, "请输入不合格数量", 2000)
                false
            }
            //判断结果
            rootRequestModel?.result == null -> {
                CustomToast.showToast(context, "请选择综合判断结果", 2000)
                false
            }
            else -> {
                true
            }
        }
    }
}
