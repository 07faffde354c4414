/*
 * Collects a repair work order for a mould and submits it. The order holds the mould (chosen on a
 * search screen or read from a QR code), a responsible worker, a deadline, a description and up to
 * four images. The three presenters built in onCreate report back through this activity's result
 * methods, and the progress HUD is shown before each request and dismissed in its callback. On
 * submit, the required fields are checked first. If images were picked, each one is compressed and
 * uploaded, and the order is submitted only after every upload has answered and all have
 * succeeded; with no images it is submitted at once.
 */
package com.veldevel.neteasevisualization.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.kaopiz.kprogresshud.KProgressHUD
import com.nanchen.compresshelper.CompressHelper
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.DeviceInfoBean
import com.veldevel.neteasevisualization.bean.DispatchGroupDataBean
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.MouldInfoBean
import com.veldevel.neteasevisualization.bean.NewWarehouseInfoBean
import com.veldevel.neteasevisualization.bean.UploadImageBean
import com.veldevel.neteasevisualization.bean.WorkerBean
import com.veldevel.neteasevisualization.fragment.MouldMaintenanceListFragement
import com.veldevel.neteasevisualization.interfaces.IUploadImageView
import com.veldevel.neteasevisualization.interfaces.new_interfaces.ICreateRepairWorkOrderView
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IScanInfoView
import com.veldevel.neteasevisualization.presenter.CreateRepairWorkOrderPresenter
import com.veldevel.neteasevisualization.presenter.GetScanInfoPresenter
import com.veldevel.neteasevisualization.presenter.UploadImagePresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.QRCodeType
import com.veldevel.neteasevisualization.util.ToolUtils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine

import java.io.File
import java.util.Date

import org.greenrobot.eventbus.EventBus

class CreateRepairWorkOrderActivity : BaseActivity(), IScanInfoView,ICreateRepairWorkOrderView,IUploadImageView {
    private lateinit var hud: KProgressHUD
    private lateinit var scanPresenter: GetScanInfoPresenter
    private lateinit var presenter: CreateRepairWorkOrderPresenter
    private lateinit var uploadImagePresenter: UploadImagePresenter
    /**
     * Request code for the search screen. onActivityResult also requires the result code to equal
     * this same value, so the search screen must return it as its result code.
     */
    private val SEARCH_RESULT_CODE_TOOL = 273
    /**
     * Request code for the scanner. Its result is read whatever the result code is, as long as an
     * Intent came back.
     */
    private val MOULD_SCAN = 1
    private val REQUEST_CODE_CHOOSE = 2
    /**
     * onActivityResult places the picked images into four views by their selection index, so this
     * limit must not be more than four.
     */
    private val MAX_IMAGE_COUNT = 4//最大图片显示数
    /**
     * Cached worker list. Once a non-empty list is loaded, tapping the responsible field opens the
     * picker without a new request.
     */
    private var worker: List<WorkerBean>? = null
    /**
     * Mould id, set only by a successful resultMouldData. judge needs it before anything is
     * submitted.
     */
    private var toolId: Int? = null
    /**
     * Id of the worker picked in showWorkerData, narrowed from Long to Int.
     */
    private var createUserId: Int? = null
    private var deadline: String? = null//截止时间
    /**
     * Paths from the last image pick, replaced whole on each pick. Null means no images were
     * chosen, so submitting skips the upload step.
     */
    private var paths: List<String>? = null
    /**
     * Counts upload callbacks, successes and failures alike. resultUploadImage compares it with
     * the number of paths.
     */
    private var uploadImageRequestNumber = 0//图片上传进度
    /**
     * Ids from successful uploads, passed to requestSubmit. They are stored in the order the
     * callbacks arrive, not the order the images were picked.
     */
    private val uploadFileIdList = ArrayList<Long>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_repair_work_order)
        hud = KProgressHUD(this)
        scanPresenter = GetScanInfoPresenter(this, this)
        presenter = CreateRepairWorkOrderPresenter(this, this)
        uploadImagePresenter = UploadImagePresenter(this)
        findViewById<TextView>(R.id.common_title).text = "创建维修工单"
        findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }

        //搜索触发
        findViewById<TextView>(R.id.mould_code).setOnClickListener {
            var intent = Intent()
            intent.putExtra("searchType", 0)
            intent.setClass(this, SearchPageActivity::class.java)
            startActivityForResult(intent, SEARCH_RESULT_CODE_TOOL)
        }
    }
    @SuppressLint("SetTextI18n")
    fun onClick(view:View){
        // Each branch tests a different view id, so at most one branch runs per click.
        if (view.id == R.id.mould_scan){
            val mIntent = Intent()
            mIntent.setClass(this, QrCodeScanActivity::class.java)
            startActivityForResult(mIntent, MOULD_SCAN)
        }
        if(view.id == R.id.responsible_user){//选择负责人
            // With a cached list the picker opens at once. Otherwise the list is fetched, and
            // resultSupportList opens the picker when it arrives.
            if (worker!=null&&worker!!.isNotEmpty()){
                showWorkerData()
            }else{
                hud.show()
                presenter.requestSupportWorkerList()
            }
        }
        if(view.id == R.id.end_time){//选择时间
            //时间选择器
            val pvTime: TimePickerView = TimePickerBuilder(
                this,
                OnTimeSelectListener { date: Date, _: View? ->
                    findViewById<TextView>(R.id.end_time).text =  ToolUtils.getTime(date.time)
                    // The view shows the date from ToolUtils.getTime, while the deadline sent to
                    // the server uses the second-precision form from getTime2Second.
                    deadline = ToolUtils.getTime2Second(date.time)
                }
            ).isCenterLabel(false).build()
            pvTime.show()
        }
        if (view.id == R.id.submit_tag){
            if(!judge()){
                return
            }
            if (paths!=null){
                // Clears the ids and the counter so that pressing submit again after a failed
                // upload starts over and uploads every image again.
                uploadFileIdList.removeAll(uploadFileIdList)
                uploadImageRequestNumber = 0
                hud.show()
                paths!!.forEachIndexed { index, it ->
                    val file: File = CompressHelper.getDefault(this).compressToFile(File(it))
                    // Uploads are started one after another without waiting, and resultUploadImage
                    // tallies their answers. Each carries its index in paths.
                    uploadImagePresenter.uploadImage(file, "7", index)
                }
            }else{
                submit()
            }
        }
        if (view.id == R.id.cancel_tag){
            finish()
        }
        if (view.id == R.id.image_tag1||view.id == R.id.image_tag2||view.id == R.id.image_tag3||view.id == R.id.image_tag4){
            //打开相册
            Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(MAX_IMAGE_COUNT)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(GlideEngine())
                .showPreview(false)
                .forResult(REQUEST_CODE_CHOOSE)
        }
    }
    private fun submit(){
        hud.show()
        // Called only after judge has passed, either straight from the submit click or from
        // resultUploadImage once all uploads succeed. The description may be empty.
        presenter.requestSubmit(toolId!!,createUserId!!,deadline!!,findViewById<EditText>(R.id.description_text).text.toString(),uploadFileIdList)
    }
    private fun showWorkerData() {
        val itemStringList = ArrayList<String>()
        val itemIntList = ArrayList<Long>()
        worker!!.forEach {
            // A null name is shown as "-" so that each row still lines up with its id at the same
            // index.
            val item: String = if (it.name == null) {
                "-"
            } else {
                it.name!!
            }
            itemStringList.add(item)
            itemIntList.add(it.id)
        }
        val pvOptions = OptionsPickerBuilder(
            this
        ) { option1, _, _, _ ->
            findViewById<TextView>(R.id.responsible_user).text = itemStringList[option1]
            // option1 indexes both parallel lists; for example, the third row gives
            // itemIntList[2].
            createUserId = itemIntList[option1].toInt()
        }.build<String>()
        pvOptions.setPicker(itemStringList)
        pvOptions.show()
    }
    /**
     * Checks mould, then worker, then deadline, and shows a toast for the first one missing.
     * Description and images are optional.
     */
    private fun judge():Boolean{
        if (toolId == null ){
            CustomToast.showToast(this,"请填写模具编码")
            return false
        }
        if (createUserId == null){
            CustomToast.showToast(this,"请选择负责人")
            return false
        }
        if (deadline == null){
            CustomToast.showToast(this,"请选择截止时间")
            return false
        }
        return true
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without an Intent is ignored for every request code, including a cancelled
        // image pick.
        if (data == null){
            return
        }
        //展示选择的图片
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            paths = Matisse.obtainPathResult(data)
            val images = arrayListOf(R.id.image_tag1,R.id.image_tag2,R.id.image_tag3,R.id.image_tag4);
            // 重置 imageView 显示效果
            for (i in images) {
                findViewById<ImageView>(i).setImageDrawable(null)// 清空 imageView
            }
            //设置显示图片的控件
            Matisse.obtainResult(data)?.takeIf { it.isNotEmpty() }
                ?.forEachIndexed { j, it ->
                    findViewById<ImageView>(images[j]).setImageURI(it)
                }// 设置 imageView 图片
            //设置添加图片的图标
            for (j in images){
                val imageView = findViewById<ImageView>(j)
                // Only the first empty view after the picked images gets the add icon. For
                // example, two images put it on image_tag3 and leave image_tag4 blank; four images
                // show no icon.
                if (imageView.drawable==null){
                    imageView.setImageResource(R.mipmap.icon_add_image)
                    break
                }
            }
        }
        //模具编码
        if (requestCode == SEARCH_RESULT_CODE_TOOL&&resultCode == SEARCH_RESULT_CODE_TOOL){
            // Falls back to 0 if the search screen returned no id.
            val id = data.getIntExtra("id", 0)
            hud.show()
            scanPresenter.requestMouldInfo(id)
        }
        //扫码
        if (requestCode == MOULD_SCAN ){
            data!!.let {
                // The scanned text is nested as "content" inside a bundle named "data". If either
                // is missing, nothing happens.
                val bundle = it.getBundleExtra("data")
                bundle?.let { data ->
                    data.getString("content")?.let {
                        //直接部分判断
                        val judgeResult = QRCodeType.isMould(it)
                        // QRCodeType.isMould returns a map. When isCorrect is "0", its message is
                        // shown; otherwise its content is parsed as the mould id.
                        if (judgeResult["isCorrect"] == "0"){
                            CustomToast.showToast(this, judgeResult["message"])
                            // Returns from onActivityResult as a whole, so no request is sent.
                            return
                        }
                        val content = judgeResult["content"]
                        hud.show()
                        scanPresenter.requestMouldInfo(content!!.toInt())
                    }
                }
            }
        }
    }
    /**
     * 工权器具信息
     */
    override fun resultMouldData(isSuccess: Boolean, data: MouldInfoBean?, message: String) {
        hud.dismiss()
        if (isSuccess){
            // If the call succeeds but data is null, toolId becomes null, and judge will block the
            // submit.
            toolId = data?.id
            findViewById<TextView>(R.id.mould_code).text = data?.toolCode
            findViewById<TextView>(R.id.mould_name).text = data?.toolName
        }else{
            CustomToast.showToast(this,message)
        }
    }
    /**
     * 负责人列表
     */
    override fun resultSupportList(
        isSuccess: Boolean,
        list: List<WorkerBean>?,
        message: String
    ) {
        hud.dismiss()
        if (isSuccess){
            // An empty list is stored but not treated as cached, because onClick requires a
            // non-empty list, so the next tap fetches again.
            worker = list
            if (worker!=null&&worker!!.isNotEmpty()){
                showWorkerData()
            }else{
                CustomToast.showToast(this,"暂无数据")
            }
        }else{
            CustomToast.showToast(this,message)
        }
    }
    /**
     * 提交
     */
    override fun resultSubmitData(
        isSuccess: Boolean,
        data: String?,
        message: String
    ) {
        hud.dismiss()
        if (isSuccess){
            CustomToast.showToast(this,"创建成功")
            // Tells the maintenance list fragment to reload so the new order appears there before
            // this screen closes.
            EventBus.getDefault().post(MouldMaintenanceListFragement.RefreshMouldMaintenanceList(""))
            finish()
        }else{
            CustomToast.showToast(this,message)
        }
    }

    override fun resultMaterialData(
        isSuccess: Boolean,
        data: MaterialInfoBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultDeviceData(
        isSuccess: Boolean,
        data: DeviceInfoBean?,
        message: String
    ) {
        TODO("Not yet implemented")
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

    override fun resultTaskSchedulingData(
        isSuccess: Boolean,
        data: Boolean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }
    /**
     * 图片上传
     */
    override fun resultUploadImage(
        isSuccess: Boolean,
        data: UploadImageBean?,
        message: String?,

    ) {
        if (isSuccess){
            // Both branches increase the counter, so it reaches the path count even when some
            // uploads fail.
            uploadImageRequestNumber++
            data?.let { uploadFileIdList.add(it.id) }
        }else{
            uploadImageRequestNumber++
            CustomToast.showToast(this,message)
        }
        // 所有图片都返回结果后再提交
        if (uploadImageRequestNumber == paths?.size) {
            hud.dismiss()
            if (uploadFileIdList.size == paths?.size) {
                submit()
            }
        }
    }
}
