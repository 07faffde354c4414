/*
 * Shows a searchable list of people and lets the user tick up to ten of them. When submitted, it
 * posts every ticked item over EventBus and finishes. The list arrives as the "data" parcelable
 * extra. rawData keeps the full list, and data holds what the adapter shows, which may be a
 * filtered subset. Filtering builds copies of the items, so the click handler updates both data
 * and rawData. chooseIds tracks the selected ids for the ten-item limit.
 */
package com.veldevel.neteasevisualization.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.adapter.CommonSingleTextMultiChooseAdapter
import com.veldevel.neteasevisualization.util.CustomToast

import org.greenrobot.eventbus.EventBus

class MultiChooseSingleTextActivity : BaseActivity() {
    companion object {
        /**
         * Compared with the tag of the first item to switch the title and search hint to employee
         * wording.
         */
        const val MCS_REPAIR_SUPPORT = 33  //选择维修队支援人员
    }

    //current data
    private var data: ArrayList<SingleNameWithIdWithMulti>? = null


    //already chosen user's id
    private val chooseIds: MutableList<Long> = ArrayList()


    private var adapter: CommonSingleTextMultiChooseAdapter? = null
    /**
     * Taken from the first item only, and stays null for an empty list, which leaves the generic
     * title.
     */
    private var currentChooseType: Int? = null  //当前选择数据类型

    //所有数据，以备过滤，data的数据可能只是过滤出的部分数据
    private var rawData: ArrayList<SingleNameWithIdWithMulti> = ArrayList()
    /**
     * Updated on every text change and read again by filterData after each click, so a toggle
     * keeps the current filter.
     */
    private var searchText: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_choose)
        // The !! throws if the extra is missing. rawData is a separate list but holds the same
        // item objects as data, until filterData replaces data with copies.
        data = intent.getParcelableArrayListExtra<SingleNameWithIdWithMulti>("data")!!
        rawData = ArrayList(data!!)
        data?.forEach {
            if (it.isSelected == true) {
                chooseIds.add(it.id!!)
            }
        }
        if (!data.isNullOrEmpty()) {
            currentChooseType = data!![0].tag
        }
        initView()

        adapter = CommonSingleTextMultiChooseAdapter(data)
        findViewById<RecyclerView>(R.id.choose_rv).adapter = adapter
        findViewById<RecyclerView>(R.id.choose_rv).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter?.setEmptyView(
            LayoutInflater.from(this).inflate(
                R.layout.common_no_data,
                null
            )
        )
        // A click toggles the item by id. For example, with ten ids already chosen, tapping an
        // unticked item shows the limit toast and changes nothing, while tapping a ticked one
        // always removes it.
        adapter?.setOnItemClickListener { _, _, position ->
            var contains = false
            //如果已经被选择了，则再次点击的时候 isSelected置false并且在chooseIds中移除
            for (userId in chooseIds) {
                // position indexes data, which is the filtered list, not rawData.
                if (userId == data?.get(position)?.id) {
                    contains = true
                }
            }
            if (contains) {
                chooseIds.remove(data!![position].id)
                data!![position].isSelected = false

                // rawData is updated by matching id, because filtered entries are copies, and
                // submit reads only rawData.
                for (i in rawData) {
                    if (data!![position].id == i.id) {
                        i.isSelected = false
                    }
                }
            } else {
                //否则检查是否已经有十个，已经十个的话提示不能再添加
                if (chooseIds.size >= 10) {
                    CustomToast.showToast(this, "最多只能选择十位支持人员")
                    return@setOnItemClickListener
                }
                //再把该条数据id加入到chooseIds中
                chooseIds.add(data!![position].id!!)
                data!![position].isSelected = true  //并且将该条数据置为已选择
                for (i in rawData) {
                    if (data!![position].id == i.id) {
                        i.isSelected = true
                    }
                }
            }
            // filterData runs right after and rebuilds data from rawData using the current search
            // text.
            adapter?.setNewInstance(data)
            filterData()
        }
    }

    private fun initView() {
        findViewById<TextView>(R.id.common_right_func).text = "提交"
        findViewById<TextView>(R.id.common_right_func).visibility = View.VISIBLE
        // Submit gathers the ticked items from rawData whatever the filter, and posts the list,
        // even when it is empty, on the default EventBus.
        findViewById<TextView>(R.id.common_right_func).setOnClickListener {
            val tempData = ArrayList<SingleNameWithIdWithMulti>()
            for (i in rawData) {
                if (i.isSelected == true) {
                    tempData.add(i)
                }
            }
            EventBus.getDefault().post(tempData)
            finish()
        }
        findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.common_title).text = "请选择"
        findViewById<EditText>(R.id.choose_search_edit_text).hint = "输入信息进行搜索"
        if (currentChooseType == MCS_REPAIR_SUPPORT) {
            findViewById<TextView>(R.id.common_title).text = "选择员工"
            findViewById<EditText>(R.id.choose_search_edit_text).hint = "输入员工信息进行搜索"
        }

        findViewById<EditText>(R.id.choose_search_edit_text).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each keystroke refilters straight away, with no delay between keystrokes.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Log.e("tag", "====changed=====")
                searchText = s?.toString() ?: ""
                filterData()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    //过滤操作，从所有数据rawData中过滤出本条件的部分数据，过滤的字段包括[name],[initialName],[allName]
    private fun filterData() {
        // Empty or whitespace-only text shows all rows, and data becomes a new list holding the
        // same rawData objects.
        if (searchText.isBlank()) {
            adapter?.setNewInstance(rawData)
            data = ArrayList(rawData)
            return
        } else {
            // An item matches when name, allName or initialName contains the text, with a
            // case-sensitive match. For example, "zh" matches an initialName of "zhs".
            val tempData = ArrayList<SingleNameWithIdWithMulti>()
            for (i in rawData) {
                var contains = false
                if ((i.name ?: "").contains(searchText)) {
                    contains = true
                }
                if ((i.allName ?: "").contains(searchText)) {
                    contains = true
                }
                if ((i.initialName ?: "").contains(searchText)) {
                    contains = true
                }
                if (contains) {
                    tempData.add(
                        SingleNameWithIdWithMulti(
                            i.id,
                            i.name,
                            i.tag,
                            i.allName,
                            i.initialName,
                            i.isSelected
                        )
                    )
                }
            }
            // When nothing matches, the adapter gets null so the empty view set in onCreate
            // appears. data is not reassigned here.
            if (tempData.isEmpty()) {
                adapter?.setNewInstance(null)
                return
            }
            data = ArrayList(tempData)
            adapter?.setNewInstance(data)
        }
    }

}
