/*
 * Loads one inventory-check task and shows its stock position and its reference material list. It
 * lets the user confirm the position by scanning it, add counted materials by scanning codes, type
 * their amounts, then save or submit. onCreate reads the intent extras and requests the position
 * data. resultPositionData passes that data to show, which builds the rows. Scan buttons open
 * QrCodeScanActivity with a request code, and onActivityResult sorts the scanned content and calls
 * the presenter. The presenter callbacks either add a row through addMaterialInfoRow or mark the
 * position confirmed, which judge requires before any submit. When appStatus is 2, the page is
 * read-only.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.DeviceInfoBean
import com.veldevel.neteasevisualization.bean.DispatchGroupDataBean
import com.veldevel.neteasevisualization.bean.InventoryTaskInfoBean
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.MouldInfoBean
import com.veldevel.neteasevisualization.bean.NewWarehouseInfoBean
import com.veldevel.neteasevisualization.fragment.InventoryCheckTaskListFragment
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IInventoryCheckTaskView
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IScanInfoView
import com.veldevel.neteasevisualization.presenter.GetScanInfoPresenter
import com.veldevel.neteasevisualization.presenter.new_presenter.InventoryCheckTaskPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.QRCodeType
import com.veldevel.neteasevisualization.util.ToolUtils

import org.greenrobot.eventbus.EventBus

//盘点编辑页面
class InventoryCheckTaskDetailEditActivity : BaseActivity(), IInventoryCheckTaskView,IScanInfoView {

    /**
     * Shown before each presenter request and dismissed at the start of each callback that is
     * handled.
     */
    private lateinit var hud: KProgressHUD
    private lateinit var presenter: InventoryCheckTaskPresenter
    private lateinit var scanPresenter: GetScanInfoPresenter
    /**
     * Set from the "id" extra, with -1 if the extra is absent. It is sent with both the initial
     * position request and the submit.
     */
    private var inventoryId: Int = -1
    /**
     * Set from the "factoryModelId" extra, with 0 if the extra is absent. Scanned positions are
     * compared against it to decide whether the position is confirmed.
     */
    private var factoryModelId: Int? = null
    /**
     * Set from the "appStatus" extra, with 0 if the extra is absent. The value 2 hides the editing
     * controls and locks the added rows.
     */
    private var appStatus: Int? = null
    /**
     * Result code set just before the activity finishes after a successful submit.
     */
    val RESULT_CALL_BACK = 1
    /**
     * Request codes for startActivityForResult; onActivityResult branches on them to tell a
     * position scan from a material scan.
     */
    private val POSITION_SCAN = 1
    private val MATERIAL_SCAN = 2

    /**
     * Rows inflated from the task's materialList. They are read-only and only for reference.
     */
    private val source_materialViews = java.util.ArrayList<View>()
    /**
     * Rows added by scanning. The view at index i always belongs to the map at index i of
     * materialStockInOutVOList, and both delete and computeAllMount depend on this.
     */
    private val add_materialViews = java.util.ArrayList<View>()
    /**
     * Each map holds the string keys materialId, productionBatchCode and amount. The amount stays
     * "0" until computeAllMount copies the typed values in just before a submit.
     */
    private val materialStockInOutVOList = java.util.ArrayList<MutableMap<String, String>>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inventory_check_task_detail_edit)
        val toolbar = findViewById<View>(R.id.main_bar)

        toolbar.findViewById<TextView>(R.id.common_title).setText("盘点")
        toolbar.findViewById<ImageView>(R.id.common_left)
                .setOnClickListener { finish() }
        inventoryId = intent.getIntExtra("id", -1)
        appStatus = intent.getIntExtra("appStatus", 0)
        factoryModelId = intent.getIntExtra("factoryModelId", 0)
        hud=ToolUtils.initProgressHUD(this)
        scanPresenter= GetScanInfoPresenter(this,this)
        presenter = InventoryCheckTaskPresenter(this, this)
        // The position request runs only once here; its answer arrives in resultPositionData.
        hud.show()
        presenter.getFactoryPositionData(inventoryId)
    }

    /**
     * On success the data is forced non-null and the page is built from it; on failure only the
     * message is shown.
     */
    override fun resultPositionData(isSuccess: Boolean, datas: InventoryTaskInfoBean?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            show(datas!!)
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultData(isSuccess: Boolean, data: List<InventoryTaskInfoBean>?, message: String, totalPages: Int?, numPage: Int) {
        TODO("Not yet implemented")
    }

    override fun resultDetail(isSuccess: Boolean, data: InventoryTaskInfoBean?, message: String) {
        TODO("Not yet implemented")
    }


    /**
     * Rebuilds the page from the task data. The rows tracked from an earlier call are removed from
     * their layouts before new ones are inflated.
     */
    fun show(inventory: InventoryTaskInfoBean) {

        // In the confirmed state, the footer and both scan buttons are hidden, so save, submit and
        // scanning cannot be started.
        val confirmed = appStatus == 2

        findViewById<LinearLayout>(R.id.foot_view_tag)
                .visibility = if (confirmed) View.GONE else View.VISIBLE

        findViewById<ImageView>(R.id.i_position_scan)
                .visibility = if (confirmed) View.GONE else View.VISIBLE

        findViewById<ImageView>(R.id.i_produce_code_scan)
                .visibility = if (confirmed) View.GONE else View.VISIBLE

        findViewById<TextView>(R.id.position_name_text)
                .text = "库位名称： " + inventory.factoryPositionName

        findViewById<TextView>(R.id.finish_number_text)
                .text = "已完成" + inventory.finishedAmount + "条"

        //物料清单
        if (source_materialViews.size > 0) {
            // Removes child views starting at index 1, so the layout's first child is kept, and
            // then empties the tracking list.
            findViewById<LinearLayout>(R.id.source_material_list_layout).removeViews(1, source_materialViews.size - 1)
            source_materialViews.removeAll(source_materialViews)
        }
        if (add_materialViews.size > 0) {
            findViewById<LinearLayout>(R.id.add_material_list_layout).removeViews(1, add_materialViews.size - 1)
            add_materialViews.removeAll(add_materialViews)
        }
        for (mtl in inventory.materialList) {
            val inflate = LayoutInflater.from(this).inflate(R.layout.item_production_storage_detail, null)
            val value_1 = inflate.findViewById<TextView>(R.id.text_tag2)
            val value_2 = inflate.findViewById<TextView>(R.id.text_tag1)
            val value_3 = inflate.findViewById<EditText>(R.id.text_edit_tag1)
            // The specification field is capped at 10 characters, disabled and greyed, and the
            // delete icon is hidden, because these rows cannot be edited.
            value_3.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(10)))
            value_3.setEnabled(false)
            value_3.setTextColor(Color.GRAY)
            inflate.findViewById<ImageView>(R.id.delete_tag).visibility = View.GONE

            value_1.text = mtl.materialCode
            value_2.text = mtl.materialName
            value_3.setText(ToolUtils.kotlinEditTextEvaluate(mtl.specification))

            findViewById<LinearLayout>(R.id.source_material_list_layout).addView(inflate)
            source_materialViews.add(inflate)
        }

        /** 若是以确认的 */
        if (confirmed) {
            for (mtl in inventory.hasFinishedMaterial) {
                addMaterialInfoRow(mtl)
            }
        }
    }

    /**
     * Adds one counted material as a map entry plus a row, unless the same material and batch is
     * already listed. The batch is batchCode, or else productionBatchCode, or else "". For
     * example, if batchCode is null and productionBatchCode is "B7", the batch is "B7".
     */
    private fun addMaterialInfoRow(data: MaterialInfoBean?) {

        var batchCode = data?.batchCode ?: data?.productionBatchCode ?: ""

        //判断该列表中是否有该批次的物料
        var isContains = false
        // A match requires both materialId and batch to be equal. If the list has materialId "12"
        // with batch "B7", scanning "12"/"B7" again shows a toast, while "12"/"B8" adds a new row.
        for (map in materialStockInOutVOList) {
            if (map["materialId"] == data?.materialId && map["productionBatchCode"] == batchCode) {
                isContains = true
            }
        }
        if (isContains) {
            CustomToast.showToast(this, "已添加该物料")
            return
        }

        // The map entry is appended in the same call as the view, so the two lists grow together.
        // A null data or materialId throws here.
        materialStockInOutVOList.add(mutableMapOf<String, String>(Pair("materialId", data?.materialId!!),
                Pair("productionBatchCode", batchCode!!), Pair("amount", "0")))

        val inflate = LayoutInflater.from(this).inflate(R.layout.item_production_storage_detail, null)
        val value0 = inflate.findViewById<TextView>(R.id.text_tag0)
        value0.visibility = View.VISIBLE
        val value1 = inflate.findViewById<TextView>(R.id.text_tag2)
        val value2 = inflate.findViewById<TextView>(R.id.text_tag1)
        val value3 = inflate.findViewById<EditText>(R.id.text_edit_tag1)
        val deleteView = inflate.findViewById<ImageView>(R.id.delete_tag)
        // The row root is stored in the icon's tag so that deleteMaterialInfoRow can find the row
        // and its index.
        deleteView.tag = inflate
        deleteView.setOnClickListener { deleteMaterialInfoRow(it) }

        // On these rows text_tag0 shows the batch, text_tag2 the name and text_tag1 the code. The
        // source rows put the code in text_tag2 and the name in text_tag1.
        value0.text = batchCode
        value1.text = data!!.materialName
        value2.text = data.materialCode

        findViewById<LinearLayout>(R.id.add_material_list_layout).addView(inflate)
        add_materialViews.add(inflate)

        val confirmed = appStatus == 2

        deleteView.visibility = if (confirmed) View.GONE else View.VISIBLE

        // Confirmed rows show the stored amount and cannot be edited. Other rows start with an
        // empty, editable amount field and a visible delete icon.
        value3.setText(ToolUtils.kotlinEditTextEvaluate(if (confirmed) data.amount else ""))

        value3.isEnabled = !confirmed
    }


    /**
     * The index is looked up while the view is still in add_materialViews, and the map at that
     * index is removed, so the two lists stay aligned.
     */
    private fun deleteMaterialInfoRow(view: View) {
        val index = add_materialViews.indexOf(view.tag)
        materialStockInOutVOList.removeAt(index)
        findViewById<LinearLayout>(R.id.add_material_list_layout).removeView(view.tag as View)
        add_materialViews.remove(view.tag)
    }

    /**
     * Dispatches clicks by view id: submit sends type 3, save sends type 1, and each scan button
     * opens the scanner with its own request code.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.i_submit_tag ->
                /** 提交数据 */
                submit(3)
            R.id.i_save_tag ->
                /** 保存数据 */
                submit(1)
            R.id.i_produce_code_scan ->
                /** 物料扫描 */
                toScanPage(MATERIAL_SCAN)
            R.id.i_position_scan ->
                /** 库位扫描 */
                toScanPage(POSITION_SCAN)
        }

    }

    /**
     * Type 3 becomes isSubmit = true and any other type becomes false. The typed amounts are
     * copied into the maps just before the request.
     */
    private fun submit(type: Int) {

        if (judge()) {
            computeAllMount()
            val isSubmit = type == 3
            hud.show()
            presenter.submitInventoryDetail(inventoryId, isSubmit, materialStockInOutVOList)
        }
    }

    /** 计算各个行的数量 */
    private fun computeAllMount() {

        // Walks the views and the maps in step. After i++, the current map sits at i - 1.
        var i = 0
        for (view in add_materialViews) {
            val obj = materialStockInOutVOList[i++]
            val map = obj.toMutableMap()

            // An empty field stores "0". Other text is parsed as a Double, so "5" becomes "5.0"
            // and "abc" falls back to 0.0, which is "0.0".
            if (view.findViewById<EditText>(R.id.text_edit_tag1).text == null ||
                    view.findViewById<EditText>(R.id.text_edit_tag1).text.isEmpty())
                materialStockInOutVOList[i - 1]["amount"] = "0"
            else {
                val amount = view.findViewById<EditText>(R.id.text_edit_tag1).text.toString().toDoubleOrNull() ?: 0.0

                materialStockInOutVOList[i - 1]["amount"] = amount.toString()
            }
        }
    }

    /** judge
     * 判断是否已经扫描了库位码
     */
    private fun judge(): Boolean {
        // The scan button stays clickable until a position callback matches the expected id. Until
        // then, both save and submit are refused.
        if (findViewById<ImageView>(R.id.i_position_scan).isClickable) {
            CustomToast.showToast(this, "请扫描库位码进行确认")
            return false
        }

        // Refuses to send when no material row has been added.
        if (materialStockInOutVOList.size <= 0) {
            CustomToast.showToast(this, "没有可以提交的数据")
            return false
        }
        return true
    }


    /** 扫描页面 */
    private fun toScanPage(code: Int) {
        // The scan result comes back through onActivityResult with this request code.
        val intent = Intent()
        intent.setClass(this, QrCodeScanActivity::class.java)
        startActivityForResult(intent, code)
    }

    /**
     * 通过物料码获取物料信息
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Expects a Bundle extra "data" that holds a String "content". When any of these is
        // missing, nothing happens.
        if (data == null) return
        val bundle = data.getBundleExtra("data")
        bundle?.let {
            val content = it.getString("content")
            content?.let {

                if (requestCode == MATERIAL_SCAN) {
                    //码的判读
                    val isSaidan = QRCodeType.isArrivalNotice(content)
                    val isMat = QRCodeType.isMaterial(content)
                    val isLiuk = QRCodeType.isFlowCard(content)
                    val isSaidanCorrect = isSaidan["isCorrect"]
                    val isMatCorrect = isMat["isCorrect"]
                    val isLiukCorrect = isLiuk["isCorrect"]
                    if (isSaidanCorrect == "0" && isMatCorrect == "0" && isLiukCorrect == "0") {
                        CustomToast.showToast(this, isSaidan["message"])
                        return
                    }
                    val saidanCode = isSaidan["content"]
                    val matCode = isMat["content"]
                    val liukCode = isLiuk["content"]
                    hud.show()
                    if (isSaidanCorrect == "1") {
                        //获取扫码收货信息
                        presenter.getDecodeArrivalNotice(saidanCode!!)
                    } else if (isMatCorrect == "1") {
                        //获取扫物料码信息
                        presenter.requestListMaterial(matCode!!)
                    } else if (isLiukCorrect == "1") {
                        //获取扫流卡码信息
                        presenter.requestMaterialInfoSplitPrintId(liukCode!!)
                    }
                }

                //库位码的判断
                if (requestCode == POSITION_SCAN) {
                    // Only a matching warehouse code goes on. Its "id" value is sent to the
                    // presenter, whose answer marks the position confirmed or rejects it.
                    val isResult = QRCodeType.isWarehouse(content)
                    if (isResult["isCorrect"] == "0") {
                        CustomToast.showToast(this, isResult["message"])
                        return
                    }
                    val code = isResult["content"]
                    //代表是库位码
                    val id = isResult["id"]
                    hud.show()
                    presenter.getFactoryPositionOfQRCode(id!!)
                }
            }
        }
    }

    /**
     * On success, posts a refresh event for the task list, sets result code 1 and closes the page.
     */
    override fun resultDetailSubmit(isSuccess: Boolean, data: String?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            CustomToast.showToast(this, "提交成功")
            EventBus.getDefault().post(InventoryCheckTaskListFragment.RefreshInventoryCheckTaskList(""))
            setResult(RESULT_CALL_BACK)
            finish()
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultTaskSchedulingData(isSuccess: Boolean, data: Boolean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultSubmit(isSuccess: Boolean, datas: String?, message: String) {
        TODO("Not yet implemented")
    }

    /**
     * Every successful material lookup goes through addMaterialInfoRow, so the duplicate check
     * applies whatever code was scanned.
     */
    override fun resultMaterialInfo(isSuccess: Boolean, materialInfo: MaterialInfoBean?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            addMaterialInfoRow(materialInfo)
        } else {
            CustomToast.showToast(this, message)
        }
    }

    /** 获取物料信息回调*/
    override fun resultMaterialData(isSuccess: Boolean, data: MaterialInfoBean?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            addMaterialInfoRow(data)
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultDecodeArrivalNotice(isSuccess: Boolean, data: MaterialInfoBean?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            addMaterialInfoRow(data)
        } else {
            CustomToast.showToast(this, message)
        }
    }

    /** 获取模具信息回调*/
    override fun resultMouldData(isSuccess: Boolean, data: MouldInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    /** 获取设备信息回调*/
    override fun resultDeviceData(isSuccess: Boolean, data: DeviceInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    /** 获取库位信息回调*/
    override fun resultWarehouseData(isSuccess: Boolean, data: NewWarehouseInfoBean?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            if (data?.id == factoryModelId) {
                findViewById<TextView>(R.id.i_position_text).text = ToolUtils.kotlinEditTextEvaluate("已确认")
                findViewById<ImageView>(R.id.i_position_scan).isClickable = false
            } else {
                CustomToast.showToast(this, "请扫描正确的库位码")
            }
        } else {
            CustomToast.showToast(this, message)
        }
    }

    /**
     * Same confirmation as resultWarehouseData, but it compares the returned factoryModelId
     * instead of id.
     */
    override fun resultFactoryPosition(isSuccess: Boolean, datas: NewWarehouseInfoBean?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            if (datas?.factoryModelId == factoryModelId) {
                findViewById<TextView>(R.id.i_position_text).text = ToolUtils.kotlinEditTextEvaluate("已确认")
                findViewById<ImageView>(R.id.i_position_scan).isClickable = false
            } else {
                CustomToast.showToast(this, "请扫描正确的库位码")
            }
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultDefaultWarehouseFactoryModel(isSuccess: Boolean, default: NewWarehouseInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    /**
     * Only the first material in the list is added. A null or empty list shows a not-found toast.
     */
    override fun resultListMaterial(isSuccess: Boolean, datas: List<MaterialInfoBean>?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            val first = datas?.firstOrNull()
            if (first != null) {
                addMaterialInfoRow(first)
            } else {
                CustomToast.showToast(this, "未查询到物料信息")
            }
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultDispatchGroupData(isSuccess: Boolean, data: DispatchGroupDataBean?, message: String) {
        TODO("Not yet implemented")
    }



}
