/*
 * Binds quality-summary rows where the user enters an unpassed amount and a remark for each
 * reason, writing the edits straight into rootRequestModel rather than into the row items. Each
 * bind removes the watcher the recycled EditText carried, sets the stored text, then attaches a
 * new watcher that remembers its own row position.
 */
package com.veldevel.neteasevisualization.adapter

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.QCRequestModel
import com.veldevel.neteasevisualization.bean.QualityRequestSummaryBean
import com.veldevel.neteasevisualization.util.CustomToast

class QCTaskAddMainOutlineAdapter(
    data: ArrayList<QualityRequestSummaryBean>,
    private val  inspectCount: Double
) :
    BaseQuickAdapter<QualityRequestSummaryBean, BaseViewHolder>(
        R.layout.item_quality_summary_check,
        data
    ) {
    /**
     * Edits are read and written at the bound item's adapter position in extensiveFormList, so
     * that list must line up with the adapter data; while it is null, nothing is stored and the
     * reason falls back to the item's own errorValue.
     */
    var rootRequestModel: QCRequestModel? = null


    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: QualityRequestSummaryBean) {
        holder.setText(
            R.id.quality_summary_unpass_reason,
            rootRequestModel?.extensiveFormList?.get(getItemPosition(item))?.errorValue ?: item.errorValue
        )
        val amountEt = holder.getView<EditText>(R.id.quality_summary_unpass_count)
        (amountEt.tag as? TextWatcher)?.let { amountEt.removeTextChangedListener(it) }
        amountEt.setText(rootRequestModel?.extensiveFormList?.get(getItemPosition(item))?.amount?.toString())
        addTextChangedListener(amountEt) {
            val newText = it.toDoubleOrNull() ?: 0.0
            // With inspectCount 10, typing 12 gives 12.0 > 10, so the field is cleared; the clear
            // re-enters this watcher with an empty string and stores a null amount.
            if (newText > inspectCount) {
                CustomToast.showToast(context, "输入的数量不能大于质检数量")
                amountEt.setText(null)
                return@addTextChangedListener
            }
            // Only whole numbers are kept: 2.5 passes the check above but toIntOrNull stores null.
            rootRequestModel?.extensiveFormList?.get(getItemPosition(item))?.amount = it.toIntOrNull()
        }

        val remarkEt = holder.getView<EditText>(R.id.quality_summary_remark)
        (remarkEt.tag as? TextWatcher)?.let { remarkEt.removeTextChangedListener(it) }
        remarkEt.setText(rootRequestModel?.extensiveFormList?.get(getItemPosition(item))?.remark)
        addTextChangedListener(remarkEt) {
            rootRequestModel?.extensiveFormList?.get(getItemPosition(item))?.remark = it
        }

    }

    private fun addTextChangedListener(editText: EditText, changedListener: (String) -> Unit) {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                changedListener(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }

        }
        editText.addTextChangedListener(watcher)
        // The tag keeps the watcher so the next bind of this view can remove it.
        editText.tag = watcher
    }


}
