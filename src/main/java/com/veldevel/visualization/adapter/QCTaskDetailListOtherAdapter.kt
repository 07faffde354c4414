/*
 * Binds each quality-check sub item to a row and keeps that row's edits in a QCItemModel held in
 * rootRequestModel.qcItemsList, found by id so values survive row recycling. Each bind removes the
 * listeners left by the item the row showed before, restores the stored count and pass state, and
 * then attaches a new text watcher and radio listener. Both listeners check the request-level
 * totals, through nextJudge or directly. The measured-value list is sized from spotCheckCount and
 * handed, with the count field and radio group, to a nested QCTaskDetailListItemValueAdapter.
 * rootRequestModel and status must be set before rows bind.
 */
package com.veldevel.visualization.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.RadioGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.QCItemMeasuredValueModel
import com.veldevel.visualization.bean.QCItemModel
import com.veldevel.visualization.bean.QCRequestModel
import com.veldevel.visualization.bean.QualitySubBean
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.MyLinearLayoutManager

class QCTaskDetailListOtherAdapter(data: ArrayList<QualitySubBean>) :
    BaseQuickAdapter<QualitySubBean, BaseViewHolder>(R.layout.item_mould_maintenance_list, data) {
    /**
     * Looked up by item.type, with 0 when it is null, so the type must index one of these eleven
     * entries; slot 0 is the empty label.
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
    /**
     * Shared request state; it must be non-null by the time rows bind, since convert passes it on
     * with !! and nextJudge reads its totals.
     */
    var rootRequestModel: QCRequestModel? = null
    /**
     * A value of 3 makes rows read-only here; when null, the nested adapter receives 4.
     */
    var status: Int? = null
    override fun convert(holder: BaseViewHolder, item: QualitySubBean) {
        //双向绑定
        var isAdd = false
        var itemModel = QCItemModel()
        itemModel.id = item.id.toString()
        itemModel.unqualifiedCount = item.unqualifiedCount?.toString() ?: ""
        itemModel.isPass = item.pass
        //获取到父节点数据
        val qcItemsList = rootRequestModel?.qcItemsList
        if (qcItemsList != null) {
            // The loop does not stop at a match, so with duplicate ids the last model wins;
            // reusing the stored model keeps edits made before the row was recycled.
            for (model in qcItemsList) {
                if (model.id == itemModel.id) {
                    //已有节点，直接使用
                    itemModel = model
                    isAdd = true
                }
            }
        }
        // If rootRequestModel is null the fresh model is not stored anywhere and lives only for
        // this bind.
        if (!isAdd) this.rootRequestModel?.qcItemsList?.add(itemModel)

        holder.setText(R.id.month_navigation_bar, "质检项目：${item.name ?: "-"}")
        holder.setText(R.id.excavate_repair_name4, "工具：${ways[item.type ?: 0]}")
        holder.setText(R.id.excavate_repair_grid, "下限：${item.mixValue ?: "-"}")
        holder.setText(R.id.material_clock_period_am_button, "上限：${item.maxValue ?: "-"}")
        holder.setText(R.id.order_Information, "单位：${item.unit ?: "-"}")
        val add_quality_other_qualified_count_et =
            holder.getView<EditText>(R.id.tool_detail_divide_0) //不合格个数
        // The watcher of the item this row showed before goes first, so setting this item's count
        // below does not write it into that item's model.
        (add_quality_other_qualified_count_et.getTag(R.id.tool_detail_divide_0) as? TextWatcher)
            ?.let { add_quality_other_qualified_count_et.removeTextChangedListener(it) }
        //不合格数量
        holder.setText(R.id.tool_detail_divide_0, itemModel.unqualifiedCount ?: "",)
        val radioGroup = holder.getView<RadioGroup>(R.id.repair_order_detail_department_tag)
        // Likewise the earlier item's listener goes before this item's result is checked, and a
        // row shows no result for an item that has none.
        radioGroup.setOnCheckedChangeListener(null)
        if (itemModel.isPass == true) radioGroup.check(R.id.mould_all)
        else if (itemModel.isPass == false) radioGroup.check(R.id.mould_rl)
        else radioGroup.clearCheck()

        //填写完成后进行判断并赋值
        add_quality_other_qualified_count_et.addTextChangedListener {
            when (item.resultType) {
                2 -> {
                    // For result type 2, any entered measured value locks the field, and the typed
                    // text is then not written to the model.
                    if (getunqualifiedEtEnabled(itemModel)) {
                        add_quality_other_qualified_count_et.isEnabled = false
                        return@addTextChangedListener
                    }
                    add_quality_other_qualified_count_et.isEnabled = true
                }
                else -> {
                    //有实测值且上下限都有时, 不可编辑不合格个数
                    if (getunqualifiedEtEnabled(itemModel) && item.maxValue != null && item.mixValue != null) {
                        add_quality_other_qualified_count_et.isEnabled = false
                        return@addTextChangedListener
                    } //否则可编辑不合格个数
                    else add_quality_other_qualified_count_et.isEnabled = true
                }
            }
            // Non-numeric text, including an empty field, counts as 0. Example: total "3" and
            // typed "5" gives 5.0 > 3.0, so the toast shows and the field is cleared.
            val unqualifiedCount = it.toDoubleOrNull() ?: 0.0
            val unQualifiedCount = rootRequestModel?.unQualifiedCount?.toDoubleOrNull() ?: 0.0
            when {
                //不合格个数大于总的不合格个数  提示修改
                unqualifiedCount > unQualifiedCount -> {
                    CustomToast.showToast(context, "不合格数量不能大于总的不合格数量", 2000)
                    // Clearing re-enters this watcher with empty text, which reads as 0, passes
                    // both checks and sets the count to null.
                    add_quality_other_qualified_count_et.setText(null)
                    itemModel.unqualifiedCount = null
                    return@addTextChangedListener
                }
                //不合格数量不大于0且该项为不合格
                it.toIntOrNull() != null && it.toInt() <= 0 && itemModel.isPass == false -> {
                    CustomToast.showToast(context, "该质检项为不合格，不合格数量不能为0", 2000)
                    add_quality_other_qualified_count_et.setText(null)
                    itemModel.unqualifiedCount = null
                    return@addTextChangedListener
                }
            }
            //个数为数字时视为有效
            if (it.toDoubleOrNull() == null) itemModel.unqualifiedCount = null
            else itemModel.unqualifiedCount = it
        }
        //状态为3时禁止选择合格/不合格，不合格个数只能查看
        status?.let {
            // Only status 3 changes the enabled state of the radio buttons and count field here.
            if (it == 3) {
                for (index in 0..<radioGroup.childCount) {
                    radioGroup.getChildAt(index).isEnabled = false
                }
                add_quality_other_qualified_count_et.isEnabled = false
            }
        }
        // Set last so that the check or clearCheck calls above do not fire it; clearCheck inside
        // it re-enters with -1, which matches neither branch.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.mould_all -> {
                    if (!nextJudge()) {
                        radioGroup.clearCheck()
                        return@setOnCheckedChangeListener
                    }
                    itemModel.isPass = true
                }

                R.id.mould_rl -> {
                    if (!nextJudge()) {
                        radioGroup.clearCheck()
                        return@setOnCheckedChangeListener
                    }
                    val toString = add_quality_other_qualified_count_et.text.toString().toIntOrNull()
                    //不合格数量为0时  不可选择不合格
                    if (toString != null && toString <= 0) {
                        radioGroup.clearCheck()
                        CustomToast.showToast(context, "不合格数量为0时不可选择不合格", 2000)
                        return@setOnCheckedChangeListener
                    }
                    itemModel.isPass = false
                }
            }
        }
        item.qcItemsDetailDtos?.let {
            if (it.size > 1) {
                // Sorts the server's readings in place by index, so position i below takes the
                // i-th reading.
                it.sortBy { qcItemsDetailDto -> qcItemsDetailDto.index }
            }
        }

        //点查个数为小数或空时按1个处理，未设置时不生成
        val itemList: ArrayList<QCItemMeasuredValueModel> = arrayListOf()
        // Examples: null gives -1 and the loop builds no entries; "2.5" or "" gives 1; "4" gives
        // 4.
        val checkCount: Int = if (rootRequestModel?.spotCheckCount != null &&
            rootRequestModel?.spotCheckCount?.toIntOrNull() == null
        ) {
            1
        } else {
            rootRequestModel?.spotCheckCount?.toDouble()?.toInt() ?: -1
        }

        for (i in 0..<checkCount) {
            val qcItemMeasuredValueModel = QCItemMeasuredValueModel()
            item.qcItemsDetailDtos?.let {
                if (i < it.size) qcItemMeasuredValueModel.measuredValue = it[i].measuredValue
            }
            //已填写的实测值优先
            if (i < itemModel.qcItemsDetailFormVOS.size)
                qcItemMeasuredValueModel.apply { measuredValue =
                    itemModel.qcItemsDetailFormVOS[i].measuredValue }

            itemList.add(qcItemMeasuredValueModel)
        }
        // Rebuilt on each bind so its length follows the current spot-check count while entered
        // values carry over by position.
        itemModel.qcItemsDetailFormVOS = itemList
        val itemListValue = holder.getView<RecyclerView>(R.id.recyclerView_item_list)
        itemListValue.layoutManager =
            MyLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The nested adapter gets the same list, the shared request, this row's position, the
        // count field and the radio group; resultType defaults to 1 and status to 4.
        itemListValue.adapter = QCTaskDetailListItemValueAdapter(
            itemModel.qcItemsDetailFormVOS,
            rootRequestModel!!,
            getItemPosition(item),
            item.resultType ?: 1,
            item.mixValue,
            item.maxValue,
            add_quality_other_qualified_count_et,
            radioGroup,
            status ?: 4
        )


    }

    /**
     * 任一实测值不为空时返回true
     */
    fun getunqualifiedEtEnabled(itemModel: QCItemModel): Boolean {
        // Used by the watcher: true means some measured value is entered, which can lock the count
        // field.
        itemModel.qcItemsDetailFormVOS.forEach {
            if (it.measuredValue != null && it.measuredValue!!.isNotEmpty()) return true
        }
        return false
    }

    /**
     * EditText文本改变的监听
     * @param changedListener
     */
    private fun EditText.addTextChangedListener(changedListener: (String) -> Unit) {
        // Only onTextChanged forwards, passing the whole current text; a null CharSequence arrives
        // as the string "null".
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                changedListener(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        }
        // Stored under the field's own id so the next convert on this row can find and remove this
        // watcher.
        setTag(R.id.tool_detail_divide_0, watcher)
        addTextChangedListener(watcher)
    }

    /**
     * Gate for choosing pass or fail: spot-check count and total unqualified count must be
     * non-empty and an overall result chosen; the first missing one shows its toast and returns
     * false.
     */
    private fun nextJudge(): Boolean {
        if (rootRequestModel?.spotCheckCount == null || rootRequestModel?.spotCheckCount?.length ?: 0 <= 0) {
            CustomToast.showToast(context, "请输入检验数量", 2000)
            return false
        }
        if (rootRequestModel?.unQualifiedCount == null || rootRequestModel?.unQualifiedCount?.length ?: 0 <= 0) {
            CustomToast.showToast(context, "请输入不合格数量", 2000)
            return false
        }
        if (rootRequestModel?.result == null) {
            CustomToast.showToast(context, "请选择综合判断结果", 2000)
            return false
        }
        return true
    }
}
