/*
 * Checks an amount typed for one stock-out record. Empty text clears option.amount. A number
 * within option.availableAmount is stored, and the fragment's model is then passed to its
 * listener. A larger number only shows a toast naming availableAmount. Only onTextChanged does any
 * work.
 */
package com.veldevel.neteasevisualization.fragment

import android.text.Editable
import android.text.TextWatcher
import com.veldevel.neteasevisualization.bean.MaterielInfoBean
import com.veldevel.neteasevisualization.util.CustomToast

class WarehouseOutputEditFragmentAmountWatcher(private val option: MaterielInfoBean, fragment: WarehouseOutputEditFragment):
    TextWatcher {
    private val fragment:WarehouseOutputEditFragment = fragment
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // Empty text clears the stored amount, so a cleared row is not booked out.
        if(p0.toString().isEmpty()){
            option.amount = null
            return
        }
        // Unparseable text such as "-" keeps the last amount; with availableAmount 10, typing "12"
        // after "1" shows the toast and keeps 1.0.
        val value = p0.toString().toDoubleOrNull() ?: return
        if(value>option.availableAmount){
            CustomToast.showToast(fragment.context,"总出库量不能超过库存可用数量,当前最大可出库数量为"+option.availableAmount)
            return
        }
        option.amount=p0?.toString()?.toDouble()
        if(fragment.listterner!=null){
            fragment.listterner!!.setModel(fragment.model!!)
        }
    }

    override fun afterTextChanged(p0: Editable?) {

    }
}
