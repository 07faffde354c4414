/*
 * Edits one stock-in record held in the MaterielInfoBean `model` and pushes the whole bean to the
 * host activity through InputEditFragmentInterface.setModel after most edits. onCreateView fills
 * the views from `model`, so `model` must be assigned before the view is created; onAttach
 * requires the host to be a WarehouseInputEditActivity. Material and warehouse come either from
 * selection activities started for a result or from QR scans, whose decoded code goes to
 * WarehouseInputPresenter. The presenter answers through resultMaterielInfo or
 * resultWarehouseInfo, which update the bean and labels without calling setModel. Stock-in type,
 * unit and batch are chosen with option pickers, and the unit and batch lists come from the bean
 * once a material is set.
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
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.QrCodeScanActivity
import com.veldevel.neteasevisualization.activity.SelectMaterialActivity
import com.veldevel.neteasevisualization.activity.SelectWarehouseActivity
import com.veldevel.neteasevisualization.activity.WarehouseInputEditActivity
import com.veldevel.neteasevisualization.bean.MaterielInfoBean
import com.veldevel.neteasevisualization.bean.WarehouseInfoBean
import com.veldevel.neteasevisualization.interfaces.IWarehouseInputView
import com.veldevel.neteasevisualization.presenter.WarehouseInputPresenter
import com.veldevel.neteasevisualization.util.CustomToast

class WarehouseInputEditFragment : Fragment(), View.OnClickListener, IWarehouseInputView {

    /**
     * These view references stay null until onCreateView binds them, and every use goes through
     * ?., so a call made before that (or after the view is gone) changes only the bean.
     */
    private var selectCode: TextView? = null
    private var selectWarehouse: TextView? = null
    private var selectType: TextView? = null
    private var selectUnit: TextView? = null
    private var selectBatch: EditText? = null
    private var inputAmount: EditText? = null
    private var selectBatchImg: ImageView? = null
    private var scan1: ImageView? = null
    private var scan2: ImageView? = null

    // 批次由选择器写入时置为 true，让输入监听跳过这次变化
    var isSelect = false


    /**
     * Request codes for startActivityForResult. ROW_1 must also come back as the result code,
     * while ROW_2 and the scan codes are matched on the request code alone.
     */
    companion object {
        const val ROW_1 = 0x111
        const val ROW_2 = 0x222
        const val SCAN_1 = 0x1111
        const val SCAN_2 = 0x2222
    }

    /**
     * Rebuilt on every onCreateView with this fragment as its view, so presenter callbacks land in
     * the result* methods below.
     */
    var presenter: WarehouseInputPresenter? = null


    /**
     * Listeners pass this to setModel with !!, so it must be non-null whenever a watcher, picker
     * or activity result fires.
     */
    var model: MaterielInfoBean? = null

    var listterner: InputEditFragmentInterface? = null

    interface InputEditFragmentInterface {
        fun setModel(model: MaterielInfoBean)
    }

    /**
     * The cast throws ClassCastException if the fragment is attached to any other activity.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        listterner = activity as WarehouseInputEditActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.fragment_warehouse_input_edit, container, false)

        presenter = WarehouseInputPresenter(context, this)

        selectCode = view.findViewById(R.id.tag_sel_code)
        selectWarehouse = view.findViewById(R.id.tag_sel_warehouse)
        selectType = view.findViewById(R.id.tagSelType)
        selectUnit = view.findViewById(R.id.tag_sel_unit)
        selectBatch = view.findViewById(R.id.tag_production_batch)
        inputAmount = view.findViewById(R.id.tag_amount)
        selectBatchImg = view.findViewById(R.id.tag_sel_batch)
        scan1 = view.findViewById(R.id.tag_scan1)
        scan2 = view.findViewById(R.id.tagScan2)

        selectCode?.setOnClickListener(this)
        selectWarehouse?.setOnClickListener(this)
        selectType?.setOnClickListener(this)
        selectUnit?.setOnClickListener(this)
        selectBatchImg?.setOnClickListener(this)
        scan1?.setOnClickListener(this)
        scan2?.setOnClickListener(this)

        // The watchers are attached before the fields are filled below, so the initial fill runs
        // through them too.
        selectBatch?.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Branch order matters: emptying is handled first, then a text written by the batch
            // picker is skipped once, then typed text is stored as a free-form batch.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clearing the field clears the stored batch, so an emptied batch is not saved.
                if (s.toString().isEmpty()) {
                    if (model?.productionBatch != null) {
                        model?.productionBatch = null
                        model?.productionBatchId = -1
                        listterner?.setModel(model!!)
                    }
                    return
                }

                if (isSelect) {
                    isSelect = false
                    return
                }

                // Typed text replaces the batch and sets productionBatchId to -1, the value used
                // throughout this class for a batch that was not picked from batchList.
                if (s.toString() != model?.productionBatch) {

                    model?.productionBatch = s.toString()
                    model?.productionBatchId = -1
                    listterner?.setModel(model!!)
                }
            }
        })

        inputAmount?.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Changes reach the model only when the text parses as a number and differs from the
            // stored amount.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clearing the field clears the stored amount, so an emptied amount is not saved.
                if (s.toString().isEmpty()) {
                    if (model?.amount != null) {
                        model?.amount = null
                        listterner?.setModel(model!!)
                    }
                    return
                }
                // Partial input such as "-" or "." does not parse, so the previous amount stays in
                // the model until the text becomes a number again.
                if (s.toString().toDoubleOrNull() == null) {
                    return
                }
                // The comparison is by numeric value: changing "2.5" to "2.50" gives 2.5 both
                // times, so setModel is not called.
                if (s.toString().toDouble() != model?.amount) {
                    model?.amount = s.toString()
                        .toDouble()
                    listterner?.setModel(model!!)
                }
            }
        })

        // Asks for the material's details again so batchList and unitTypeList are refreshed.
        // resultMaterielInfo keeps the chosen batch and unit when the code is unchanged.
        if (model?.materialCode != null) {
            presenter?.getDetailInfoOfMaterialByCode(model?.materialCode)
        }

        selectCode?.text = model?.materialCode
        selectWarehouse?.text = model?.warehouseName

        // Codes 1 to 3 map to the same labels as the type picker in onClick. Any other value
        // leaves the label as the layout sets it.
        when (model?.stockInType) {
            1 -> {
                selectType?.text = "生产入库"
            }

            2 -> {
                selectType?.text = "盘点入库"
            }

            3 -> {
                selectType?.text = "采购入库"
            }
        }
        selectUnit?.text = model?.unitOfQuantity
        // The filled text equals model.productionBatch, so the watcher's inequality check finds
        // nothing to store and setModel is not called.
        if (model?.productionBatch != null) {
            selectBatch?.text =
                Editable.Factory.getInstance()
                    .newEditable(model?.productionBatch)
        }

        // The amount is written as amount.toString() (for example 3.0 becomes "3.0"), which parses
        // back to the same value, so the watcher does not fire setModel.
        if (model?.amount != null) {
            inputAmount?.text =
                Editable.Factory.getInstance().newEditable(model?.amount.toString())
        }

        return view
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tag_sel_code -> {
                val intent = Intent()
                intent.setClass(requireContext(), SelectMaterialActivity().javaClass)
                // The chosen material returns in onActivityResult under ROW_1.
                startActivityForResult(intent, ROW_1)
            }

            R.id.tag_sel_warehouse -> {
                //调用选择页面
                val intent = Intent()
                intent.setClass(
                    requireContext(),
                    SelectWarehouseActivity().javaClass
                )
                // The chosen warehouse returns in onActivityResult under ROW_2.
                startActivityForResult(intent, ROW_2)
            }

            R.id.tagSelType -> {
                //调用选择页面
                val list = ArrayList<String>()
                list.add("生产入库")
                list.add("盘点入库")
                list.add("采购入库")

                val pvOptions: OptionsPickerView<Any> =
                    OptionsPickerBuilder(activity,
                        OnOptionsSelectListener { options1, options2, options3, v ->
                            //返回的分别是三个级别的选中位置
                            selectType?.text = list[options1]

                            // Only the first picker level (options1) is used. The chosen label is
                            // turned back into the 1, 2 or 3 code shown in onCreateView.
                            when (list[options1]) {
                                "生产入库" -> {
                                    model?.stockInType = 1
                                }

                                "盘点入库" -> {
                                    model?.stockInType = 2
                                }

                                "采购入库" -> {
                                    model?.stockInType = 3
                                }
                            }

                            listterner?.setModel(model!!)

                        }).build()
                pvOptions.setPicker(list)
                pvOptions.show()
            }

            R.id.tag_sel_unit -> {
                // A unit needs a material first. A materialId of -1 (the default when the
                // selection result carries no id) or a missing code both count as no material.
                if ((model?.materialId != null && model?.materialId == -1) || model?.materialCode == null) {
                    CustomToast.showToast(activity, "请先选择物料编码")
                    return
                }

                // The list comes from the material lookup. If it is null or empty, no picker is
                // shown.
                if (model?.unitTypeList == null || model?.unitTypeList!!.size <= 0) {
                    CustomToast.showToast(activity, "无可选择单位")

                    return
                }

                // The two lists are built in step, so the picker index options1 gives both the
                // label and its id.
                val list = ArrayList<String?>()
                val list_id = ArrayList<Int>()
                model?.unitTypeList!!.apply {
                    forEach {
                        list.add(it.unitOfQuantity)
                        list_id.add(it.id)
                    }
                }

                //调用选择页面
                val pvOptions: OptionsPickerView<Any> =
                    OptionsPickerBuilder(activity,
                        OnOptionsSelectListener { options1, options2, options3, v ->
                            //返回的分别是三个级别的选中位置
                            selectUnit?.text = list[options1]
                            model?.unitOfQuantity = list[options1]
                            // Stores the picked label and its id together so the pair always comes
                            // from the same unitTypeList entry.
                            model?.unitTypeId = list_id[options1]

                            listterner?.setModel(model!!)
                        }).build()
                pvOptions.setPicker(list)
                pvOptions.show()
            }

            R.id.tag_sel_batch -> {
                // Same material precondition as the unit picker, because batchList is filled by
                // the material lookup.
                if ((model?.materialId != null && model?.materialId == -1) || model?.materialCode == null) {
                    CustomToast.showToast(activity, "请先选择物料编码")
                    return
                }

                if (model?.batchList == null || model?.batchList!!.size <= 0) {
                    CustomToast.showToast(activity, "无可选择批次")

                    return
                }

                val list = ArrayList<String?>()
                val list_id = ArrayList<Int>()
                // Parallel label and id lists indexed by the picker position, as for units.
                model?.batchList!!.apply {
                    forEach {
                        list.add(it.productionBatch)
                        list_id.add(it.id)
                    }
                }

                //调用选择页面
                val pvOptions: OptionsPickerView<Any> =
                    OptionsPickerBuilder(activity,
                        OnOptionsSelectListener { options1, options2, options3, v ->
                            //返回的分别是三个级别的选中位置

                            //编辑框加监听，方法处理
                            isSelect = true

                            // Setting the text fires the batch watcher right away, which consumes
                            // isSelect. Without the flag, the watcher would store the text with id
                            // -1 and call setModel an extra time before these lines set the real
                            // id.
                            selectBatch?.text =
                                Editable.Factory.getInstance().newEditable(list[options1])
                            model?.productionBatch = list[options1]
                            model?.productionBatchId = list_id[options1]

                            listterner?.setModel(model!!)
                        }).build()
                pvOptions.setPicker(list)
                pvOptions.show()
            }

            R.id.tag_scan1, R.id.tagScan2 -> {
                // Both scan buttons open the same scanner, and the request code alone decides
                // which result branch parses the content.
                val requestCode = if (v?.id == R.id.tag_scan1) SCAN_1 else SCAN_2
                // 处理 scan1 和 scan2 的点击事件
                // 创建一个 Intent 对象，并设置跳转的 Activity
                val intent = Intent()
                intent.setClass(
                    requireActivity(), QrCodeScanActivity::class.java
                )
                // 使用 startActivityForResult() 方法启动 Activity
                startActivityForResult(intent, requestCode)
            }
        }
    }


    //  处理回传信息
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result with no data, such as a cancelled pick, changes nothing.
        if (data == null) {
            return
        }

        // A new material invalidates the old batch and unit, because those lists belong to the
        // previous material. The batch and unit are therefore reset to null and -1.
        if (requestCode == ROW_1 && resultCode == ROW_1) {
            val materialCode = data.getStringExtra("materialCode")
            val materialId = data.getIntExtra("materialId", -1)
            // These casts are non-nullable, so the selection activity must supply both list
            // extras.
            val unitList = data.getSerializableExtra("unitTypeList") as List<MaterielInfoBean>
            val batchList = data.getSerializableExtra("batchList") as List<MaterielInfoBean>

            model?.materialCode = materialCode
            model?.materialId = materialId
            model?.unitTypeList = unitList
            model?.batchList = batchList

            model?.productionBatch = null
            model?.productionBatchId = -1
            model?.unitOfQuantity = null
            model?.unitTypeId = -1

            selectCode?.text = materialCode
            // Clearing the batch field fires its watcher, but productionBatch is already null by
            // now, so no extra setModel call results.
            selectBatch?.text = null
            selectUnit?.text = null

            listterner?.setModel(model!!)
        } else if (requestCode == ROW_2) {
            val warehouseName = data.getStringExtra("warehouseName")
            val warehouseId = data.getIntExtra("warehouseId", -1)

            model?.warehouseName = warehouseName
            model?.warehouseId = warehouseId
            selectWarehouse?.text = warehouseName

            listterner?.setModel(model!!)
        } else if (requestCode == SCAN_1) {

            // 获取数据
            val bundle = data.getBundleExtra("data")
            // A material code is read as dash-separated parts. There must be at least four parts,
            // the second must parse to 1, and the third is the code. For example, "X-1-M001-Y"
            // gives ["X","1","M001","Y"] and looks up "M001".
            val string = bundle?.getString("content")?.split("-")
            if ((string?.size ?: 0) < 4) {
                CustomToast.showToast(activity, "只支持扫物料码")

                return
            }

            if (string?.get(1)?.toIntOrNull() != 1) {
                CustomToast.showToast(activity, "只支持扫物料码")

                return
            }

            // The result arrives in resultMaterielInfo rather than here.
            presenter?.getDetailInfoOfMaterialByCode(string?.get(2))

        } else if (requestCode == SCAN_2) {
            val bundle = data.getBundleExtra("data")
            // The scanner must return a content string, because the !! below needs a value.
            val contains = bundle?.getString("content")?.contains("type=warehouse")

            if (contains!!) {

                // The code sent to the presenter is everything after the last "/api/", or the
                // whole content if that marker is absent. The result arrives in
                // resultWarehouseInfo.
                val split = bundle?.getString("content")!!.split("/api/")
                presenter?.getDetailInfoOfWarehouseByCode(split.last())
            } else {
                CustomToast.showToast(activity, "只支持扫描仓库码")

                return
            }

        }
    }

    override fun resultListMateriel(isSuccess: Boolean, list: MutableList<MaterielInfoBean>?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultInputDetail(isSuccess: Boolean, list: MutableList<MaterielInfoBean>?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultListWarehouse(isSuccess: Boolean, list: MutableList<WarehouseInfoBean>?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultAddOrUpdateInfo(isSuccess: Boolean, message: String?) {
        TODO("Not yet implemented")
    }

    /**
     * Updates the warehouse id, name and label from a scan lookup. A successful result must carry
     * an id, which the !! requires. setModel is not called here.
     */
    override fun resultWarehouseInfo(isSuccess: Boolean, model: WarehouseInfoBean?, message: String?) {
        if (isSuccess) {
            this.model?.warehouseId = model?.id!!

            this@WarehouseInputEditFragment.model?.warehouseName = model?.warehouseName
            selectWarehouse?.text = model?.warehouseName
        } else {
            CustomToast.showToast(activity, message)
        }
    }

    override fun resultMaterielInfo(isSuccess: Boolean, model: MaterielInfoBean?, message: String?) {
        if (isSuccess) {
            // Codes are compared before being overwritten. A different material clears the batch
            // and unit, while the refresh from onCreateView (same code) keeps them.
            if (model?.materialCode != this.model?.materialCode) {
                this.model?.productionBatch = null
                this.model?.productionBatchId = -1
                this.model?.unitOfQuantity = null
                this.model?.unitTypeId = -1
                selectBatch?.text = null
                selectUnit?.text = null
            }
            // A missing id becomes 0 rather than -1, so the unit and batch pickers still treat a
            // material as chosen as long as a code is set.
            this.model?.materialId = model?.id ?: 0
            this.model?.materialCode = model?.materialCode
            this.model?.batchList = model?.batchList
            this.model?.unitTypeList = model?.unitTypeList
            selectCode?.text = model?.materialCode
        } else {
            CustomToast.showToast(activity, message)
        }
    }
}
