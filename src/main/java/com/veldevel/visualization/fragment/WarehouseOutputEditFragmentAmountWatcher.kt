package com.veldevel.visualization.fragment

import android.text.Editable
import android.text.TextWatcher

import com.veldevel.visualization.bean.MaterielInfoBean
import com.veldevel.visualization.util.CustomToast

class WarehouseOutputEditFragmentAmountWatcher(private val option: MaterielInfoBean, private val fragment: WarehouseOutputEditFragment) :TextWatcher{
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Checks each edit against the available amount before storing it on option, then passes
     * fragment.model to the listener.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // An empty field clears the amount, so a cleared row is not booked out.
        if ("$s".isEmpty()){
            option.amount = null
            return
        }
        // Input that is not a number, such as a lone ".", is ignored here; an amount above
        // availableAmount shows the limit and leaves option.amount unchanged.
        val value = "$s".toDoubleOrNull() ?: return
        if (value > option.availableAmount!!){
            CustomToast.showToast(fragment.context,"总出库量不能超过库存可用数量,当前最大可出库数量为${option.availableAmount!!}")
            return
        }
        option.amount = s?.toString()?.toDouble()
        fragment.listterner?.setModel(fragment.model!!)
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
