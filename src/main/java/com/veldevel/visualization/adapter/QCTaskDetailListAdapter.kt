/*
 * Binds each inspection item to a QCItemModel in rootRequestModel.qcItemsList, reusing a matching
 * model or appending a new one, and shows the item's tool and limits. The unqualified-count
 * EditText and the pass/fail RadioGroup write unqualifiedCount and isPass into that model and
 * check each other's current state. A nested horizontal list gets the measured values, sized from
 * rootRequestModel.spotCheckCount. getunqualifiedEtEnabled reports whether any measured value has
 * been entered, and that result locks the count field.
 */
package com.veldevel.visualization.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.NewInspectInfoSubBean
import com.veldevel.visualization.bean.QCItemMeasuredValueModel
import com.veldevel.visualization.bean.QCItemModel
import com.veldevel.visualization.bean.QCRequestModel
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.MyLinearLayoutManager

class QCTaskDetailListAdapter(data: ArrayList<NewInspectInfoSubBean>) :
    BaseQuickAdapter<NewInspectInfoSubBean, BaseViewHolder>(
        R.layout.item_mould_maintenance_list, data
    ) {
    override fun convert(holder: BaseViewHolder, item: NewInspectInfoSubBean) {
        var isExit = false

        var itemModel = QCItemModel()
        itemModel.itemId = item.itemId?.toString()
        itemModel.qcSchemeItemId = item.qcSchemeItemId

        // The whole list is scanned and the last match wins; a match on either itemId or
        // a non-null qcSchemeItemId counts.
        rootRequestModel?.qcItemsList?.forEach {
            // When item.itemId is null, any stored model whose itemId is also null matches.
            if (it.itemId == itemModel.itemId || (it.qcSchemeItemId != null && it.qcSchemeItemId == itemModel.qcSchemeItemId)) {
                itemModel = it
                isExit = true
            }
        }

        // If qcItemsList is null the new model is never stored, so edits for this row reach only
        // this local object.
        if (!isExit) rootRequestModel?.qcItemsList?.add(itemModel)
        holder.setText(R.id.month_navigation_bar, "质检项目：" + (item.itemName ?: "-"))
        // inspectWay must lie within the bounds of ways (0 to 10); null uses index 0.
        holder.setText(R.id.shape_scale_stroke_card_mount_view_id, "工具：" + ways[item.inspectWay?.toInt() ?: 0])
        holder.setText(R.id.swipe_refresh_bottom_nav_view, "下限：" + (item.lowerLimit ?: "-"))
        holder.setText(R.id.material_clock_period_am_button, "上限：" + (item.upperLimit ?: "-"))
        holder.setText(R.id.shape_qr_id, "单位：" + (item.inspectUnitType ?: "-"))
        val radioGroup = holder.getView<RadioGroup>(R.id.repair_order_detail_department_tag)
        // The listener is removed first, so restoring the stored state here does not write isPass
        // back through it.
        radioGroup.setOnCheckedChangeListener(null)
        when (itemModel.isPass) {
            true -> radioGroup.check(R.id.check_all_header_id)
            false -> radioGroup.check(R.id.check_all_header_category_id)
            else -> {
                radioGroup.clearCheck()
            }
        }

        val unqualifiedEt = holder.getView<EditText>(R.id.tool_detail_divide_0)
        unqualifiedEt.isEnabled = !getunqualifiedEtEnabled(itemModel)
        addTextChangedListener(unqualifiedEt) {
            // For resultType 2, any entered measured value locks the field and the text is
            // ignored. For other types the field locks only when both limits are also present.
            if (item.resultType == 2) {
                if (getunqualifiedEtEnabled(itemModel)) {
                    unqualifiedEt.isEnabled = false
                    return@addTextChangedListener
                } else {
                    unqualifiedEt.isEnabled = true
                }
            } else if (getunqualifiedEtEnabled(itemModel) && item.lowerLimit != null && item.upperLimit != null) {
                unqualifiedEt.isEnabled = false
                return@addTextChangedListener
            } else {
                unqualifiedEt.isEnabled = true
            }
            val number = it.toDoubleOrNull() ?: 0.0
            // The total falls back to 0 when it is unset or not numeric, and then any positive
            // entry is rejected. Example: with a total of "3", typing "5" shows the toast, clears
            // the field and resets unqualifiedCount.
            val allNumber = rootRequestModel?.unQualifiedCount?.toDoubleOrNull() ?: 0.0
            if (number > allNumber) {
                CustomToast.showToast(context, "不合格数量不能大于总的不合格数量", 2000)
                unqualifiedEt.setText(null)
                itemModel.unqualifiedCount = null
                return@addTextChangedListener
            }
            val unqualifiedCount = it.toIntOrNull()
            // Zero or a negative whole number is refused only while the item is already marked
            // failed.
            if (unqualifiedCount != null && unqualifiedCount <= 0 && itemModel.isPass == false) {
                CustomToast.showToast(context, "该质检项为不合格，不合格数量不能为0", 2000)
                unqualifiedEt.setText(null)
                itemModel.unqualifiedCount = null
                return@addTextChangedListener
            }
            // The raw string is stored, so "2.5" is kept as typed; non-numeric text stores null.
            itemModel.unqualifiedCount = if (it.toDoubleOrNull() == null) null else it
        }
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.check_all_header_id -> {
                    itemModel.isPass = true
                }
                R.id.check_all_header_category_id -> {
                    val count = unqualifiedEt.text.toString().toIntOrNull()
                    // Choosing fail while the field holds 0 or less undoes the choice. clearCheck
                    // reports checkedId -1, which matches no branch, so isPass keeps its earlier
                    // value.
                    if (count != null && count <= 0) {
                        group.clearCheck()
                        CustomToast.showToast(context, "不合格数量为0时不可选择不合格", 2000)
                        return@setOnCheckedChangeListener
                    }
                    itemModel.isPass = false
                }
            }
        }

        // 按抽检数量补齐测量值列表
        val measurementDatas = arrayListOf<QCItemMeasuredValueModel>()

        val spotCheckCount = rootRequestModel?.spotCheckCount
        // A null count gives -1 and therefore no slots. Non-numeric text gives one slot, and "3.7"
        // truncates to 3.
        val spotCheckCountInt = if (spotCheckCount == null) -1 else if (spotCheckCount.toDoubleOrNull() == null) {
            1
        }else
            spotCheckCount.toDouble().toInt()
        for (index in 0 until spotCheckCountInt) {
            val fbModel = QCItemMeasuredValueModel()
            if (index < measurementDatas.size)
                fbModel.measuredValue = measurementDatas[index].measuredValue
            // Stored values carry over by index. With 3 slots and 5 stored values the last two are
            // dropped; with 1 stored value, two empty slots are added.
            if (index < itemModel.qcItemsDetailFormVOS.size)
                fbModel.measuredValue = itemModel.qcItemsDetailFormVOS[index].measuredValue
            measurementDatas.add(fbModel)
        }

        itemModel.qcItemsDetailFormVOS = measurementDatas
        holder.getView<RecyclerView>(R.id.measured_item_selections_id).run {
            layoutManager = MyLinearLayoutManager(this@QCTaskDetailListAdapter.context, LinearLayout.HORIZONTAL, false)
            val resultType = item.resultType ?: 1
            val lowerLimit = item.lowerLimit?.toFloatOrNull()
            val upperLimit = item.upperLimit?.toFloatOrNull()
            // rootRequestModel is asserted non-null here, so it must be set before any row binds.
            // The limits are null when they are absent or cannot be parsed as a Float.
            adapter = QCTaskDetailListItemValueAdapter(
                itemModel.qcItemsDetailFormVOS, rootRequestModel!!, getItemPosition(item),
                resultType, lowerLimit, upperLimit, unqualifiedEt, radioGroup, 4
            )
        }
    }

    var rootRequestModel: QCRequestModel? = null

    private val ways = arrayOf("", "游标卡尺", "分厘卡", "螺纹规", "针规", "投影仪", "高度尺", "粗糙度仪", "角度规", "光滑规", "其他")

    /**
     * Returns true at the first non-null, non-empty measured value, and false for an empty list.
     */
    fun getunqualifiedEtEnabled(itemModel: QCItemModel): Boolean {
        for (model in itemModel.qcItemsDetailFormVOS) {
            if (model.measuredValue != null) if (model.measuredValue!!.isNotEmpty()) return true
        }
        return false
    }

    // 添加 EditText 的附加观察者
    private fun addTextChangedListener(editText: EditText, changedListener: (String) -> Unit) {
        (editText.getTag(R.id.tool_detail_divide_0) as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty text is skipped, so the setText(null) calls above do not re-enter the
                // callback. Clearing the field by hand also leaves unqualifiedCount unchanged.
                if (s?.isEmpty() == true) return
                changedListener.invoke(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        // The watcher is stored under a keyed tag, so the next bind can find and remove it without
        // touching the view's plain tag.
        editText.setTag(R.id.tool_detail_divide_0, watcher)
        editText.addTextChangedListener(watcher)
    }
}
