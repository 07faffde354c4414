/*
 * Binds one editable row per measured value of a single QC item, writing each edit back into the
 * shared request model and recounting that item's failures. The resultType picks the mode: 1 means
 * typed numbers checked against the optional limits, and any other value means a yes/no choice
 * from a dialog, where "否" counts as a failure. After an edit the count goes into the outside
 * editText and the item's unqualifiedCount, and the result RadioGroup may be cleared. Focusing a
 * row first needs spot check count, unqualified count and overall result set in the request model.
 */
package com.veldevel.neteasevisualization.adapter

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
import com.veldevel.neteasevisualization.bean.QCItemMeasuredValueModel
import com.veldevel.neteasevisualization.bean.QCRequestModel
import com.veldevel.neteasevisualization.util.CustomToast

/**
 * itemIndex picks the entry in requestModel.qcItemsList, and the adapter's data must line up with
 * that entry's qcItemsDetailFormVOS, because a row's adapter position is used as an index into
 * that list.
 */
class QCTaskDetailListItemValueAdapter(
    data: ArrayList<QCItemMeasuredValueModel>,
    private val requestModel: QCRequestModel,
    private val itemIndex: Int,
    private val resultType: Int,
    private val lowerLimit: Float?,
    private val upperLimit: Float?,
    private val editText: EditText,
    val result: RadioGroup,
    val state: Int
) : BaseQuickAdapter<QCItemMeasuredValueModel, BaseViewHolder>(R.layout.edit_text_layout, data) {
    override fun convert(holder: BaseViewHolder, item: QCItemMeasuredValueModel) {
        val value1 = holder.getView<EditText>(R.id.value_1)
        // State 3 disables the row.
        if (state == 3){
            value1.isEnabled = false
        }
        // Yes/no rows are not focusable, so a tap reaches the click listener and opens the dialog
        // instead of the keyboard.
        if (resultType == 2) {
            value1.isClickable = true
            value1.isCursorVisible = false //设置光标不可见
            value1.isFocusable =  false  //无焦点
            value1.isFocusableInTouchMode = false  //触摸时也得不到焦点
        } else {
            value1.isClickable = false
            value1.isFocusable = true
            value1.isCursorVisible = true
            value1.isFocusableInTouchMode = true
        }
        value1.setOnClickListener {

            // Typed rows ignore clicks.
            if (resultType == 1) {
                return@setOnClickListener
            }
            val os = arrayOf("是", "否")
            showSingSelect(
                context,
                "选择保养单状态",
                os,
                -1
            ) { di, i ->
                value1.setText(if (i == 0) "是" else "否")
                // The dialog stays open for 200 ms after a choice before it closes.
                Handler().postDelayed(
                    Runnable {
                        di.dismiss()
                    }, 200
                )
            }
        }
        // When a field gains focus, nextJudge runs first; if a header field is missing, it shows a
        // toast and the field drops focus.
        value1.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                if (nextJudge() == false) {
                    value1.clearFocus()
                }
            }
        }
        (value1.getTag(R.id.value_1) as? TextWatcher)?.let { value1.removeTextChangedListener(it) }
        // The text is set before the watcher below is attached, so binding a row does not write
        // its value back or recompute the unqualified count.
        holder.setText(R.id.value_1, item.measuredValue)
        // The watcher fires on every text change, so the count is rebuilt on each keystroke.
        addTextChangedListener(value1) { s ->

            if (resultType == 1) {
                // getItemPosition gives the row's index in the adapter data, and the same index is
                // used in the model list.
                requestModel.qcItemsList[itemIndex].qcItemsDetailFormVOS[getItemPosition(item)].measuredValue =
                    s
                var flag = false
                var count = 0
                // All rows are recounted, not only the one that changed; empty values are skipped.
                requestModel.qcItemsList[itemIndex].qcItemsDetailFormVOS.forEach {
                    if (it.measuredValue?.isNotEmpty() == true) {
                        // Text that is not a number becomes 0.0, so with lowerLimit 1 it counts as
                        // a failure.
                        val f = it.measuredValue?.toFloatOrNull() ?: 0.0f
                        // When both limits are null, flag stops the count from being written at
                        // all.
                        if (this@QCTaskDetailListItemValueAdapter.lowerLimit == null && this@QCTaskDetailListItemValueAdapter.upperLimit == null) {
                            flag = true
                        } else if (f < (this@QCTaskDetailListItemValueAdapter.lowerLimit ?: f) || f > (this@QCTaskDetailListItemValueAdapter.upperLimit ?: f)) {
                            // A missing limit falls back to f itself and never fails. With limits
                            // 5 to 10, the values "4", "7" and "" count 1.
                            count++
                        }
                    }
                }
                if (!flag) {
                    // A count of zero clears the RadioGroup when the item's isPass is false.
                    if (count == 0 && requestModel.qcItemsList[itemIndex].isPass == false){
                        result.clearCheck()
                    }
                    editText.setText(count.toString())
                    requestModel.qcItemsList[itemIndex].unqualifiedCount = count.toString()

                }
            } else {
                requestModel.qcItemsList[itemIndex].qcItemsDetailFormVOS[getItemPosition(item)].measuredValue =
                    s
                var count = 0
                requestModel.qcItemsList[itemIndex].qcItemsDetailFormVOS.forEach {
                    if (it.measuredValue?.isNotEmpty() == true) {
                        // Only the exact text "否" counts as a failure.
                        if (it.measuredValue == "否") {
                            count++
                        }
                    }
                }
                if (count == 0 && requestModel.qcItemsList[itemIndex].isPass == false){
                    result.clearCheck()
                }
                editText.setText(count.toString())
                requestModel.qcItemsList[itemIndex].unqualifiedCount = count.toString()

            }
        }
    }


    /**
     * The watcher is stored as a tag so the next bind of a recycled view can remove it first;
     * otherwise old watchers would keep writing to another row's index.
     */
    private fun addTextChangedListener(editText: EditText, changedListener: (String?) -> Unit) {
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                changedListener.invoke(s?.toString())
            }


        }
        editText.setTag(R.id.value_1, watcher)
        editText.addTextChangedListener(watcher)
    }

    private fun nextJudge(): Boolean {
        // A null or empty value both fail. Checks run in order, and only the first one missing
        // shows a toast.
        if (requestModel.spotCheckCount == null || requestModel.spotCheckCount?.isNotEmpty() == false) {
            CustomToast.showToast(context, "请输入检验数量", 2000)
            return false
        } else if (requestModel.unQualifiedCount == null || requestModel.unQualifiedCount?.isNotEmpty() == false
        ) {
            CustomToast.showToast(context, "请输入不合格数量", 2000)
            return false
        }else if (requestModel.result == null){
            CustomToast.showToast(context, "请选择综合判断结果", 2000)
            return false
        }
        return true
    }



    /**
     * A checkedItem of -1 starts with nothing selected. A pick calls clickListener with the index,
     * and the dialog stays open until the listener dismisses it.
     */
    private fun showSingSelect(
        context: Context,
        title: String,
        items: Array<String>,
        checkedItem: Int,
        clickListener: DialogInterface.OnClickListener
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setSingleChoiceItems(items, checkedItem, clickListener)
            .create()
            .show()
    }
}
