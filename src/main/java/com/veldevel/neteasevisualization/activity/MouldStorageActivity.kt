/*
 * Runs the mould check-in screen. The user picks a mould through the search page or a QR scan, and
 * picks a storage position through a QR scan. Each lookup goes through GetScanInfoPresenter, and
 * its callback stores the returned id in toolId or factoryPositionId and fills the matching text
 * views. Submit sends both ids through MouldStoragePresenter, and resultSubmitData closes the
 * screen on success. The progress hud is shown before each presenter request and dismissed when
 * the matching callback arrives.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.DeviceInfoBean
import com.veldevel.neteasevisualization.bean.DispatchGroupDataBean
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.MouldInfoBean
import com.veldevel.neteasevisualization.bean.NewWarehouseInfoBean
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IMouldStorageView
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IScanInfoView
import com.veldevel.neteasevisualization.presenter.GetScanInfoPresenter
import com.veldevel.neteasevisualization.presenter.MouldStoragePresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.QRCodeType

class MouldStorageActivity : BaseActivity(), IScanInfoView, IMouldStorageView {

    /**
     * Shown before every request made from this class and dismissed at the start of each
     * implemented result callback.
     */
    private lateinit var hud: KProgressHUD
    private lateinit var scanPresenter: GetScanInfoPresenter;
    private lateinit var presenter: MouldStoragePresenter
    /**
     * MOULD_SCAN and POSITION_SCAN are the request codes given to the scanner, and
     * onActivityResult uses them to decide whether the scanned text is a mould or a position.
     */
    private val MOULD_SCAN = 1;
    private val POSITION_SCAN = 2;
    /**
     * Set only by resultMouldData. While it is null, judge blocks submission.
     */
    var toolId: Int? = null
    private var factoryPositionId: Int? = null
    /**
     * Serves both as the request code for the search page and as the result code that page must
     * return before its id is used.
     */
    private val SEARCH_RESULT_CODE_TOOL = 273
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mould_storage)
        hud = KProgressHUD(this)
        scanPresenter = GetScanInfoPresenter(this, this)
        presenter = MouldStoragePresenter(this, this)
        val ll = findViewById<View>(R.id.main_bar);
        val name = ll.findViewById<TextView>(R.id.common_title);
        name.text = "模具入库"
        ll.findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }
        // Tapping the mould code field opens the search page with searchType 0 instead of
        // scanning.
        findViewById<TextView>(R.id.mould_code).setOnClickListener {
            val intent = Intent()
            intent.putExtra("searchType", 0)
            intent.setClass(this, SearchPageActivity::class.java)
            startActivityForResult(intent, SEARCH_RESULT_CODE_TOOL)
        }
    }


    /**
     * Dispatches on the view id. The scan buttons open QrCodeScanActivity with a request code that
     * matches the button, and the submit and cancel buttons are handled below.
     */
    fun onClick(view: View) {
        if (view.id == R.id.mould_scan || view.id == R.id.position_scan) {
            val intent = Intent()
            intent.setClass(this, QrCodeScanActivity::class.java)
            startActivityForResult(
                intent,
                if (view.id == R.id.mould_scan) MOULD_SCAN else if (view.id == R.id.position_scan) POSITION_SCAN else 0
            )
        }
        // Submission goes ahead only after judge confirms that both ids are set, so the two !!
        // below cannot throw.
        if (view.id == R.id.submit_tag) {
            if (judge()) {
                hud.show()
                presenter.requestSubmit(toolId!!, factoryPositionId!!)
            }
        }
        if (view.id == R.id.cancel_tag) {
            finish()
        }
    }

    /**
     * The mould is checked before the position, so when both are missing only the mould message
     * appears.
     */
    private fun judge(): Boolean {
        return if (toolId == null) {
            CustomToast.showToast(this, "请填写模具编码")
            false
        } else if (factoryPositionId == null) {
            CustomToast.showToast(this, "请填写库位")
            false
        } else {
            true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null result intent ends handling without any request or message.
        if (data == null) {
            return
        }
        // The request code and the result code must both equal SEARCH_RESULT_CODE_TOOL. A missing
        // "id" extra reads as 0 and is still sent to the presenter.
        if (requestCode == SEARCH_RESULT_CODE_TOOL&&resultCode == SEARCH_RESULT_CODE_TOOL) {
            val id = data.getIntExtra("id",0)
            hud.show()
            scanPresenter.requestMouldInfo(id)
        }
        // This part runs for every request code, but only MOULD_SCAN and POSITION_SCAN act on the
        // scanned "content" string.
        val bundle = data.getBundleExtra("data")
        if (bundle != null) {
            val str = bundle.getString("content")
            if (str != null) {
                if (requestCode == MOULD_SCAN) {
                    // An "isCorrect" value of "0" rejects the code and shows its message.
                    // Otherwise "content" is parsed with toInt, which throws NumberFormatException
                    // on non-numeric text.
                    val map = QRCodeType.isMould(str)
                    if (map["isCorrect"] == "0") {
                        CustomToast.showToast(this, map["message"])
                        return
                    }
                    val message = map["content"]
                    hud.show()
                    scanPresenter.requestMouldInfo(message!!.toInt())
                }
                if (requestCode == POSITION_SCAN) {
                    val map = QRCodeType.isWarehouse(str)
                    if (map["isCorrect"] == "0") {
                        CustomToast.showToast(this, map["message"])
                        return
                    }
                    val message = map["content"]
                    hud.show()
                    // The warehouse content is sent as a string and is not parsed to an integer.
                    scanPresenter.requestWarehouseInfo(message!!)
                }
            }
        }
    }

    override fun resultMaterialData(
        isSuccess: Boolean,
        data: MaterialInfoBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultDeviceData(isSuccess: Boolean, data: DeviceInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    /**
     * On success the mould id is stored and three fields are filled. If data is null, toolId is
     * reset to null and the fields are cleared. On failure the earlier selection is kept and only
     * the message is shown.
     */
    override fun resultMouldData(isSuccess: Boolean, data: MouldInfoBean?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            toolId = data?.id
            findViewById<TextView>(R.id.mould_code).text = data?.toolCode
            findViewById<TextView>(R.id.mould_name).text = data?.toolName
            findViewById<TextView>(R.id.mould_type).text = data?.specification
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultWarehouseData(
        isSuccess: Boolean,
        data: NewWarehouseInfoBean?,
        message: String
    ) {
        hud.dismiss()
        if (isSuccess) {
            // The position id follows the same rule as toolId: a successful callback with null
            // data clears it, so judge then asks for a position.
            factoryPositionId = data?.id
            findViewById<TextView>(R.id.position_text).text = data?.factoryPositionCode
            findViewById<TextView>(R.id.warehouse_text).text = data?.factoryModelName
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

    override fun resultTaskSchedulingData(isSuccess: Boolean, data: Boolean?, message: String) {
        TODO("Not yet implemented")
    }

    /**
     * On success a toast is shown and the screen closes. On failure the screen stays open, so the
     * user can submit again.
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
