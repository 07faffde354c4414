/*
 * Runs the click handling for a repair work order screen. The department, worker and
 * support-person rows open chooser screens built from lists this activity holds. The pause button
 * starts, pauses or resumes the order depending on its state. The submit button branches on
 * currentOrderPurpose: it checks the device and assignment fields, then either calls
 * RepairOrderPresenter directly or first compresses each locally picked image and hands it to
 * UploadImagePresenter, counting the uploads it starts. progressHUD is shown before every request,
 * so it and both presenters must be initialized before initClick's listeners can fire.
 */
package com.veldevel.visualization.activity

import android.content.Intent
import android.util.Log
import android.view.View
import com.kaopiz.kprogresshud.KProgressHUD
import com.nanchen.compresshelper.CompressHelper
import com.veldevel.visualization.R
import com.veldevel.visualization.bean.DepartmentBean
import com.veldevel.visualization.bean.UploadImageBean
import com.veldevel.visualization.bean.WorkOrderBean
import com.veldevel.visualization.bean.WorkerBean
import com.veldevel.visualization.interfaces.IDeviceView
import com.veldevel.visualization.interfaces.IRepairOrderView
import com.veldevel.visualization.interfaces.IUploadImageView
import com.veldevel.visualization.presenter.RepairOrderPresenter
import com.veldevel.visualization.presenter.UploadImagePresenter
import com.veldevel.visualization.util.CustomToast
import java.io.File
import pub.devrel.easypermissions.EasyPermissions

/**
 * Serves as the view for the repair order, image upload and device presenters, and receives
 * permission results through EasyPermissions.
 */
class RepairOrderDetailActivity : BaseActivity(), IRepairOrderView,
    IUploadImageView, IDeviceView, EasyPermissions.PermissionCallbacks {
    /**
     * Purpose codes that currentOrderPurpose is compared against in the submit handler. The values
     * are not consecutive, so they cannot be treated as a range.
     */
    companion object {
        const val PURPOSE_CREATE_ORDER = 16
        const val PURPOSE_FIRST_START_ORDER = 17
        const val PURPOSE_FIRST_START_ORDER_WITH_UPLOAD_IMAGE = 23
        const val PURPOSE_FIRST_START_ORDER_WITH_UPLOAD_IMAGE_AND_SCAN = 24
        const val PURPOSE_FIRST_START_ORDER_WITH_UPLOAD_IMAGE_AND_SELECT_DEPARTMENT = 25
        const val PURPOSE_UPDATE_ORDER = 18
        const val PURPOSE_UPDATE_ORDER_WITH_UPLOAD_IMAGE = 19
        const val PURPOSE_PAUSE = 20
        const val PURPOSE_CLOSE_WORK = 21
        const val PURPOSE_ASSIGN2MEMBER = 32
    }

    /**
     * While this is null, submit refuses to create or update an order and shows a toast. It is
     * also passed to the assisting-worker chooser.
     */
    private var _deviceId: Long? = null
    /**
     * Assignment target checked on submit: 0 requires _repairWorkerId, 1 requires
     * _repairDepartmentId, and null is rejected. Any other value passes without an assignment
     * check.
     */
    private var _arrayType: Int? = null
    private var _repairWorkerId: Long? = null //维修人员全局ID
    private var _repairDepartmentId: Long? = null //维修部门ID
    /**
     * Sent with the start/pause, assign and close requests, and passed to the pause-reason screen.
     */
    private var _orderId: Long? = null

    /**
     * These lateinit fields must be set before any listener that uses them runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var progressHUD: KProgressHUD
    private lateinit var repairPresenter: RepairOrderPresenter
    private lateinit var uploadImagePresenter: UploadImagePresenter
    private var orderDetailData: WorkOrderBean? = null

    /**
     * A null value blocks the support-person chooser. A null or empty value makes the
     * repair-worker chooser fall back to repairWorkerData.
     */
    private var supportWorkerData: ArrayList<WorkerBean>? = null //协助人员选择列表
    private var repairDepartmentData: List<DepartmentBean>? = null
    private var repairWorkerData: List<WorkerBean>? = null

    /**
     * Raised by one for each picked image flagged imageIsFromNative when submit starts its
     * uploads. The creator field serves the create/update paths, and the repair-worker field
     * serves the PURPOSE_PAUSE path.
     */
    private var creatorNeedUploadImageCount = 0
    private var repairWorkerNeedUploadImageCount = 0
    /**
     * Starts at 0, which matches no branch, so submit does nothing until one of the PURPOSE_ codes
     * is assigned.
     */
    private var currentOrderPurpose: Int? = 0 //当前问题单的操作目的

    /**
     * Holds both images already on the server and local picks. Only entries with a local path are
     * compressed and uploaded.
     */
    private var creatorPickedImages = mutableListOf<UploadImageBean>() //选择添加问题的图片
    private var repairWorkerPickedImages = mutableListOf<UploadImageBean>() //维修人员完成维修需要上传的图片

    private var _supportPersons: ArrayList<SingleNameWithIdWithMulti>? = null

    /**
     * Set to true when the pause button starts a scan for an order that has not been started yet.
     */
    private var scanIsForFirstStartOrder = false

    private fun initClick() {
        findViewById<View>(R.id.id_department_choose_container).setOnClickListener {
            // isNullOrEmpty stops the chooser for a null list and for an empty one.
            if (repairDepartmentData.isNullOrEmpty()) {
                CustomToast.showToast(this, "无数据")
                return@setOnClickListener
            }
            val intent = Intent()
            intent.setClass(this, CommonSingleChooseWithSearchActivity::class.java)
            // Each department becomes a SingleNameWithId with its id and name, the fixed code 278
            // and empty pinyin fields. The chooser is opened with startActivity, so no result
            // comes back to this listener.
            val list = arrayListOf<SingleNameWithId>()
            repairDepartmentData?.forEach {
                list.add(SingleNameWithId(it.id, it.name, 278, "", ""))
            }
            intent.putExtra("data", list)
            startActivity(intent)
        }
        findViewById<View>(R.id.id_worker_choose_container).setOnClickListener {
            if (currentOrderPurpose != PURPOSE_ASSIGN2MEMBER) {
                //选择协助人员
                val intent = Intent()
                intent.setClass(this, RepairFirstChooseWorkerActivity::class.java)
                intent.putExtra("deviceId", _deviceId)
                // This is the order's current repair user; it is null until orderDetailData has a
                // repair record.
                intent.putExtra("excludeUserId", orderDetailData?.repairRecordVO?.repairUserId)
                intent.putParcelableArrayListExtra("supportWorkers", _supportPersons)
                startActivity(intent)
            } else {
                //选择维修人员
                //这里做一些特殊处理，如果当前部门下无人， 则直接显示所有人员. 说明部门绑定的人员无人
                val data = if (supportWorkerData.isNullOrEmpty() || _supportPersons.isNullOrEmpty()) {
                    repairWorkerData
                } else {
                    filterWorkerFromSupportWorker()
                }

                val intent = Intent()
                intent.setClass(this, CommonSingleChooseWithSearchActivity::class.java)
                val list = arrayListOf<SingleNameWithId>()
                data?.forEach {
                    // Value, label and both pinyin forms are copied so the chooser can search by
                    // name or initials; 274 is passed as the fixed code.
                    list.add(SingleNameWithId(it.value, it.label,
                        274, it.pinyinAllName, it.pinyinInitialName))
                }
                intent.putExtra("data", list)
                startActivity(intent)
            }
        }
        findViewById<View>(R.id.id_support_person_choose_container).setOnClickListener {
            //选择协助人员
            if (supportWorkerData == null) {
                CustomToast.showToast(this, "无数据")
                return@setOnClickListener
            }
            val intent = Intent()
            intent.setClass(this, MultiChooseSingleTextActivity::class.java)
            intent.putExtra("data", filterSupportPersons())
            startActivity(intent)
        }
        findViewById<View>(R.id.id_pause).setOnClickListener {
            //点击暂停
            if (orderDetailData?.workOrderState == 0) {
                //首次开始需先扫码
                scanCode(true)
                // The flag is set after scanCode(true) returns.
                scanIsForFirstStartOrder = true
            } else if (orderDetailData?.workOrderState == 2) {
                // Comparing with == true treats a null repairRecordPause as false, so the
                // pause-reason screen opens.
                val recordPause = orderDetailData?.repairRecordPause == true
                if (recordPause) {
                    //已经填写了暂停原因
                    progressHUD.show()
                    // Both this branch and the state-3 branch send the same request with code 3
                    // and empty strings.
                    repairPresenter.requestStartPauseOrder(_orderId, 3, "", "")
                } else {
                    val intent = Intent()
                    intent.setClass(this, DeviceRepairPauseActivity::class.java)
                    intent.putExtra("orderId", _orderId)
                    startActivity(intent)
                }
            } else if (orderDetailData?.workOrderState == 3) {
                //重新开始
                progressHUD.show()
                repairPresenter.requestStartPauseOrder(_orderId, 3, "", "")
            }
        }
        findViewById<View>(R.id.id_submit).setOnClickListener {
            when (currentOrderPurpose) {
                PURPOSE_CREATE_ORDER,
                PURPOSE_FIRST_START_ORDER,
                PURPOSE_FIRST_START_ORDER_WITH_UPLOAD_IMAGE,
                PURPOSE_FIRST_START_ORDER_WITH_UPLOAD_IMAGE_AND_SELECT_DEPARTMENT,
                PURPOSE_FIRST_START_ORDER_WITH_UPLOAD_IMAGE_AND_SCAN -> {
                    if (_deviceId == null) {
                        CustomToast.showToast(this, "请选择设备")
                        return@setOnClickListener
                    }
                    // Only these three purposes require an assignment. PURPOSE_CREATE_ORDER and
                    // the _AND_SCAN purpose go straight to the image step once a device is set.
                    if (currentOrderPurpose == PURPOSE_FIRST_START_ORDER
                            || currentOrderPurpose == PURPOSE_FIRST_START_ORDER_WITH_UPLOAD_IMAGE
                            || currentOrderPurpose == PURPOSE_FIRST_START_ORDER_WITH_UPLOAD_IMAGE_AND_SELECT_DEPARTMENT) {
                        if (_arrayType == null) {
                            CustomToast.showToast(this, "请选择下发单位")
                            return@setOnClickListener
                        }
                        if (_arrayType == 0 && _repairWorkerId == null) {
                            CustomToast.showToast(this, "请选择维修人")
                            return@setOnClickListener
                        }
                        if (_arrayType == 1 && _repairDepartmentId == null) {
                            CustomToast.showToast(this, "请选择维修部门")
                            return@setOnClickListener
                        }
                    }
                    // Example: 3 picked images, 2 with a local path and 1 from the server, add 2
                    // to the count. Uploads then run with index 0 and 1 over the two local images.
                    if (creatorPickedImages.size > 0) {
                        progressHUD.show()
                        creatorPickedImages.forEach {
                           if (it.imageIsFromNative) {
                               creatorNeedUploadImageCount++
                           }
                        }
                        // Each pass re-filters creatorPickedImages down to entries with a local
                        // path and takes the index-th one. The loop runs only over the entries
                        // that have a local path, so server-side images are skipped.
                        for (index in 0 until creatorPickedImages.count { it.imagePathIfIsFromNative != null }) {
                            val files = creatorPickedImages.filter { t ->
                                t.imagePathIfIsFromNative != null
                            }
                            val compressedImageFile = CompressHelper.getDefault(this)
                                .compressToFile(File(files[index].imagePathIfIsFromNative))
                            // The compressed copy is uploaded with type "7", and its position in
                            // the local-only list is passed as the index.
                            uploadImagePresenter.uploadImage(compressedImageFile, "7", index)
                        }
                    } else {
                        progressHUD.show()
                        // With no images, the order is created at once with null in place of an
                        // image array.
                        requestCreateOrder(null)
                    }
                }
                PURPOSE_UPDATE_ORDER,
                PURPOSE_UPDATE_ORDER_WITH_UPLOAD_IMAGE-> {
                    if (_deviceId == null) {
                        CustomToast.showToast(this, "请选择设备")
                        return@setOnClickListener
                    }
                    // Only the _WITH_UPLOAD_IMAGE update purpose checks the assignment. A plain
                    // update needs only the device.
                    if (currentOrderPurpose == PURPOSE_UPDATE_ORDER_WITH_UPLOAD_IMAGE) {
                        if (_arrayType == null) {
                            CustomToast.showToast(this, "请选择下发单位")
                            return@setOnClickListener
                        }
                        if (_arrayType == 0 && _repairWorkerId == null) {
                            CustomToast.showToast(this, "请选择维修人")
                            return@setOnClickListener
                        }
                        if (_arrayType == 1 && _repairDepartmentId == null) {
                            CustomToast.showToast(this, "请选择维修部门")
                            return@setOnClickListener
                        }
                    }
                    if (creatorPickedImages.size > 0) {
                        progressHUD.show()
                        val needUploadImages = arrayListOf<UploadImageBean>()

                        creatorPickedImages.forEach {
                           if(it.imageIsFromNative) {
                               needUploadImages.add(it)
                               creatorNeedUploadImageCount++
                           }
                        }

                        //如果所有的图片都是服务器端的，那么意味着不需要再重新上传图片了，直接更新即可
                        if (needUploadImages.isEmpty()) {
                            progressHUD.show()
                            // Here the update uses what getArrayFromCreatorPickedImages builds
                            // from the picked list, rather than null.
                            requestUpdateOrder(getArrayFromCreatorPickedImages())
                            return@setOnClickListener
                        }

                        // The loop length comes from the imageIsFromNative list, while the index
                        // reads from the list filtered by local path. Example: 2 native images out
                        // of 4 run index 0 and 1 against the path-filtered list.
                        for (index in 0 until needUploadImages.size) {
                            val files = creatorPickedImages.filter { t ->
                                t.imagePathIfIsFromNative != null
                            }
                            val compressedImageFile = CompressHelper.getDefault(this)
                                .compressToFile(File(files[index].imagePathIfIsFromNative))
                            uploadImagePresenter.uploadImage(compressedImageFile, "7", index)
                        }
                    } else {
                        progressHUD.show()
                        // With no images picked, the order is updated with null for the image
                        // array.
                        requestUpdateOrder(null)
                    }
                }
                PURPOSE_ASSIGN2MEMBER -> {
                    //指定维修人员
                    if (_repairWorkerId == null) {
                        CustomToast.showToast(this, "请选择部门下的维修人员")
                        return@setOnClickListener
                    }
                    progressHUD.show()
                    // Sends the chosen repair worker together with the set built by
                    // getSupportSet() for the assisting persons.
                    repairPresenter.requestAssign2Member(_orderId, _repairWorkerId, getSupportSet())
                }
                PURPOSE_PAUSE -> {
                    // Uploads the repair worker's local images first. With none picked,
                    // requestExecuteOverOrder runs at once.
                    if (repairWorkerPickedImages.size > 0) {
                        progressHUD.show()
                        repairWorkerPickedImages.forEach { 
                            if (it.imageIsFromNative) {
                                repairWorkerNeedUploadImageCount++
                                Log.e("tag", "execute need count = $repairWorkerNeedUploadImageCount")
                            }
                        }
                        // This loop has the same shape as the create path: it spans only the
                        // repairWorkerPickedImages with a local path and indexes the local-only
                        // filtered list. Here repairWorkerNeedUploadImageCount collects the number
                        // of uploads to wait for.
                        for (index in 0 until repairWorkerPickedImages.count { it.imagePathIfIsFromNative != null }) {
                            val files = repairWorkerPickedImages.filter { t ->
                                t.imagePathIfIsFromNative != null
                            }
                            val compressedImageFile = CompressHelper.getDefault(this)
                                    .compressToFile(File(files[index].imagePathIfIsFromNative))
                            uploadImagePresenter.uploadImage(compressedImageFile, "7", index)
                        }
                    } else {
                        progressHUD.show()
                        requestExecuteOverOrder()
                    }
                }
                PURPOSE_CLOSE_WORK -> {
                    progressHUD.show()
                    // Closing needs no validation here; only _orderId is sent.
                    repairPresenter.requestCloseOrder(_orderId)
                }
            }
        }
    }
}
