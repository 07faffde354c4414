/*
 * Runs a single-screen search whose mode comes from the "searchType" intent extra: 0 mould codes,
 * 1 batch codes, 2 device codes, 3 warehouses, 4 and 5 people lists. Typing only updates a
 * keyword, and pressing Enter calls request(), which sends a presenter query for the current mode
 * and shows a progress HUD. The presenter answers through one of the ISearchPageView result
 * callbacks, which dismisses the HUD and refills two parallel lists: ids and names in data,
 * display strings in names. Tapping a row packs that row's data into an Intent, sets a result code
 * that depends on the mode and finishes, so the caller tells modes apart by result code.
 */
package com.veldevel.visualization.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.DeviceInfoBean
import com.veldevel.visualization.bean.MaterialInfoBean
import com.veldevel.visualization.bean.MouldInfoBean
import com.veldevel.visualization.bean.NewWarehouseInfoBean
import com.veldevel.visualization.bean.SearchResultBean
import com.veldevel.visualization.bean.WorkerBean
import com.veldevel.visualization.db.UserDataHelper
import com.veldevel.visualization.interfaces.new_interfaces.ISearchPageView
import com.veldevel.visualization.presenter.new_presenter.SearchPagePresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.ToolUtils

class SearchPageActivity : BaseActivity(), ISearchPageView{
    companion object{
        /**
         * These two result codes are public, in the companion object, so callers can match the
         * results of modes 4 and 5; modes 0 to 3 use the private codes below.
         */
        const val USER_LIST = 0x115
        const val WORKER_LIST = 0x116
    }
    private lateinit var presenter: SearchPagePresenter
    private val SEARCH_RESULT_CODE_TOOL = 0x111
    private val SEARCH_RESULT_CODE_SPLIT = 0x112
    private val SEARCH_RESULT_CODE_DEVICE = 0x113
    private val SEARCH_RESULT_CODE_WAREHOUSE = 0x114
    private var searchType = 0
    /**
     * Read once, when the activity is constructed, from the last stored user; every request URL
     * and the device result's url extra embed it.
     */
    private val token = UserDataHelper.getInstance().lastUser.token
    /**
     * Kept index-aligned with names: the list view shows names, and a click at position i reads
     * data[i].
     */
    private var data: MutableList<SearchResultBean> = mutableListOf()
    private var names:MutableList<String> = mutableListOf()
    /**
     * Wraps the names list object itself, so callbacks must change names in place rather than
     * assign a new list, or the adapter would keep showing the old one.
     */
    private lateinit var adapter: ArrayAdapter<String>
    private var keyword = ""
    private lateinit var hud: KProgressHUD
    /**
     * Filled only in mode 1, in the same order as data, so a clicked position can return the full
     * bean.
     */
    private var materialInfos: MutableList<MaterialInfoBean> = mutableListOf()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_production_task_list_detail)
        val title = findViewById<View>(R.id.ll_error).findViewById<TextView>(R.id.common_single_string_text_recycler_view)
        val backBtn = findViewById<View>(R.id.ll_error).findViewById<ImageView>(R.id.common_filter_item_name)
        backBtn.setOnClickListener {
            finish()
        }
        // A missing extra gives 0, so the screen opens in mould mode; a value outside 0 to 5
        // matches no branch here and keeps the layout's default title and hint.
        searchType = intent.getIntExtra("searchType", 0)
        hud = ToolUtils.initProgressHUD(this)
        presenter = SearchPagePresenter(this,this)
        if (searchType == 0) {
            title.text = "模具编码搜索"
            findViewById<EditText>(R.id.task_search_text).hint = "输入模具编码进行搜索"
        } else if (searchType == 1) {
            title.text = "工单号搜索"
            findViewById<EditText>(R.id.task_search_text).hint = "输入工单号进行搜索"
        }else if (searchType == 2) {
            title.text = "设备编码搜索"
            findViewById<EditText>(R.id.task_search_text).hint = "输入设备编码进行搜索"
        }else if (searchType == 3) {
            title.text = "仓库搜索"
            findViewById<EditText>(R.id.task_search_text).hint = "输入仓库名称进行搜索"
        }else if (searchType == 4) {
            // Modes 4 and 5 hide the search bar, because their requests send no keyword.
            findViewById<LinearLayout>(R.id.search_layout).visibility = View.GONE
            title.text = "执行者"
            findViewById<EditText>(R.id.task_search_text).hint = "输入执行者名称进行搜索"
        }else if (searchType == 5) {
            findViewById<LinearLayout>(R.id.search_layout).visibility = View.GONE
            title.text = "人员"
            findViewById<EditText>(R.id.task_search_text).hint = "输入人员名称进行搜索"
        }
        findViewById<EditText>(R.id.task_search_text).addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only stores the text; nothing is sent until Enter, and request() then reads the
                // latest value.
                keyword = s?.toString()?:""
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Reacts only on ACTION_UP, so one Enter press sends one request rather than one for the
        // key going down and one for it coming up; returning true consumes the key.
        findViewById<EditText>(R.id.task_search_text).setOnKeyListener { _, keyCode, event ->
            if (KeyEvent.KEYCODE_ENTER == keyCode && event.action == KeyEvent.ACTION_UP) {
                //收起键盘
                ToolUtils.hideInputMethod(this)
                request()
                true
            } else {
                false
            }
        }
        adapter = ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,names)
        findViewById<ListView>(R.id.list_view).adapter = adapter
        findViewById<ListView>(R.id.list_view).setOnItemClickListener { _, _, i, _ ->
            val item = data[i]
            val intent = Intent()
            intent.putExtra("id",item.id)
            intent.putExtra("name",item.name)
            if (searchType == 0) {
                setResult(SEARCH_RESULT_CODE_TOOL, intent)
            }else if (searchType == 1) {
                // Valid only because resultSplitListData assigned materialInfos and filled data
                // from the same list in the same order.
                intent.putExtra("bean", materialInfos[i])
                setResult(SEARCH_RESULT_CODE_SPLIT, intent)
            }else if (searchType == 2) {
                // Device results also carry a url built from the row id and the session token,
                // with the code repeated as deviceCode.
                intent.putExtra("url","https://iot-platform.example/veldevel/qrcode/getInfo?type=device&id=${item.id}&token=${token}&platform=IMASTER")
                intent.putExtra("id",item.id)
                intent.putExtra("deviceCode",item.name)
                setResult(SEARCH_RESULT_CODE_DEVICE, intent)
            }else if (searchType == 3) {
                setResult(SEARCH_RESULT_CODE_WAREHOUSE, intent)
            }else if (searchType == 4) {
                setResult(USER_LIST, intent)
            }else if (searchType == 5) {
                setResult(WORKER_LIST, intent)
            }
            // The result must be set before finish so it reaches the caller.
            finish()
        }
        // Opening the screen queries at once with an empty keyword, so a list shows before
        // anything is typed.
        request()
    }
    /**
     * Shows the HUD, then picks the presenter call for the mode; each result callback dismisses
     * it. The keyword goes through Uri.encode, so "A 1" is sent as "A%201" and characters such as
     * & cannot split the query string.
     */
    fun request(){
        hud.show()
        if (searchType == 0){
            val url = "https://iot-platform.example/veldevel/tool/listToolSelect?token=${token}&toolCode=${Uri.encode(keyword)}"
            presenter.requestData(url,keyword)
        }else if (searchType == 1){
            val url = "https://iot-platform.example/veldevel/productionPlan/getSplit?token=${token}&productionBatchCode=${Uri.encode(keyword)}"
            presenter.requestSplitListData(url,keyword)
        }else if (searchType == 2){
            val url = "https://iot-platform.example/veldevel/select/listDeviceSelect?token=${token}&deviceCode=${Uri.encode(keyword)}"
            presenter.requestDeviceListData(url,keyword)
        }else if (searchType == 3){
            val url = "https://iot-platform.example/veldevel/factoryModel/getMaterialChildWarehouseList?token=${token}&warehouseName=${Uri.encode(keyword)}"
            presenter.requestWarehouseData(url,keyword)
        }else if (searchType == 4){
            presenter.requestDepartmentMemberList()
        }else if (searchType == 5){
            presenter.requestPermissionWorkerList()
        }
    }

    /**
     * Mould results arrive here. On success with a list, data and names are emptied and refilled
     * with toolId and toolCode pairs; a null list leaves the old rows but still refreshes. On
     * failure the message is toasted and the rows stay.
     */
    override fun resultData(isSuccess: Boolean, data: MutableList<MouldInfoBean>?, message: String) {
        hud.dismiss()
        if (isSuccess){
            data?.let {
                // removeAll with the list itself empties it in place, which keeps the adapter's
                // reference to names valid.
                this.data.removeAll(this.data)
                names.removeAll(names)
                for (mouldInfoBean in data){
                    this.data.add(SearchResultBean(mouldInfoBean.toolId,mouldInfoBean.toolCode))
                    names.add(mouldInfoBean.toolCode)
                }
            }
            adapter.notifyDataSetChanged()
        }else{
            CustomToast.showToast(this, message)
        }
    }

    /**
     * Same refill as resultData, pairing each device id with its deviceCode.
     */
    override fun resultDeviceListData(
        isSuccess: Boolean,
        data: MutableList<DeviceInfoBean>?,
        message: String) {
        hud.dismiss()
        if (isSuccess){
            data?.let {
                this.data.removeAll(this.data)
                names.removeAll(names)
                for (deviceInfoBean in data){
                    this.data.add(SearchResultBean(deviceInfoBean.id,deviceInfoBean.deviceCode))
                    names.add(deviceInfoBean.deviceCode)
                }
            }
            adapter.notifyDataSetChanged()
        }else{
            CustomToast.showToast(this, message)
        }
    }

    /**
     * Besides the refill, keeps the whole list in materialInfos for the click handler to return
     * the chosen bean.
     */
    override fun resultSplitListData(
        isSuccess: Boolean,
        data: MutableList<MaterialInfoBean>?,
        message: String) {
        hud.dismiss()
        if (isSuccess){
            data?.let {
                this.data.removeAll(this.data)
                names.removeAll(names)
                // Assigns the received list, rather than copying it, so its order matches the rows
                // added below.
                materialInfos = data
                for (materialInfo in data){
                    this.data.add(SearchResultBean(materialInfo.splitId,materialInfo.productionBatchCode))
                    names.add(materialInfo.productionBatchCode)
                }
            }
            adapter.notifyDataSetChanged()
        }else{
            CustomToast.showToast(this, message)
        }

    }

    /**
     * Same refill pattern, pairing each warehouse id with its name.
     */
    override fun resultWarehouseListData(
        isSuccess: Boolean,
        data: MutableList<NewWarehouseInfoBean>?,
        message: String) {
        hud.dismiss()
        if (isSuccess){
            data?.let {
                this.data.removeAll(this.data)
                names.removeAll(names)
                for (warehouseInfoBean in data){
                    this.data.add(SearchResultBean(warehouseInfoBean.id,warehouseInfoBean.name))
                    names.add(warehouseInfoBean.name)
                }
            }
            adapter.notifyDataSetChanged()
        }else{
            CustomToast.showToast(this, message)
        }
    }

    /**
     * Here data names the activity's non-null field, so the let block always runs: rows are
     * cleared even when list is null, which leaves an empty view after a successful call.
     */
    override fun resultDepartmentWorkerList(
        isSuccess: Boolean,
        list: MutableList<WorkerBean>?,
        message: String,
    ) {
        hud.dismiss()
        if (isSuccess){
            data?.let {
                data.removeAll(data)
                names.removeAll(names)
                list?.let {
                    for ( workerBean in it){
                        // The id goes through toInt and the name through toString to fit
                        // SearchResultBean's fields.
                        this.data.add(SearchResultBean(workerBean.id.toInt(), workerBean.name.toString()))
                        names.add(workerBean.name.toString())
                    }
                }
            }
            adapter.notifyDataSetChanged()
        }else{
            CustomToast.showToast(this, message)
        }

    }

    /**
     * Works like the department list but reads workerId and workerName, and sets WORKER_LIST on
     * click instead of USER_LIST.
     */
    override fun resultPermissionWorkerList(
        isSuccess: Boolean,
        list: MutableList<WorkerBean>?,
        message: String,
    ) {
        hud.dismiss()
        if (isSuccess){
            data?.let {
                data.removeAll(data)
                names.removeAll(names)
                list?.let {
                    for (workerBean in it){
                        this.data.add(SearchResultBean(workerBean.workerId.toInt(), workerBean.workerName.toString()))
                        names.add(workerBean.workerName.toString())
                    }
                }
            }
            adapter.notifyDataSetChanged()
        }else{
            CustomToast.showToast(this, message)
        }

    }

}
