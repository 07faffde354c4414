/*
 * Shows one mould maintenance work order, chosen by the id and type passed in the launching
 * intent, and lets the user start or finish it. onCreate shows the progress HUD and asks the
 * presenter for the detail. The presenter answers through resultDetail, which hides the HUD, sets
 * the action buttons and feedback box by the order's state, loads up to four thumbnails and fills
 * in the text fields. Taps on the start and finish buttons send a request whose answer arrives in
 * resultStartOrEnd. Each request shows the HUD before calling the presenter, and each of these
 * callbacks dismisses it.
 */
package com.veldevel.visualization.activity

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
import com.veldevel.visualization.bean.MouldMaintenanceDetailBean
import com.veldevel.visualization.bean.UploadImageInfoBean
import com.veldevel.visualization.fragment.MouldMaintenanceListFragement
import com.veldevel.visualization.interfaces.new_interfaces.IMouldMaintenanceView
import com.veldevel.visualization.presenter.MouldMaintenancePresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.ToolUtils

class MouldMaintenanceDetailActivity : BaseActivity(),IMouldMaintenanceView {
    private lateinit var hud : KProgressHUD
    /**
     * Defaults to 0 when the intent has no "id" extra, and is sent with both the detail request
     * and the start/finish requests.
     */
    private var workOrderId : Int =0
    private var workOrderType : Int = 0
    private lateinit var presenter: MouldMaintenancePresenter
    /**
     * Holds the full-size URLs of the shown images, in the same order as the thumbnail views. It
     * stays null until a detail with images arrives.
     */
    private var imageUrls : ArrayList<String>? = null

    /**
     * Thumbnails are centre-cropped, and one mipmap is shown while loading and another on failure.
     */
    private val glideOption: RequestOptions = RequestOptions().centerCrop().placeholder(R.mipmap.icon_chart_7).error(R.mipmap.icon_chart_6) as RequestOptions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_level_by_level_report_message_list)
        workOrderId = intent.getIntExtra("id",0)
        workOrderType = intent.getIntExtra("workOrderType",0)
        hud = ToolUtils.initProgressHUD(this)
        presenter = MouldMaintenancePresenter(this,this)
        hud.show()
        // The request is sent before initView sets up the title bar and its back button.
        presenter.requestDetail(workOrderId,workOrderType)
        initView()
    }

    override fun resultDetail(isSuccess: Boolean, data: MouldMaintenanceDetailBean?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            // State 2 hides the start/finish buttons and locks the feedback box. Any other state,
            // and also null data, shows the buttons and makes the feedback box editable.
            if (data != null
                && data.workOrderState == 2) {
                findViewById<LinearLayout>(R.id.btn_root_view).visibility = View.GONE
                findViewById<EditText>(R.id.feedback_content).isEnabled = false
            }else{
                findViewById<LinearLayout>(R.id.btn_root_view).visibility = View.VISIBLE
                findViewById<EditText>(R.id.feedback_content).isEnabled = true
                // start_tag is hidden only for state 1. For example, state 0 or null data leaves
                // it visible.
                findViewById<TextView>(R.id.start_tag).visibility = if (data != null && data.workOrderState == 1){
                    View.GONE
                }else{
                    View.VISIBLE
                }
            }

            //获取图片
            val uploadFileList = data?.uploadFileList
            if (uploadFileList!=null&&uploadFileList.size>0) {
                findViewById<LinearLayout>(R.id.image_root_view).visibility = View.VISIBLE
                val imageViewIds = arrayListOf(R.id.ifRoom, R.id.ignore,R.id.ignoreRequest,R.id.image)

                var i = 0
                imageUrls = arrayListOf()
                for (bean: UploadImageInfoBean in uploadFileList) {
                    // Only as many files as there are image views are shown. With six uploads, the
                    // first four load and imageUrls holds four URLs.
                    if (i >= imageViewIds.size) break
                    val imageView = findViewById<ImageView>(imageViewIds.get(i))
                    // The thumbnail loads compressUrl, while the browser is given the full url.
                    Glide.with(this).applyDefaultRequestOptions(glideOption).load(bean.compressUrl).into(imageView)
                    imageUrls!!.add(bean.url)
                    i++
                }
            }else{
                findViewById<LinearLayout>(R.id.image_root_view).visibility = View.GONE
            }

            // This local String shadows the Int field. Type 0 gives the maintenance label, type 1
            // gives the repair label, and any other type or null data gives "-".
            val workOrderType = if (data != null&& data.workOrderType == 0) "保养"else if (data != null&&data.workOrderType == 1) "维修" else "-"
            val createTime = ToolUtils.getTime2Minute(data?.createTime)

            // Every missing field falls back to "-".
            findViewById<TextView>(R.id.work_order_number).text = "工单号：${data?.workOrderCode?:"-"}"
            findViewById<TextView>(R.id.mould_name).text = "模具名称：${data?.toolName?:"-"}"
            findViewById<TextView>(R.id.mould_code).text = "模具编码：${data?.toolCode?:"-"}"
            findViewById<TextView>(R.id.responsible_user).text = "执行人：${data?.executeUserName?:"-"}"
            findViewById<TextView>(R.id.maintenance_type).text = "维保类型：$workOrderType"
            findViewById<TextView>(R.id.create_time).text = "创建时间：$createTime"

            findViewById<EditText>(R.id.maintenance_content).setText(ToolUtils.kotlinEditTextEvaluate(data?.content?:"-"))
            findViewById<EditText>(R.id.feedback_content).setText(ToolUtils.kotlinEditTextEvaluate(data?.feedback?:"-"))
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultStartOrEnd(isSuccess: Boolean, data: String?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            CustomToast.showToast(this, "成功")
            // On success, the screen sets a result code for the caller and then closes. The
            // returned data string is not read.
            setResult(MouldMaintenanceListFragement().RESULT_CALL_BACK)
            finish()
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultData(isSuccess: Boolean, data: MutableList<MouldMaintenanceDetailBean>?, message: String, totalPages: Int?) {
        TODO("Not yet implemented")
    }

    fun initView(){
        //标题设置
        findViewById<View>(R.id.ll_error).findViewById<TextView>(R.id.common_single_string_text_recycler_view).text = "工单详情"
        findViewById<View>(R.id.ll_error).findViewById<ImageView>(R.id.common_filter_item_name).setOnClickListener {
            finish()
        }
    }

    /**
     * Dispatches by view id. The start and finish buttons send requests, and any of the four
     * thumbnails opens the image browser.
     */
    fun onClick(view: View){
        if (view.id == R.id.image_operational_record_go_back) {
            //开始
            hud.show()
            // Code 1 starts the order and sends no feedback. Code 0 finishes it and sends the
            // feedback box text.
            presenter.requestStartOrEnd(1,workOrderId,null)
        }
        if (view.id == R.id.down_menu_item1) {
            //完成
            hud.show()
            presenter.requestStartOrEnd(0,workOrderId,findViewById<EditText>(R.id.feedback_content).text.toString())
        }
        if (view.id == R.id.ifRoom
            || view.id == R.id.ignore
            || view.id == R.id.ignoreRequest
            || view.id == R.id.image
        ){
            // The browser always opens at index 0, whichever thumbnail was tapped.
            ImageBrowseIntent.showUrlImageBrowse(this, imageUrls, 0)
        }
    }
}
