/*
 * Reviews one stock record identified by the "id" and "stockType" extras. The pass and reject
 * buttons call requestWarehouseCheck with 1 or 2 and the text typed in the remark box.
 * resultWarehouseCheck handles the reply: on success it posts a refresh event, sets result 291 and
 * closes; on failure it shows the message and stays open.
 */
package com.veldevel.visualization.activity

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.WarehouseInfoBean
import com.veldevel.visualization.bean.WorkOrderBean
import com.veldevel.visualization.fragment.WarehouseManageFragment
import com.veldevel.visualization.interfaces.IWorkOrderView
import com.veldevel.visualization.presenter.WarehousePresenter
import com.veldevel.visualization.util.CustomToast

import org.greenrobot.eventbus.EventBus

class WarehouseDetailCheckActivity : BaseActivity(), IWorkOrderView {

    /**
     * Holds -1 when the intent has no "id" extra, and is sent to the presenter unchanged.
     */
    var id : Int? = null
    var presenter: WarehousePresenter? = null
    var remark: String? = null
    private var auditRemark: String? = null
    private var stockType: Int? = null
    private var isEdit: Boolean? = null

    /** ***********************************************   页面流程  start ************************************************/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_page)
        //页面交互逻辑
        id = intent.getIntExtra("id", -1)
        isEdit = intent.getBooleanExtra("isEdit", false)
        remark = intent.getStringExtra("remark")
        auditRemark = intent.getStringExtra("auditRemark")
        stockType = intent.getIntExtra("stockType", -1)

        // Created before the buttons are wired, so every click finds a presenter to call.
        presenter = WarehousePresenter(this, this)
        //页面初始化
        initView()

    }


    /** ***********************************************   页面初始化  start ************************************************/
    fun initView() {
        val deviceLayout = this.findViewById<ConstraintLayout>(R.id.red_seeker)
        //关闭页面
        val finishView = deviceLayout.findViewById<ImageView>(R.id.common_filter_item_name)
        finishView.setOnClickListener { finish() }
        //设置显示变化
        val notice = deviceLayout.findViewById<TextView>(R.id.common_single_string_text_recycler_view)
        notice.text = "审核"


        val button = this.findViewById<Button>(R.id.tag_pass)
        button.setOnClickListener {
            // Result 1 is the code the detail screen shows as approved. The remark is read at
            // click time and may be empty.
            presenter?.requestWarehouseCheck(stockType, id, 1, findViewById<EditText>(R.id.tag_editText).text.toString())
        }

        val button1 = this.findViewById<Button>(R.id.tag_no_pass)
        button1.setOnClickListener {
            // Result 2 is the code the detail screen shows as rejected.
            presenter?.requestWarehouseCheck(stockType, id, 2, findViewById<EditText>(R.id.tag_editText).text.toString())
        }
    }

    override fun resultWorkOrderList(
        isSuccess: Boolean,
        list: MutableList<WorkOrderBean>?,
        message: String?,
        pageNum: Int
    ) {
        TODO("Not yet implemented")
    }

    override fun resultWarehouseList(
        isSuccess: Boolean,
        list: MutableList<WarehouseInfoBean>?,
        message: String?,
        pageNum: Int
    ) {
        TODO("Not yet implemented")
    }

    override fun resultWarehouseCheck(isSuccess: Boolean, message: String?) {
        if (isSuccess) {
            CustomToast.showToast(this, "审核成功")
            // Subscribers to WarehouseRefreshBean reload their data. The detail screen reloads
            // through its request code whatever result code is set here.
            EventBus.getDefault().post(WarehouseManageFragment.WarehouseRefreshBean())
            setResult(291)
            finish()
        }else {
            // On failure the screen stays open with the typed remark intact, so the user can
            // retry.
            CustomToast.showToast(this, message)
        }
    }

    override fun resultWarehouseInfo(
        isSuccess: Boolean,
        info: WarehouseInfoBean?,
        message: String?
    ) {
        TODO("Not yet implemented")
    }
}
