/*
 * Edits one stock-out entry held in model. The user picks a material code (from a selection
 * screen, a scanned material code or the entry's existing data), an out-type from three fixed
 * choices and a unit from the material's unit list, and gets one row per stock batch, each with
 * its own amount box. Each change is written into model in place and then handed to the host
 * activity through OutputEditFragmentInterface.setModel. Lookups go through
 * WarehouseoutputPresenter, which is given this fragment as its view; resultMaterielInfo requests
 * stocks for the found material, and resultMaterielInfoList swaps the received list into
 * model.option and rebuilds the rows with buildSubViews, which also recomputes the cap on the
 * total amount.
 */
package com.veldevel.visualization.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.activity.QrCodeScanActivity
import com.veldevel.visualization.activity.SelectMaterialActivity
import com.veldevel.visualization.activity.WarehouseOutputEditActivity
import com.veldevel.visualization.bean.MaterielInfoBean
import com.veldevel.visualization.bean.WarehouseInfoBean
import com.veldevel.visualization.interfaces.IWarehouseoutputView
import com.veldevel.visualization.presenter.WarehouseoutputPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.ToolUtils

class WarehouseOutputEditFragment : Fragment(), View.OnClickListener, IWarehouseoutputView {

    /**
     * Implemented by the host activity; setModel receives the same model object after every edit
     * made here.
     */
    interface OutputEditFragmentInterface {
        fun setModel(model: MaterielInfoBean)
    }

    /**
     * Must be set before onCreateView runs, since the view is filled from it; the fragment mutates
     * this object directly rather than a copy.
     */
    var model: MaterielInfoBean? = null
    var listterner: OutputEditFragmentInterface? = null

    private var selectCode: TextView? = null
    private var selectType: TextView? = null
    private var selectUnit: TextView? = null
    private var inputAmount: EditText? = null
    private var textConvert: TextView? = null
    private var subLayout: LinearLayout? = null
    private var scan1: ImageView? = null
    /**
     * Row views from the latest buildSubViews, in the same order as model.option; the unit picker
     * walks them to relabel every row's unit.
     */
    private val arrraView = ArrayList<View>()
    var presenter: WarehouseoutputPresenter? = null
    /**
     * Sum of availableAmount over all option rows, recomputed by each buildSubViews; used as the
     * upper limit for the total typed into inputAmount.
     */
    var allAvailableAmount: Double = 0.00

    /**
     * The cast fails if the fragment is attached to any activity other than
     * WarehouseOutputEditActivity, which is relied on to implement OutputEditFragmentInterface.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // 当此fragment被添加到父Activity中时
        // 获得父Activity的引用
        listterner = activity as WarehouseOutputEditActivity?
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView: View = inflater.inflate(R.layout.fragment_workshop_total, container, false)
        // Passing this as the view routes the presenter's results to the result methods below.
        presenter = WarehouseoutputPresenter(context, this)
        selectCode = rootView.findViewById(R.id.splash_logo)
        selectType = rootView.findViewById(R.id.spline)
        selectUnit = rootView.findViewById(R.id.split_action_bar)
        inputAmount = rootView.findViewById(R.id.show_scale_image_view)
        textConvert = rootView.findViewById(R.id.skipCollapsed)
        subLayout = rootView.findViewById(R.id.second)
        scan1 =rootView.findViewById(R.id.special_effects_controller_view_tag)
        selectCode?.setOnClickListener(this)
        selectType?.setOnClickListener(this)
        selectUnit?.setOnClickListener(this)
        scan1?.setOnClickListener(this)
        inputAmount?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val value = s.toString().toDoubleOrNull() ?: return
                // With allAvailableAmount 30.0, typing 45 only shows the toast and leaves
                // model.amount unchanged; typing 12 stores 12.0 and notifies the host.
                if (value > allAvailableAmount) {
                    val hint = "总出库量不能超过库存可用数量,当前最大可出库数量为$allAvailableAmount"
                    CustomToast.showToast(context, hint)
                    return
                }
                model?.amount = s.toString().toDouble()
                listterner?.setModel(model!!)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        this.selectCode?.text = this.model?.materialCode
        // An entry that already has batch rows is shown from its last row's type, unit and
        // conversion value and needs no network lookup, so the method returns early.
        if (this.model?.option?.size ?: 0 > 0) {
            val itemBean: MaterielInfoBean? = this.model?.option?.last()
            // Values 1 to 3 map to the same three labels the type picker offers; any other value
            // leaves the label blank.
            when (itemBean?.stockOutType) {
                1 -> selectType?.text = "盘点出库"
                2 -> selectType?.text = "销售出库"
                3 -> selectType?.text = "生产出库"
                else -> {}
            }
            selectUnit?.text = itemBean?.unitOfQuantity
            textConvert?.text = ToolUtils.kotlinEditTextEvaluate(itemBean?.conversionValue.toString())
            buildSubViews()
            return rootView
        }
        // A code without rows triggers a detail lookup by code; the rows are built once the stock
        // results arrive.
        if (this.model?.materialCode != null) {
            presenter?.getDetailInfoOfMaterialByCode(if (this.model != null) this.model?.materialCode else null)
        }
        buildSubViews()
        return rootView
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.splash_logo -> {
                val it = Intent()
                it.setClass(requireContext(), SelectMaterialActivity().javaClass)
                // The result is handled only when the returned result code also equals 0x111.
                startActivityForResult(it, 0x111)
            }
            R.id.spline -> {
                val list: ArrayList<String> = ArrayList()
                list.add("盘点出库")
                list.add("销售出库")
                list.add("生产出库")
                val pvCustomOptions = OptionsPickerBuilder(
                    activity,
                    OnOptionsSelectListener { options1: Int, _: Int, _: Int, _: View? ->
                        //返回的分别是三个级别的选中位置
                        selectType?.text = list[options1]
                        // The chosen label is turned back into the same 1 to 3 code used when the
                        // view is first filled.
                        when (list[options1]) {
                            "盘点出库" -> this.model?.stockOutType = 1
                            "销售出库" -> this.model?.stockOutType = 2
                            "生产出库" -> this.model?.stockOutType = 3
                        }
                        listterner?.setModel(model!!)
                    }).build<String>()
                pvCustomOptions.setPicker(list)
                pvCustomOptions.show()
            }
            R.id.split_action_bar -> {
                // A materialId of -1 is the same marker that onActivityResult and
                // resultMaterielInfo use for no unit chosen, and getIntExtra returns it when no id
                // came back.
                if (model?.materialId == null || model?.materialId == -1 || model?.materialCode == null) {
                    CustomToast.showToast(activity, "请先选择物料编码")
                    return
                }
                if (model?.unitTypeList == null || model?.unitTypeList?.size ?: 0 <= 0) {
                    CustomToast.showToast(activity, "无可选择单位")
                    return
                }
                val list: ArrayList<String?> = ArrayList()
                val ids: ArrayList<Int> = ArrayList()
                // The three lists are filled in one pass over unitTypeList, so one picker index
                // selects the matching name, id and conversion value in each.
                val conversionValues: ArrayList<Int> = ArrayList()
                model?.unitTypeList?.forEach {
                    list.add(it.unitOfQuantity)
                    ids.add(it.id)
                    conversionValues.add(it.conversionValue)
                }
                val pvCustomOptions = OptionsPickerBuilder(
                    activity,
                    OnOptionsSelectListener { options1: Int, _: Int, _: Int, _: View? ->
                        //返回的分别是三个级别的选中位置
                        selectUnit?.text = list[options1]
                        textConvert?.text = conversionValues[options1].toString()
                        this.model?.unitOfQuantity = list[options1]
                        this.model?.unitTypeId = ids[options1]
                        this.model?.conversionValue = conversionValues[options1]
                        // The unit is applied to the entry, to every row's label and to every
                        // option item, so all batches of one material always share one unit.
                        for (view in arrraView) {
                            view.findViewById<TextView>(R.id.tag_sub_unit_type).text = list[options1]
                        }
                        this.model?.option!!.forEach {
                            it.unitOfQuantity = list[options1]
                            it.unitTypeId = ids[options1]
                            it.conversionValue = conversionValues[options1]
                        }
                        listterner?.setModel(model!!)
                    }).build<String>()
                pvCustomOptions.setPicker(list)
                pvCustomOptions.show()
            }
            R.id.special_effects_controller_view_tag ->{
                val it = Intent()
                it.setClass(requireActivity(),QrCodeScanActivity::class.java)
                // Request code 0x1111 is matched in onActivityResult without checking the result
                // code.
                startActivityForResult(it,0x1111)
            }
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result with no data is ignored for both request codes.
        if (null == data)
            return
        if (requestCode == 0x111 && resultCode == 0x111) {
            val stName = data.getStringExtra("materialCode")
            val mId = data.getIntExtra("materialId", -1)
            val unitTypeList = data.getSerializableExtra("unitTypeList") as List<MaterielInfoBean>
            val batchList = data.getSerializableExtra("batchList") as List<MaterielInfoBean>
            model?.materialCode = stName
            model?.materialId = mId

            model?.unitTypeList = unitTypeList
            model?.batchList = batchList
            // A new material invalidates the old unit choice, so the unit is cleared and must be
            // picked again from the new unitTypeList.
            model?.unitOfQuantity = null
            model?.unitTypeId = -1

            selectCode?.text = stName
            selectUnit?.text = null
            listterner?.setModel(model!!)
            // Stocks are fetched by the returned id; existing rows stay on screen until that
            // result rebuilds them.
            presenter?.getAllStocksViaMaterial(mId)
        }else if (requestCode == 0x1111){
            val packet: Bundle? = data.getBundleExtra("data")
            // 扫码内容以"-"分隔：第二段为码类型(1为物料码)，第三段为物料编码
            val content = packet?.getString("content")?.split("-")
            // The check needs at least four parts although only the second and third are read; for
            // example "x-1-M001-y" passes and looks up M001, while "x-1-M001" is rejected.
            if ((content?.size?:0)<4){
                CustomToast.showToast(activity,"只支持扫物料码")
                return
            }
            // A missing type part defaults to 2, which is then rejected like any non-material
            // code; a non-numeric type part is treated the same way.
            val type:Int = content?.get(1)?.toIntOrNull() ?: 2
            if (type!=1){
                CustomToast.showToast(activity,"只支持扫物料码")
                return
            }
            presenter?.getDetailInfoOfMaterialByCode(content?.get(2))
        }
    }

    private fun buildSubViews() {
        // Clears the list without touching subLayout, so callers that rebuild must remove the old
        // row views themselves, as resultMaterielInfoList does.
        arrraView.removeAll(arrraView)
        var totalAmount: Double = 0.00
        allAvailableAmount = 0.00
        if (this.model?.option?.size ?: 0 > 0) {
            for (item in this.model?.option!!) {
                // Each row is inflated without a parent and then added to subLayout in option
                // order.
                val view: View = LayoutInflater.from(context).inflate(R.layout.item_produce_process, null)
                view.findViewById<TextView>(R.id.production_batch).text = "物料批次号：${item.productionBatch}"
                view.findViewById<TextView>(R.id.warehouse_name).text = item.warehouseName
                view.findViewById<TextView>(R.id.item_amount).text = item.itemAmount.toString()
                view.findViewById<TextView>(R.id.available_amount).text = item.availableAmount.toString()
                view.findViewById<TextView>(R.id.tag_sub_unit_type).text = item.unitOfQuantity
                arrraView.add(view)
                if (item.amount != null)
                    // A row with no amount keeps an empty box instead of showing a number.
                    view.findViewById<EditText>(R.id.tag_submount).text = ToolUtils.kotlinEditTextEvaluate(item.amount.toString())
                view.findViewById<TextView>(R.id.tag_sub_unit_type).text = item.unitOfQuantity
                subLayout?.addView(view)
                // Every row's amount box gets its own watcher built from that row's item and this
                // fragment.
                view.findViewById<EditText>(R.id.tag_submount).addTextChangedListener(
                    WarehouseOutputEditFragmentAmountWatcher(
                        item,
                        this
                    )
                )
                // Rows with a null amount count as zero; for example amounts 5.0 and null with
                // available amounts 10.0 and 20.0 give a total of 5.0 and a cap of 30.0.
                if (item.amount!=null)
                    totalAmount += item.amount!!
                // allAvailableAmount is reset at the start of each rebuild and sums the rows' available
                // amounts; availableAmount must not be null for any row.
                allAvailableAmount += item.availableAmount!!
            }
        } else {
            // With no rows, model.option is replaced by an empty list so later code can add to it;
            // when model is null this does nothing.
            this.model?.option = ArrayList()
        }
        // Setting this text fires the inputAmount watcher, so a rebuild also stores the total in
        // model.amount and notifies the host, unless the total exceeds allAvailableAmount.
        inputAmount?.text = Editable.Factory.getInstance().newEditable(totalAmount.toString())
    }

    override fun resultMaterielInfoList(isSuccess: Boolean, list: List<MaterielInfoBean>?, message: String?) {
        if (isSuccess) {
            // The existing rows are removed in place, so the list object held by model stays the
            // same.
            if ((model?.option?.size ?: 0) > 0) {
                this.model?.option?.removeAll(model?.option!!)
            }
            this.model?.option?.addAll(list!!)
            // Old row views must be removed here because buildSubViews only adds views.
            subLayout?.removeAllViews()
            buildSubViews()
        } else CustomToast.showToast(activity, message)
    }

    override fun resultMaterielInfo(isSuccess: Boolean, model: MaterielInfoBean?, message: String?) {
        if (isSuccess) {
            // The response's id and code replace the current material; the stock fetch that
            // follows rebuilds the batch rows for it. A changed material clears the unit, as the
            // material picker's result in onActivityResult does.
            if (model?.materialCode != this.model?.materialCode) {
                this.model?.unitOfQuantity = null
                this.model?.unitTypeId = -1
                selectUnit?.text = null
            }
            // The response's id field, not a materialId, becomes the entry's material id.
            this.model?.materialId = model?.id!!
            this.model?.materialCode = model!!.materialCode
            this.model?.batchList = model!!.batchList
            this.model?.unitTypeList = model!!.unitTypeList
            selectCode?.text = model!!.materialCode
            presenter?.getAllStocksViaMaterial(model!!.id)
        } else CustomToast.showToast(activity, message)
    }

    override fun resultListWarehouse(isSuccess: Boolean, list: List<WarehouseInfoBean>?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultWarehouseInfo(isSuccess: Boolean, model: WarehouseInfoBean?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultOutputDetail(isSuccess: Boolean, list: List<MaterielInfoBean>?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultAddOrUpdateInfo(isSuccess: Boolean, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultListMateriel(isSuccess: Boolean, list: List<MaterielInfoBean>?, message: String?) {
        TODO("Not yet implemented")
    }
}
