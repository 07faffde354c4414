package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.util.Log
import android.view.View
import com.kaopiz.kprogresshud.KProgressHUD
import com.nanchen.compresshelper.CompressHelper
import com.veldevel.neteasevisualization.bean.DepartmentBean
import com.veldevel.neteasevisualization.bean.UploadImageBean
import com.veldevel.neteasevisualization.bean.WorkOrderBean
import com.veldevel.neteasevisualization.bean.WorkerBean
import com.veldevel.neteasevisualization.interfaces.IDeviceView
import com.veldevel.neteasevisualization.interfaces.IRepairOrderView
import com.veldevel.neteasevisualization.interfaces.IUploadImageView
import com.veldevel.neteasevisualization.presenter.RepairOrderPresenter
import com.veldevel.neteasevisualization.presenter.UploadImagePresenter
import com.veldevel.neteasevisualization.util.CustomToast
import java.io.File
import pub.devrel.easypermissions.EasyPermissions

class RepairOrderDetailActivity : BaseActivity(), IRepairOrderView, IUploadImageView,
    IDeviceView, EasyPermissions.PermissionCallbacks {
    private var _deviceId: Long? = null
    private var _orderId: Long? = null
    private var _arrayType: Int? = null
    private var _repairWorkerId: Long? = null
    private var _repairDepartmentId: Long? = null
    private var _supportPersons: ArrayList<SingleNameWithIdWithMulti> = ArrayList()

    private lateinit var repairPresenter: RepairOrderPresenter
    private lateinit var uploadImagePresenter: UploadImagePresenter
    private var supportWorkerData: ArrayList<WorkerBean>? = null
    private var repairWorkerData: List<WorkerBean>? = null
    private var repairDepartmentData: List<DepartmentBean>? = null
    private var orderDetailData: WorkOrderBean? = null
    private var creatorNeedUploadImageCount = 0
    private var repairWorkerNeedUploadImageCount = 0
    private var scanIsForFirstStartOrder = false

    private lateinit var progressHUD: KProgressHUD

    private var currentOrderPurpose: Int? = 0
    private var creatorPickedImages: MutableList<UploadImageBean> = arrayListOf()
    private var repairWorkerPickedImages: MutableList<UploadImageBean> = arrayListOf()

    private fun handleDepartmentClick(activity: RepairOrderDetailActivity, v: View) {
        // Null and empty department lists are treated alike. The picker only opens when there is
        // at least one department.
        if (activity.repairDepartmentData.isNullOrEmpty()) {
            CustomToast.showToast(activity, "无数据")
            return
        }
        val intent = Intent().apply {
            setClass(activity, CommonSingleChooseWithSearchActivity()::class.java)
        }
        val depart4BaseData: ArrayList<SingleNameWithId> = arrayListOf()
        activity.repairDepartmentData?.forEach {
            // Departments are sent with code 278 and empty pinyin fields, so the picker gets
            // nothing to search by pinyin. Workers use 274 and carry pinyin.
            depart4BaseData.add(SingleNameWithId(it.id, it.name, 278, "", ""))
        }
        intent.putExtra("data", depart4BaseData)
        activity.startActivity(intent)
    }

    private fun handleRepairWorkerClick(activity: RepairOrderDetailActivity, v: View) {
        // Purpose 32 picks the worker here; every other purpose uses the first-choose screen
        if (activity.currentOrderPurpose != 32) {
            val intent = Intent().apply {
                setClass(activity, RepairFirstChooseWorkerActivity()::class.java)
            }
            intent.putExtra("deviceId", activity._deviceId)
            // The current repairer's id is passed as the id to exclude. It is null until the order
            // detail has loaded.
            intent.putExtra("excludeUserId", activity.orderDetailData?.repairRecordVO?.repairUserId)
            // The current support selection goes along with the request, so the first-choose
            // screen can take it into account.
            intent.putParcelableArrayListExtra("supportWorkers", activity._supportPersons)
            activity.startActivity(intent)
        } else {
            // The `!!` throws if supportWorkerData is still null, so this branch expects the
            // support list to have loaded first. An empty support list falls back to the full
            // repair worker list.
            val needData: List<WorkerBean>? = if (activity.supportWorkerData?.isEmpty()!!) {
                activity.repairWorkerData
            }else {
                // The `!= false` test is true when the list is empty or null. Either case offers
                // all repair workers, and only a non-empty selection is filtered out.
                if (activity._supportPersons?.isNullOrEmpty() != false) {
                    activity.repairWorkerData
                }else {
                    activity.filterWorkerFromSupportWorker()
                }
            }
            val intent = Intent().apply {
                setClass(activity, CommonSingleChooseWithSearchActivity()::class.java)
            }
            val worker4BaseData: ArrayList<SingleNameWithId> = arrayListOf()
            needData?.forEach {
                worker4BaseData.add(SingleNameWithId(it.value, it.label,
                    274, it.pinyinAllName,
                    it.pinyinInitialName))
            }
            intent.putExtra("data", worker4BaseData)
            activity.startActivity(intent)
        }
    }

    private fun handleSupportClick(activity: RepairOrderDetailActivity, v: View) {
        // Only null is rejected here. An empty support list still opens the multi-choose screen.
        if (activity.supportWorkerData == null) {
            CustomToast.showToast(activity, "无数据")
            return
        }
        val intent = Intent().apply {
            setClass(activity, MultiChooseSingleTextActivity()::class.java)
        }
        intent.putExtra("data", activity.filterSupportPersons())
        activity.startActivity(intent)
    }

    private fun handleStatusClick(activity: RepairOrderDetailActivity, v: View) {
        when {
            // In state 0 the order has not started yet. The flag is set after scanCode is called,
            // so the scan result can tell a first start apart from other scans.
            activity.orderDetailData?.workOrderState == 0 -> {
                activity.scanCode(true)
                activity.scanIsForFirstStartOrder = true
            }
            activity.orderDetailData?.workOrderState == 2 -> {
                // In state 2 a paused record is resumed right away with operation 3. A running
                // record instead opens the pause screen to collect a reason.
                if (activity.orderDetailData?.repairRecordPause == true) {
                    activity.progressHUD.show()
                    activity.repairPresenter.requestStartPauseOrder(activity._orderId, 3, "", "")
                }else {
                    val intent = Intent().apply {
                        setClass(activity, DeviceRepairPauseActivity()::class.java)
                    }
                    intent.putExtra("orderId", activity._orderId)
                    activity.startActivity(intent)
                }
            }
            // State 3 sends the same operation 3 request as resuming a paused record, with no
            // extra input.
            activity.orderDetailData?.workOrderState == 3 -> {
                activity.progressHUD.show()
                activity.repairPresenter.requestStartPauseOrder(activity._orderId, 3, "", "")
            }
        }
    }

    private fun handleOperationClick(activity: RepairOrderDetailActivity, v: View) {
        val type = activity.currentOrderPurpose
        when {
            type == 16 || type == 17 || type == 23 || type == 25 || type == 24
            -> {
                // A missing device shows a toast and does nothing further, and the image and
                // request steps are skipped.
                if (activity._deviceId == null) {
                    CustomToast.showToast(activity, "请选择设备")
                }else {
                    // Purposes 17, 23 and 25 also need a dispatch target. Type 0 needs a worker
                    // and type 1 needs a department, while 16 and 24 only need a device.
                    if (type == 17 || type == 23 || type == 25) {
                        if (activity._arrayType == null) {
                            CustomToast.showToast(activity, "请选择下发单位")
                            return
                        }
                        // If _arrayType has any value besides 0 or 1, it passes both checks with
                        // no target chosen.
                        if (activity._arrayType == 0 && activity._repairWorkerId == null) {
                            CustomToast.showToast(activity, "请选择维修人")
                            return
                        }
                        if (activity._arrayType == 1 && activity._repairDepartmentId == null) {
                            CustomToast.showToast(activity, "请选择维修部门")
                            return
                        }
                    }
                    // The native images are counted up front into creatorNeedUploadImageCount,
                    // which is never reset here. A second tap adds to the count already there.
                    if (activity.creatorPickedImages.count() > 0) {
                        activity.progressHUD.show()
                        activity.creatorPickedImages.forEach {
                            if (it.imageIsFromNative) {
                                activity.creatorNeedUploadImageCount++
                            }
                        }
                        for (i in 0 until activity.creatorPickedImages.count()) {
                            // Counts are taken over every picked image, but the file is read from
                            // the list filtered to images with a local path. Index i therefore
                            // walks that filtered list, and if any picked image lacks a local
                            // path, i passes its end and the lookup throws.
                            val file = CompressHelper.getDefault(activity).compressToFile(File(activity.creatorPickedImages.filter { it.imagePathIfIsFromNative != null }[i].imagePathIfIsFromNative))
                            // The third argument is the index in the upload order. The order
                            // request is not made here, so it must be made once the uploads come
                            // back.
                            activity.uploadImagePresenter.uploadImage(file, "7", i)
                        }
                    }else {
                        activity.progressHUD.show()
                        activity.requestCreateOrder(null)
                    }
                }
            }
            type == 18 || type == 19 -> {
                if (activity._deviceId == null) {
                    CustomToast.showToast(activity, "请选择设备")
                }else {
                    if (type == 19) {
                        if (activity._arrayType == null) {
                            CustomToast.showToast(activity, "请选择下发单位")
                            return
                        }
                        if (activity._arrayType == 0 && activity._repairWorkerId == null) {
                            CustomToast.showToast(activity, "请选择维修人")
                            return
                        }
                        if (activity._arrayType == 1 && activity._repairDepartmentId == null) {
                            CustomToast.showToast(activity, "请选择维修部门")
                            return
                        }
                    }
                    if (activity.creatorPickedImages.count() > 0) {
                        activity.progressHUD.show()
                        val imagesArr = arrayListOf<UploadImageBean>()
                        activity.creatorPickedImages.forEach {
                            if (it.imageIsFromNative) {
                                imagesArr.add(it)
                                activity.creatorNeedUploadImageCount++
                            }
                        }
                        // Every picked image is already remote, so nothing needs uploading. The
                        // update goes out at once with the existing image list.
                        if (imagesArr.isEmpty()) {
                            activity.progressHUD.show()
                            activity.requestUpdateOrder(activity.getArrayFromCreatorPickedImages())
                        }else {
                            for (i in imagesArr.indices) {
                                // The loop runs over imagesArr, the native images only, but the
                                // path is taken from a separate filter of creatorPickedImages on a
                                // non-null path. The two lists hold the same images only when each
                                // native image has a path and each image with a path is native.
                                val file = CompressHelper.getDefault(activity).compressToFile(File(activity.creatorPickedImages.filter { it.imagePathIfIsFromNative != null }[i].imagePathIfIsFromNative))
                                activity.uploadImagePresenter.uploadImage(file, "7", i)
                            }
                        }
                    }else {
                        activity.progressHUD.show()
                        activity.requestUpdateOrder(null)
                    }
                }
            }
            // Assigns the order to the chosen worker together with the support workers
            type == 32 -> {
                // Assigning requires a chosen worker. Support workers are optional and go as the
                // set from getSupportSet.
                if (activity._repairWorkerId == null) {
                    CustomToast.showToast(activity, "请选择部门下的维修人员")
                    return
                }
                activity.progressHUD.show()
                activity.repairPresenter.requestAssign2Member(activity._orderId, activity._repairWorkerId, activity.getSupportSet())
            }
            type == 20 -> {
                if (activity.repairWorkerPickedImages.count() > 0) {
                    activity.progressHUD.show()
                    activity.repairWorkerPickedImages.forEach {
                        if (it.imageIsFromNative) {
                            // repairWorkerNeedUploadImageCount keeps its value between taps, like
                            // the creator count, because it is never cleared in this method.
                            activity.repairWorkerNeedUploadImageCount++
                            Log.e("tag", "execute need count = ${activity.repairWorkerNeedUploadImageCount}")
                        }
                    }
                    // This loop has the same indexing as the creator upload. It runs over the
                    // whole picked list while reading from the subset that has a local path, and
                    // that subset can be shorter.
                    for (i in 0 until activity.repairWorkerPickedImages.count()) {
                        val file = CompressHelper.getDefault(activity).compressToFile(File(activity.repairWorkerPickedImages.filter { it.imagePathIfIsFromNative != null }[i].imagePathIfIsFromNative))
                        activity.uploadImagePresenter.uploadImage(file, "7", i)
                    }
                }else {
                    activity.progressHUD.show()
                    activity.requestExecuteOverOrder()
                }
            }
            // Closing needs no validation and sends only the order id.
            type == 21 -> {
                activity.progressHUD.show()
                activity.repairPresenter.requestCloseOrder(activity._orderId)
            }
        }
    }
}
