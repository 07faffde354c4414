/*
 * Lets the user pick people from a server-provided list grouped under headers. In single mode one
 * tap returns a person; in multiple mode taps toggle people, who are returned on confirm. Intent
 * extras set the endpoint type, the selection mode, the title and extra request parameters.
 * initView wires the views and fires the first request through the presenter, whose answer arrives
 * in resultPersonListData. That callback stores the header-to-people map and fills the header
 * list. It then passes the chosen header's people through userDataAtoZSorted, which orders them by
 * pinyin initial and rebuilds the side-bar sections. Results go back through setResult with code 1
 * as Gson JSON.
 */
package com.veldevel.neteasevisualization.activity.common

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.BaseActivity
import com.veldevel.neteasevisualization.app.weight.recyclerview.SpaceItemDecoration
import com.veldevel.neteasevisualization.bean.ExecutionGroupBean
import com.veldevel.neteasevisualization.bean.UserInfoBean
import com.veldevel.neteasevisualization.interfaces.IPersonListGeneralView
import com.veldevel.neteasevisualization.presenter.PersonListGeneralPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.PinyinUtils
import com.veldevel.neteasevisualization.util.ToolUtils
import com.veldevel.neteasevisualization.util.WaveSideBar
import com.veldevel.neteasevisualization.util.setOnSearchKeyListener
import java.util.Locale

class PersonListGeneralActivity : BaseActivity(), IPersonListGeneralView {
    private lateinit var kProgressHUD: KProgressHUD

    /**
     * Maps a header name to the people under it. It stays null until the first non-empty
     * successful result, and header clicks, multi-select syncing and confirm all read from it.
     */
    private var mPersonData: Map<String, List<UserInfoBean>>? = null

    /**
     * Holds one single-entry map per side-bar key, in list order; its keys become the side-bar
     * letters. It is rebuilt on every userDataAtoZSorted call.
     */
    private val sectionData: MutableList<Map<String, List<UserInfoBean>>> = mutableListOf()
    /**
     * Maps a side-bar key to the adapter position of the first person in that group.
     */
    private val sectionIndex: MutableMap<String, Int> = mutableMapOf()

    private lateinit var personRecyclerView: RecyclerView
    private lateinit var personGridAdapter: PersonGridAdapter

    private lateinit var headerRecyclerView: RecyclerView
    private lateinit var headerListAdapter: HeaderListAdapter

    private lateinit var searchView:EditText
    private lateinit var sideBar: WaveSideBar
    private lateinit var confirmBtn: TextView

    /**
     * Index into mPersonData's keys in their iteration order; the header adapter highlights the
     * row at this position.
     */
    private var currentSelectHeaderIndex = 0

    private lateinit var presenter: PersonListGeneralPresenter

    private var interfaceType = PersonSelectInterfaceType.TYPE

    private var selectionMode = PersonSelectMode.SINGLE

    /**
     * Chooses which endpoint requestData calls; TYPE and TYPE2 map to the same request.
     */
    enum class PersonSelectInterfaceType {
        /**
         * 人员列表，按工序组
         */
        TYPE,
        /**
         * 人员列表，按人员能力 api/pull/list/app/job/user
         */
        TYPE2,
        /**
         * 其他异常，异常反馈
         */
        TYPE3,
        /**
         * 人员列表，按车间
         */
        TYPE4
    }

    /**
     * 当前的人员选择模式
     */
    enum class PersonSelectMode {
        /**
         * 单选人员
         */
        SINGLE,
        /**
         * 多选人员
         */
        MULTIPLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_person_list_general)
        // Missing extras fall back to TYPE and SINGLE. These must be read before initView, because
        // the confirm button's visibility depends on selectionMode.
        interfaceType = intent.getSerializableExtra("interfaceType") as PersonSelectInterfaceType? ?: PersonSelectInterfaceType.TYPE
        selectionMode = intent.getSerializableExtra("selectionMode") as PersonSelectMode? ?: PersonSelectMode.SINGLE
        initView()
    }

    fun initView() {
        kProgressHUD = ToolUtils.initProgressHUD(this)
        presenter = PersonListGeneralPresenter(this, this)

        val mainBar = findViewById<View>(R.id.main_bar)
        mainBar.findViewById<TextView>(R.id.common_title).text =  intent.getStringExtra("title") ?: "选择人员"
        mainBar.findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }
        confirmBtn = mainBar.findViewById(R.id.common_right_func)
        confirmBtn.text = "确认"
        // The confirm button only shows in multiple mode, since single mode returns on the first
        // tap.
        confirmBtn.visibility = if (selectionMode == PersonSelectMode.MULTIPLE) View.VISIBLE else View.GONE
        confirmBtn.setOnClickListener {
            val resultList: MutableList<UserInfoBean> = mutableListOf()
            // Gathers selected people from every header group, not only the one on screen, so
            // choices made under other headers are kept.
            mPersonData?.keys?.forEach { key ->
                mPersonData!![key]
                    ?.filter {
                        return@filter  it.selected
                    }
                    .orEmpty()
                    .let { resultList.addAll(it) }
            }
            val data = Intent().apply {
                putExtra("datas", GsonUtils.toJson(resultList))
            }
            // Multiple mode answers under "datas" as a JSON array, while single mode answers under
            // "data" as one JSON object; both use result code 1.
            setResult(1, data)
            finish()
        }

        searchView = findViewById(R.id.search_text)
        searchView.setOnSearchKeyListener {
            // A search may return different headers, so the highlight resets to the first one
            // before the new request.
            currentSelectHeaderIndex = 0
            ToolUtils.hideInputMethod(this)
            requestData()
        }

        headerListAdapter = HeaderListAdapter()
        headerRecyclerView = findViewById(R.id.header_recycler_view)
        headerRecyclerView.layoutManager = LinearLayoutManager(this)
        headerRecyclerView.addItemDecoration(SpaceItemDecoration(1f))
        headerRecyclerView.adapter = headerListAdapter
        headerListAdapter.setOnItemClickListener { _, _, position ->
            currentSelectHeaderIndex = position
            headerListAdapter.notifyDataSetChanged()
            // Sorting refills sectionData, so the side bar is updated inside the let, after the
            // call, to match the group now shown.
            userDataAtoZSorted(mPersonData!![mPersonData!!.keys.toList()[currentSelectHeaderIndex]]).let { datas ->
                sideBar.setIndexItemsArray(sectionData.map { it.keys.first() }.toTypedArray())
                personGridAdapter.setList(datas)
            }
        }


        personRecyclerView = findViewById(R.id.recycler_view)
        personRecyclerView.layoutManager = LinearLayoutManager(this)
        personRecyclerView.addItemDecoration(SpaceItemDecoration(1f))

        personGridAdapter = PersonGridAdapter()
        val emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null)
        personGridAdapter.setEmptyView(emptyView)
        personRecyclerView.adapter = personGridAdapter
        personGridAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            val userInfo = baseQuickAdapter.data[i] as UserInfoBean
            when(selectionMode) {
                PersonSelectMode.SINGLE -> {
                    setResult(1, Intent().apply {
                        putExtra("data", GsonUtils.toJson(userInfo))
                    })
                    finish()
                }
                PersonSelectMode.MULTIPLE -> {
                    userInfo.selected = !userInfo.selected
                    // The same person can sit under several headers, so the new flag is copied
                    // onto every bean in mPersonData whose id or userId matches. Null ids never
                    // match.
                    mPersonData?.keys?.forEach { key ->
                        mPersonData?.get(key)?.forEach {
                            if (it.id != null && it.id == userInfo.id) {
                                it.selected = userInfo.selected
                            }
                            if (it.userId != null && it.userId == userInfo.userId) {
                                it.selected = userInfo.selected
                            }
                        }
                    }
                    // Only the tapped row is redrawn; other rows show their bean's flag when they
                    // are next bound.
                    baseQuickAdapter.notifyItemChanged(i)
                }
            }
        }

        sideBar = findViewById(R.id.side_bar)
        // Keys come from sectionData. A key missing from sectionIndex scrolls to position 0.
        sideBar.setOnSelectIndexItemListener { char ->
            val position = sectionIndex[char] ?: 0
            (personRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        }
        requestData()
    }


    private fun requestData() {
        val params = mutableMapOf<String, Any>()
        // The search text is always sent, as an empty string when nothing is typed. Entries from
        // the "requestParam" bundle are copied afterwards and override keys with the same name.
        params["workerName"] = searchView.text.toString()
        intent.getBundleExtra("requestParam")?.let {
            it.keySet()?.forEach { key ->
                params[key] = it.get(key) as Any
            }
        }
        // Every branch shows the progress HUD, which resultPersonListData dismisses. TYPE4 goes
        // through a separate presenter method.
        when(interfaceType) {
            PersonSelectInterfaceType.TYPE -> {
                kProgressHUD.show()
                presenter.requestPersonData("http://203.0.113.10/api/pull/list/app/job/user", params)
            }
            PersonSelectInterfaceType.TYPE2 -> {
                kProgressHUD.show()
                presenter.requestPersonData("http://203.0.113.10/api/pull/list/app/job/user", params)
            }
            PersonSelectInterfaceType.TYPE3 -> {
                kProgressHUD.show()
                presenter.requestPersonData("http://203.0.113.10/api/anomaly-event/other-anomaly/app/user-list", params)
            }
            PersonSelectInterfaceType.TYPE4 -> {
                kProgressHUD.show()
                presenter.requestPersonDataType4("http://203.0.113.10/api/pull/list/app/workshop/user", params)
            }
        }
    }

    override fun resultPersonListData(
        isSuccess: Boolean,
        data: Map<String, List<UserInfoBean>>,
        message: String
    ) {
        kProgressHUD.dismiss()
        when(isSuccess) {
            true -> {
                // An empty result closes the screen, unless it came from a search that just
                // matched nobody, which shows an empty list instead.
                if(data.isEmpty()) {
                    CustomToast.showToast(this, "没有人员数据")
                    if (searchView.text.isEmpty()) {
                        finish()
                        return
                    }
                    // With empty data, the header list is cleared and sorting null yields an empty
                    // list. The empty view then shows and the side bar gets no letters, while
                    // mPersonData keeps the previous result.
                    headerListAdapter.setList(data.keys)
                    userDataAtoZSorted(null).let { datas ->
                        sideBar.setIndexItemsArray(sectionData.map { it.keys.first() }.toTypedArray())
                        personGridAdapter.setList(datas)
                    }
                    return
                }
                mPersonData = data
                headerListAdapter.setList(data.keys)
                // Shows the group at currentSelectHeaderIndex, which is 0 on first load and after
                // a search.
                userDataAtoZSorted(data[data.keys.toList()[currentSelectHeaderIndex]]).let { datas ->
                    sideBar.setIndexItemsArray(sectionData.map { it.keys.first() }.toTypedArray())
                    personGridAdapter.setList(datas)
                }
            }
            else -> {
                CustomToast.showToast(this, message)
                // A failed request shows the presenter's message and closes the screen without
                // setting a result.
                finish()
            }
        }
    }

    override fun resultExecutionGroupListData(
        isSuccess: Boolean,
        data: Map<String, List<ExecutionGroupBean>>,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultExecutionGroupUser(
        isSuccess: Boolean,
        data: List<UserInfoBean>,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    /**
     * 数据拼音A到Z排序，并分组
     */
    private fun userDataAtoZSorted(data: List<UserInfoBean>?): List<UserInfoBean> {
        // Clearing first means sectionData and sectionIndex describe only the list this call
        // returns, so callers read them after it returns.
        sectionData.clear()
        sectionIndex.clear()
        // Produces the distinct uppercased initials in sorted order. A null input leaves atoZ
        // null, so the result is an empty list with no sections.
        val atoZ = data?.map {
            PinyinUtils.getPinyinFirstLetter(it.name ?: it.userName)
        }?.map { it.uppercase(Locale.ROOT) }?.sorted()?.distinct()

        val atoZData: MutableList<UserInfoBean> = mutableListOf()
        val odData: MutableList<UserInfoBean> = mutableListOf()

        atoZ?.forEach { key ->
            val keyData = data.orEmpty().filter {
                PinyinUtils.getPinyinFirstLetter(it.name ?: it.userName).uppercase(Locale.ROOT) == key
            }
            // Keys that compare between "A" and "Z" as strings each become their own section; all
            // other keys are pooled for the trailing group.
            if (key >= "A" && key <= "Z") {
                atoZData.addAll(keyData)
                // 方便索引栏点击跳转
                mapOf(key to keyData).let {
                    sectionData.add(it)
                    // Records the group's start position as the list size after adding minus the
                    // group size. For example, A with 3 people then C with 2 gives A → 0 and C →
                    // 3, so tapping C scrolls the fourth row to the top.
                    sectionIndex[key] = atoZData.size - keyData.size
                }
            } else {
                odData.addAll(keyData)
            }
        }

        // Non-letter initials are appended after all letter groups under a single "#" key, so "#"
        // is the last side-bar entry whenever it is present.
        if (odData.isNotEmpty()) {
            atoZData.addAll(odData)
            "#".let { key ->
                mapOf(key to odData).let {
                    sectionData.add(it)
                    sectionIndex[key] = atoZData.size - odData.size
                }
            }
        }
        return atoZData
    }


    inner class PersonGridAdapter: BaseQuickAdapter<UserInfoBean, BaseViewHolder>(R.layout.item_person_list) {
        override fun convert(holder: BaseViewHolder, item: UserInfoBean) {
            // Shows name, falling back to userName, which is the same value used for the pinyin
            // initial. The tag is hidden for unselected people.
            holder.setText(R.id.person_name, item.name ?: item.userName)
                .setGone(R.id.selected_tag, !item.selected)
        }
    }

    inner class HeaderListAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_header_list) {
        override fun convert(holder: BaseViewHolder, item: String) {
            // The highlight depends on currentSelectHeaderIndex, so changing it needs a full
            // rebind, as the header click does with notifyDataSetChanged.
            val selected = currentSelectHeaderIndex == holder.layoutPosition

            holder.setText(R.id.title, item)
                .setBackgroundResource(R.id.root_view, if (selected) R.color.blue1 else R.color.bg)
                .setTextColorRes(R.id.title, if (selected) R.color.white else R.color.title3)
        }
    }

}
