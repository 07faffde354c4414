/*
 * Shows a repair work order and lets the creator and the repair side each attach up to four
 * photos, open full-size images, scan a device QR code, and see only the actions the launching
 * intent allows. The add buttons in the two photo grids record which side is picking in
 * currentImagePicker. They then go through checkRWPermission to addImage, and onActivityResult
 * reads the same field to decide which list and adapter get the returned paths. Scan results come
 * back to the same onActivityResult, and a device code starts a DevicePresenter lookup. While
 * currentPauseState is 161, the repair side is blocked from typing steps or adding photos.
 */
package com.veldevel.visualization.activity

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.adapter.ImageUpload2Adapter
import com.veldevel.visualization.bean.UploadImageBean
import com.veldevel.visualization.bean.WorkOrderBean
import com.veldevel.visualization.interfaces.IDeviceView
import com.veldevel.visualization.interfaces.IRepairOrderView
import com.veldevel.visualization.interfaces.IUploadImageView
import com.veldevel.visualization.presenter.DevicePresenter
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements EasyPermissions.PermissionCallbacks so EasyPermissions has a receiver for the outcome
 * of the storage and camera request that checkRWPermission makes with request code 34.
 */
class RepairOrderDetailActivity : BaseActivity(), IRepairOrderView, IUploadImageView, IDeviceView, EasyPermissions.PermissionCallbacks {

    /**
     * Compared against 19, 20, 21, 22 and 32 to decide whether tapping a thumbnail opens
     * ShowImageActivity; the initial 0 matches none of them.
     */
    private var currentOrderPurpose: Int? = 0           // 当前工单业务
    private var orderDetailData: WorkOrderBean? = null  // 工单详情实体
    /**
     * Lateinit, so it must be assigned before a QR scan result reaches onActivityResult, which
     * calls it without a check.
     */
    private lateinit var devicePresenter: DevicePresenter

    // 当前选择图片是给哪一个立即使用 513-创建人,514-维修方
    private var currentImagePicker: Int? = null
    // 创建人上传图片适配器
    private lateinit var creatorUploadAdapter: ImageUpload2Adapter
    // 维修人上传图片适配器
    private lateinit var executorUploadAdapter: ImageUpload2Adapter
    // 创建人选取的图片
    private var creatorPickedImages = mutableListOf<UploadImageBean>()
    // 维修方选取的图片
    private var repairWorkerPickedImages = mutableListOf<UploadImageBean>()
    /**
     * Shown just before the device lookup in onActivityResult; being lateinit, it must be built
     * before any scan result arrives.
     */
    private lateinit var progressHUD : KProgressHUD
    // 暂停状态，161 时不允许用户输入
    private var currentPauseState: Int = 162
    // 是否可以编辑工单
    private var readCan2Edit: Boolean = false
    // 是否可以指派工单
    private var readCan2Assign: Boolean = false
    // 是否可以执行工单
    private var readCan2Execute: Boolean = false
    // 是否可以审批工单
    private var readCan2Check: Boolean = false

    /**
     * 256 and the literal 257 used by scanCode are the two request codes onActivityResult tells
     * apart. 513 and 514 are values of currentImagePicker, not request codes.
     */
    companion object {
        // 表示选择多张图片
        private const val PICK_IMAGES_RESULT = 256
        // 创建人上传图片
        private const val IMAGE_PICKER_FOR_CREATOR = 513
        // 维修方上传图片
        private const val IMAGE_PICKER_FOR_EXECUTOR = 514
    }

    ////////////*********** Click handle logic ***********/////////////

    /**
     * 返回按钮
     */
    private fun onBackClick(view: View) {
        finish()
    }

    private fun onScanClick(view: View) {
        // Uses the default isStart = false, so the scanner gets no textTip extra.
        scanCode()
    }

    private fun onStepFocusChanged(view: View, hasFocus: Boolean) {
        // Acts only when the field gains focus while paused; clearing focus right away keeps the
        // user from typing into the step field in that state.
        if (hasFocus && currentPauseState == 161) {
            showStartWarningWhenExecute() // 暂停状态不允许用户输入
            findViewById<EditText>(R.id.repair_order_detail_repair_step).clearFocus()
        }
    }

    /**
     * 打开扫码页面
     */
    private fun scanCode(isStart: Boolean = false) {
        val extra = Intent()
        if (isStart) {
            extra.putExtra("textTip", "扫描设备二维码,匹配成功后开始执行工单")
        }
        extra.setClass(this, QrCodeScanActivity::class.java)
        // onActivityResult matches this 257 literally, so both places must change together.
        startActivityForResult(extra,257) // requestCode = 257
    }

    /**
     * 显示可操作按钮（只读状态）
     */
    private fun judgeFunctionWhenRead() {
        // Only the presence of each extra counts and its value is ignored; these flags are only
        // ever set to true here, never reset.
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
            findViewById<TextView>(R.id.repair_order_detail_read_can_edit).visibility = View.GONE
        }
        if (!readCan2Assign) {
            findViewById<TextView>(R.id.repair_order_detail_read_can_assign).visibility = View.GONE
        }
        if (!readCan2Execute) {
            findViewById<TextView>(R.id.repair_order_detail_read_can_execute).visibility = View.GONE
        }
        if (!readCan2Check) {
            findViewById<TextView>(R.id.repair_order_detail_read_can_check).visibility = View.GONE
        }
        // The whole action row is hidden only when all four permissions are absent, so no empty
        // container is left.
        if (!readCan2Edit && !readCan2Assign && !readCan2Execute && !readCan2Check) {
            findViewById<LinearLayout>(R.id.repair_order_detail_read_function_layout).visibility = View.GONE
        }
    }

    ///////////////*********** Picture Logic ***************/////////////////

    private fun checkRWPermission() {
        // All three permissions must already be granted to go straight to the picker; if any is
        // missing, the request is made and nothing is picked in this call.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            EasyPermissions.requestPermissions(
                this, "需要读写和拍照权限", 34,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
        } else {
            // 已获得权限
            if (currentImagePicker == IMAGE_PICKER_FOR_CREATOR) {
                addImage(4 - creatorPickedImages.size)
            } else {
                addImage(4 - repairWorkerPickedImages.size)
            }
        }
    }

    private fun initRepairWorkerPictureAdapter(canEdit: Boolean, data: List<UploadImageBean> = listOf()) {
        executorUploadAdapter = ImageUpload2Adapter(this, data, canEdit)
        // Four columns match the four-image limit enforced in checkRWPermission, so a full set
        // fills one row.
        findViewById<RecyclerView>(R.id.repair_order_detail_executor_upload_image_rv).layoutManager = GridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.repair_order_detail_executor_upload_image_rv).adapter = executorUploadAdapter
        executorUploadAdapter.setListener(object : ImageUpload2Adapter.OnItemClickListener {
            override fun onItemShowClick(pos: Int) {
                // The repair-side grid opens the order's stored wrongUploadList, not the locally
                // picked list. It does so when the order state is 1, when purpose 20 has
                // repairStatus 1, or when the purpose is 19, 21 or 22.
                val isChecking = (orderDetailData?.workOrderState == 1)
                if (isChecking
                    || (currentOrderPurpose == 20 && orderDetailData?.repairRecordVO?.repairStatus == 1)
                    || currentOrderPurpose == 22
                    || currentOrderPurpose == 21
                    || currentOrderPurpose == 19) {
                    // 仅特定工单状态或业务下才可以看原图
                    val extra = Intent()
                    extra.setClass(this@RepairOrderDetailActivity, ShowImageActivity::class.java)
                    extra.putExtra("images", orderDetailData?.repairRecordVO?.wrongUploadList)
                    extra.putExtra("position", pos)
                    startActivity(extra)
                }
            }
            override fun onDeleteClick(pos: Int) {
                // pos is used directly as an index into the picked list, and the adapter is then
                // reloaded with that same list so the grid matches it.
                repairWorkerPickedImages.removeAt(pos)
                executorUploadAdapter.reload(repairWorkerPickedImages)
            }
            override fun onAddClick() {
                // Only the repair-side add is blocked while paused; the creator's add button has
                // no such check.
                if (currentPauseState == 161) {
                    showStartWarningWhenExecute() // 暂停状态不允许用户输入
                    return
                }
                // Must be set before checkRWPermission, because both that method and
                // onActivityResult read it to route the pick to this grid.
                currentImagePicker = IMAGE_PICKER_FOR_EXECUTOR
                checkRWPermission()
            }
        })
    }
    
    private fun initCreatorPictureAdapter(canEdit: Boolean, data: List<UploadImageBean> = listOf()) {
        creatorUploadAdapter = ImageUpload2Adapter(this, data, canEdit)
        findViewById<RecyclerView>(R.id.repair_order_detail_creator_upload_image_rv).layoutManager = GridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.repair_order_detail_creator_upload_image_rv).adapter = creatorUploadAdapter
        creatorUploadAdapter.setListener(object : ImageUpload2Adapter.OnItemClickListener {
            override fun onItemShowClick(pos: Int) {
                // The creator grid opens creatorUploadList from the order record for purposes 19,
                // 20, 21, 22 and 32, with no order-state condition.
                if (currentOrderPurpose == 32
                    || currentOrderPurpose == 20
                    || currentOrderPurpose == 21
                    || currentOrderPurpose == 22
                    || currentOrderPurpose == 19) {
                    // 仅特定业务下才可以看原图
                    val extra = Intent()
                    extra.setClass(this@RepairOrderDetailActivity, ShowImageActivity::class.java)
                    extra.putExtra("images", orderDetailData?.repairRecordVO?.creatorUploadList)
                    extra.putExtra("position", pos)
                    startActivity(extra)
                }
            }
            override fun onDeleteClick(pos: Int) {
                creatorPickedImages.removeAt(pos)
                creatorUploadAdapter.reload(creatorPickedImages)
            }
            override fun onAddClick() {
                currentImagePicker = IMAGE_PICKER_FOR_CREATOR
                checkRWPermission()
            }
        })
    }

    /**
     * count is the number of free slots computed in checkRWPermission. Camera capture saves
     * through the named FileProvider authority, and the chosen paths return to onActivityResult
     * under PICK_IMAGES_RESULT.
     */
    private fun addImage(count: Int) {
        Matisse.from(this).choose(MimeType.ofImage()) // 选择内容的类型
            .showSingleMediaType(true)  // 只显示所选的媒体类型
            .capture(true)              // 开启拍照
            .captureStrategy(CaptureStrategy(true, "com.veldevel.neteasevisualization.fileprovider"))
            .countable(true)            // true为显示数字 false为勾选
            .maxSelectable(count)       // 最大数量
            .restrictOrientation(SCREEN_ORIENTATION_UNSPECIFIED) // 不限制方向
            .thumbnailScale(0.85f)      // 缩略图缩放比例
            .imageEngine(GlideEngine())
            .forResult(PICK_IMAGES_RESULT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("tag", "=== select image call back ,currentImagePicker is $currentImagePicker")
        // A cancelled picker or scanner gives a result other than RESULT_OK, so none of the
        // branches below run and no lists change.
        if (requestCode == PICK_IMAGES_RESULT && resultCode == RESULT_OK) {
            if (currentImagePicker == IMAGE_PICKER_FOR_CREATOR) {
                // 从图片选择中获取结果
                val paths: List<String>? = Matisse.obtainPathResult(data)
                // An empty or null result leaves the creator list and grid unchanged.
                if (!paths.isNullOrEmpty()) {
                    paths.forEach {
                        // New paths are appended, so earlier picks stay. The four-image cap
                        // depends on maxSelectable having been the remaining count.
                        creatorPickedImages.add(UploadImageBean(it))
                    }
                    creatorUploadAdapter.reload(creatorPickedImages)
                }
            } else if (currentImagePicker == IMAGE_PICKER_FOR_EXECUTOR){
                // 从图片选择中获取结果
                val paths: List<String>? = Matisse.obtainPathResult(data)
                if (!paths.isNullOrEmpty()) {
                    paths.forEach {
                        repairWorkerPickedImages.add(UploadImageBean(it))
                    }
                    // Logs every image in the list, not just the new ones, for checking where each
                    // image comes from.
                    repairWorkerPickedImages.forEach {
                        Log.e("tag", "===is native:  ${it.imageIsFromNative}, native path: ${it.imagePathIfIsFromNative}")
                    }
                    executorUploadAdapter.reload(repairWorkerPickedImages)
                } else {
                    Log.e("tag", "===paths is null")
                }
            }
        } else if (requestCode == 257 && resultCode == RESULT_OK) {
            // 扫描二维码
            data!!.let {
                // The scanner returns its text under the "content" key inside a bundle stored as
                // "data"; a missing bundle or key gives null and ends as a failed scan.
                val bundle = data.getBundleExtra("data")
                val content = bundle?.getString("content")
                if (null != content) {
                    // The id is taken as the text after the last "=": for example,
                    // "x?type=device&id=42" splits into three parts and ends with "42".
                    if (content.contains("type=device")) {
                        // 扫描结果为设备信息
                        val array = content.split("=")
                        // The device id from the scanned text is appended as the id parameter of
                        // the device info request URL.
                        val req = "https://device.example/api/qrcode/getInfo?type=device&id=${array.last()}"
                        progressHUD.show()
                        devicePresenter.requestDeviceInfoByUrl(req)
                        // Leaving the let block here skips showScanResult(false). That failure
                        // message is shown for null content and for any text without
                        // "type=device".
                        return@let
                    }
                }
                // 否则为错误
                showScanResult(false)
            }
        }
    }


}
