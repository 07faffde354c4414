/*
 * Builds a stock-record list by adding one WarehouseSingleFragment child per record into
 * R.id.root_linear_layout, with each record's fields copied into Bundle arguments. Callers set the
 * public properties before the view is created; stockType picks the source: the option list when
 * it is not 0, the single model when it is 0. All the work happens in onCreateView, which inflates
 * the same layout on every path.
 */
package com.veldevel.neteasevisualization.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.MaterielInfoBean

/**
 * Shows stock records as child fragments stacked into R.id.root_linear_layout, one WarehouseSingleFragment
 * per record.
 */
class WarehouseListInfoFragment : Fragment() {
    /**
     * Single record shown only when stockType is 0; a null model still adds one child, with times
     * and type codes set to 0.
     */
    var model: MaterielInfoBean ?=null
    /**
     * Records shown when stockType is not 0; must be non-null on that path, and an empty list adds
     * no children.
     */
    var option:List<MaterielInfoBean> ?=null
    var stockType:Int ?=null
    /**
     * Sent unchanged to every child and must be non-null on both paths.
     */
    var materialCode: String ?=null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Children already held by childFragmentManager, such as ones restored after recreation,
        // are kept as they are so that no record is added a second time.
        if (childFragmentManager.fragments.isNotEmpty()) return inflater.inflate(R.layout.fragment_warehouse_list_info, container, false)

        // Example: with stockType 2 and three records in option, three children are added in list
        // order; with stockType 0, only model is shown.
        if(stockType==null||stockType != 0){
            option!!.forEach { option ->
                val fragment = WarehouseSingleFragment()
                val bundle = Bundle()
                bundle.putInt("stockType", stockType!!)
                // Missing stock-in and stock-out times are sent as 0.
                bundle.putLong("timeOfStockIn", option!!.timeOfStockIn?:0)
                bundle.putLong("timeOfStockOut", option!!.timeOfStockOut?:0)
                bundle.putString("materialCode", materialCode!!)
                bundle.putString("productionBatch", option!!.productionBatch)
                bundle.putString("applicantName", option!!.applicantName)
                bundle.putString("amount", option!!.amount.toString())
                bundle.putString("unitOfQuantity", option!!.unitOfQuantity)
                bundle.putString("warehouseName", option!!.warehouseName)
                bundle.putInt("stockInType", option!!.stockInType)
                bundle.putInt("stockOutType", option!!.stockOutType)
                fragment.arguments = bundle
                // commit() only schedules the add, so children attach after the layout holding
                // root_linear_layout is returned below.
                childFragmentManager.beginTransaction().add(R.id.root_linear_layout, fragment).commit()
            }
        }else{
            val fragment = WarehouseSingleFragment()
            val bundle = Bundle()
            bundle.putInt("stockType", stockType!!)
            bundle.putLong("timeOfStockIn", model?.timeOfStockIn?:0)
            bundle.putLong("timeOfStockOut", model?.timeOfStockOut?:0)
            bundle.putString("materialCode", materialCode!!)
            bundle.putString("productionBatch", model?.productionBatch)
            bundle.putString("applicantName", model?.applicantName)
            bundle.putString("amount", model?.amount.toString())
            bundle.putString("unitOfQuantity", model?.unitOfQuantity)
            bundle.putString("warehouseName", model?.warehouseName)
            bundle.putInt("stockInType", model?.stockInType?:0)
            bundle.putInt("stockOutType", model?.stockOutType?:0)

            fragment.arguments = bundle
            childFragmentManager.beginTransaction().add(R.id.root_linear_layout, fragment).commit()
        }
        return inflater.inflate(R.layout.fragment_warehouse_list_info, container, false)
    }
}
