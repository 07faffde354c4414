/*
 * Backs one material line of a warehouse stock-out form: the user picks a material code by list or
 * QR scan, a stock-out type, a unit, and per-batch amounts. The shared MaterielInfoBean `model`
 * holds all state, and after each edit the whole model goes to the host activity through
 * `listterner`. A new material code asks the presenter for material details and then for stock
 * rows; those answers come back through `resultMaterielInfo` and `resultMaterielInfoList`.
 * `buildSubViews` turns `model.option` into one row per batch and recomputes the total and the
 * stock limit.
 */
package com.veldevel.neteasevisualization.fragment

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
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.QrCodeScanActivity
import com.veldevel.neteasevisualization.activity.SelectMaterialActivity
import com.veldevel.neteasevisualization.activity.WarehouseOutputEditActivity
import com.veldevel.neteasevisualization.bean.MaterielInfoBean
import com.veldevel.neteasevisualization.bean.WarehouseInfoBean
import com.veldevel.neteasevisualization.interfaces.IWarehouseoutputView
import com.veldevel.neteasevisualization.presenter.WarehouseoutputPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils

class WarehouseOutputEditFragment : Fragment(), View.OnClickListener,IWarehouseoutputView{
    /**
     * Callback the host activity implements; it receives the full, already-updated model after
     * every change made in this fragment.
     */
    interface OutputEditFragmentInterface {
        fun setModel(model: MaterielInfoBean)
    }

    /**
     * Set in onAttach from the host activity; a null value makes every setModel call below a
     * no-op.
     */
    var listterner: OutputEditFragmentInterface? = null
    override fun onAttach(activity : Activity) {
        super.onAttach(activity)
        // The cast ties this fragment to WarehouseOutputEditActivity as its only host; any other
        // host activity throws ClassCastException here.
        listterner = activity as WarehouseOutputEditActivity
    }
    /**
     * Assigned from outside before the view is created; onCreateView reads it to pre-fill the
     * form, and edits here write into this same object.
     */
    var model : MaterielInfoBean? = null
    var presenter: WarehouseoutputPresenter? = null
    /**
     * Upper bound for the total amount field, rebuilt by buildSubViews as the sum of each batch
     * row's availableAmount.
     */
    var allAvailableAmount = 0.0
    /**
     * Row views from the latest buildSubViews call, kept so the unit picker can relabel every
     * row's unit text.
     */
    private val arrraView: ArrayList<View> = ArrayList()
    private var selectCode: TextView? = null
    private var selectType: TextView? = null
    private var selectUnit: TextView? = null
    private var subLayout: LinearLayout? = null
    private var inputAmount: EditText? = null
    private var textConvert: TextView? = null
    private var scan1: ImageView? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_warehouse_output_edit, container, false)
        // The fragment passes itself as the view, so presenter results arrive through the
        // IWarehouseoutputView methods at the end of this class.
        this.presenter = WarehouseoutputPresenter(this.context, this)

        this.selectCode = view.findViewById(R.id.tag_sel_code)

        this.selectType = view.findViewById(R.id.tag_sel_type)
        this.selectUnit = view.findViewById(R.id.tag_sel_unit)
        this.inputAmount = view.findViewById(R.id.tag_amount)
        this.textConvert = view.findViewById(R.id.tag_convert_value)
        this.subLayout = view.findViewById(R.id.sub_container_layout)
        this.scan1 = view.findViewById(R.id.tag_scan1)
        this.selectCode?.setOnClickListener(this)
        this.selectType?.setOnClickListener(this)
        this.selectUnit?.setOnClickListener(this)

        this.scan1?.setOnClickListener (this)

        this.inputAmount?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty or non-numeric text such as "" or "1.2.3" gives null here, so the model
                // keeps its previous amount.
                if (s.toString().toDoubleOrNull() == null) return

                // With allAvailableAmount at 10.0, typing 12 shows the toast and returns before
                // the model is touched, so only values within the limit reach the listener.
                if (s.toString().toDouble() > allAvailableAmount){
                    val errhint = "总出库量不能超过库存可用数量,当前最大可出库数量为$allAvailableAmount"
                    CustomToast.showToast(context,errhint)
                    return
                }
                // The total is stored on the model itself, not on a batch row, and the activity
                // gets the model on every valid keystroke.
                this@WarehouseOutputEditFragment.model?.amount = s.toString().toDouble()
                listterner?.setModel(this@WarehouseOutputEditFragment.model!!)
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        this.selectCode?.text = this.model?.materialCode
        // A model with existing batch rows is being edited: the last row supplies the type, unit
        // and conversion shown, and no network lookup is made.
        val size = if (this.model?.option!=null) this.model!!.option.size else 0
        if (size>0) {
            val bean = this.model!!.option.last()
            val toInt = bean?.stockOutType
            // Codes 1, 2 and 3 match the labels and values used by the type picker in onClick; any
            // other code leaves the type text unchanged.
            when(toInt){
                1->this.selectType?.text = "盘点出库"
                2->this.selectType?.text = "销售出库"
                3->this.selectType?.text = "生产出库"
            }
            this.selectUnit?.text = bean?.unitOfQuantity
            if (this.textConvert==null){
                buildSubViews()
                return view
            }
            this.textConvert?.setText(ToolUtils.kotlinEditTextEvaluate(bean?.conversionValue.toString()))
            buildSubViews()
            return view
        }else if (this.model?.materialCode!=null&&this.presenter!=null){
            this.presenter!!.getDetailInfoOfMaterialByCode(if (this.model!=null) this.model!!.materialCode else null)
        }
        // Still built when there are no rows, because it gives the model an empty option list and
        // writes 0.0 into the total field.
        buildSubViews()
        return view
    }

    override fun onClick(v: View?) {

        when(v?.id){
            R.id.tag_sel_code->{
                val intent = Intent()
                intent.setClass(requireContext(), SelectMaterialActivity().javaClass)
                // The result is accepted only when both request and result code are 273, as
                // checked in onActivityResult.
                startActivityForResult(intent,273)
            }
            R.id.tag_sel_type -> {
                var list : ArrayList<String> = ArrayList()
                list.add("盘点出库")
                list.add("销售出库")
                list.add("生产出库")
                // Picker index 0, 1 and 2 map to stock-out types 1, 2 and 3, the same codes
                // onCreateView turns back into labels.
                val build = OptionsPickerBuilder(this.activity) { options1, options2, options3, v ->
                    this.selectType?.setText(list[options1])
                    when(list[options1]){
                        "盘点出库" ->{
                            model?.stockOutType = 1
                        }
                        "销售出库"->{
                            model?.stockOutType = 2
                        }
                        "生产出库" ->{
                            model?.stockOutType = 3
                        }
                    }
                    listterner?.setModel(this.model!!)
                }.build<Any>()
                build.setPicker(list)
                build.show()
            }
            R.id.tag_sel_unit ->{
                // A unit can only be chosen after a material is set; materialId -1 is the value
                // left when the material picker returns no id.
                if (this.model==null ||this.model?.materialId == -1|| this.model?.materialCode==null){
                    CustomToast.showToast(this.activity,"请先选择物料编码")
                    return
                }
                if (this.model?.unitTypeList == null||this.model!!.unitTypeList.size<=0){
                    CustomToast.showToast(this.activity,"无可选择单位")
                    return
                }
                // Three parallel lists share the picker index, so choosing entry i reads name, id
                // and conversion value from position i of each.
                var list : ArrayList<String?> = ArrayList()
                var integerList :ArrayList<Int> = ArrayList()
                var floatList :ArrayList<Int> = ArrayList()

                for (it : MaterielInfoBean in this.model?.unitTypeList!!) {
                    list.add(it.unitOfQuantity)
                    integerList.add(it.id)
                    floatList.add(it.conversionValue)
                }
                // Example: units box (id 5, conversion 12) and piece (id 6, conversion 1);
                // choosing index 0 stores unit box, unitTypeId 5 and conversionValue 12 on the
                // model and on every batch row.
                val build = OptionsPickerBuilder(this.activity) { options1, options2, options3, v ->
                    this.selectUnit?.setText(list[options1])
                    this.textConvert?.setText(floatList[options1].toString())
                    this.model?.unitOfQuantity = list[options1]
                    this.model?.unitTypeId =integerList[options1]
                    this.model?.conversionValue=floatList[options1]
                    // Row labels are updated in place rather than rebuilt, so amounts already
                    // typed into the rows stay.
                    arrraView.forEach {
                        it.findViewById<TextView>(R.id.tag_sub_unit_type).text = list[options1]
                    }

                    this.model?.option!!.forEach {
                        it.unitOfQuantity = list[options1]
                        it.unitTypeId =integerList[options1]
                        it.conversionValue=floatList[options1]
                    }
                    listterner?.setModel(this.model!!)
                }.build<Any>()
                build.setPicker(list)
                build.show()
            }

            R.id.tag_scan1->{
                val intent = Intent()
                intent.setClass(requireActivity(), QrCodeScanActivity::class.java)
                startActivityForResult(intent,0x1111)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        data ?: return
        // The result code must also be 273; other results from the material picker are ignored.
        if (requestCode == 273 && resultCode == 273){
            val stringExtra = data.getStringExtra("materialCode")
            val intExtra = data.getIntExtra("materialId", -1)
            // The extras are cast unchecked; their element type must match what
            // SelectMaterialActivity puts in.
            val unitTypeList = data.getSerializableExtra("unitTypeList") as List<MaterielInfoBean>
            val batchList = data.getSerializableExtra("batchList") as List<MaterielInfoBean>
            model?.materialCode = stringExtra
            model?.materialId = intExtra
            model?.unitTypeList = unitTypeList
            model?.batchList = batchList
            // Units belong to the old material, so the unit is cleared and -1 marks that none is
            // chosen until the user picks again.
            model?.unitOfQuantity = null
            model?.unitTypeId = -1
            selectCode?.text = stringExtra
            selectUnit?.text = null
            listterner?.setModel(this.model!!)
            // Asks for the new material's stock rows, which replace the batch list when
            // resultMaterielInfoList is called.
            this.presenter?.getAllStocksViaMaterial(intExtra)
        }
        if (requestCode == 0x1111){
            // Scanned content is "-"-separated; a material code has type 1 at index 1 and the code at index 2
            val bundleExtra = data.getBundleExtra("data")
            val content = bundleExtra?.getString("content")
            val split = content?.split("-")
            // Example: "a-1-CODE-x" splits into four parts with "1" at index 1 and passes, looking
            // up CODE; "a-2-CODE-x" or a three-part string shows the toast.
            if ((split?.size ?: 0) < 4){
                CustomToast.showToast(this.activity,"只支持扫物料码")
                return
            }
            if (split!!.get(1).toIntOrNull() !=1){
                CustomToast.showToast(this.activity,"只支持扫物料码")
                return
            }
            this.presenter?.getDetailInfoOfMaterialByCode(split[2])
            return
        }

    }
    private fun buildSubViews() {
        // Only the cached row list is emptied here; callers that rebuild existing rows clear
        // subLayout first, as resultMaterielInfoList does, since rows are appended.
        arrraView.removeAll(arrraView)
        val size = if (this.model?.option!=null) this.model!!.option.size else 0
        var curTotalAmount = 0.0
        allAvailableAmount = 0.0
        if (size > 0){
            this.model!!.option.forEach {
                val inflate = LayoutInflater.from(this.context).inflate(R.layout.item_warehouse_output_sub_view, null)
                inflate.findViewById<TextView>(R.id.production_batch).text = "物料批次号："+it.productionBatch
                inflate.findViewById<TextView>(R.id.warehouse_name).text = it.warehouseName
                inflate.findViewById<TextView>(R.id.item_amount).text = "${it.itemAmount}"
                inflate.findViewById<TextView>(R.id.available_amount).text = "${it.availableAmount}"
                inflate.findViewById<TextView>(R.id.tag_sub_unit_type).text = it.unitOfQuantity
                arrraView.add(inflate)
                if (it.amount != null){
                    inflate.findViewById<EditText>(R.id.tag_submount).setText(ToolUtils.kotlinEditTextEvaluate(it.amount.toString()))
                }
                inflate.findViewById<TextView>(R.id.tag_sub_unit_type).text = it.unitOfQuantity
                this.subLayout?.addView(inflate)
                val editText = inflate.findViewById<EditText>(R.id.tag_submount)
                // Each row gets its own watcher bound to its batch bean and to this fragment.
                editText.addTextChangedListener(WarehouseOutputEditFragmentAmountWatcher(it,this))


                // A row with no amount counts as 0.0; amounts 2.0, none and 3.5 give a total of
                // 5.5.
                curTotalAmount += if (it.amount!=null)it.amount!! else 0.0
                // allAvailableAmount is reset at the start of each build, so the limit is the sum
                // of the rows built here. For example, two rows of 5.0 give 10.0 on every build.
                allAvailableAmount += it.availableAmount
            }

        }else{
            // Leaves an empty, non-null list so the addAll in resultMaterielInfoList and the
            // forEach in the unit picker have a list to work on.
            this.model?.option = ArrayList()
        }
        // Writing the total fires the amount watcher, which checks it against the new
        // allAvailableAmount and sends the model to the listener when it fits.
        this.inputAmount?.setText(Editable.Factory.getInstance().newEditable(curTotalAmount.toString()))
    }

    override fun resultListWarehouse(
        isSuccess: Boolean,
        list: List<WarehouseInfoBean>?,
        message: String?
    ) {
        TODO("Not yet implemented")
    }

    override fun resultWarehouseInfo(
        isSuccess: Boolean,
        model: WarehouseInfoBean?,
        message: String?
    ) {
        TODO("Not yet implemented")
    }

    override fun resultOutputDetail(
        isSuccess: Boolean,
        list: List<MaterielInfoBean>?,
        message: String?
    ) {
        TODO("Not yet implemented")
    }

    override fun resultAddOrUpdateInfo(isSuccess: Boolean, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultListMateriel(
        isSuccess: Boolean,
        list: List<MaterielInfoBean>?,
        message: String?
    ) {
        TODO("Not yet implemented")
    }

    override fun resultMaterielInfoList(
        isSuccess: Boolean,
        list: List<MaterielInfoBean>?,
        message: String?
    ) {
        // On success the batch rows are replaced, not merged: old options are removed, the new
        // list is added, and the old row views are cleared before the rebuild.
        if (isSuccess){
            val size = if (this.model?.option!=null) this.model!!.option.size else 0
            if (size > 0){
                this.model?.option?.removeAll(this.model?.option!!)
            }
            this.model?.option?.addAll(list!!)
            this.subLayout?.removeAllViews()
            buildSubViews()
        }else{
            CustomToast.showToast(this.activity,message)
        }
    }

    override fun resultMaterielInfo(
        isSuccess: Boolean,
        model: MaterielInfoBean?,
        message: String?
    ) {
        if (isSuccess){
            // The material's id becomes materialId, and the stock lookup that follows fills the
            // rows through resultMaterielInfoList. A changed material clears the unit, as the
            // material picker's result in onActivityResult does.
            requireNotNull(model)
            // The comparison runs before materialCode is overwritten below; moving it after would
            // never see a change and would keep a unit from the previous material.
            if (model.materialCode != this.model?.materialCode) {
                this.model?.unitOfQuantity = null
                this.model?.unitTypeId = -1
                this.selectUnit?.text = null
            }
            this.model?.materialId = model.id
            this.model?.materialCode = model.materialCode
            this.model?.unitTypeList = model.unitTypeList
            this.model?.batchList = model.batchList

            this.selectCode?.text = model.materialCode
            // The rows for this id arrive later in resultMaterielInfoList, which rebuilds the row
            // views and the stock limit.
            this.presenter?.getAllStocksViaMaterial(model.id)
        }else{
            // On failure the model and the form keep their previous material.
            CustomToast.showToast(this.activity,message)
        }
    }
}
