/*
 * Runs the stock-in screen for one material: the user picks a warehouse, scans a location code,
 * types an amount and submits. Each tap in onClick starts a FastInAndOutPresenter request after
 * showing the progress HUD. The result comes back through an IFastInAndOutView callback, which
 * dismisses the HUD and updates the screen. The warehouse list, the chosen warehouseId and the
 * scanned location id are kept in fields. Picking a warehouse clears the location, so the steps
 * must run in this order: warehouse, then scan, then amount, then submit.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.google.gson.reflect.TypeToken
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.DeviceInfoBean
import com.veldevel.neteasevisualization.bean.DispatchGroupDataBean
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.MouldInfoBean
import com.veldevel.neteasevisualization.bean.NewWarehouseInfoBean
import com.veldevel.neteasevisualization.bean.StockInfoBean
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IFastInAndOutView
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IScanInfoView
import com.veldevel.neteasevisualization.presenter.FastInAndOutPresenter
import com.veldevel.neteasevisualization.presenter.GetScanInfoPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.QRCodeType
import com.veldevel.neteasevisualization.util.ToolUtils

/**
 * @Description 快速入库
 */
class NewFastStorageMainActivity : BaseActivity(), IScanInfoView, IFastInAndOutView {
    /**
     * Shown before each presenter request and dismissed at the start of the matching result
     * callback.
     */
    private lateinit var hud: KProgressHUD //进度
    private lateinit var scanPresenter: GetScanInfoPresenter
    private lateinit var presenter: FastInAndOutPresenter

    private var mData: List<StockInfoBean>? = null
    /**
     * Warehouse list, cached after the first successful load so later taps open the picker without
     * a new request; it stays null after a failed load, so the next tap tries again.
     */
    private var data: List<NewWarehouseInfoBean>? = null

    /**
     * Set only by the warehouse picker; both the scan and the submit branches refuse to continue
     * while it is null.
     */
    private var warehouseId: Int? = null //仓库ID
    /**
     * Set only by a successful code check in resultJudgeCode and reset to null whenever a
     * warehouse is picked, so a location scanned under a previous warehouse is never submitted.
     */
    private var factoryId: Int? = null //库位ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_fast_storage_main)

        // Parses the JSON list passed in the "bean" extra into StockInfoBean objects.
        mData = ToolUtils.json2BeanList<StockInfoBean>(
            intent.getStringExtra("bean"),
            object : TypeToken<List<StockInfoBean>>() {}.type
        )

        hud = ToolUtils.initProgressHUD(this)

        scanPresenter = GetScanInfoPresenter(this, this)
        presenter = FastInAndOutPresenter(this, this)

        initView()
    }


    fun initView() {
        val mToolBar = findViewById<View>(R.id.main_bar)
        mToolBar.findViewById<TextView>(R.id.common_title).text = "直接入库"
        mToolBar.findViewById<ImageView>(R.id.common_left)
            .setOnClickListener { finish() }

        findViewById<TextView>(R.id.material_code).text = intent.getStringExtra("materialCode")
        findViewById<TextView>(R.id.material_name).text = intent.getStringExtra("materialName")
    }

    /**
     * Dispatches taps by view id; each branch checks its prerequisites and shows a toast and
     * returns early when one is missing.
     */
    fun onClick(view: View){
        when (view.id) {
            R.id.position_scan -> {
                // The scanned code is checked against warehouseId in onActivityResult, so scanning
                // is blocked until a warehouse is chosen.
                if (warehouseId == null) {
                    CustomToast.showToast(this, "请先选择仓库")
                    return
                }

                val intent = Intent()
                intent.setClass(this, QrCodeScanActivity::class.java)
                // Request code 1 is the only one onActivityResult acts on.
                startActivityForResult(intent, 1)
            }
            R.id.warehouse_tag -> {
                //选择仓库
                if(data == null){
                    hud.show()
                    presenter.requestListFactoryModel()
                }else{
                    showWarehouseList()
                }
            }
            R.id.submit_tag -> { //提交

                if (warehouseId == null) {
                    CustomToast.showToast(this, "请选择仓库")
                    return
                }
                if (factoryId == null) {
                    CustomToast.showToast(this, "请扫描库位")
                    return
                }
                // Only emptiness is checked; the typed text is sent unchanged as the amount
                // string.
                if (findViewById<EditText>(R.id.num).text.isEmpty()) {
                    CustomToast.showToast(this, "请输入入库数量")
                    return
                }

                hud.show()
                // The request body is a single map holding materialId (0 if the extra is absent)
                // and amount, wrapped in a one-element list and sent along with the scanned
                // location id.
                val json: MutableMap<String, String> = HashMap()
                json["materialId"] = intent.getIntExtra("materialId", 0).toString()
                json["amount"] = findViewById<EditText>(R.id.num).text.toString()
                presenter.requestStockIn(factoryId!!, arrayListOf(json))
            }
        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Returns with no data, or without a "data" bundle holding "content", are ignored, leaving
        // the current location unchanged.
        if (data == null) return
        val bundleExtra = data.getBundleExtra("data")
        if (bundleExtra != null) {
            val content = bundleExtra.getString("content")
            //扫描成功后回调消息
            if (content != null) {
                when (requestCode) {
                    1 -> {
                        val map = QRCodeType.isWarehouse(content)

                        // An "isCorrect" value of "0" means the scanned text was rejected, and its
                        // "message" is shown; otherwise "code" is sent to be checked against the
                        // chosen warehouse.
                        if (map["isCorrect"] == "0") {
                            CustomToast.showToast(this, map["message"])
                        } else {
                            val code = map["code"]

                            hud.show()
                            presenter.requestJudgeCode(warehouseId!!, code!!)

                        }
                    }
                }
            }
        }
    }


    /**
     * On success this caches the list and opens the picker; on failure it shows the message and
     * leaves the cache null.
     */
    override fun resultListFactoryModelData(
        isSuccess: Boolean,
        data: List<NewWarehouseInfoBean>?,
        message: String
    ) {
        hud.dismiss()
        if (isSuccess) {
            this.data = data
            showWarehouseList()
        } else {
            CustomToast.showToast(this, message)
        }
    }
    private fun showWarehouseList(){
        // The name and id lists are filled in the same order, so the picker index selects the
        // matching id.
        val name = ArrayList<String>()
        val id = ArrayList<Int>()
        for (bean in data!!) {
            name.add(bean.name)
            id.add(bean.id)
        }

        // For example, choosing the second entry gives options1 = 1, which shows name[1] and
        // stores id[1].
        val pvOptions = OptionsPickerBuilder(this) { options1, _, _, _ ->
            val text = name[options1]
            findViewById<TextView>(R.id.warehouse_tag).text = text
            warehouseId = id[options1] //第一个选项的id传出去

            // Clears the location in state and on screen, so it must be scanned again for the new
            // warehouse.
            factoryId = null
            findViewById<TextView>(R.id.position_text).text = ""
        }
            .build<String>()

        pvOptions.setPicker(name)
        pvOptions.show()
    }
    override fun resultJudgeCode(
        isSuccess: Boolean,
        data: NewWarehouseInfoBean?,
        message: String
    ) {
        hud.dismiss()
        if (isSuccess) {
            // A successful response without data keeps whatever location was set before.
            if (data == null) return
            factoryId = data.factoryModelId
            findViewById<TextView>(R.id.position_text).text = data.factoryModelName
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultStockInAndOut(isSuccess: Boolean, data: String?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            CustomToast.showToast(this, "入库成功")
            // Result code 1 tells the calling screen the stock-in succeeded before this one
            // closes.
            setResult(1)
            finish()
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultMaterialData(
        isSuccess: Boolean,
        data: MaterialInfoBean?,
        message: String
    ) {

    }



    override fun resultDispatchGroupData(
        isSuccess: Boolean,
        data: DispatchGroupDataBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultTaskSchedulingData(isSuccess: Boolean, data: Boolean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultMouldData(isSuccess: Boolean, data: MouldInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultDeviceData(isSuccess: Boolean, data: DeviceInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultDefaultWarehouseFactoryModel(
        isSuccess: Boolean,
        data: NewWarehouseInfoBean?,
        message: String
    ) {

    }

    override fun resultListMaterial(
        isSuccess: Boolean,
        data: List<MaterialInfoBean>?,
        message: String
    ) {

    }


    override fun resultWarehouseData(
        isSuccess: Boolean,
        data: NewWarehouseInfoBean?,
        message: String
    ) {

    }
}
