/*
 * Shows one mould maintenance work order and lets the user start or finish it. onCreate reads the
 * order id and type from the intent, shows the progress HUD and asks MouldMaintenancePresenter for
 * the detail. The presenter answers through resultDetail, which fills the views and uses the order
 * state to decide which controls stay editable. onClick sends start or end requests, and their
 * outcome arrives in resultStartOrEnd, which sets a result and closes the screen on success. The
 * HUD is shown before each request and dismissed in resultDetail and resultStartOrEnd.
 */
package com.veldevel.neteasevisualization.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.kaopiz.kprogresshud.KProgressHUD
import com.kevin.photo_browse.ImageBrowseIntent
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.MouldMaintenanceDetailBean
import com.veldevel.neteasevisualization.fragment.MouldMaintenanceListFragement
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IMouldMaintenanceView
import com.veldevel.neteasevisualization.presenter.MouldMaintenancePresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils

class MouldMaintenanceDetailActivity : BaseActivity(), IMouldMaintenanceView {

    private lateinit var hud: KProgressHUD
    private lateinit var presenter: MouldMaintenancePresenter

    /**
     * Shared by every thumbnail: the image is cropped to fill its view, a loading icon shows
     * meanwhile, and an error icon replaces it if the load fails.
     */
    private val glideOption = RequestOptions().centerCrop().placeholder(R.mipmap.icon_image_loading).error(R.mipmap.icon_image_load_error)
    private var workOrderId : Int = 0
    private var workOrderType : Int = 0
    /**
     * Holds full-size URLs in upload order for the image browser; it stays null until a detail
     * with at least one upload arrives.
     */
    private var imageUrls : ArrayList<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mould_maintenance_detail)
        // Both extras fall back to 0 when the intent does not carry them.
        workOrderId = intent.getIntExtra("id",0)
        workOrderType = intent.getIntExtra("workOrderType",0)
        hud = ToolUtils.initProgressHUD(this)
        presenter = MouldMaintenancePresenter(this,this)
        hud.show()
        presenter.requestDetail(workOrderId,workOrderType)
        initView()
    }

    fun initView(){
        val view = findViewById<View>(R.id.main_bar)
        view.findViewById<TextView>(R.id.common_title).text = "工单详情"
        view.findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }
    }

    /**
     * Dispatches on the view id. Start sends flag 1 with no feedback, and end sends flag 0 with
     * the feedback field's current text. Any of the four thumbnails opens the browser at index 0,
     * so the first image shows whichever one was tapped.
     */
    fun onClick(view: View){
        if (view.id == R.id.start_tag){
            hud.show()
            presenter.requestStartOrEnd(1,workOrderId,null)
        }
        if (view.id == R.id.end_tag){
            hud.show()
            presenter.requestStartOrEnd(0,workOrderId,findViewById<EditText>(R.id.feedback_content).text.toString())
        }
        if (view.id == R.id.image_tag1 || view.id == R.id.image_tag2 || view.id == R.id.image_tag3 || view.id == R.id.image_tag4){
            ImageBrowseIntent.showUrlImageBrowse(this,imageUrls,0)
        }
    }

    override fun resultData(isSuccess: Boolean, data: List<MouldMaintenanceDetailBean>?, message: String, totalPages: Int?) {
        TODO("Not yet implemented")
    }

    override fun resultDetail(isSuccess: Boolean, data: MouldMaintenanceDetailBean?, message: String) {
        hud.dismiss()
        if (isSuccess){

            // State 2: work order is finished and can no longer be edited
            val isFinish = data?.workOrderState == 2
            if (isFinish){
                findViewById<LinearLayout>(R.id.btn_root_view).visibility = View.GONE
                findViewById<EditText>(R.id.feedback_content).isEnabled = false
                findViewById<EditText>(R.id.feedback_content).setHint("")
            }else{
                findViewById<LinearLayout>(R.id.btn_root_view).visibility = View.VISIBLE
                findViewById<EditText>(R.id.feedback_content).isEnabled = true
                findViewById<EditText>(R.id.feedback_content).setHint("请输入")
                // Only state 1 hides start_tag, leaving only the end action. State 0 or any other
                // unfinished state shows both start and end.
                findViewById<TextView>(R.id.start_tag).visibility = if (data?.workOrderState == 1) View.GONE else View.VISIBLE
            }

            val imageList = data?.uploadFileList
            if (imageList != null && imageList.size > 0){
                findViewById<LinearLayout>(R.id.image_root_view).visibility = View.VISIBLE

                val imageIdList = listOf(R.id.image_tag1,R.id.image_tag2,R.id.image_tag3,R.id.image_tag4)
                // Rebuilt on each detail result so that a repeated load does not append URLs to an
                // old list.
                imageUrls = ArrayList()

                // Each upload fills the slot at the same index in imageIdList, so a fifth entry
                // has no slot and gets no thumbnail; only the first four images have a view to
                // show in.
                imageList.forEachIndexed { index, uploadImageInfoBean ->
                    if (index < imageIdList.size) {
                        val imageView = findViewById<ImageView>(imageIdList[index])
                        Glide.with(this).applyDefaultRequestOptions(glideOption).load(uploadImageInfoBean.compressUrl).into(imageView)
                    }
                    // Every upload's URL is added, including those past the fourth. The browser
                    // can therefore page through more images than have thumbnails.
                    imageUrls?.add(uploadImageInfoBean.url)
                }
            }else{
                findViewById<LinearLayout>(R.id.image_root_view).visibility = View.GONE
            }

            // Type 0 and type 1 get their own labels. Any other value, or null data, shows "-".
            val workOrderTypeText = when{
                data?.workOrderType == 0 -> "保养"
                data?.workOrderType == 1 -> "维修"
                else -> "-"
            }
            val createTime = ToolUtils.getTime2Minute(data?.createTime)

            // Each label falls back to "-" when the data or that field is null.
            findViewById<TextView>(R.id.work_order_number).text = "工单号：${data?.workOrderCode?:"-"}"
            findViewById<TextView>(R.id.mould_name).text = "模具名称：${data?.toolName?:"-"}"
            findViewById<TextView>(R.id.mould_code).text = "模具编码：${data?.toolCode?:"-"}"
            findViewById<TextView>(R.id.responsible_user).text = "执行人：${data?.executeUserName?:"-"}"
            findViewById<TextView>(R.id.maintenance_type).text = "维保类型：${workOrderTypeText}"
            findViewById<TextView>(R.id.create_time).text = "创建时间：${createTime}"
            findViewById<EditText>(R.id.maintenance_content).setText(ToolUtils.kotlinEditTextEvaluate(data?.content?:""))
            findViewById<EditText>(R.id.feedback_content).setText(ToolUtils.kotlinEditTextEvaluate(data?.feedback?:""))

        }else{
            // On failure the views keep their layout defaults and only the message is shown.
            CustomToast.showToast(this,message)
        }
    }

    override fun resultStartOrEnd(isSuccess: Boolean, data: String?, message: String) {
        hud.dismiss()
        if (isSuccess){
            CustomToast.showToast(this,"成功")
            // The result code is read from a new fragment instance, so the caller receives that
            // fragment's RESULT_CALL_BACK value after a successful start or end.
            setResult(MouldMaintenanceListFragement().RESULT_CALL_BACK)
            finish()
        }else{
            CustomToast.showToast(this,message)
        }
    }
}
