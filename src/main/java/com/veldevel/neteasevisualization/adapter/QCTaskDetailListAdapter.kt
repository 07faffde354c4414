/*
 * Binds one inspection item per row, keeping a QCItemModel for it inside
 * rootRequestModel.qcItemsList, where the entered results are collected. Each bind finds or
 * creates that model, shows the item's limits, and wires the pass/fail RadioGroup and the
 * unqualified-count field to it. It then resizes the model's measured-value list to the request's
 * spotCheckCount and hands that list, the field and the RadioGroup to a nested horizontal adapter.
 * Validation reads totals from rootRequestModel, so the request model must be set before binding;
 * a null one throws at the nested adapter.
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
import com.veldevel.neteasevisualization.bean.NewInspectInfoSubBean
import com.veldevel.neteasevisualization.bean.QCItemMeasuredValueModel
import com.veldevel.neteasevisualization.bean.QCItemModel
import com.veldevel.neteasevisualization.bean.QCRequestModel
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.MyLinearLayoutManager

class QCTaskDetailListAdapter(data: ArrayList<NewInspectInfoSubBean>) :
    BaseQuickAdapter<NewInspectInfoSubBean, BaseViewHolder>(
        R.layout.item_qc_task_detail_layout,
        data
    ) {

    var rootRequestModel: QCRequestModel? = null

    /**
     * inspectWay is used as an index into this array, and a null inspectWay picks the empty first
     * entry.
     */
    private val ways: Array<String> = arrayOf(
        "","游标卡尺" ,
        "分厘卡" ,
        "螺纹规",
        "针规",
        "投影仪",
        "高度尺",
        "粗糙度仪",
        "角度规",
        "光滑规",
        "其他",
    )

    override fun convert(holder: BaseViewHolder, item: NewInspectInfoSubBean) {
        var qcItemsModel: QCItemModel

        qcItemsModel = QCItemModel().apply {
            itemId = item.itemId?.toString()
            qcSchemeItemId = item.qcSchemeItemId
        }

        // Reuse the model already stored in the request for this item, if any
        var hasModel = false
        // There is no break, so when several stored models match by itemId or qcSchemeItemId, the
        // last one wins.
        rootRequestModel?.qcItemsList?.forEach { model ->
            if (model.itemId == qcItemsModel.itemId || model.qcSchemeItemId == qcItemsModel.qcSchemeItemId) {
                qcItemsModel = model
                hasModel = true
            }
        }

        if (!hasModel) {
            rootRequestModel?.qcItemsList?.add(qcItemsModel)
        }
        holder.setText(R.id.name_tv, "质检项目：" + (item.itemName?:"-"))
        holder.setText(R.id.way_tv, "工具：" + ways[item.inspectWay?.toInt()?:0])
        holder.setText(R.id.mix_value, "下限：" + (item.lowerLimit ?:"-"))
        holder.setText(R.id.max_value, "上限：" + (item.upperLimit?:"-"))
        holder.setText(R.id.unit_type, "单位：" + (item.inspectUnitType?:"-"))
        val resultBtn = holder.getView<RadioGroup>(R.id.result_group)

        // A null isPass leaves the group's current check as it is.
        if (qcItemsModel.isPass == true) {
            resultBtn.check(R.id.result_item_0)
        } else if (qcItemsModel.isPass == false) {
            resultBtn.check(R.id.result_item_1)
        }

        val unqualifiedEt = holder.getView<EditText>(R.id.unqualified_count_et)
        // The field is enabled only while no measured value has been entered for this item.
        unqualifiedEt.isEnabled = !getunqualifiedEtEnabled(qcItemsModel)
        addTextChangedListener(unqualifiedEt) {

            // For resultType 2, any measured value locks the field and nothing is stored; for
            // other types, the lock applies only when both limits are present as well.
            if (item.resultType == 2) {
                if (getunqualifiedEtEnabled(qcItemsModel)) {
                    unqualifiedEt.isEnabled = false
                    return@addTextChangedListener
                }
                unqualifiedEt.isEnabled = true
            } else {
                if (getunqualifiedEtEnabled(qcItemsModel) && item.lowerLimit != null && item.upperLimit != null) {
                    unqualifiedEt.isEnabled = false
                    return@addTextChangedListener
                }
                unqualifiedEt.isEnabled = true
            }

            val newText = it.toDoubleOrNull() ?: 0.0
            // With a total of 3, typing 5 gives 5.0 > 3.0 and clears the field; a missing or
            // non-numeric total counts as 0, so any positive entry is rejected.
            val allUnqulifiedCount = rootRequestModel?.unQualifiedCount?.toDoubleOrNull() ?: 0.0
            if (newText > allUnqulifiedCount) {
                CustomToast.showToast(context, "不合格数量不能大于总的不合格数量", 2000)
                unqualifiedEt.setText(null)
                qcItemsModel.unqualifiedCount = null
                return@addTextChangedListener
            }
            val unqualifiedCount = it.toIntOrNull()

            // A failed item cannot have a whole-number count of 0 or less.
            if (unqualifiedCount != null && unqualifiedCount <= 0 && qcItemsModel.isPass == false) {
                CustomToast.showToast(context, "该质检项为不合格，不合格数量不能为0", 2000)
                unqualifiedEt.setText(null)
                qcItemsModel.unqualifiedCount = null
                return@addTextChangedListener
            }
            // The raw text is stored when it parses as a number, so 2.5 is kept as text, and
            // anything else becomes null.
            qcItemsModel.unqualifiedCount = if (it.toDoubleOrNull() == null) null else it
        }

        resultBtn.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.result_item_0 -> {
                    qcItemsModel.isPass = true
                }

                R.id.result_item_1 -> {
                    // Choosing fail is undone while the field holds a whole number of 0 or less;
                    // clearCheck leaves neither button checked, and isPass keeps its earlier
                    // value.
                    if (unqualifiedEt.text.toString().toIntOrNull() != null && unqualifiedEt.text.toString().toInt() <= 0 ) {
                        resultBtn.clearCheck()
                        CustomToast.showToast(context, "不合格数量为0时不可选择不合格", 2000)
                        return@setOnCheckedChangeListener
                    }
                    qcItemsModel.isPass = false
                }
            }
        }

        val virtualValueList = arrayListOf<QCItemMeasuredValueModel>()
        val inspectNumber = rootRequestModel?.spotCheckCount
        // spotCheckCount "3" gives 3 slots, a non-null value that is not a whole number gives 1,
        // and null gives -1, which runs the loop zero times.
        val inspectNumberInt = if ((inspectNumber?.toIntOrNull()) == null) {
            if (inspectNumber == null) -1 else 1
        } else {
            inspectNumber?.toDouble()?.toInt() ?: -1
        }
        for (index in 0 until inspectNumberInt) {
            val model = QCItemMeasuredValueModel()
            if (index < virtualValueList.size) {
                model.apply {
                    measuredValue = virtualValueList[index].measuredValue
                }
            }
            // Existing measured values are copied by index, so with 3 slots and 5 stored values
            // only the first 3 survive; extra slots start with a null value.
            if (index < qcItemsModel.qcItemsDetailFormVOS.size) {
                model.apply {
                    measuredValue = qcItemsModel.qcItemsDetailFormVOS[index].measuredValue

                }
            }
            virtualValueList.add(model)
        }

        // Replacing the list means the model only ever holds exactly the number of slots built
        // above.
        qcItemsModel.qcItemsDetailFormVOS = virtualValueList

        val valueListRv = holder.getView<RecyclerView>(R.id.value_list)
        valueListRv.layoutManager = MyLinearLayoutManager(
            context, RecyclerView.HORIZONTAL, false
        )
        // getItemPosition, resultType (default 1), the limits parsed as floats, the field and the
        // RadioGroup are passed to the nested adapter.
        val adapter = QCTaskDetailListItemValueAdapter(
            qcItemsModel.qcItemsDetailFormVOS,
            rootRequestModel!!,
            getItemPosition(item),
            item?.resultType ?: 1,
            item?.lowerLimit?.toFloatOrNull(),
            item?.upperLimit?.toFloatOrNull(),
            unqualifiedEt,
            resultBtn,
            4
        )
        valueListRv.adapter = adapter
    }

    /**
     * Returns true when at least one measured value is non-null and non-empty, and convert
     * disables the field in that case.
     */
    fun getunqualifiedEtEnabled(itemModel: QCItemModel): Boolean {
        itemModel.qcItemsDetailFormVOS.forEach {
            if (it.measuredValue != null && it.measuredValue!!.isNotEmpty()) {
                return true
            }
        }
        return false
    }

    private fun addTextChangedListener(editText: EditText, changedListener: (String) -> Unit) {
        (editText.getTag(R.id.unqualified_count_et) as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty text is passed on as an empty string so the stored value is cleared.
                if (s?.isEmpty() == true) {
                    changedListener("")
                    return
                }
                changedListener(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }

        }
        editText.setTag(R.id.unqualified_count_et, watcher)
        editText.addTextChangedListener(watcher)
    }
}
