/*
 * Binds one measured-value field per row of a QC item's detail list and writes every edit back
 * into the shared request model under `itemIndex`. For `resultType` 1 values are typed and counted
 * against the optional limits. Other types fill the field from a 是/否 picker and count the "否"
 * answers. After each edit the unqualified count is recomputed over all rows of that item, then
 * written to the outer `editText` and to the model. A field cannot keep focus until `nextJudge`
 * passes.
 */
package com.veldevel.visualization.adapter

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.RadioGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.QCItemMeasuredValueModel
import com.veldevel.visualization.bean.QCRequestModel
import com.veldevel.visualization.util.CustomToast

/**
 * `requestModel` is shared with the caller. This adapter's data rows are matched to
 * `qcItemsDetailFormVOS` of `qcItemsList[itemIndex]` by adapter position.
 */
class QCTaskDetailListItemValueAdapter(
    data: ArrayList<QCItemMeasuredValueModel>,
    private val requestModel: QCRequestModel,
    private val itemIndex:Int,
    private val resultType:Int,
    private val lowerLimit:Float?,
    private val upperLimit:Float?,
    private val editText:EditText,
    val result: RadioGroup,
    val state:Int
): BaseQuickAdapter<QCItemMeasuredValueModel,BaseViewHolder>(
    R.layout.dialog_footer_style_1,
    data) {
    override fun convert(holder: BaseViewHolder, item: QCItemMeasuredValueModel) {
        val dataET = holder.getView<EditText>(R.id.et_qc_task_detail_list_item_row_5)
        // In state 3 the field is disabled, so no row can be edited.
        if (state == 3) {
            dataET.isEnabled = false
        }
        // Type 2 makes the field click-only, with no cursor or focus, so input comes only from the
        // picker dialog.
        if (resultType == 2) {
            dataET.isClickable = true
            dataET.isCursorVisible = false
            dataET.isFocusable = false
            dataET.isFocusableInTouchMode = false
        } else {
            dataET.isClickable = false
            dataET.isFocusable = true
            dataET.isCursorVisible = true
            dataET.isFocusableInTouchMode = true
        }
        dataET.setOnClickListener {
            if (resultType == 1) {
                return@setOnClickListener
            }
            val items = arrayOf("是","否")
            // A `checkedItem` of -1 leaves no choice preselected. The listener gets the picked
            // index, 0 for 是 and 1 for 否.
            showSingSelect(context,"选择保养单状态",items,-1) { dialog, which ->
                dataET.setText(items[which])
                // The 200 ms delay keeps the picked choice visible briefly before the dialog
                // closes.
                Handler().postDelayed({
                    dialog.dismiss()
                },200)
            }
        }
        // Focus is dropped at once if the request-level fields checked by `nextJudge` are still
        // empty.
        dataET.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus){
                if (!nextJudge()){
                    dataET.clearFocus()
                }
            }
        }
        addTextChangedListener(dataET) { s ->
            if (resultType == 1){
                // This relies on `getItemPosition(item)` being a valid index into
                // `qcItemsDetailFormVOS`.
                requestModel.qcItemsList[itemIndex].qcItemsDetailFormVOS[getItemPosition(item)].measuredValue = s
                // Set when a value is entered but no limits are configured to judge it against
                var dataItem0 = false
                var count = 0
                requestModel.qcItemsList[itemIndex].qcItemsDetailFormVOS.forEach {
                    if (it.measuredValue != null  && it.measuredValue!!.isNotEmpty()) {
                        // Text that does not parse counts as 0. With limits 1.0 to 2.0, the values
                        // "0.5", "1.5" and "abc" give a count of 2.
                        val value = it.measuredValue?.toFloatOrNull() ?: 0.0F
                        if (lowerLimit != null || upperLimit != null) {
                            if ((lowerLimit != null && value < lowerLimit) || (upperLimit != null && value > upperLimit)) {
                                count++
                            }
                        }else{
                            dataItem0 = true
                        }
                    }
                }
                // When both limits are null and any row has a value, the count and the outer field
                // are left unchanged.
                if (!dataItem0) {
                    // A zero count on an item marked not passed clears the result radio group, so
                    // the overall verdict must be chosen again.
                    if (count == 0 && requestModel.qcItemsList[itemIndex].isPass == false) {
                        result.clearCheck()
                    }
                    editText.setText(count.toString())
                    requestModel.qcItemsList[itemIndex].unqualifiedCount = count.toString()
                }
            }else{
                requestModel.qcItemsList[itemIndex].qcItemsDetailFormVOS[getItemPosition(item)].measuredValue = s
                var count = 0
                requestModel.qcItemsList[itemIndex].qcItemsDetailFormVOS.forEach {
                    if (it.measuredValue != null  && it.measuredValue!!.isNotEmpty()) {
                        // Only the exact text "否" counts as unqualified. A blank or "是" does not.
                        if (it.measuredValue == "否"){
                            count += 1
                        }
                    }
                }
                if (count == 0 && requestModel.qcItemsList[itemIndex].isPass == false) {
                    result.clearCheck()
                }
                editText.setText(count.toString())
                requestModel.qcItemsList[itemIndex].unqualifiedCount = count.toString()
            }
        }
        // This runs after the watcher is attached, so it fires the watcher, writes the same value
        // back into the model and recounts.
        holder.setText(R.id.et_qc_task_detail_list_item_row_5,item.measuredValue)
    }

    /**
     * The watcher is stored in the view's tag so a recycled view drops the previous row's watcher.
     * Without this, one field would write into several rows.
     */
    private fun addTextChangedListener(editText: EditText, changedListener: (String?) -> Unit) {
        (editText.getTag(R.id.et_qc_task_detail_list_item_row_5) as? TextWatcher)?.let {
            editText.removeTextChangedListener(it)
        }
        val watcher = object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                changedListener(s?.toString())
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        }
        editText.setTag(R.id.et_qc_task_detail_list_item_row_5, watcher)
        editText.addTextChangedListener(watcher)
    }

    /**
     * Checks run in this order and only the first missing field is reported in a toast.
     */
    private fun nextJudge():Boolean{
        if (requestModel.spotCheckCount == null || requestModel.spotCheckCount?.length == 0) {
            CustomToast.showToast(context,"请输入检验数量", 2000)
            return false
        }
        if (requestModel.unQualifiedCount == null || requestModel.unQualifiedCount?.length == 0) {
            CustomToast.showToast(context,"请输入不合格数量", 2000)
            return false
        }
        if (requestModel.result == null) {
            CustomToast.showToast(context,"请选择综合判断结果", 2000)
            return false
        }
        return true
    }

    /**
     * Builds and shows a single-choice dialog. The caller's listener handles both the selection
     * and the dismissal.
     */
    private fun showSingSelect(
        context: Context,
        title: String,
        items: Array<String>,
        checkedItem: Int,
        clickListener: DialogInterface.OnClickListener
    ){
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
            .setSingleChoiceItems(items,checkedItem, clickListener)
            .create()
            .show()
    }

}
