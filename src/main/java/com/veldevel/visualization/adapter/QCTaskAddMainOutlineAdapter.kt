/*
 * Binds each summary row to an error label and two EditTexts, and writes their edits back into
 * rootRequestModel.extensiveFormList at the row's adapter position, so that list has to line up
 * with the adapter data. Each EditText keeps its current TextWatcher in its plain tag. convert
 * detaches that watcher before setting the text, so filling a recycled row does not write into the
 * form.
 */
package com.veldevel.visualization.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.QCRequestModel
import com.veldevel.visualization.bean.QualityRequestSummaryBean
import com.veldevel.visualization.util.CustomToast

class QCTaskAddMainOutlineAdapter(data: ArrayList<QualityRequestSummaryBean>, private val inspectCount: Double):
    BaseQuickAdapter<QualityRequestSummaryBean, BaseViewHolder>(R.layout.item_multitask_operation_record_style1_layout, data) {
    override fun convert(holder: BaseViewHolder, item: QualityRequestSummaryBean) {
        // The form entry's errorValue wins; the bean's own value is shown only when
        // rootRequestModel, its list or that entry's value is null.
        val textRvStr = rootRequestModel?.extensiveFormList?.get(getItemPosition(item))?.errorValue
        holder.setText(R.id.preview_frame, textRvStr ?: item.errorValue)
        val previewView = holder.getView<EditText>(R.id.previewView)
        val textReStr = rootRequestModel?.extensiveFormList?.get(getItemPosition(item))?.amount?.toString()
        (previewView.tag as? TextWatcher)?.let { previewView.removeTextChangedListener(it) }
        previewView.setText(textReStr)
        addTextChangedListener(previewView){
            // Example: with inspectCount 10, typing 12 shows the toast and clears the field. The
            // clear fires this watcher again with an empty string, which parses to 0.0, passes the
            // check and sets amount to null.
            if ((it.toDoubleOrNull() ?: 0.0) > inspectCount){
                CustomToast.showToast(context, "输入的数量不能大于质检数量")
                previewView.setText(null)
                return@addTextChangedListener
            }
            rootRequestModel?.extensiveFormList?.get(getItemPosition(item))?.amount = it.toIntOrNull()
        }
        val postLayout = holder.getView<EditText>(R.id.postLayout)
        val textWeStr = rootRequestModel?.extensiveFormList?.get(getItemPosition(item))?.remark
        (postLayout.tag as? TextWatcher)?.let { postLayout.removeTextChangedListener(it) }
        postLayout.setText(textWeStr)
        addTextChangedListener(postLayout){
            rootRequestModel?.extensiveFormList?.get(getItemPosition(item))?.remark = it
        }
    }

    /**
     * Must be assigned before rows bind; while it is null the inputs show empty text and edits are
     * dropped.
     */
    var rootRequestModel: QCRequestModel? = null

    // 添加 EditText 的附加观察者
    private fun addTextChangedListener(editText: EditText, changedListener: (String) -> Unit) {
        editText.tag = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Each convert removes the previous watcher before setting the text and then adds
            // this one, so a recycled view only notifies the row it currently shows.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                changedListener.invoke(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        editText.addTextChangedListener(editText.tag as TextWatcher)
    }
}
