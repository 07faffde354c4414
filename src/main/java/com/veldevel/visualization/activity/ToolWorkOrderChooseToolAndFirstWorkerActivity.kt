/*
 * Shows a searchable single-column list from which the user picks either a tool or a worker, then
 * posts the choice on the default EventBus and closes. The "showType" extra decides which
 * presenter query runs: one of three tool variants, or the worker one. Results come back through
 * the IToolWorkOrderView callbacks, which turn beans into SingleNameWithId rows for the shared
 * adapter. A row click relies on toolsData or workers still matching the adapter positions. A tool
 * pick posts the original DeviceToolBindBean, while a worker pick posts the built row.
 */
package com.veldevel.visualization.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.adapter.CommonSingleTextAdapter
import com.veldevel.visualization.bean.DepartmentBean
import com.veldevel.visualization.bean.DeviceToolBindBean
import com.veldevel.visualization.bean.ToolWorkOrderDetailBean
import com.veldevel.visualization.bean.ToolWorkOrderListBean
import com.veldevel.visualization.bean.WorkerBean
import com.veldevel.visualization.interfaces.IToolWorkOrderView
import com.veldevel.visualization.presenter.ToolWorkOrderPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.ToolUtils

import org.greenrobot.eventbus.EventBus

class ToolWorkOrderChooseToolAndFirstWorkerActivity : BaseActivity(),IToolWorkOrderView{
    private var presenter: ToolWorkOrderPresenter? = null
    /**
     * Raw result of the last tool query, kept so a clicked position can be mapped back to its
     * bean.
     */
    private var toolsData: List<DeviceToolBindBean>? = null
    private var workersData: List<WorkerBean>? = null
    /**
     * Holds -1 when the launching intent has no "showType" extra.
     */
    private var showType: Int? = null
    private var adapter: CommonSingleTextAdapter? = null
    /**
     * Mirrors the search box text on every keystroke, but it is only sent to the presenter when
     * Enter is released.
     */
    private var keyword:String = ""
    private var progressHUD: KProgressHUD? = null
    /**
     * Defaults to 0 when no "groupId" extra is given, and resultFirstWorkerList reads that 0 to
     * choose which worker fields to show.
     */
    private var groupId:Long = 0
    /**
     * Rows built from workersData and posted directly on a click, so this list is the object a
     * worker subscriber receives.
     */
    private var workers:MutableList<SingleNameWithId>?= null

    companion object {
        /**
         * The three tool values differ only in which bean field labels each row: code,
         * specification or name.
         */
        const val TOOL_CODE: Int = 513
        const val TOOL_MODEL: Int = 514
        const val TOOL_NAME: Int = 515
        const val WORKER: Int = 516
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_material)
        showType = intent.getIntExtra("showType",-1)
        findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }
        val context = this
        presenter = ToolWorkOrderPresenter(context,this)
        progressHUD = ToolUtils.initProgressHUD(context)
        adapter = CommonSingleTextAdapter(null)
        val emptyView = LayoutInflater.from(context)
            .inflate(R.layout.adapter_image, null)
        adapter!!.setEmptyView(emptyView)
        findViewById<RecyclerView>(R.id.choose_rv).adapter = adapter
        findViewById<RecyclerView>(R.id.choose_rv).layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        // The position indexes the list behind the current adapter data, so it must not change
        // between setList and a click. Any other showType still finishes without posting anything.
        adapter!!.setOnItemClickListener { _, _, position ->
                   when(showType){
                       TOOL_CODE,TOOL_MODEL,TOOL_NAME->EventBus.getDefault().post(toolsData!![position])
                       WORKER->EventBus.getDefault().post(workers!![position])
                   }
                finish()
        }

        // Dismissed in whichever result callback answers the first query below.
        progressHUD!!.show()
        // Any value other than WORKER, including the -1 default, takes the tool path. With -1,
        // resultToolSelectList matches no branch and the list stays empty.
        if(showType!=WORKER){
            findViewById<TextView>(R.id.common_title).text = "选择工具"
            findViewById<EditText>(R.id.choose_search_edit_text).hint = "输入工具信息进行查询"
            // Initial load with the empty keyword.
            presenter!!.getToolListSelect(keyword)
            findViewById<EditText>(R.id.choose_search_edit_text).addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    keyword =s.toString()
                }

                override fun afterTextChanged(p0: Editable?) {
                }


            })
            // Enter fires both a down and an up event, so checking for ACTION_UP runs the search
            // once. Returning false leaves the key event unconsumed.
            findViewById<EditText>(R.id.choose_search_edit_text).setOnKeyListener(){ _, keyCode, event->
                if(keyCode==KeyEvent.KEYCODE_ENTER){
                    if(event.action==KeyEvent.ACTION_UP){
                        ToolUtils.hideInputMethod(this)
                        // This reload does not show progressHUD again, although the result
                        // callback still dismisses it.
                        presenter!!.getToolListSelect(keyword)
                    }
                }
                 false
            }

        }else{
            findViewById<TextView>(R.id.common_title).text = "选择维修人"
            findViewById<EditText>(R.id.choose_search_edit_text).hint = "输入维修人信息进行查询"
            // Read only on the worker path, so for tool queries groupId stays 0.
            groupId = intent.getLongExtra("groupId",0)
            presenter!!.getFirstWorkerList(keyword,groupId)
            findViewById<EditText>(R.id.choose_search_edit_text).addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    keyword =s.toString()
                }

                override fun afterTextChanged(p0: Editable?) {
                }


            })
            findViewById<EditText>(R.id.choose_search_edit_text).setOnKeyListener(){ _, keyCode, event->
                if(keyCode==KeyEvent.KEYCODE_ENTER){
                    if(event.action==KeyEvent.ACTION_UP){
                        ToolUtils.hideInputMethod(this)
                        presenter!!.getFirstWorkerList(keyword,groupId)
                    }

                }
                false
            }
        }
    }

    /**
     * Called by the presenter after getToolListSelect. It builds one row per bean using the field
     * chosen by showType. With showType TOOL_MODEL, a bean whose specification is "X1" becomes a
     * row labelled "X1" carrying its toolId as a Long.
     */
    override fun resultToolSelectList(
        isSuccess: Boolean,
        list: List<DeviceToolBindBean>?,
        message: String
    ) {
        progressHUD!!.dismiss()
        if (isSuccess) {
            toolsData = list
            val chooseData  = ArrayList<SingleNameWithId>()
            if (toolsData != null) {
                for (item in toolsData!!){
                    when(showType!!){
                        // toolId is force-unwrapped, so a bean without one throws here.
                        TOOL_CODE->chooseData.add(SingleNameWithId(item.toolId!!.toLong(),item.toolCode,showType!!,"", ""))
                        TOOL_MODEL->chooseData.add(SingleNameWithId(item.toolId!!.toLong(),item.specification,showType!!,"", ""))
                        TOOL_NAME->chooseData.add(SingleNameWithId(item.toolId!!.toLong(),item.toolName,showType!!,"", ""))
                    }
                }
            }
            // A successful but null list still replaces the adapter data with an empty list, which
            // shows the empty view.
            adapter!!.setList(chooseData)
        } else {
            // Failure clears the list without a toast, unlike the worker callback.
            adapter!!.setNewInstance(null)
        }
    }

    /**
     * Called by the presenter after getFirstWorkerList. It replaces workers with a new list each
     * time, so an earlier query's rows never mix with new ones.
     */
    override fun resultFirstWorkerList(isSuccess: Boolean, list: List<WorkerBean>?, message: String) {
        progressHUD!!.dismiss()
        if (isSuccess) {
            workersData = list
            workers = ArrayList<SingleNameWithId>()
            if (workersData != null) {
                for (item in workersData!!){
                    // Without a group the workers come as value/label pairs
                    if (groupId == 0L){
                        workers!!.add(SingleNameWithId(item.value,item.label,WORKER,"", ""))

                    }else{
                        workers!!.add(SingleNameWithId(item.id,item.name,WORKER,"", ""))
                    }
                }
            }
            adapter!!.setList(workers)
        } else {
            adapter!!.setNewInstance(null)
            // The failure message is shown only on this worker path.
            CustomToast.showToast(this, message)
        }
    }

    /**
     * This screen only issues the two list queries above, so the remaining interface callbacks are
     * left empty.
     */
    override fun resultCloseOrder(isSuccess: Boolean, message: String) {
    }

    override fun resultCreateOrder(isSuccess: Boolean, message: String) {
    }

    override fun resultDepartmentList(
        isSuccess: Boolean,
        list: List<DepartmentBean>?,
        message: String
    ) {
    }

    override fun resultDepartmentWorkerList(
        isSuccess: Boolean,
        list: List<WorkerBean>?,
        message: String
    ) {
    }

    override fun resultExecuteOrder(isSuccess: Boolean, message: String) {
    }


    override fun resultToolWorkOrder(
        isSuccess: Boolean,
        list: List<ToolWorkOrderListBean>?,
        message: String
    ) {
    }

    override fun resultToolWOrkOrderDetail(
        isSuccess: Boolean,
        detail: ToolWorkOrderDetailBean?,
        message: String
    ) {
    }

    override fun resultUpdateOrder(isSuccess: Boolean, message: String) {
    }

    override fun resultAssignOrder(isSuccess: Boolean, message: String) {
    }

    override fun resultStartOrder(isSuccess: Boolean, message: String) {
    }

    override fun resultPauseOrder(isSuccess: Boolean, message: String) {
    }

    override fun resultSupportList(isSuccess: Boolean, list: List<WorkerBean>?, message: String) {
    }
}
