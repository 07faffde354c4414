/*
 * Edits one stock-in record held in `model` through text fields, pickers and other screens,
 * writing each change into `model` and passing it to the host through `listterner.setModel`.
 * onAttach binds the listener to the host activity. onCreateView wires the views, creates the
 * presenter and fills the fields from `model`, so `model` must be set before the view is built.
 * Material and warehouse come from selection activities started for a result, or from scanned
 * codes that go through the presenter and return in resultMaterielInfo or resultWarehouseInfo.
 * Batch and unit are picked only from lists carried by the chosen material, and changing the
 * material clears both.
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
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.activity.QrCodeScanActivity
import com.veldevel.visualization.activity.SelectMaterialActivity
import com.veldevel.visualization.activity.SelectWarehouseActivity
import com.veldevel.visualization.activity.WarehouseInputEditActivity
import com.veldevel.visualization.bean.MaterielInfoBean
import com.veldevel.visualization.bean.WarehouseInfoBean
import com.veldevel.visualization.interfaces.IWarehouseInputView
import com.veldevel.visualization.presenter.WarehouseInputPresenter
import com.veldevel.visualization.util.CustomToast

/**
 * Serves as the click listener for its own views and as the view the presenter reports to.
 */
class WarehouseInputEditFragment : Fragment(), View.OnClickListener, IWarehouseInputView {

    /**
     * The record under edit. Set it before onCreateView, which reads it to fill the fields and to
     * decide whether to fetch material details.
     */
    var model: MaterielInfoBean? = null
    /**
     * Receives the whole model after each accepted edit. It is assigned in onAttach.
     */
    var listterner : InputEditFragmentInterface? = null

    private var selectCode: TextView? = null
    private var selectWarehouse: TextView? = null
    private var selectType: TextView? = null
    private var selectUnit: TextView? = null
    private var selectBatch: EditText? = null
    private var inputAmount: EditText? = null
    private var selectBatchImg: ImageView? = null
    private var scan1: ImageView? = null
    private var scan2: ImageView? = null

    var presenter : WarehouseInputPresenter? = null
    /**
     * The batch picker sets this just before it writes the batch text, so the watcher's next call
     * returns early. That call then resets it.
     */
    var isSelect = false

    /**
     * The host must be a WarehouseInputEditActivity; any other activity makes this cast throw
     * ClassCastException.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        listterner = activity as WarehouseInputEditActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view:View = inflater.inflate(R.layout.fragment_stores_requisition_list,container,false)
        presenter = WarehouseInputPresenter(context,this)
        // The ids looked up here are the same ones onClick switches on, so both places must change
        // together.
        selectCode = view.findViewById(R.id.splash_logo)
        selectWarehouse = view.findViewById(R.id.splash_name)
        selectType = view.findViewById(R.id.spline)
        selectUnit = view.findViewById(R.id.split_action_bar)
        selectBatch = view.findViewById(R.id.space_between)
        inputAmount = view.findViewById(R.id.show_scale_image_view)
        selectBatchImg = view.findViewById(R.id.splash_desc2)
        scan1 = view.findViewById(R.id.special_effects_controller_view_tag)
        scan2 = view.findViewById(R.id.splash_main_logo)
        // The batch EditText gets no click listener, so it stays typable; its picker opens from
        // selectBatchImg.
        selectCode?.setOnClickListener(this)
        selectWarehouse?.setOnClickListener(this)
        selectType?.setOnClickListener(this)
        selectUnit?.setOnClickListener(this)
        selectBatchImg?.setOnClickListener(this)
        scan1?.setOnClickListener(this)
        scan2?.setOnClickListener(this)

        selectBatch?.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // An emptied field clears the stored batch. When the batch is already cleared, as
                // after setText(null) once a new material is picked, this is a no-op here.
                if(p0.toString().isEmpty()){
                    if(model?.productionBatch != null){
                        model?.productionBatch = null
                        model?.productionBatchId = -1
                        listterner?.setModel(model!!)
                    }
                    return
                }
                // Text set by the batch picker is already stored in the model
                if(isSelect){
                    isSelect = false
                    return;
                }

                if(p0.toString().equals(model?.productionBatch))
                    return

                // Typed batch text matches no entry in batchList, so it is stored with id -1. Only
                // the picker stores a real id.
                model?.productionBatch = p0.toString()
                model?.productionBatchId = -1
                listterner?.setModel(model!!)
            }
            override fun afterTextChanged(p0: Editable?) {
            }
        })

        inputAmount?.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // An emptied field clears the stored amount, so a cleared amount is not saved.
                if(p0.toString().isEmpty()){
                    if(model?.amount != null){
                        model?.amount = null
                        listterner?.setModel(model!!)
                    }
                    return
                }
                // Text that is not a number, such as "-" or ".", leaves the stored amount
                // unchanged rather than clearing it.
                var amont = p0.toString().toDoubleOrNull() ?: return
                // Restoring a stored amount at creation passes this check. For example, 2.5 is
                // shown as "2.5", parsed back to 2.5, and returns here without a push.
                if(amont == model?.amount)
                    return

                model?.amount = p0.toString().toDouble()
                listterner?.setModel(model!!)
            }
            override fun afterTextChanged(p0: Editable?) {
            }
        })
        // A stored code causes a refresh of the material's batch and unit lists. The same code
        // comes back in resultMaterielInfo, so `changed` is false there and the stored batch and
        // unit are kept.
        if(model?.materialCode != null){
            presenter?.getDetailInfoOfMaterialByCode(model?.materialCode)
        }

        selectCode?.setText(model?.materialCode)
        selectWarehouse?.setText(model?.warehouseName)
        // Types 1 to 3 use the labels in the same order as the picker list in onClick. Any other
        // value leaves the field blank.
        when(model?.stockInType){
            1 -> selectType?.setText("生产入库")
            2 -> selectType?.setText("盘点入库")
            3 -> selectType?.setText("采购入库")
        }
        selectUnit?.setText(model?.unitOfQuantity)
        if(model?.productionBatch!=null) {
            selectBatch?.text = Editable.Factory.getInstance().newEditable(model?.productionBatch)
        }
        if(model?.amount!=null) {
            // Shown with Double.toString, so an amount of 3.0 appears as "3.0".
            inputAmount?.text = Editable.Factory.getInstance().newEditable(model?.amount.toString())
        }

        return view
    }

    override fun resultWarehouseInfo(
        isSuccess: Boolean,
        model: WarehouseInfoBean?,
        message: String?,
    ) {
        // On success, the scanned warehouse replaces the id and name in the model and on screen.
        // On failure, only the presenter's message is shown.
        if(isSuccess){
            this.model?.warehouseId = model?.id!!
            this.model?.warehouseName = model?.warehouseName
            selectWarehouse?.setText(model?.warehouseName)
        }else
            CustomToast.showToast(activity,message)
    }

    override fun resultMaterielInfo(isSuccess: Boolean, model: MaterielInfoBean?, message: String?) {
        if(isSuccess){
            // A changed material resets the batch and unit, as the path in onActivityResult does.
            val changed = this.model?.materialCode != model?.materialCode
            // A missing id in the returned bean becomes 0.
            this.model?.materialId = (model?.id ?: 0) as Int
            this.model?.materialCode = model?.materialCode
            this.model?.batchList = model?.batchList
            this.model?.unitTypeList = model?.unitTypeList
            selectCode?.setText(model?.materialCode)
            if(changed){
                this.model?.productionBatch = null
                this.model?.productionBatchId = -1
                this.model?.unitOfQuantity = null
                this.model?.unitTypeId = -1
                selectBatch?.setText(null)
                selectUnit?.setText(null)
                // The host is called only when the code changed. A refresh for the same code
                // replaces the lists without a call.
                this.model?.let { listterner?.setModel(it) }
            }
        }else
            CustomToast.showToast(activity,message)
    }

    override fun resultAddOrUpdateInfo(isSuccess: Boolean, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultListWarehouse(
        isSuccess: Boolean,
        list: MutableList<WarehouseInfoBean>?,
        message: String?,
    ) {
        TODO("Not yet implemented")
    }

    override fun resultInputDetail(
        isSuccess: Boolean,
        list: MutableList<MaterielInfoBean>?,
        message: String?,
    ) {
        TODO("Not yet implemented")
    }

    override fun resultListMateriel(isSuccess: Boolean, list: MutableList<MaterielInfoBean>?, message: String?) {
    TODO("Not yet implemented")
    }
    override fun onClick(v: View?) {
        when(v?.id){
            // Request code ROW_1. onActivityResult accepts this result only if the selection
            // screen also returns ROW_1 as its result code.
            R.id.splash_logo -> {
                var intent = Intent()
                intent.setClass(requireContext(),SelectMaterialActivity().javaClass)
                startActivityForResult(intent,ROW_1)
            }
            R.id.splash_name -> {
                var intent = Intent()
                intent.setClass(requireContext(),SelectWarehouseActivity().javaClass)
                startActivityForResult(intent,ROW_2)
            }
            R.id.spline -> {
                var typeList = ArrayList<String>()
                typeList.add("生产入库")
                typeList.add("盘点入库")
                typeList.add("采购入库")
                // The picker has one column, so only the first index `a` is used. Choosing index 1
                // shows the second label and stores stockInType 2.
                val pvOptions = OptionsPickerBuilder(activity, OnOptionsSelectListener { a, b, c, d ->
                    selectType?.setText(typeList[a])
                    when(typeList[a]){
                        "生产入库" -> model?.stockInType = 1
                        "盘点入库" -> model?.stockInType = 2
                        "采购入库" -> model?.stockInType = 3
                    }
                    listterner?.setModel(model!!)
                }).build<String>()
                pvOptions.setPicker(typeList)
                pvOptions.show()
            }
            R.id.split_action_bar -> {
                // A material counts as chosen only when materialId is not -1 and materialCode is
                // non-null. Without one, the unit list would not belong to any material.
                if(model == null || model?.materialId == -1 || model?.materialCode== null){
                    CustomToast.showToast(activity,"请先选择物料编码")
                    return
                }
                if(model?.unitTypeList == null || model?.unitTypeList!!.size <= 0){
                    CustomToast.showToast(activity,"无可选择单位")
                    return
                }
                // Names and ids are built in parallel, so one picker index selects both. Choosing
                // index 0 stores the first unit's name and its id.
                var unitList = ArrayList<String?>()
                var unitIdList = ArrayList<Int>()
                model?.unitTypeList?.forEach {
                    unitList.add(it.unitOfQuantity)
                    unitIdList.add(it.id)
                }
                val pvOptions = OptionsPickerBuilder(activity, OnOptionsSelectListener { a, b, c, d ->
                    selectUnit?.setText(unitList[a])
                    model?.unitOfQuantity = unitList[a]
                    model?.unitTypeId = unitIdList[a]
                    listterner?.setModel(model!!)
                }).build<String>()
                pvOptions.setPicker(unitList)
                pvOptions.show()
            }
            R.id.splash_desc2 -> {
                if(model == null || model?.materialId == -1 || model?.materialCode== null){
                    CustomToast.showToast(activity,"请先选择物料编码")
                    return
                }
                if(model?.batchList == null || model?.batchList!!.size <= 0){
                    CustomToast.showToast(activity,"无可选择批次")
                    return
                }
                // The same parallel-list pattern applies to batches; here `unitList` holds batch
                // names.
                var unitList = ArrayList<String?>()
                var unitIdList = ArrayList<Int>()
                model?.batchList?.forEach {
                    unitList.add(it.productionBatch)
                    unitIdList.add(it.id)
                }
                val pvOptions = OptionsPickerBuilder(activity, OnOptionsSelectListener { a, b, c, d ->
                    isSelect = true
                    selectBatch?.text = Editable.Factory.getInstance().newEditable(unitList[a])
                    model?.productionBatch = unitList[a]
                    model?.productionBatchId = unitIdList[a]
                    listterner?.setModel(model!!)
                }).build<String>()
                pvOptions.setPicker(unitList)
                pvOptions.show()
            }

            // Both scan buttons open the same scanner. Only the request code tells
            // onActivityResult whether to read a material or a warehouse code.
            R.id.special_effects_controller_view_tag,R.id.splash_main_logo ->{
                var requestId = SCAN_2
                if(v.id == R.id.special_effects_controller_view_tag)
                    requestId = SCAN_1

                var intent = Intent()
                intent.setClass(requireActivity(),QrCodeScanActivity::class.java)
                startActivityForResult(intent,requestId)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result without an Intent, such as a cancelled screen that sends no data, is ignored.
        data?:return
        if(requestCode == ROW_1 && resultCode == ROW_1){
            val materialCode = data?.getStringExtra("materialCode")
            val id = data?.getIntExtra("materialId", -1)
            // The selection screen must put both lists as serializable extras. A missing extra
            // fails this non-null cast.
            val unitTypeList = data?.getSerializableExtra("unitTypeList") as List<MaterielInfoBean>
            val batchList = data?.getSerializableExtra("batchList") as List<MaterielInfoBean>
            model?.materialCode = materialCode

            model?.materialId = id!!
            model?.unitTypeList = unitTypeList
            model?.batchList = batchList
            model?.productionBatch = null
            model?.productionBatchId = -1
            model?.unitOfQuantity = null
            model?.unitTypeId = -1
            selectCode?.setText(materialCode)
            selectBatch?.setText(null)
            selectUnit?.setText(null)
            listterner?.setModel(model!!)
        }else if(requestCode == ROW_2){
            val warehouseName = data?.getStringExtra("warehouseName")
            val warehouseId = data?.getIntExtra("warehouseId", -1)
            model?.warehouseName = warehouseName
            model?.warehouseId = warehouseId!!
            selectWarehouse?.setText(warehouseName)
            listterner?.setModel(model!!)
        }else if(requestCode == SCAN_1){
            val bundle: Bundle? = data?.getBundleExtra("data")
            val content: String? = bundle?.getString("content")
            // A material label is expected as at least four "-"-separated parts. Part 1 must be
            // "1" and part 2 is the code. For example, "X-1-ABC-9" looks up "ABC". A non-numeric
            // part 1 is rejected the same way.
            val codes: List<String>? = content?.split("-")
            if((codes?.size ?: 0) < 4){
                CustomToast.showToast(activity,"只支持扫物料码")
                return;
            }
            if(codes!![1].toIntOrNull() != 1){
                CustomToast.showToast(activity,"只支持扫物料码")
                return;
            }
            presenter?.getDetailInfoOfMaterialByCode(codes!![2])
        }else if(requestCode == SCAN_2){
            val bundle: Bundle? = data?.getBundleExtra("data")
            val content: String? = bundle?.getString("content")
            // A warehouse code must contain "type=warehouse". The text after the last "/api/" is
            // sent as the code: "h/api/W1?type=warehouse" sends "W1?type=warehouse". Content
            // without "/api/" is sent whole.
            var isWareHouse = content?.contains("type=warehouse")
            if(isWareHouse!!){
                var last = content?.split("/api/")
                presenter?.getDetailInfoOfWarehouseByCode(last!!.last())
            }else{
                CustomToast.showToast(activity,"只支持扫描仓库码")
            }
        }
    }

    /**
     * Implemented by the host activity. It is given the same model object after each edit.
     */
    interface InputEditFragmentInterface{
        fun setModel(model: MaterielInfoBean)
    }

    companion object{
        /**
         * Request codes for startActivityForResult. Each must differ from the others so
         * onActivityResult can tell the four results apart.
         */
        const val ROW_1 = 273
        const val ROW_2 = 546
        const val SCAN_1 = 4369
        const val SCAN_2 = 8738
    }

}
