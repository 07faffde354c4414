/*
 * Shows people to pick from, split into categories and grouped A–Z, and returns the choice to the
 * caller in single or multiple selection mode. It also shows the current execution group's members
 * as tags, and tapping a tag removes that member. onCreate reads the intent extras, and initView
 * wires the views and sends two presenter requests, one for the person list and one for the group
 * members. Each person list result and each category tap goes through userDataAtoZSorted. That
 * method returns the sorted list and rebuilds sectionData and sectionIndex, which the side bar
 * then reads. Every exit path that returns data uses result code 1 with JSON extras.
 */
package com.veldevel.neteasevisualization.activity.common

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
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
import com.veldevel.neteasevisualization.activity.QuickTaskSubmitActivity
import com.veldevel.neteasevisualization.app.weight.recyclerview.SpaceItemDecoration
import com.veldevel.neteasevisualization.bean.ExecutionGroupBean
import com.veldevel.neteasevisualization.bean.UserInfoBean
import com.veldevel.neteasevisualization.interfaces.IPersonListGeneralView
import com.veldevel.neteasevisualization.presenter.PersonListGeneralPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.PinyinUtils
import com.veldevel.neteasevisualization.util.ToolUtils
import com.veldevel.neteasevisualization.util.WaveSideBar
import me.gujun.android.taggroup.TagGroup
import java.util.Locale

/**
 * 执行组人员选择
 */
class PersonUnderExecutionGroupActivity : BaseActivity(), IPersonListGeneralView {


    private lateinit var kProgressHUD: KProgressHUD
    private lateinit var presenter: PersonListGeneralPresenter
    private lateinit var headerListAdapter: HeaderListAdapter
    private lateinit var headerRecyclerView: RecyclerView
    /**
     * Index into the key order of mPersonData. HeaderListAdapter uses it to highlight a row, and
     * it picks which category's people are shown. It starts at 0, so the first category is shown
     * first.
     */
    private var currentSelectHeaderIndex: Int = 0
    /**
     * Current execution group members, filled by resultExecutionGroupUser and shrunk by tag taps.
     * In multiple mode it is returned as "groupUser".
     */
    private var mGroupUser: MutableList<UserInfoBean>? = null

    /**
     * 人员grid适配器
     */
    private lateinit var personGridAdapter: PersonGridAdapter

    /**
     * 人员list列表
     */
    private lateinit var personRecyclerView: RecyclerView

    private lateinit var sideBar: WaveSideBar
    private lateinit var confirmBtn: TextView

    /**
     * Category name to people, as the presenter returned it. The header list is filled from these
     * same keys in the same order, so a header position maps to keys.toList()[position].
     */
    private var mPersonData: Map<String, List<UserInfoBean>>? = null

    private lateinit var tagGroup: TagGroup

    /**
     * 类型
     */
    private var interfaceType: PersonSelectInterfaceType = PersonSelectInterfaceType.TYPE

    /**
     * 选择模式
     */
    private var selectionMode: PersonSelectMode = PersonSelectMode.SINGLE

    /**
     * Parsed from the "ExecutionGroupBean" JSON extra. It must be set before initView, because
     * requestExecutionGroupUserData reads its id there.
     */
    private lateinit var mExecutionGroupBean: ExecutionGroupBean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_person_under_execution_group)
        interfaceType =
            intent.getSerializableExtra("interfaceType") as PersonSelectInterfaceType? ?: PersonSelectInterfaceType.TYPE
        selectionMode = intent.getSerializableExtra("selectionMode") as PersonSelectMode? ?: PersonSelectMode.SINGLE
        mExecutionGroupBean =
            GsonUtils.fromJson(intent.getStringExtra("ExecutionGroupBean"), ExecutionGroupBean::class.java)

        initView()
    }

    /**
     * One single-entry map per side bar section, in display order. userDataAtoZSorted rebuilds it
     * on every call, so the side bar array must be read after sorting.
     */
    private val sectionData: MutableList<Map<String, List<UserInfoBean>>> = mutableListOf()
    /**
     * Section key to the adapter position of that section's first user, used to scroll the list.
     */
    private val sectionIndex: MutableMap<String, Int> = mutableMapOf()

    fun initView() {
        kProgressHUD = ToolUtils.initProgressHUD(this)
        presenter = PersonListGeneralPresenter(this, this)

        val mainBar = findViewById<View>(R.id.main_bar)
        val titleText = mainBar.findViewById<TextView>(R.id.common_title)
        titleText.text = intent.getStringExtra("title") ?: "执行组人员选择"
        val iv_back = mainBar.findViewById<ImageView>(R.id.common_left)
        iv_back.setOnClickListener { finish() }
        confirmBtn = mainBar.findViewById(R.id.common_right_func)

        confirmBtn.text = "确认"
        // Only multiple mode needs a confirm step, because single mode returns as soon as a person
        // is tapped.
        confirmBtn.visibility = if (selectionMode == PersonSelectMode.MULTIPLE) View.VISIBLE else View.GONE
        confirmBtn.setOnClickListener {
            val selectUser = mutableListOf<UserInfoBean>()
            // Collects selected users from every category, not only the one on screen, because the
            // selected flags live on the shared UserInfoBean objects.
            mPersonData?.keys?.forEach { key ->
                selectUser.addAll(mPersonData!![key]?.filter { it.selected } ?: emptyList())
            }
            val intent = Intent(this, QuickTaskSubmitActivity::class.java)
            intent.putExtra("data", GsonUtils.toJson(mExecutionGroupBean))
            intent.putExtra("selectUser", GsonUtils.toJson(selectUser))
            intent.putExtra("groupUser", GsonUtils.toJson(mGroupUser))
            // Result code 1 carries the execution group, the selected users and the group members
            // left after any tag removals.
            setResult(1, intent)
            finish()
        }


        tagGroup = findViewById<TagGroup>(R.id.tag_group)
        tagGroup.setOnTagClickListener {
            // Removes every member whose userName equals the tapped tag text, then redraws the
            // tags from what remains.
            mGroupUser?.removeAll { item -> item.userName == it }
            tagGroup.setTags(mGroupUser?.map { it.userName })
        }

        headerListAdapter = HeaderListAdapter()
        headerRecyclerView = findViewById<RecyclerView>(R.id.header_recycler_view)
        headerRecyclerView.layoutManager = LinearLayoutManager(this)
        headerRecyclerView.addItemDecoration(SpaceItemDecoration(1f))
        headerRecyclerView.adapter = headerListAdapter
        headerListAdapter.setOnItemClickListener { _, _, position ->
            currentSelectHeaderIndex = position
            // Redraws every row, so the old highlight clears and the new one shows.
            headerListAdapter.notifyDataSetChanged()
            val mutableKeys = mPersonData!!.keys.toList()
            // Sorting here also rebuilds sectionData, which the next line reads for the side bar
            // letters.
            val personDataSetAtoZ = userDataAtoZSorted(mPersonData!![mutableKeys[currentSelectHeaderIndex]])
            val indexArray = sectionData.map { it.keys.first() }.toTypedArray()
            sideBar.setIndexItemsArray(indexArray)
            personGridAdapter.setList(personDataSetAtoZ)
        }


        personRecyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        personRecyclerView.layoutManager = LinearLayoutManager(this)
        personRecyclerView.addItemDecoration(SpaceItemDecoration(1f))
        personGridAdapter = PersonGridAdapter()

        val empty = LayoutInflater.from(this).inflate(R.layout.layout_empty, null)
        personGridAdapter.setEmptyView(empty)

        personRecyclerView.adapter = personGridAdapter
        personGridAdapter.setOnItemClickListener { adapter, v, position ->
            val data = adapter.data[position] as UserInfoBean
            // Single mode returns the tapped user at once as "data" with result code 1.
            if (selectionMode == PersonSelectMode.SINGLE) {
                val intent = Intent()
                intent.putExtra("data", GsonUtils.toJson(data))
                setResult(1, intent)
                finish()
            } else {
                // Multiple mode only toggles the flag; the row redraw shows or hides its selected
                // mark.
                data.selected = !data.selected
                adapter.notifyItemChanged(position)
            }
        }


        sideBar = findViewById<WaveSideBar>(R.id.side_bar)
        // Jumps so the chosen section's first user sits at the top. A key missing from
        // sectionIndex falls back to position 0.
        sideBar.setOnSelectIndexItemListener {
            (personRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                sectionIndex[it] ?: 0, 0
            )
        }

        requestData()

        // Both requests show the same progress HUD, but only resultPersonListData dismisses it.
        requestExecutionGroupUserData()

    }

    /**
     * 获取人员数据
     */
    private fun requestData() {
        val params: MutableMap<String, Any> = mutableMapOf()
        // Copies every extra from the optional "requestParam" bundle into the request parameters.
        // Each value must be non-null, because !! throws on null.
        intent.getBundleExtra("requestParam")?.let { bundle ->
            bundle.keySet().forEach { key -> params[key] = bundle[key]!! }
        }
        // TYPE and TYPE2 request the same endpoint, and TYPE3 requests a different one.
        when (interfaceType) {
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


            else -> {

            }
        }
    }

    /** 请求执行组获取组员数据 **/
    private fun requestExecutionGroupUserData() {
        kProgressHUD.show()
        presenter.requestExecutionGroupUser(mExecutionGroupBean.id)
    }

    override fun resultPersonListData(isSuccess: Boolean, data: Map<String, List<UserInfoBean>>, message: String) {
        kProgressHUD.dismiss()
        if (isSuccess) {
            // A successful but empty result closes the screen, since no category exists to show.
            if (data.isEmpty()) {
                CustomToast.showToast(this, "没有人员数据")
                finish()
                return
            }
            mPersonData = data
            // The header list is filled from data.keys, so its positions match the key order used
            // for currentSelectHeaderIndex.
            headerListAdapter.setList(data.keys)

            // Shows the category at currentSelectHeaderIndex, which is position 0 unless a header
            // was tapped before this result arrived.
            val list = mPersonData!![mPersonData!!.keys.toList()[currentSelectHeaderIndex]]
            val personDataSetAtoZ = userDataAtoZSorted(list)

            val indexArray = sectionData.map { it.keys.first() }.toTypedArray()
            sideBar.setIndexItemsArray(indexArray)

            personGridAdapter.setList(personDataSetAtoZ)
        } else {
            CustomToast.showToast(this, message)
            finish()
        }
    }

    override fun resultExecutionGroupListData(
        isSuccess: Boolean, data: Map<String, List<ExecutionGroupBean>>, message: String
    ) {
        TODO("Not yet implemented")
    }

    /**
     * Replaces the member list and redraws the tags from each member's userName.
     */
    override fun resultExecutionGroupUser(isSuccess: Boolean, data: List<UserInfoBean>, message: String) {
        mGroupUser = data.toMutableList()
        tagGroup.setTags(mGroupUser?.map { it.userName })
    }

    /**
     * 人员列表适配器
     */
    inner class PersonGridAdapter : BaseQuickAdapter<UserInfoBean, BaseViewHolder>(R.layout.item_person_list) {

        override fun convert(holder: BaseViewHolder, userInfo: UserInfoBean) {
            // Shows name, or userName when name is null, and hides the selected mark for
            // unselected users.
            holder.setText(R.id.person_name, userInfo.name ?: userInfo.userName).setGone(
                    R.id.selected_tag, !userInfo.selected
                )

        }
    }

    /**
     * 上级header适配器
     */
    inner class HeaderListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_header_list) {

        override fun convert(holder: BaseViewHolder, item: String) {
            // A row is highlighted when its position equals currentSelectHeaderIndex, so changing
            // that index needs a full redraw.
            val isSelected = currentSelectHeaderIndex == holder.layoutPosition
            holder.setText(R.id.title, item)
                .setBackgroundResource(R.id.root_view, if (isSelected) R.color.blue1 else R.color.bg)
                .setTextColorRes(R.id.title, if (isSelected) R.color.white else R.color.title3)
        }
    }

    /**
     * 人员列表类型
     */
    enum class PersonSelectInterfaceType {
        TYPE, TYPE2, TYPE3
    }

    /**
     * 选择模式
     */
    enum class PersonSelectMode {
        /**
         * 单选
         */
        SINGLE,

        /**
         * 多选
         */
        MULTIPLE
    }


    /**
     * 返回一个按A-Z排列的用户列表，支持非字母的部分
     *
     * @param userData 用户数据列表。
     * @return 按字母排序的用户列表。
     */
    private fun userDataAtoZSorted(userData: List<UserInfoBean>?): MutableList<UserInfoBean> {
        // 提取所有首字母，并按字典顺序排序
        val sortedKeys = userData?.map {
            // Names fall back to userName, the same rule the filter below uses, so each user
            // matches the key made from its own name.
            val nameText = it.name ?: it.userName
            PinyinUtils.getPinyinFirstLetter(nameText)
        }?.map { it.uppercase(Locale.ROOT) }?.sorted()?.distinct()

        // Section state is cleared first, so after this call it describes only the list being
        // returned.
        sectionData.clear()
        sectionIndex.clear()

        val results = mutableListOf<UserInfoBean>()
        val otherResults = mutableListOf<UserInfoBean>()

        // Keys are uppercased, sorted and deduplicated, so letter sections come out in A–Z order.
        // Each key's users keep their order from the input list.
        sortedKeys?.forEach { key ->
            val users = userData.orEmpty().filter {
                val nameText = it.name ?: it.userName
                PinyinUtils.getPinyinFirstLetter(nameText).uppercase(Locale.ROOT) == key
            }

            // Keys outside "A".."Z" by string comparison are not given their own section and are
            // gathered into one "#" group.
            val isLetter = key >= "A" && key <= "Z"
            if (isLetter) {
                results.addAll(users)
                sectionData.add(mapOf(key to users))
                // The section starts where its users begin in results. For example, with two "A"
                // users and one "B" user, A starts at 0 and B at 2.
                sectionIndex[key] = results.size - users.size
            } else {
                otherResults.addAll(users)
            }
        }
        // The "#" group always goes last, even though keys like digits sort before "A". Continuing
        // the example, one extra non-letter user gives "#" a start of 3.
        if (otherResults.isNotEmpty()) {
            results.addAll(otherResults)
            sectionData.add(mapOf("#" to otherResults))
            sectionIndex["#"] = results.size - otherResults.size
        }
        return results
    }
}
