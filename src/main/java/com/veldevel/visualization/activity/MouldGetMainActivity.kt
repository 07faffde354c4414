/*
 * Runs the mould collection screen, where the user fills in a work order (flow card), a storage
 * location (device) and a mould, then submits the three ids together. Each value comes from a QR
 * scan or from SearchPageActivity, and both return through onActivityResult. From there, every
 * branch except the work-order search asks GetScanInfoPresenter for details, which arrive
 * asynchronously in resultMaterialData, resultDeviceData or resultMouldData. Those callbacks fill
 * the text views and store splitId, deviceId and toolId, which are the shared state the submit
 * step reads. The progress HUD is shown before each request and dismissed in the matching
 * callback.
 */
package com.veldevel.visualization.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.DeviceInfoBean
import com.veldevel.visualization.bean.DispatchGroupDataBean
import com.veldevel.visualization.bean.MaterialInfoBean
import com.veldevel.visualization.bean.MouldInfoBean
import com.veldevel.visualization.bean.NewWarehouseInfoBean
import com.veldevel.visualization.interfaces.new_interfaces.IMouldGetView
import com.veldevel.visualization.interfaces.new_interfaces.IScanInfoView
import com.veldevel.visualization.presenter.GetScanInfoPresenter
import com.veldevel.visualization.presenter.MouldGetMainPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.QRCodeType

/**
 * 模具领用主页面
 */

class MouldGetMainActivity : BaseActivity(), IScanInfoView, IMouldGetView {
    /**
     * 加载框
     */
    private lateinit var hud: KProgressHUD

    /** 记录流程卡ID  */
    private var splitId: Int? = null

    /** 记录库位（设备）id  */
    private var deviceId: Int? = null

    /** 记录模具id  */
    private var toolId: Int? = null

    /**
     * Sends the final submission and answers through resultSubmitData.
     */
    private lateinit var presenter: MouldGetMainPresenter
    /**
     * Looks up material, device and mould details for scanned or searched codes.
     */
    private lateinit var scanPresenter: GetScanInfoPresenter

    /** 扫流程卡  */
    private val ORDER_SCAN = 1

    /** 扫库位（设备）  */
    private val DEVICE_SCAN = 2

    /** 扫模具  */
    private val MOULD_SCAN = 3


    /** 工具搜索页结果码  */
    private val SEARCH_RESULT_CODE_TOOL = 273

    /** 拆分数据搜索页结果码  */
    private val SEARCH_RESULT_CODE_SPLIT = 274

    /** 设备搜索页结果码  */
    private val SEARCH_RESULT_CODE_DEVICE = 275


    /**
     * Wires the title bar and the three search entry points; scan and submit clicks arrive through
     * onClick instead.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_show)
        // Created once here; every request path calls show() and relies on a callback to dismiss
        // it.
        hud = KProgressHUD(this)
        // Each presenter gets this activity twice, presumably as context and as the view receiving
        // callbacks.
        presenter = MouldGetMainPresenter(this, this)
        scanPresenter = GetScanInfoPresenter(this, this)

        val ll_error = findViewById<View>(R.id.ll_error)
        val tv_des = ll_error
            .findViewById<TextView>(R.id.common_single_string_text_recycler_view)
        // The shared header layout is reused, so its title and back button are set here.
        tv_des.text = "模具领用"
        ll_error.findViewById<ImageView>(R.id.common_filter_item_name).setOnClickListener{finish()  }


        //模具的搜索
        findViewById<TextView>(R.id.mould_code).setOnClickListener {
            val intent = Intent()
            // The searchType selects what SearchPageActivity lists (0 for moulds, 1 for work
            // orders, 2 for devices), and the result is matched by the same code in
            // onActivityResult.
            intent.putExtra("searchType", 0)
            intent.setClass(this, SearchPageActivity::class.java)
            startActivityForResult(
                intent,
                SEARCH_RESULT_CODE_TOOL
            )
        }

        //工单的搜索
        findViewById<TextView>(R.id.work_order_number).setOnClickListener {
            val intent = Intent()
            intent.putExtra("searchType", 1)
            intent.setClass(this, SearchPageActivity::class.java)
            startActivityForResult(
                intent,
                SEARCH_RESULT_CODE_SPLIT
            )
        }

        //设备的搜索
        findViewById<TextView>(R.id.device_code).setOnClickListener {
            val intent = Intent()
            intent.putExtra("searchType", 2)
            intent.setClass(this, SearchPageActivity::class.java)
            startActivityForResult(
                intent,
                SEARCH_RESULT_CODE_DEVICE
            )
        }
    }

    /**
     * Handles clicks bound outside onCreate: three views start the scanner, one submits and one
     * closes the screen.
     */
    fun onClick(view: View) {
        if (view.id == com.lxj.xpopup.R.id.mtrl_view_tag_bottom_padding||view.id==R.id.device_info_maintain_recycler_view||view.id==R.id.max_value) {
            val intent = Intent()

            intent.setClass(this, QrCodeScanActivity::class.java)

            // The clicked view picks the request code, so a scan from the mould view returns as
            // MOULD_SCAN (3) and is parsed with QRCodeType.isMould.
            startActivityForResult(
                intent,
                if (view.id == com.lxj.xpopup.R.id.mtrl_view_tag_bottom_padding) ORDER_SCAN else if (view.id == R.id.device_info_maintain_recycler_view) DEVICE_SCAN else if (view.id == R.id.max_value) MOULD_SCAN else 0
            )
        }
        if (view.id == R.id.select_grade) {
            // Submission stops at the first missing id, and judge has already shown its toast.
            if (judge() == false) {
                return
            }
            hud.show()
            // The non-null assertions rely on judge having just confirmed all three ids.
            presenter.requestSubmit(splitId!!, toolId!!, deviceId!!)
        }
        if (view.id == R.id.button_preview) {
            finish()
        }
    }

    /**
     * 判空操作
     */
    private fun judge() : Boolean{


        if (splitId == null) {
            CustomToast.showToast(this, "请填写工单号")

            return false
        }
        if (deviceId == null) {
            CustomToast.showToast(this, "请填写库位")

            return false
        }
        if (toolId == null) {
            CustomToast.showToast(this, "请填写模具编码")

            return false
        }

       return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With no result Intent, for example after backing out of the scanner or search page,
        // nothing changes.
        if (data == null) {
            return
        }
        // Search results are accepted only when the result code equals the request code, for
        // example 273 for both on the mould search.
        if (requestCode == SEARCH_RESULT_CODE_TOOL && resultCode == SEARCH_RESULT_CODE_TOOL) {
            val mouldId = data.getIntExtra("id", 0)
            hud.show()
            scanPresenter.requestMouldInfo(mouldId)
        }
        if (requestCode == SEARCH_RESULT_CODE_SPLIT && resultCode == SEARCH_RESULT_CODE_SPLIT) {
            // The work order search returns the whole MaterialInfoBean, so it is shown directly
            // with no network request and no HUD.
            data.getIntExtra("id", 0)
            val splitBean = data.getSerializableExtra("bean") as MaterialInfoBean

            showMaterialDataInfo(splitBean)
        }
        if (requestCode == SEARCH_RESULT_CODE_DEVICE && resultCode == SEARCH_RESULT_CODE_DEVICE) {
            // The device search returns a code under "url", which is then looked up the same way
            // as a scanned device.
            val deviceCode = data.getStringExtra("url")
            hud.show()
            deviceCode?.let { scanPresenter.requestDeviceInfo(it) }
        }

        // Scan results carry the decoded text as "content" inside a "data" bundle, and any result
        // without it ends here.
        val bundle = data.getBundleExtra(
            "data"
        )
        val result = bundle?.getString("content")
        if (result == null) return
        // Each QRCodeType check returns a map: isCorrect of "0" marks a rejected code with a
        // message to show, otherwise content holds the extracted identifier.
        if (requestCode == ORDER_SCAN) {
            //流程卡id
            val judges = QRCodeType.isFlowCard(result)
            if (judges["isCorrect"] == "0") {
                CustomToast.showToast(this, judges["message"])
                return
            }
            val useId = judges["content"]
            hud.show()
            // Flow-card and mould contents are converted to Int ids, while device content is
            // passed on as a string code.
            scanPresenter.requestMaterialInfo(useId!!.toInt())
        }
        if (requestCode == DEVICE_SCAN) {
            val judges = QRCodeType.isDevice(result)

            if (judges["isCorrect"] == "0") {

                CustomToast.showToast(this, judges["message"])
                return
            }
            val useId = judges["content"]
            hud.show()
            scanPresenter.requestDeviceInfo(useId!!)
        }

        if (requestCode == MOULD_SCAN) {
            //模具id
            val judges = QRCodeType.isMould(result)
            if (judges["isCorrect"] == "0") {

                CustomToast.showToast(this, judges["message"])
                return
            }
            val useId = judges["content"]

            hud.show()


            scanPresenter.requestMouldInfo(useId!!.toInt())
        }
    }

    /**
     * 显示物料的信息
     */
    private fun showMaterialDataInfo(data: MaterialInfoBean?) {
        // A null bean sets splitId back to null, so judge will again ask for the work order.
        splitId = data?.splitId

        findViewById<TextView>(R.id.work_order_number).text =
            data?.productionBatchCode

        findViewById<TextView>(R.id.material_code).text =
            data?.materialCode
        findViewById<TextView>(R.id.material_name).text =
            data?.materialName
        findViewById<TextView>(R.id.specification).text =
            data?.specification
    }

    /**
     * Material lookup result from a flow-card scan, which fills the work order fields on success.
     */
    override fun resultMaterialData(
        isSuccess: Boolean,
        data: MaterialInfoBean?,
        message: String
    ) {
        hud.dismiss()

        if (isSuccess) {


            showMaterialDataInfo(data)
        } else {
            CustomToast.showToast(this, message)

        }
    }

    /**
     * Only a successful result replaces toolId; a failure keeps any mould chosen earlier and just
     * shows the message.
     */
    override fun resultMouldData(isSuccess: Boolean, data: MouldInfoBean?, message: String) {
        hud.dismiss()

        if (isSuccess) {
            toolId = data?.id

            findViewById<TextView>(R.id.mould_code).text =
                data?.toolCode
            findViewById<TextView>(R.id.mould_name).text =
                data?.toolName
            findViewById<TextView>(R.id.specification1).text =
                data?.specification
        } else {
            CustomToast.showToast(this, message)

        }
    }

    /**
     * Like resultMouldData, a failure leaves deviceId and the device fields as they were.
     */
    override fun resultDeviceData(isSuccess: Boolean, data: DeviceInfoBean?, message: String) {
        hud.dismiss()

        if (isSuccess) {
            deviceId = data?.id

            findViewById<TextView>(R.id.device_code).text =
                data?.deviceCode
            findViewById<TextView>(R.id.device_name).text =
                data?.deviceName
            findViewById<TextView>(R.id.device_number).text =
                data?.deviceModel
            findViewById<TextView>(R.id.device_type).text =
                data?.deviceType

        } else {
            CustomToast.showToast(this, message)

        }
    }

    override fun resultWarehouseData(
        isSuccess: Boolean,
        data: NewWarehouseInfoBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultDefaultWarehouseFactoryModel(
        isSuccess: Boolean,
        data: NewWarehouseInfoBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultDispatchGroupData(
        isSuccess: Boolean,
        data: DispatchGroupDataBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    /**
     * On success the screen closes after the toast; on failure it stays open with every field
     * kept, so the user can submit again.
     */
    override fun resultSubmitData(isSuccess: Boolean, data: String?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            CustomToast.showToast(this,"提交成功")
            finish()
        } else {
            CustomToast.showToast(this, message)

        }
    }
}
