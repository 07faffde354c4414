/*
 * Shows the detail of one inventory-check task. It reads the task id from the launching intent and
 * asks the presenter for the detail. When resultDetail arrives, it fills the header text views and
 * builds a two-level tree of areas and positions for the adapter. An InventoryCheckTaskDetailClick
 * event on EventBus opens the edit screen for that position, and a matching result triggers a
 * fresh detail request. The submit button calls submitInventory for the same id, and the progress
 * HUD is shown before each presenter request and dismissed in resultDetail or resultSubmit.
 */
package com.veldevel.visualization.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.entity.node.BaseNode
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.adapter.InventoryCheckTaskDetailAdapter
import com.veldevel.visualization.bean.InventoryTaskInfoBean
import com.veldevel.visualization.bean.MaterialInfoBean
import com.veldevel.visualization.bean.NewWarehouseInfoBean
import com.veldevel.visualization.interfaces.new_interfaces.IInventoryCheckTaskView
import com.veldevel.visualization.presenter.new_presenter.InventoryCheckTaskPresenter
import com.veldevel.visualization.provider.node.FirstNode
import com.veldevel.visualization.provider.node.SecondNode
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.ToolUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 盘点任务详情
 * */
class InventoryCheckTaskDetailActivity : BaseActivity(),IInventoryCheckTaskView {
    private lateinit var adapter: InventoryCheckTaskDetailAdapter
    lateinit var recyclerView: RecyclerView
    private lateinit var presenter: InventoryCheckTaskPresenter
    /**
     * Serves as the request code for the edit screen and as the result code set after a successful
     * submit. onActivityResult reloads only when the returned result code also equals this value.
     */
    val RESULT_CALL_BACK = 1
    private lateinit var hud: KProgressHUD
    /**
     * Task id taken from the "id" extra. It is -1 when the extra is absent, and that value is
     * still passed to requestDetail and submitInventory.
     */
    private var id_2: Int = -1
    /**
     * Stored from each successful detail response. click force-unwraps it, so a position can only
     * be opened after resultDetail has stored a non-null status.
     */
    private var appStatus:Int?= null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dian_jian_task)
        findViewById<View>(R.id.ll_error).findViewById<TextView>(R.id.common_single_string_text_recycler_view).text =
            "盘点详情"
        findViewById<View>(R.id.ll_error).findViewById<ImageView>(R.id.common_filter_item_name).setOnClickListener {
            finish()
        }
        recyclerView = findViewById(R.id.procedure_tv)
        adapter = InventoryCheckTaskDetailAdapter()
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        id_2 = intent.getIntExtra("id",-1)
        hud = ToolUtils.initProgressHUD(this@InventoryCheckTaskDetailActivity)
        presenter = InventoryCheckTaskPresenter(this,this)
        // Shown before the request; resultDetail dismisses it whether or not the request
        // succeeded.
        hud.show()
        presenter.requestDetail(id_2)
        findViewById<TextView>(R.id.submit_view).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                print("提交接口")
                // resultSubmit dismisses this HUD once the presenter answers.
                hud.show()
                presenter.submitInventory(id_2)
            }
        })

    }

    /**
     * Builds one FirstNode per factoryModelList entry, each holding one SecondNode per entry of
     * its factoryPositionList. For example, an area with 3 positions becomes 1 FirstNode with 3
     * SecondNode children. Null data or a null factoryModelList yields an empty list.
     */
    private fun getEntity(
        data: InventoryTaskInfoBean?
    ): List<BaseNode> {
        val list: MutableList<BaseNode> = ArrayList()
        data?.let { da ->
            da.factoryModelList?.let { fm ->
                for (i in fm) {
                    val firstNodeList: MutableList<BaseNode> = ArrayList()
                    for (j in i.factoryPositionList) {
                        //二级列表数据
                        val secondNodeTitle: String =
                            "库位： " + j.name + " (已完成" + j.finishedAmount + "条)"
                        // Each position node gets an empty child list, so the tree never goes
                        // deeper than two levels.
                        val secondNodeList: MutableList<BaseNode> = ArrayList()
                        firstNodeList.add(
                            SecondNode(
                                secondNodeList,
                                secondNodeTitle,
                                j.id,
                                j.factoryModelId
                            )
                        )
                    }
                    val firstNodetitle: String =
                        "库区： " + i.name + " (已完成" + i.finishedAmount + "条)"
                    list.add(
                        FirstNode(
                            firstNodeList,
                            firstNodetitle,
                            i.id,
                            i.factoryModelId
                        )
                    )
                }
            }
        }

        return list
    }

    override fun onStart() {
        super.onStart()
        // onStart can run several times in one lifecycle, and EventBus refuses to register the
        // same subscriber twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration happens in onStart but removal only here, so events can still reach this
        // activity while it is stopped in the background.
        EventBus.getDefault().unregister(this)
    }
    data class InventoryCheckTaskDetailClick(var node: BaseNode)
    @Subscribe()
    fun click(i: InventoryCheckTaskDetailClick) {
        /**
         * The event must carry a SecondNode; any other node type makes this cast throw.
         */
        val s: SecondNode = i.node as SecondNode
        System.out.print(s.title)
        val intent: Intent = Intent()
        intent.also {
            // The edit screen receives the position id, its factoryModelId and the task's
            // appStatus; each is force-unwrapped and must be non-null.
            it.putExtra("id",s.id!!)
            it.putExtra("factoryModelId",s.factoryModelId!!)
            it.putExtra("appStatus",appStatus!!)
            it.setClass(this,InventoryCheckTaskDetailEditActivity().javaClass)
        }

        startActivityForResult(intent,RESULT_CALL_BACK)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After the edit screen returns RESULT_CALL_BACK, the whole detail is requested again so
        // the finished counts in the titles refresh.
        if (requestCode == RESULT_CALL_BACK && resultCode == RESULT_CALL_BACK) {
            hud.show()
            presenter.requestDetail(id_2)
        }
    }


    override fun resultData(
        isSuccess: Boolean,
        data: List<InventoryTaskInfoBean?>?,
        message: String,
        totalPages: Int?
    ) {
        TODO("Not yet implemented")
    }

    override fun resultDetail(isSuccess: Boolean, data: InventoryTaskInfoBean?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            // Only appStatus 2 hides the submit button; any other value, including null, shows it.
            if (data?.appStatus == 2) {
                findViewById<TextView>(R.id.submit_view).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.submit_view).visibility = View.VISIBLE
            }
            appStatus = data?.appStatus
            findViewById<TextView>(R.id.number_value).text = "盘点单号: "+data?.inventoryCode
            findViewById<TextView>(R.id.name_value).text = "盘点名称: "+data?.inventoryName
            findViewById<TextView>(R.id.position_text).text = StringBuilder().append("共")
                .append(data?.factoryPositionAmount)
                .append("个库位")
                .toString()
            findViewById<TextView>(R.id.warehouse_name).text = "仓库: "+data?.factoryModelName
            // setList replaces the adapter's entire content, so a reload discards the previous
            // tree instead of appending to it.
            adapter.setList(getEntity(data))
        } else {
            // On failure the header and list keep whatever the last successful load put there.
            CustomToast.showToast(this@InventoryCheckTaskDetailActivity, message)
        }
    }

    override fun resultPositionData(
        isSuccess: Boolean,
        data: InventoryTaskInfoBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultMaterialInfo(
        isSuccess: Boolean,
        data: MaterialInfoBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultDecodeArrivalNotice(
        isSuccess: Boolean,
        data: MaterialInfoBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultFactoryPosition(
        isSuccess: Boolean,
        data: NewWarehouseInfoBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultSubmit(isSuccess: Boolean, data: String?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            CustomToast.showToast(this,"提交成功")
            // Lets the screen that opened this one see RESULT_CALL_BACK before this activity
            // closes.
            setResult(RESULT_CALL_BACK)
            finish()
        } else {
            CustomToast.showToast(this,message)
        }
    }

    override fun resultDetailSubmit(isSuccess: Boolean, data: String?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultListMaterial(
        isSuccess: Boolean,
        data: MutableList<MaterialInfoBean?>?,
        message: String
    ) {
        TODO("Not yet implemented")
    }
}
