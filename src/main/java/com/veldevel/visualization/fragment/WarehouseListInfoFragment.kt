/*
 * Builds one WarehouseSingleFragment per stock record inside R.id.layout1, passing each record's
 * fields as string, long and int arguments. The caller fills stockType, option, model and
 * materialCode before the view is created. When stockType is 0, one child is built from model.
 * Otherwise one child is built for each entry of option.
 */
package com.veldevel.visualization.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.MaterielInfoBean

class WarehouseListInfoFragment : Fragment() {
    var stockType:Int?=null
    var option:List<MaterielInfoBean>?=null
    var model:MaterielInfoBean?=null
    var materialCode:String?=null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Children already held by childFragmentManager, such as after the view is recreated, are
        // kept, so records are not added a second time.
        if (childFragmentManager.fragments.isNotEmpty()) {
            // Children kept by childFragmentManager are shown again in the new view as they are.
        } else if (stockType == null || stockType != 0) {
            // Each record is added in list order, so three entries in option give three children
            // stacked in layout1.
            option!!.forEach {
                val fragment = WarehouseSingleFragment()
                val data = Bundle()
                data.putInt("stockType", stockType!!)
                data.putLong("timeOfStockIn", it.timeOfStockIn ?: 0)
                data.putLong("timeOfStockOut", it.timeOfStockOut ?: 0)
                data.putString("materialCode", materialCode!!)
                data.putString("productionBatch", it.productionBatch)
                data.putString("applicantName", it.applicantName)
                data.putString("amount", "${it.amount}")
                data.putString("unitOfQuantity", it.unitOfQuantity)
                data.putString("warehouseName", it.warehouseName)
                data.putInt("stockInType", it.stockInType)
                data.putInt("stockOutType", it.stockOutType)
                fragment.arguments = data
                // Each child gets its own transaction. Commits are scheduled rather than run at
                // once, so layout1 exists in the view returned below by the time they execute.
                childFragmentManager.beginTransaction().apply {
                    add(R.id.layout1, fragment)
                }.commit()
            }
        } else {
                val fragment = WarehouseSingleFragment()
                val data = Bundle()
                data.putInt("stockType", stockType!!)
                // Missing times and types fall back to 0, so the child always finds these keys.
                data.putLong("timeOfStockIn", model?.timeOfStockIn ?: 0)
                data.putLong("timeOfStockOut", model?.timeOfStockOut ?: 0)
                data.putString("materialCode", materialCode!!)
                data.putString("productionBatch", model?.productionBatch)
                data.putString("applicantName", model?.applicantName)
                data.putString("amount", "${model?.amount}")
                data.putString("unitOfQuantity", model?.unitOfQuantity)
                data.putString("warehouseName", model?.warehouseName)
                data.putInt("stockInType", model?.stockInType ?: 0)
                data.putInt("stockOutType", model?.stockOutType ?: 0)
                fragment.arguments = data
                childFragmentManager.beginTransaction().apply {
                    add(R.id.layout1, fragment)
                }.commit()
        }
        return inflater.inflate(R.layout.fragment_tool_list, container, false)
    }
}
