/*
 * Records a mould into a warehouse position. The user picks the mould from a search screen or by
 * scanning a QR code, and picks the position by scanning a QR code. `GetScanInfoPresenter` fetches
 * the details for each pick, and its callbacks set `toolId` and `factoryPositionId` and fill the
 * text views. Submitting checks that both ids are set, then calls
 * `MouldStoragePresenter.requestSubmit`. The progress HUD is shown before each request and
 * dismissed in the matching result callback.
 */
package com.veldevel.visualization.activity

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
import com.veldevel.visualization.interfaces.new_interfaces.IMouldStorageView
import com.veldevel.visualization.interfaces.new_interfaces.IScanInfoView
import com.veldevel.visualization.presenter.GetScanInfoPresenter
import com.veldevel.visualization.presenter.MouldStoragePresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.QRCodeType

class MouldStorageActivity : BaseActivity(), IScanInfoView, IMouldStorageView {
    private lateinit var presenter: MouldStoragePresenter
    /**
     * Null until `resultMouldData` succeeds; while null, `judge` blocks submission.
     */
    var toolId: Int? = null
    /**
     * Set only by a successful `resultWarehouseData`, and checked by `judge` before submit.
     */
    private var factoryPositionId: Int? = null

    private lateinit var scanPresenter: GetScanInfoPresenter
    private lateinit var hud: KProgressHUD

    /**
     * Request codes that tell results apart in `onActivityResult`; the search page must also
     * return 273 as its result code.
     */
    private val MOULD_SCAN: Int = 1
    private val POSITION_SCAN: Int = 2
    private val SEARCH_RESULT_CODE_TOOL: Int = 273


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list_qctask_work_order)
        hud = KProgressHUD(this)

        scanPresenter = GetScanInfoPresenter(this, this)
        presenter = MouldStoragePresenter(this, this)

        // The title text view is looked up inside the `ll_error` container, and the back icon
        // below is looked up the same way.
        findViewById<View>(R.id.ll_error).findViewById<TextView>(R.id.common_single_string_text_recycler_view).let {
            it.text = "模具入库"
        }

        findViewById<View>(R.id.ll_error).findViewById<ImageView>(R.id.common_filter_item_name).let {
            it.setOnClickListener {
                finish()
            }
        }

        findViewById<TextView>(R.id.mould_code).let {
            it.setOnClickListener {
                val intent = Intent()
                // `searchType` 0 is passed to the search page, and its answer is handled under
                // `SEARCH_RESULT_CODE_TOOL`.
                intent.putExtra("searchType", 0)
                intent.setClass(this, SearchPageActivity::class.java)
                startActivityForResult(intent, SEARCH_RESULT_CODE_TOOL)
            }
        }


    }

    fun onClick(view: View) {
        if (view.id == R.id.max_value || view.id == R.id.order_process_tool_bar) {
            val intent = Intent()
            intent.setClass(this, QrCodeScanActivity::class.java)
            // The request code comes from the clicked view; the `else` 0 cannot be reached because
            // the outer `if` admits only these two ids.
            startActivityForResult(intent,
                when (view.id) {
                    R.id.max_value -> {
                        MOULD_SCAN
                    }
                    R.id.order_process_tool_bar -> {
                        POSITION_SCAN
                    }
                    else -> {
                        0
                    }
                }
            )
        }
        if (view.id == R.id.select_grade) {
            // `judge` guarantees both ids are non-null, so the `!!` below cannot throw.
            if (!judge()) {
                return
            }
            hud.show()
            presenter.requestSubmit(toolId!!, factoryPositionId!!)
        }
        if (view.id == R.id.button_preview) {
            finish()
        }
    }

    /**
     * The mould is checked first, so when both are missing only the mould message appears.
     */
    private fun judge(): Boolean {
        if (toolId == null) {
            CustomToast.showToast(this, "请填写模具编码");
            return false
        }
        if (factoryPositionId == null) {
            CustomToast.showToast(this, "请填写库位");
            return false
        }
        return true
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When the launched screen returns no Intent, nothing is processed.
        if (data == null) {
            return
        }

        // Both the request code and the result code must be 273. A missing "id" extra defaults to
        // 0, and that 0 is still sent to `requestMouldInfo`.
        if (requestCode == SEARCH_RESULT_CODE_TOOL && resultCode == SEARCH_RESULT_CODE_TOOL) {
            val result = data.getIntExtra("id", 0)
            hud.show()
            scanPresenter.requestMouldInfo(result)
        }
        // A search result has request code 273, which matches neither scan code below, so it makes
        // no second request.
        val bundle = data.getBundleExtra("data")
        val content = bundle?.getString("content") ?: return
        if (requestCode == MOULD_SCAN) {
            // `isMould` returns a map: `isCorrect` "0" means the code was rejected and `message`
            // explains why, otherwise `content` holds the code.
            val result = QRCodeType.isMould(content)
            if (result["isCorrect"] == "0") {
                CustomToast.showToast(this, result["message"])
                return
            }
            val code = result["content"]!!
            hud.show()
            // The mould code is parsed with `toInt`, so non-numeric content throws
            // `NumberFormatException`; the warehouse code below is passed on as a string.
            scanPresenter.requestMouldInfo(code.toInt())
        }
        if (requestCode == POSITION_SCAN) {
            val result = QRCodeType.isWarehouse(content)
            if (result["isCorrect"] == "0") {
                CustomToast.showToast(this, result["message"])
                return
            }
            val code = result["content"]!!
            hud.show()
            scanPresenter.requestWarehouseInfo(code)
        }
    }


    override fun resultMaterialData(isSuccess: Boolean, data: MaterialInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultDeviceData(isSuccess: Boolean, data: DeviceInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    /**
     * On success the id and labels are taken from `data`; a null `data` leaves `toolId` null, so
     * submission stays blocked.
     */
    override fun resultMouldData(isSuccess: Boolean, data: MouldInfoBean?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            toolId = data?.id
            findViewById<TextView>(R.id.mould_code).let {
                it.text = data?.toolCode
            }


            findViewById<TextView>(R.id.mould_name).let {
                it.text = data?.toolName
            }


            findViewById<TextView>(R.id.mould_type).let {
                it.text = data?.specification
            }
        } else {
            CustomToast.showToast(this, message)
        }
    }

    /**
     * Works like `resultMouldData`, filling the position and warehouse labels and storing the
     * position id for submit.
     */
    override fun resultWarehouseData(
        isSuccess: Boolean,
        data: NewWarehouseInfoBean?,
        message: String
    ) {
        hud.dismiss()
        if (isSuccess) {
            this.factoryPositionId = data?.id

            findViewById<TextView>(R.id.position_text).let {
                it.text = data?.factoryPositionCode
            }


            findViewById<TextView>(R.id.warehouse_text).let {
                it.text = data?.factoryModelName
            }
        } else {
            CustomToast.showToast(this, message)
        }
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
     * On failure the screen stays open with the entered values, so the user can submit again.
     */
    override fun resultSubmitData(isSuccess: Boolean, data: String?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            CustomToast.showToast(this, "提交成功")
            finish()
        } else {
            CustomToast.showToast(this, message)
        }
    }
}
