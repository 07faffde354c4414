/*
 * Audits one warehouse record, marking it passed or not passed. The record id and stockType come
 * from the launching Intent. Each button sends the record id and stockType, a status (1 pass, 2
 * not pass, the same codes the detail screen shows) and the typed text to WarehousePresenter. Its
 * answer arrives in resultWarehouseCheck. On success, that method posts a refresh event, sets a
 * result and closes the screen.
 */
package com.veldevel.neteasevisualization.activity

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.WarehouseInfoBean
import com.veldevel.neteasevisualization.bean.WorkOrderBean
import com.veldevel.neteasevisualization.fragment.WarehouseManageFragment
import com.veldevel.neteasevisualization.interfaces.IWorkOrderView
import com.veldevel.neteasevisualization.presenter.WarehousePresenter
import com.veldevel.neteasevisualization.util.CustomToast
import org.greenrobot.eventbus.EventBus

class WarehouseDetailCheckActivity : BaseActivity(), IWorkOrderView {
    var id: Int? = null
    var remark: String? = null
    private var stockType: Int? = null
    private var auditRemark: String? = null
    private var isEdit: Boolean? = null
    var presenter: WarehousePresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_warehouse_detail_check)

        // Missing "id" or "stockType" extras become -1 and are sent to the presenter unchanged.
        this.id = this.intent.getIntExtra("id", -1)
        this.isEdit = this.intent.getBooleanExtra("isEdit", false)
        this.remark = this.intent.getStringExtra("remark")
        this.auditRemark = this.intent.getStringExtra("auditRemark")
        this.stockType = this.intent.getIntExtra("stockType", -1)
        // The presenter is created before initView, so it already exists when the buttons are
        // wired; each click also checks for null.
        this.presenter = WarehousePresenter(this,this)
        this.initView()
    }

    fun initView(){
        val view = this.findViewById<ConstraintLayout>(R.id.repair_order_tool_bar)
        view.findViewById<ImageView>(R.id.common_left).setOnClickListener {
            this.finish()
        }
        view.findViewById<TextView>(R.id.common_title).text = "审核"
        this.findViewById<Button>(R.id.tag_pass).setOnClickListener {
            if(this.presenter != null){
                // The text is read from the EditText at click time, so whatever is typed when the
                // button is pressed goes with the request.
                this.presenter!!.requestWarehouseCheck(this.stockType, this.id, 1, this.findViewById<EditText>(R.id.tag_edit_text).text.toString())
            }
        }
        this.findViewById<Button>(R.id.tag_no_pass).setOnClickListener {
            if(this.presenter != null){
                this.presenter!!.requestWarehouseCheck(this.stockType, this.id, 2, this.findViewById<EditText>(R.id.tag_edit_text).text.toString())
            }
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

    override fun resultWarehouseInfo(
        isSuccess: Boolean,
        warehouseInfo: WarehouseInfoBean?,
        message: String?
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
        if(isSuccess){
            CustomToast.showToast(this,"审核成功")
            // Posting a WarehouseRefreshBean on the default EventBus lets any subscriber reload
            // its list.
            val bean = WarehouseManageFragment.WarehouseRefreshBean()
            EventBus.getDefault().post(bean)
            // The detail screen reloads on request code 0X123 alone, so this result code is not
            // what triggers its refresh.
            this.setResult(0X123)
            this.finish()
        }else{
            // On failure the screen stays open with the message shown, so the user can try again.
            CustomToast.showToast(this,message)
        }
    }
}
