/*
 * Shows one inventory-check task: the task id comes from the launching intent, the presenter is
 * asked for its detail, and the reply fills header texts and a two-level list of storage zones
 * with their locations. Each presenter request is preceded by showing the progress HUD, and the
 * matching callback dismisses it. Tapping a location arrives as an InventoryCheckTaskDetailClick
 * event on the default EventBus, which opens the edit screen for a result; when that screen
 * returns RESULT_CALL_BACK, the detail is fetched again. Submitting sends the stored task id and,
 * on success, hands RESULT_CALL_BACK back to the caller and closes.
 */
package com.veldevel.neteasevisualization.activity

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
import com.veldevel.neteasevisualization.adapter.InventoryCheckTaskDetailAdapter
import com.veldevel.neteasevisualization.bean.InventoryTaskInfoBean
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.NewWarehouseInfoBean
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IInventoryCheckTaskView
import com.veldevel.neteasevisualization.presenter.new_presenter.InventoryCheckTaskPresenter
import com.veldevel.neteasevisualization.provider.node.FirstNode
import com.veldevel.neteasevisualization.provider.node.SecondNode
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class InventoryCheckTaskDetailActivity : BaseActivity() ,IInventoryCheckTaskView{

    lateinit var recyclerView: RecyclerView
    private lateinit var adapter: InventoryCheckTaskDetailAdapter

    private lateinit var presenter: InventoryCheckTaskPresenter
    /**
     * Stays null until a detail response succeeds; click forwards it with !!, so a location can be
     * opened only after the detail has loaded.
     */
    private var appStatus : Int? = null
    private lateinit var hud: KProgressHUD
    // Used both as the request code for the edit screen and as the result code it returns
    val RESULT_CALL_BACK = 1
    /**
     * Copy of the intent's task id, reused by submit and by the refresh after editing; -1 when no
     * "id" extra was given.
     */
    private var id_2 : Int = -1
    /**
     * Carries the tapped node; click casts it to SecondNode, so only location nodes are expected
     * here.
     */
    data class InventoryCheckTaskDetailClick(var node: BaseNode)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inventory_check_task_detail)

        val topLayout = findViewById<View>(R.id.main_bar)
        val titleTV: TextView = topLayout.findViewById(R.id.common_title)
        titleTV.text = "盘点详情"
        val backImg: ImageView = topLayout.findViewById(R.id.common_left)
        backImg.setOnClickListener{
            finish()
        }
        recyclerView = findViewById(R.id.recycler_view)
        adapter = InventoryCheckTaskDetailAdapter()
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        /**
         * The -1 default is still passed to the presenter when the extra is missing.
         */
        val id = intent.getIntExtra("id", -1)

        id_2 = id

        hud = ToolUtils.initProgressHUD(this)

        presenter = InventoryCheckTaskPresenter(this,this)
        hud.show()
        presenter.requestDetail(id)

        val submitTV: TextView = findViewById(R.id.submit_view)
        submitTV.setOnClickListener {
            System.out.print("提交接口")
            hud.show()
            presenter.submitInventory(id_2)
        }
    }

    /**
     * Turns the detail into the adapter's tree: each zone in factoryModelList becomes a FirstNode
     * holding one SecondNode per location, and each location gets an empty child list. A zone with
     * two locations yields one FirstNode with two children. Null data or a null factoryModelList
     * gives an empty list.
     */
    private fun getEntity(data: InventoryTaskInfoBean?) : List<BaseNode>{
        val entity = ArrayList<BaseNode>()
        data?.let {t->
            t.factoryModelList?.forEach { parentItem->
                val childList = ArrayList<BaseNode>()
                parentItem.factoryPositionList.forEach {childItem->
                    val position = "库位： " + childItem.name + " (已完成" + childItem.finishedAmount + "条)"
                    childList.add(SecondNode(arrayListOf(),position,childItem.id,childItem.factoryModelId))
                }
                val position = "库区： "+ parentItem.name + " (已完成" + parentItem.finishedAmount + "条)"
                val firstItem = FirstNode(childList,position,parentItem.id,parentItem.factoryModelId)
                entity.add(firstItem)
            }

        }
        return entity
    }

    override fun onStart() {
        super.onStart()

        // onStart runs again each time the screen returns to the foreground, for example after the
        // edit screen closes, and EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregistering only here keeps the activity subscribed while it is stopped behind the
        // edit screen.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun click(i:InventoryCheckTaskDetailClick){
        val secondItem = i.node as SecondNode
        val title = secondItem.title
        System.out.print(title)
        val intent = Intent()
        intent.putExtra("id",secondItem.id!!)
        intent.putExtra("factoryModelId",secondItem.factoryModelId!!)
        // The !! throws if no detail has loaded yet, because appStatus is still null.
        intent.putExtra("appStatus",appStatus!!)
        intent.setClass(this,InventoryCheckTaskDetailEditActivity().javaClass)
        startActivityForResult(intent,RESULT_CALL_BACK)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The same constant serves as request code and expected result code, so any other result
        // from the edit screen leaves the list as it is.
        if (requestCode == RESULT_CALL_BACK && resultCode == RESULT_CALL_BACK){
            hud.show()
            presenter.requestDetail(id_2)
        }
    }

    override fun resultData(
        isSuccess: Boolean,
        data: List<InventoryTaskInfoBean>?,
        message: String,
        totalPages: Int?,
        numPage: Int
    ) {
        TODO("Not yet implemented")
    }

    override fun resultDetail(
        isSuccess: Boolean,
        data: InventoryTaskInfoBean?,
        message: String
    ) {
        hud.dismiss()
        if (isSuccess){
            val submitTV: TextView = findViewById(R.id.submit_view)
            // appStatus 2 hides submit; any other value, including a null data object, shows it.
            submitTV.visibility = if (data?.appStatus == 2) View.GONE else View.VISIBLE
            appStatus = data?.appStatus

            val numberTV: TextView = findViewById(R.id.number_value)
            // Kotlin string concatenation prints a null field as "null", so a missing value
            // appears in the text instead of failing.
            numberTV.text = "盘点单号: " + data?.inventoryCode
            val nameTV: TextView = findViewById(R.id.name_value)
            nameTV.text = "盘点名称: " + data?.inventoryName
            val positionCountTV : TextView = findViewById(R.id.position_text)
            positionCountTV.text = "共" + data?.factoryPositionAmount + "个库位"
            val warehouseNameTV : TextView = findViewById(R.id.warehouse_name)
            warehouseNameTV.text = "仓库: " + data?.factoryModelName

            val entity = getEntity(data)
            // setList replaces the whole tree, so a refresh after editing redraws every zone and
            // location with the new counts.
            adapter.setList(entity)

        }else{
            CustomToast.showToast(this,message)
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
        if (isSuccess){
            CustomToast.showToast(this,"提交成功")
            // Passes RESULT_CALL_BACK back to the screen that started this one before closing.
            setResult(RESULT_CALL_BACK)
            finish()
        }else{
            CustomToast.showToast(this,message)
        }
    }

    override fun resultDetailSubmit(isSuccess: Boolean, data: String?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultListMaterial(
        isSuccess: Boolean,
        data: List<MaterialInfoBean>?,
        message: String
    ) {
        TODO("Not yet implemented")
    }
}
