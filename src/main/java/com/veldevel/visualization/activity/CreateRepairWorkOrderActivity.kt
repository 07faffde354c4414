/*
 * Builds a repair work order from a mould, a responsible worker, a deadline, a description and up
 * to four images. The mould comes from a search page or a QR scan and goes through scanPresenter
 * to resultMouldData, which sets toolId. The worker list is fetched on first tap by presenter and
 * cached by resultSupportList. The submit button first runs judge, then uploads each selected
 * image. Once every upload has answered, resultUploadImage calls submit. On success it posts a
 * list-refresh event over EventBus and closes the screen.
 */
package com.veldevel.visualization.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.kaopiz.kprogresshud.KProgressHUD
import com.nanchen.compresshelper.CompressHelper
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.DeviceInfoBean
import com.veldevel.visualization.bean.DispatchGroupDataBean
import com.veldevel.visualization.bean.MaterialInfoBean
import com.veldevel.visualization.bean.MouldInfoBean
import com.veldevel.visualization.bean.NewWarehouseInfoBean
import com.veldevel.visualization.bean.UploadImageBean
import com.veldevel.visualization.bean.WorkerBean
import com.veldevel.visualization.fragment.MouldMaintenanceListFragement
import com.veldevel.visualization.interfaces.IUploadImageView
import com.veldevel.visualization.interfaces.new_interfaces.ICreateRepairWorkOrderView
import com.veldevel.visualization.interfaces.new_interfaces.IScanInfoView
import com.veldevel.visualization.presenter.CreateRepairWorkOrderPresenter
import com.veldevel.visualization.presenter.GetScanInfoPresenter
import com.veldevel.visualization.presenter.UploadImagePresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.QRCodeType
import com.veldevel.visualization.util.ToolUtils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import java.io.File
import org.greenrobot.eventbus.EventBus

class CreateRepairWorkOrderActivity : BaseActivity(), IScanInfoView, ICreateRepairWorkOrderView,
   IUploadImageView {
  /**
   * Used both as the request code and as the result code that onActivityResult expects back from
   * the search page.
   */
  private val SEARCH_RESULT_CODE_TOOL = 273
  private val MOULD_SCAN = 1
  private val REQUEST_CODE_CHOOSE: Int = 2
  private val MAX_IMAGE_COUNT = 4
  /**
   * Null until images are picked; its size is the number of upload responses resultUploadImage
   * waits for before submitting.
   */
  private var paths: MutableList<String>? = null
  /**
   * Set only by resultMouldData; while null, judge blocks submission.
   */
  private var toolId: Int? = null
  /**
   * Id of the worker picked in showWorkerData, narrowed from Long to Int.
   */
  private var createUserId: Int? = null
  /**
   * Second-precision string sent to the server, while the end_time view shows the
   * ToolUtils.getTime form of the same date.
   */
  private var deadline: String? = null
  /**
   * Cached worker list, so later taps on responsible_user open the picker without a new request.
   */
  private var worker: List<WorkerBean>? = null
  private lateinit var presenter: CreateRepairWorkOrderPresenter
  private lateinit var scanPresenter: GetScanInfoPresenter
  private lateinit var hud: KProgressHUD
  private lateinit var uploadImagePresenter: UploadImagePresenter

  /**
   * Server ids of uploaded images, passed to requestSubmit and cleared at the start of each submit
   * attempt.
   */
  private val uploadFileIdList = ArrayList<Long>()
  /**
   * Counts upload responses of either outcome, compared against paths size to decide when to
   * submit.
   */
  private var uploadImageRequestNumber = 0
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_alarm_detail)
    hud = KProgressHUD(this@CreateRepairWorkOrderActivity)
    // Both presenters take this activity as their view, so their results return through the result
    // overrides below.
    scanPresenter = GetScanInfoPresenter(this, this)
    presenter = CreateRepairWorkOrderPresenter(this, this)
    uploadImagePresenter = UploadImagePresenter(this)
    findViewById<View>(R.id.ll_error)
      .findViewById<TextView>(R.id.common_single_string_text_recycler_view).text = "创建维修工单"
    findViewById<View>(R.id.ll_error)
      .findViewById<ImageView>(R.id.common_filter_item_name).setOnClickListener {
      finish()
    }
    // searchType 0 is passed to the search page; the chosen id comes back in onActivityResult
    // under SEARCH_RESULT_CODE_TOOL.
    findViewById<TextView>(R.id.mould_code).setOnClickListener {
      val intent = Intent()
      intent.putExtra("searchType", 0)
      intent.setClass(this, SearchPageActivity::class.java)
      startActivityForResult(intent, SEARCH_RESULT_CODE_TOOL)
    }
  }

  fun onClick(view: View) {
    when (view.id) {
      R.id.max_value -> {
        val intent = Intent()
        intent.setClass(this, QrCodeScanActivity::class.java)
        startActivityForResult(intent, MOULD_SCAN)
      }

      // Requests the list only when the cache is missing or empty; resultSupportList opens the
      // picker when the data arrives.
      R.id.responsible_user -> {
        if (worker != null && worker!!.size > 0) {
          showWorkerData()
        } else {
          hud.show()
          presenter.requestSupportWorkerList()
        }
      }

      // The picker callback writes both the displayed text and deadline, so judge sees a deadline
      // only after a date is confirmed.
      R.id.down_menu_item2 -> {
        val pvTime = TimePickerBuilder(
          this
        ) { date, _ ->
          findViewById<TextView>(R.id.end_time).text = ToolUtils.getTime(date.time)
          deadline = ToolUtils.getTime2Second(date.time)
        }.isCenterLabel(false).build()
        pvTime.show()
      }

      R.id.select_grade -> {
        // judge must pass first, because submit asserts toolId, createUserId and deadline as
        // non-null.
        if (!judge()) {
          return
        }
        if (paths != null) {
          // Resetting the id list and the counter keeps a retried submit from mixing ids or counts
          // from an earlier attempt.
          uploadFileIdList.removeAll(uploadFileIdList)
          uploadImageRequestNumber = 0
          hud.show()
          // Each image is compressed, then uploaded with its index. For example, with 3 images of
          // which one fails, the counter reaches 3 and submit runs with 2 ids.
          for (i in paths!!.indices) {
            val file: File =
              CompressHelper.getDefault(this).compressToFile(
                File(paths!![i])
              )
            uploadImagePresenter.uploadImage(file, "7", i)
          }
        } else {
          submit()
        }
      }

      R.id.button_preview ->
        finish()

      // Any of the four image slots opens the Matisse picker, limited to MAX_IMAGE_COUNT images.
      R.id.ifRoom, R.id.ignore, R.id.ignoreRequest, R.id.image -> {
        Matisse.from(this).choose(MimeType.ofImage()) //设置选择的媒体类型为图片
          .countable(true).maxSelectable(
            MAX_IMAGE_COUNT
          ) //设置可选择图片的最大数量
          .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
          .thumbnailScale(0.85f).imageEngine(GlideEngine()).showPreview(false)
          .forResult(REQUEST_CODE_CHOOSE)
      }
    }
  }

  private fun submit() {
    hud.show()
    presenter.requestSubmit(
      toolId!!,
      createUserId!!,
      deadline!!,
      findViewById<EditText>(R.id.description_text).text.toString(),
      uploadFileIdList
    )
  }

  /**
   * Names and ids are built as parallel lists, so the picker index options1 maps straight to a
   * worker id; a null name is shown as "-".
   */
  private fun showWorkerData() {
    val stringList = ArrayList<String>()
    val workerIdList = ArrayList<Long>()
    for (data in worker!!) {
      stringList.add(if (data.name == null) "-" else data.name)
      workerIdList.add(data.id)
    }
    val pvOptions = OptionsPickerBuilder(
      this
    ) { options1, option2, options3, _ ->
      findViewById<TextView>(R.id.responsible_user).text = stringList[options1]
      createUserId = workerIdList[options1].toInt()
    }.build<String>()
    pvOptions.setPicker(stringList as List<String?>?)
    pvOptions.show()
  }

  /**
   * Checks mould, then worker, then deadline, and stops at the first missing one with a toast.
   */
  private fun judge(): Boolean {
    if (toolId == null) {
      CustomToast.showToast(this, "请填写模具编码")
      return false
    }
    if (createUserId == null) {
      CustomToast.showToast(this, "请选择负责人")
      return false
    }
    if (deadline == null) {
      CustomToast.showToast(this, "请选择截止时间")
      return false
    }
    return true
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // A null intent ends handling here, so no branch below runs without data.
    if (data == null) {
      return
    }
    // 图片选择结果回调
    if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
      // The file paths are kept for uploading, while the content URIs are used only for the
      // preview below.
      paths = Matisse.obtainPathResult(data)
      val urls = Matisse.obtainResult(data)
      val images = arrayListOf<Int>(
        R.id.ifRoom,
        R.id.ignore,
        R.id.ignoreRequest,
        R.id.image
      )
      // 清空已显示的图片
      images.forEach {
        findViewById<ImageView>(it).setImageDrawable(null)
      }
      // The URIs fill the slots in order; maxSelectable caps them at four, which keeps j within
      // the images list.
      if (urls != null && urls.size > 0) {
        for (j in urls.indices) {
          findViewById<ImageView>(images[j]).setImageURI(urls[j])
        }
      }
      // 第一个空位显示默认图片
      for (i in images) {
        val temp = findViewById<ImageView>(i)
        if (temp.drawable == null) {
          temp.setImageResource(R.mipmap.dropdown)
          break
        }
      }
    }
    // Both the request code and the result code must match, so closing the search page without a
    // result code of 273 is ignored.
    if (requestCode == SEARCH_RESULT_CODE_TOOL && resultCode == SEARCH_RESULT_CODE_TOOL) {
      val toolId = data!!.getIntExtra("id", 0)
      hud.show()
      scanPresenter.requestMouldInfo(toolId)
    }
    // This branch does not check resultCode. QRCodeType.isMould returns a map whose "isCorrect" of
    // "0" carries an error message; otherwise its "content" is parsed as the mould id.
    if (requestCode == MOULD_SCAN) {
      val bundle = data!!.getBundleExtra("data")
      val scanResult = bundle?.getString("content") ?: return
      val map = QRCodeType.isMould(scanResult)
      if (map["isCorrect"] == "0") {
        CustomToast.showToast(
          this,
          map["message"]
        )
        return
      }
      val toolCode = map["content"]
      hud.show()
      scanPresenter.requestMouldInfo(toolCode!!.toInt())
    }
  }

  override fun resultMaterialData(isSuccess: Boolean, data: MaterialInfoBean?, message: String) {
    TODO("Not yet implemented")
  }

  override fun resultMouldData(isSuccess: Boolean, data: MouldInfoBean?, message: String) {
    hud.dismiss()
    if (isSuccess) {
      // On failure toolId is left as it was, so an earlier valid mould stays selected.
      toolId = data?.id
      findViewById<TextView>(R.id.mould_code).text = data?.toolCode
      findViewById<TextView>(R.id.mould_name).text = data?.toolName
    } else {
      CustomToast.showToast(this, message)
    }
  }

  override fun resultDeviceData(isSuccess: Boolean, data: DeviceInfoBean?, message: String) {
    TODO("Not yet implemented")
  }

  override fun resultWarehouseData(isSuccess: Boolean, data: NewWarehouseInfoBean?, message: String) {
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
    isSuccess: Boolean, data: DispatchGroupDataBean?, message: String
  ) {
    TODO("Not yet implemented")
  }

  override fun resultSupportList(
    isSuccess: Boolean, list: MutableList<WorkerBean>?, message: String
  ) {
    hud.dismiss()
    if (isSuccess) {
      // The list is cached even when empty, yet onClick refetches whenever the cache is empty.
      this.worker = list
      if (list != null && list.size > 0) {
        showWorkerData()
      } else {
        CustomToast.showToast(this, "暂无数据")
      }
    } else {
      CustomToast.showToast(this, message)
    }
  }

  override fun resultSubmitData(isSuccess: Boolean, data: String?, message: String) {
    hud.dismiss()
    if (isSuccess) {
      CustomToast.showToast(this, "创建成功")
      // Tells the maintenance list to refresh before this screen closes.
      EventBus.getDefault().post(MouldMaintenanceListFragement.RefreshMouldMaintenanceList(""))
      finish()
    } else {
      CustomToast.showToast(this, message)
    }
  }

  override fun resultUploadImage(isSuccess: Boolean, data: UploadImageBean?, message: String?) {
    // Both outcomes increment the counter, so a failed upload still lets submission go ahead; only
    // successful uploads with data add an id.
    if (isSuccess) {
      uploadImageRequestNumber += 1
      if (data != null) {
        uploadFileIdList.add(data.id)
      }
    } else {
      uploadImageRequestNumber += 1
    }
    // 所有图片上传请求都返回后再提交
    if (uploadImageRequestNumber == paths?.size) {
      // The HUD is dismissed here and shown again by submit for the create request.
      hud.dismiss()
      submit()
    }
  }
}
