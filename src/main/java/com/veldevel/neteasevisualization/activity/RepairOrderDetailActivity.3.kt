package com.veldevel.neteasevisualization.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.adapter.ImageUpload2Adapter
import com.veldevel.neteasevisualization.bean.UploadImageBean
import com.veldevel.neteasevisualization.bean.WorkOrderBean
import com.veldevel.neteasevisualization.interfaces.IDeviceView
import com.veldevel.neteasevisualization.interfaces.IRepairOrderView
import com.veldevel.neteasevisualization.interfaces.IUploadImageView
import com.veldevel.neteasevisualization.presenter.DevicePresenter
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import pub.devrel.easypermissions.EasyPermissions

class RepairOrderDetailActivity : BaseActivity(),
    IRepairOrderView,
    IUploadImageView,
    IDeviceView,
    EasyPermissions.PermissionCallbacks {

    private lateinit var progressHUD: KProgressHUD

    private lateinit var devicePresenter: DevicePresenter

    private var orderDetailData: WorkOrderBean? = null

    // 执行人上传
    private lateinit var executorUploadAdapter: ImageUpload2Adapter

    // 创建人上传
    private lateinit var creatorUploadAdapter: ImageUpload2Adapter

    private var creatorPickedImages = mutableListOf<UploadImageBean>()
    private var repairWorkerPickedImages = mutableListOf<UploadImageBean>()

    private var currentOrderPurpose: Int? = 0x00

    // 审核调用权限回调时选取照片的来源：执行人或者创建人
    private var currentImagePicker: Int? = null

    private var readCan2Edit = false
    private var readCan2Assign = false
    private var readCan2Execute = false
    private var readCan2Check = false

    /**
     * 162 is the starting state and 161 marks paused. Only the 161 check matters in this code.
     */
    private var currentPauseState = 162

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onScanClicked(view: View) {
        scanCode()
    }

    private fun onStepFocusChanged(view: View, hasFocus: Boolean) {
        // State 161 means the order is paused, and work can only resume after a device scan. Focus
        // is cleared so the step field cannot be edited before that scan happens.
        if (hasFocus && currentPauseState == 161) { // 当从暂停到执行的时候，需要扫描二维码开始工单
            showStartWarningWhenExecute()
            findViewById<EditText>(R.id.repair_order_detail_repair_step).clearFocus()
        }
    }

    /**
     * @param isStart 标示是否是开始执行工单
     */
    private fun scanCode(isStart: Boolean = false) {
        val intent = Intent()
        if (isStart) {
            intent.putExtra("textTip", "扫描设备二维码,匹配成功后开始执行工单")
        }
        intent.setClass(this, QrCodeScanActivity::class.java)
        // 257 identifies the scan result in onActivityResult. 256 is used for the image picker.
        startActivityForResult(intent, 257)
    }

    private fun judgeFunctionWhenRead() {

        if (intent.hasExtra("canEdit")) {
            readCan2Edit = true
        }

        if (intent.hasExtra("canAssign")) {
            readCan2Assign = true
        }

        if (intent.hasExtra("canExecute")) {
            readCan2Execute = true
        }

        if (intent.hasExtra("canCheck")) {
            readCan2Check = true
        }

        if (!readCan2Edit) {
            findViewById<TextView>(R.id.repair_order_detail_read_can_edit).visibility =
                View.GONE
        }

        if (!readCan2Assign) {
            findViewById<TextView>(R.id.repair_order_detail_read_can_assign).visibility =
                View.GONE
        }

        if (!readCan2Execute) {
            findViewById<TextView>(R.id.repair_order_detail_read_can_execute).visibility =
                View.GONE
        }

        if (!readCan2Check) {
            findViewById<TextView>(R.id.repair_order_detail_read_can_check).visibility =
                View.GONE
        }

        // The function bar is hidden only when none of the four rights were passed. The rights
        // come from the presence of the extras, not their values.
        if (!readCan2Edit && !readCan2Assign && !readCan2Execute && !readCan2Check) {
            findViewById<LinearLayout>(R.id.repair_order_detail_read_function_layout).visibility =
                View.GONE
        }
    }

    private fun checkRWPermission() {
        if (!EasyPermissions.hasPermissions(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        ) {
            // 34 is the request code that comes back in the EasyPermissions callbacks. All three
            // permissions are requested together even if only some are missing.
            EasyPermissions.requestPermissions(
                this,
                "需要读写和拍照权限",
                34,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        } else {
            if (currentImagePicker != null && currentImagePicker == 513) {
                // Each picker holds at most four images, so the picker is asked for only the
                // remaining slots, e.g. 1 already picked gives maxSelectable(3). Any value other
                // than 513 is treated as the executor list.
                addImage(4 - creatorPickedImages.size)
            } else {
                addImage(4 - repairWorkerPickedImages.size)
            }
        }
    }

    private fun initRepairWorkerPictureAdapter(
        canEdit: Boolean,
        data: List<UploadImageBean> = emptyList()
    ) {
        executorUploadAdapter = ImageUpload2Adapter(this, data, canEdit)
        findViewById<RecyclerView>(R.id.repair_order_detail_executor_upload_image_rv).layoutManager =
            GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.repair_order_detail_executor_upload_image_rv).adapter =
            executorUploadAdapter

        executorUploadAdapter.setListener(object : ImageUpload2Adapter.OnItemClickListener {
            override fun onItemShowClick(pos: Int) {
                // Tapping an image opens the server-side wrong-upload list, not the locally picked
                // images. It only opens for workOrderState 1, for purpose 20 with repairStatus 1,
                // or for purposes 19, 21 or 22.
                if (orderDetailData?.workOrderState == 1 || (currentOrderPurpose == 20 && orderDetailData?.repairRecordVO?.repairStatus == 1) || (
                        currentOrderPurpose == 22 || currentOrderPurpose == 21 || currentOrderPurpose == 19
                        )
                ) {
                    val intent = Intent()
                    intent.setClass(this@RepairOrderDetailActivity, ShowImageActivity::class.java)
                    intent.putExtra("images", orderDetailData?.repairRecordVO?.wrongUploadList)
                    intent.putExtra("position", pos)
                    startActivity(intent)
                }
            }

            override fun onDeleteClick(pos: Int) {
                // The list and the adapter are kept in step by reloading the full list after
                // removal. pos must index into repairWorkerPickedImages.
                repairWorkerPickedImages.removeAt(pos)
                executorUploadAdapter.reload(repairWorkerPickedImages)
            }

            override fun onAddClick() {
                // While the order is paused, adding executor images is blocked until the start
                // scan is done. The creator grid has no such check.
                if (currentPauseState == 161) { // 当从暂停到执行的时候，需要扫描二维码开始工单
                    showStartWarningWhenExecute()
                } else {
                    checkRWPermission()
                }
            }
        })
    }

    private fun initCreatorPictureAdapter(
        canEdit: Boolean,
        data: List<UploadImageBean> = emptyList()
    ) {
        creatorUploadAdapter = ImageUpload2Adapter(this, data, canEdit)
        findViewById<RecyclerView>(R.id.repair_order_detail_creator_upload_image_rv).layoutManager =
            GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.repair_order_detail_creator_upload_image_rv).adapter =
            creatorUploadAdapter

        creatorUploadAdapter.setListener(object : ImageUpload2Adapter.OnItemClickListener {
            override fun onItemShowClick(pos: Int) {

                // Tapping an image opens the server-side creator upload list, and only for
                // purposes 19 to 22 and 32.
                if (currentOrderPurpose == 32
                    || currentOrderPurpose == 20
                    || currentOrderPurpose == 21
                    || currentOrderPurpose == 22
                    || currentOrderPurpose == 19
                ) {
                    val intent = Intent()
                    intent.setClass(this@RepairOrderDetailActivity, ShowImageActivity::class.java)
                    intent.putExtra("images", orderDetailData?.repairRecordVO?.creatorUploadList)
                    intent.putExtra("position", pos)
                    startActivity(intent)
                }
            }

            override fun onDeleteClick(pos: Int) {
                creatorPickedImages.removeAt(pos)
                creatorUploadAdapter.reload(creatorPickedImages)
            }

            override fun onAddClick() {
                checkRWPermission()
            }
        })
    }

    // 展示图像选择和照相二合一
    private fun addImage(count: Int) {
        Matisse.from(this)
            .choose(MimeType.ofImage())
            .showSingleMediaType(true)
            .capture(true)
            .captureStrategy(CaptureStrategy(true, "com.veldevel.neteasevisualization.fileprovider"))
            .countable(true)
            .maxSelectable(count)
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .forResult(256)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("tag", "=== select image call back ,currentImagePicker is $currentImagePicker")
        // Picked paths are appended to whichever list currentImagePicker names (513 creator, 514
        // executor), so that field must be set before the picker opens. Any other value, including
        // null, drops the result.
        if (requestCode == 256 && resultCode == Activity.RESULT_OK) {
            if (currentImagePicker != null
                && currentImagePicker == 513
            ) {
                val paths = Matisse.obtainPathResult(data)
                if (paths != null && paths.isNotEmpty()) {
                    paths.forEach {
                        creatorPickedImages.add(UploadImageBean(it))
                    }
                    // reload receives the whole accumulated list rather than only the new paths,
                    // so the grid shows earlier picks plus these.
                    creatorUploadAdapter.reload(creatorPickedImages)
                }
            } else if (currentImagePicker != null && currentImagePicker == 514) {
                val paths = Matisse.obtainPathResult(data)
                if (paths != null && paths.isNotEmpty()) {
                    paths.forEach {
                        repairWorkerPickedImages.add(UploadImageBean(it))
                    }
                    repairWorkerPickedImages.forEach {
                        Log.e(
                            "tag",
                            "===is native:  ${it.imageIsFromNative}, native path: ${it.imagePathIfIsFromNative}"
                        )
                    }
                    executorUploadAdapter.reload(repairWorkerPickedImages)
                } else {
                    Log.e("tag", "===paths is null")
                }
            }
        } else if (requestCode == 257 && resultCode == Activity.RESULT_OK) {
            // The scanner result is read from the "data" bundle under "content". A RESULT_OK
            // return with no intent makes the !! throw, and a missing bundle or string falls
            // through to a failed scan result.
            val bundle = data!!.getBundleExtra("data")
            bundle?.getString("content")?.let {
                if (it.contains("type=device")) { // 类型匹配无误,开始执行工单
                    // Keeps only the text after the last "=" and parses it as a Long, so content
                    // like "a=1&type=device&id=42" yields 42. A non-numeric tail makes toLong
                    // throw a NumberFormatException.
                    val code = it.split("=").last()
                    progressHUD.show()
                    devicePresenter.requestDeviceInfoById(code.toLong())
                } else {
                    showScanResult(false)
                }
            } ?: showScanResult(false)
        }
    }
}
