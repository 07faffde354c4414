/*
 * Lets the user search for or pick an item, then returns the choice to the screen that launched it
 * as an activity result. The searchType extra, read once in onCreate, decides the title and hint,
 * which presenter call request makes with the typed keyword, and which result code a tapped row
 * sends back. request shows the progress HUD, and each result callback dismisses it and then
 * refills the parallel lists data and names that back the list view. A row tap reads data at the
 * same position, so both lists must be kept in matching order.
 */
package com.veldevel.neteasevisualization.activity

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
import android.widget.ListView
import android.widget.TextView

import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.DeviceInfoBean
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.MouldInfoBean
import com.veldevel.neteasevisualization.bean.NewWarehouseInfoBean
import com.veldevel.neteasevisualization.bean.SearchResultBean
import com.veldevel.neteasevisualization.bean.WorkerBean
import com.veldevel.neteasevisualization.db.UserDataHelper
import com.veldevel.neteasevisualization.interfaces.new_interfaces.ISearchPageView
import com.veldevel.neteasevisualization.presenter.new_presenter.SearchPagePresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils

/**
 * 描   述：搜索页面，在很多地方都能复用。
 */
class SearchPageActivity : BaseActivity(), ISearchPageView {

    private lateinit var hud: KProgressHUD
    private lateinit var presenter: SearchPagePresenter
    private lateinit var adapter: ArrayAdapter<String>
    /**
     * Read from the searchType extra. Values 7, 8 and 9 (dispatch people, QC users, operators) are
     * also handled, beyond the ones listed here.
     */
    private var searchType = 0// 0模具编码查询 1 工单号查询 2 设备编码查询 3 仓库搜索 4 执行者列表 5 人员 6设备列表

    /**
     * These are result codes passed to setResult, so the caller tells choices apart by resultCode.
     * These four are private, while the companion's codes are visible to callers.
     */
    private val SEARCH_RESULT_CODE_TOOL = 0x111// 模具编码
    private val SEARCH_RESULT_CODE_SPLIT = 0x112// 工单号
    private val SEARCH_RESULT_CODE_DEVICE = 0x113// 设备编码

    private val SEARCH_RESULT_CODE_WAREHOUSE = 0x114// 仓库

    /**
     * Read from the last stored user when the activity object is constructed. It goes into the
     * request URLs and into the device info URL for type 2.
     */
    private val token = UserDataHelper.getInstance().lastUser.token

    /**
     * Holds one entry per list row, with the id and name returned to the caller. Index i matches
     * names[i] and the row at position i.
     */
    private var data = arrayListOf<SearchResultBean>()

    /**
     * This is the backing list given to the ArrayAdapter. It is cleared and refilled in place,
     * because the adapter keeps this same list object and would not see a replacement.
     */
    private var names = arrayListOf<String>()

    /**
     * Filled only by resultSplitListData, so its positions match the rows only when searchType is
     * 1.
     */
    private var materialInfos = arrayListOf<MaterialInfoBean>()// 查询出来的工单信息

    /**
     * Updated on every text change in the search box. request reads it, so an empty string is sent
     * until the user types.
     */
    private var keyword = ""

    companion object {
        const val USER_LIST = 0x115//执行者列表
        const val WORKER_LIST = 0x116
        const val SEARCH_RESULT_CODE_AND_NAME_DEVICE = 0x117// 设备名称
        const val DISPATCH_PEOPLE_LIST = 0x118// 转派人列表
        const val QC_USER = 0x119// 质检员列表
        const val OPERATOR = 0x120// 操作员列表
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_page)
        val mainBar = findViewById<View>(R.id.main_bar)
        val top_bar_title = mainBar!!.findViewById<TextView>(R.id.common_title)
        val tv_left = mainBar.findViewById<ImageView>(R.id.common_left)
        val task_search_text = findViewById<EditText>(R.id.task_search_text)
        val search_layout = findViewById<View>(R.id.search_layout)
        tv_left.setOnClickListener { finish() }

        // If the extra is missing, the value defaults to 0, the mould code search. A value outside
        // 0 to 9 leaves the layout's default title and hint.
        searchType = intent.getIntExtra("searchType", 0)
        hud = ToolUtils.initProgressHUD(this)
        presenter = SearchPagePresenter(this, this)

        if (searchType == 0) {
            top_bar_title.text = "模具编码搜索"
            task_search_text.hint = "输入模具编码进行搜索"
        } else if (searchType == 1) {
            top_bar_title.text = "工单号搜索"
            task_search_text.hint = "输入工单号进行搜索"
        } else if (searchType == 2) {
            top_bar_title.text = "设备编码搜索"
            task_search_text.hint = "输入设备编码进行搜索"
        } else if (searchType == 3) {
            top_bar_title.text = "仓库搜索"
            task_search_text.hint = "输入仓库名称进行搜索"
        } else if (searchType == 4) {
            // Types 4, 5, 7, 8 and 9 hide the search area and show the whole list that request
            // fetches, since their presenter calls take no keyword.
            search_layout.visibility = View.GONE
            top_bar_title.text = intent.getStringExtra("title") ?: "执行者"
            task_search_text.hint = "输入执行者名称进行搜索"
        } else if (searchType == 5) {//选人
            search_layout.visibility = View.GONE
            top_bar_title.text = "人员"
            task_search_text.hint = "输入人员名称进行搜索"
        } else if (searchType == 6) {//输入设备
            top_bar_title.text = "设备列表"
            task_search_text.hint = "输入设备信息进行搜索"
        } else if (searchType == 7) {//转派人
            search_layout.visibility = View.GONE
            top_bar_title.text = "选择转派人"
        } else if (searchType == 8) {//质检员
            search_layout.visibility = View.GONE
            top_bar_title.text = "选择质检员"
        } else if (searchType == 9) {//操作员
            search_layout.visibility = View.GONE
            top_bar_title.text = "选择操作员"
        }

        task_search_text!!.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                keyword = s?.toString() ?: ""
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // Only the key-up of Enter starts a search, so one press sends one request. Returning true
        // consumes the event.
        task_search_text!!.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                ToolUtils.hideInputMethod(this@SearchPageActivity)
                request()
                return@setOnKeyListener true
            } else
                return@setOnKeyListener false
        }

        // data and names are still empty at this point. The first result callback fills them.
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, names)
        val listView = findViewById<ListView>(R.id.list_view)
        listView.adapter = adapter
        listView.setOnItemClickListener { _, _, position, _ ->
            val web_bean = data[position]
            val intent = Intent()
            intent.putExtra("id", web_bean.getId())
            intent.putExtra("name", web_bean.getName())
            if (searchType == 0) {
                setResult(SEARCH_RESULT_CODE_TOOL, intent)
            } else if (searchType == 1) {
                // Type 1 also returns the full work order bean at the same position, taken from
                // materialInfos.
                intent.putExtra("bean", materialInfos[position])
                setResult(SEARCH_RESULT_CODE_SPLIT, intent)
            } else if (searchType == 2) {
                // Type 2 builds a device info URL from the row's id, the token and a fixed
                // platform value. It returns the row name as deviceCode, which for this type is
                // the bare device code set by resultDeviceListData.
                intent.putExtra("url", "http://203.0.113.10/api/qr-code/app/info?type=" + "device"
                        + "&id=" + web_bean.id + "&token="
                        + token + "&platform=" + "IMASTER")
                intent.putExtra("id", web_bean.id)
                intent.putExtra("deviceCode", web_bean.name)
                setResult(SEARCH_RESULT_CODE_DEVICE, intent)
            } else if (searchType == 3) {
                setResult(SEARCH_RESULT_CODE_WAREHOUSE, intent)
            } else if (searchType == 4) {
                setResult(USER_LIST, intent)
            } else if (searchType == 5) {
                setResult(WORKER_LIST, intent)
            } else if (searchType == 6) {//设备列表
                setResult(SEARCH_RESULT_CODE_AND_NAME_DEVICE, intent)
            } else if (searchType == 7) {//转派人
                setResult(DISPATCH_PEOPLE_LIST, intent)
            } else if (searchType == 8) {//质检员
                setResult(QC_USER, intent)
            } else if (searchType == 9) {//操作员
                setResult(OPERATOR, intent)
            }
            // Any row tap closes the screen, even when no branch above matched and no result was
            // set.
            finish()
        }

        // The first load runs with an empty keyword, so the typed-search types send an empty key
        // parameter.
        request()
    }

    fun request() {
        hud.show()
        if (searchType == 0) {
            // Uri.encode escapes the keyword so that spaces, & or Chinese text cannot break the
            // query string. For example, "a b" becomes a%20b.
            val key = Uri.encode(keyword)
            val str = "http://203.0.113.10/api/tool/listToolSelect?token=$token&toolCode=$key"
            presenter.requestData(str, keyword)
        } else if (searchType == 1) {
            val key = Uri.encode(keyword)
            val str = "http://203.0.113.10/api/productionPlan/getSplit?token=$token&productionBatchCode=$key"
            presenter.requestSplitListData(str, keyword)
        } else if (searchType == 2) {
            val key = Uri.encode(keyword)
            val str = "http://203.0.113.10/api/select/app/device/v2?token=$token&deviceCode=$key"
            presenter.requestDeviceListData(str, keyword)
        } else if (searchType == 3) {
            val key = Uri.encode(keyword)
            val str = "http://203.0.113.10/api/factoryModel/getMaterialChildWarehouseList?token=$token&warehouseName=$key"
            presenter.requestWarehouseData(str, keyword)
        } else if (searchType == 4) {
            // These list types ignore keyword and call the presenter without building a URL.
            presenter.requestDepartmentMemberList()
        } else if (searchType == 5) {
            presenter.requestPermissionWorkerList()
        } else if (searchType == 6) {//设备列表
            val key = Uri.encode(keyword)
            // Uses the same endpoint as type 2, but filters by searchText instead of deviceCode.
            // resultDeviceListData labels these rows as code|name.
            val href = "http://203.0.113.10/api/select/app/device/v2" + "?token=" + token + "&searchText=" + key
            presenter.requestDeviceListData(href, keyword)
        } else if (searchType == 7) {
            // Types 7 and 9 make the same presenter call. Only their titles and result codes
            // differ.
            presenter.requestDepartmentMemberList1()
        } else if (searchType == 8) {
            presenter.requestQCUserList2()
        } else if (searchType == 9) {
            presenter.requestDepartmentMemberList1()
        }

    }

    /**
     * 模具列表数据
     *
     * @param isSuccess 是否成功
     * @param data      数据
     * @param message   信息
     */
    override fun resultData(isSuccess: Boolean, data: MutableList<MouldInfoBean>?, message: String) {
        // Dismisses the HUD opened by request, on success and on failure.
        hud.dismiss()
        if (isSuccess) {
            // A successful reply with a null list leaves the previous rows unchanged but still
            // refreshes the adapter.
            if (data != null) {
                // Calling removeAll with the list itself empties it in place, so the adapter's
                // reference to names stays valid.
                this.data.removeAll(this.data)
                names.removeAll(names)
                for (bean in data) {
                    this.data.add(SearchResultBean(bean.toolId, bean.toolCode))
                    names.add(bean.toolCode)
                }
            }
            adapter.notifyDataSetChanged()
        } else {
            CustomToast.showToast(this, message)
        }

    }


    /**
     * 设备编码列表数据
     *
     * @param isSuccess 是否成功
     * @param data      数据
     * @param message   信息
     */
    override fun resultDeviceListData(isSuccess: Boolean, data: MutableList<DeviceInfoBean>?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            if (data != null) {
                this.data.removeAll(this.data)
                names.removeAll(names)
                for (bean in data) {
                    // Type 2 shows and returns the device code alone. Any other type, type 6 in
                    // practice, uses code|name: code D01 and name Press give D01|Press as both the
                    // row text and the returned name.
                    if (searchType == 2) {
                        this.data.add(SearchResultBean(bean.id, bean.deviceCode))
                        names.add(bean.deviceCode)
                    } else {
                        this.data.add(SearchResultBean(bean.id, bean.deviceCode + "|" + bean.deviceName))
                        names.add(bean.deviceCode + "|" + bean.deviceName)
                    }
                }
            }
            adapter.notifyDataSetChanged()
        } else {
            CustomToast.showToast(this, message)
        }
    }


    /**
     * 工单号列表数据
     *
     * @param isSuccess 是否成功
     * @param data      数据
     * @param message   信息
     */
    override fun resultSplitListData(isSuccess: Boolean, data: MutableList<MaterialInfoBean>?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            if (data != null) {
                this.data.removeAll(this.data)
                names.removeAll(names)
                // materialInfos takes the received list itself, so materialInfos[i] lines up with
                // row i for the click handler.
                materialInfos = data as ArrayList<MaterialInfoBean>
                for (bean in data) {
                    this.data.add(SearchResultBean(bean.splitId, bean.productionBatchCode))
                    names.add(bean.productionBatchCode)
                }
            }
            adapter.notifyDataSetChanged()
        } else {
            CustomToast.showToast(this, message)
        }

    }

    /**
     * 仓库列表数据
     *
     * @param isSuccess 是否成功
     * @param data      数据
     * @param message   信息
     */
    override fun resultWarehouseListData(isSuccess: Boolean, data: MutableList<NewWarehouseInfoBean>?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            if (data != null) {
                this.data.removeAll(this.data)
                names.removeAll(names)
                for (bean in data) {
                    this.data.add(SearchResultBean(bean.id, bean.name))
                    names.add(bean.name)
                }
            }
            adapter.notifyDataSetChanged()
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultDepartmentWorkerList(isSuccess: Boolean, list: MutableList<WorkerBean>?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            // This check is on the data field, not on list. A successful reply with a null list
            // therefore clears the rows and shows an empty list.
            if (data != null) {
                data.removeAll(data)
                names.removeAll(names)
                list?.forEach { bean ->
                    data.add(SearchResultBean(bean.id.toInt(), bean.name.toString()))
                    names.add(bean.name.toString())
                }
            }
            adapter.notifyDataSetChanged()
        } else {
            CustomToast.showToast(this, message)
        }
    }

    /**
     * Same flow as the department list. Types 4, 7, 8 and 9 all share the
     * resultDepartmentWorkerList shape of reply.
     */
    override fun resultPermissionWorkerList(isSuccess: Boolean, list: MutableList<WorkerBean>?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            if (data != null) {
                data.removeAll(data)
                names.removeAll(names)
                list?.forEach { bean ->
                    data.add(SearchResultBean(bean.workerId.toInt(), bean.workerName.toString()))
                    names.add(bean.workerName.toString())
                }
            }
            adapter.notifyDataSetChanged()
        } else {
            CustomToast.showToast(this, message)
        }
    }
}
