/*
 * Multi-select list screen that takes a parcelable list under "data" and returns the chosen items
 * through EventBus. `rawData` keeps the full list, `data` holds what the adapter shows, and
 * `chooseIds` tracks the selected ids. A click toggles an item's `isSelected` in both lists, with
 * at most 10 selections. Typing filters `rawData` by three name fields. Submit posts every
 * selected item from `rawData` and closes. `currentChooseType` must be read before `initView`,
 * which uses it to pick the title.
 */
package com.veldevel.visualization.activity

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
import com.veldevel.visualization.adapter.CommonSingleTextMultiChooseAdapter
import com.veldevel.visualization.util.CustomToast
import org.greenrobot.eventbus.EventBus

class MultiChooseSingleTextActivity : BaseActivity() {
    /**
     * The list the adapter currently shows; `filterData` replaces it.
     */
    private var data: ArrayList<SingleNameWithIdWithMulti>? = null
    private var currentChooseType: Int? = null
    /**
     * Seeded from items already marked selected, and its size is kept at 10 or fewer by the click
     * handler.
     */
    private var chooseIds: MutableList<Long> = ArrayList()
    /**
     * The full unfiltered list, used both for filtering and for submit.
     */
    private var rawData: ArrayList<SingleNameWithIdWithMulti> = ArrayList()
    private var searchText: String = ""
    private var adapter: CommonSingleTextMultiChooseAdapter? = null

    companion object {
        /**
         * `tag` value that switches the title and search hint to employee selection.
         */
        const val MCS_REPAIR_SUPPORT = 33
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_material)

        @Suppress("UNCHECKED_CAST")
        data = intent.getParcelableArrayListExtra("data")

        @Suppress("UNCHECKED_CAST")
        rawData = data?.clone() as ArrayList<SingleNameWithIdWithMulti>
        data?.forEach {
            if (it.isSelected == true) {
                // Ids are cast to `Long` so they compare equal to the `Long` values in
                // `chooseIds`.
                chooseIds.add(it.id as Long)
            }
        }

        if (!data.isNullOrEmpty()) {
            // The chooser type is taken from the first item's `tag`.
            currentChooseType = data!![0].tag
        }
        initView()

        adapter = CommonSingleTextMultiChooseAdapter(data)
        findViewById<RecyclerView>(R.id.choose_rv).adapter = adapter
        findViewById<RecyclerView>(R.id.choose_rv).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter?.setEmptyView(LayoutInflater.from(this).inflate(R.layout.adapter_image, null))
        adapter?.setOnItemClickListener { _, _, position ->

            // 已经选择的情况
            var isCancel = false
            // `isCancel` becomes true when the clicked id is already selected; `return@forEach`
            // only leaves the inner `run` block.
            chooseIds.forEach {

                run forEach@{
                    if (it == data!![position].id) {
                        isCancel = true
                        return@forEach
                    }
                }
            }
            if (isCancel) {
                // Filtered items are copies, so the flag is also cleared on the `rawData` item
                // with the same id; otherwise submit would still include it.
                chooseIds.remove(data!![position].id)
                data!![position].isSelected = false
                rawData.forEach {
                    if (data!![position].id == it.id) {
                        it.isSelected = false
                    }
                }

            } else {
                // 没有选择的情况
                if (chooseIds.size >= 10) {
                    CustomToast.showToast(this, "最多只能选择十位支持人员")
                    return@setOnItemClickListener
                }
                chooseIds.add(data!![position].id as Long)
                data!![position].isSelected = true
                rawData.forEach {
                    if (data!![position].id == it.id) {
                        it.isSelected = true
                    }
                }
            }

            // `filterData` then reapplies the current search, rebuilding `data` from `rawData`.
            adapter?.setNewInstance(data)
            filterData()
        }
    }


    private fun initView() {
        findViewById<TextView>(R.id.common_right_func).text = "提交"
        findViewById<TextView>(R.id.common_right_func).visibility = View.VISIBLE
        // Selection is read from `rawData`, so items hidden by the current search are still
        // submitted; subscribers receive an `ArrayList` of `SingleNameWithIdWithMulti`.
        findViewById<TextView>(R.id.common_right_func).setOnClickListener {
            val temp = ArrayList<SingleNameWithIdWithMulti>()
            rawData.forEach {
                if (it.isSelected == true) {
                    temp.add(it)
                }
            }
            EventBus.getDefault().post(temp)
            finish()
        }
        findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }
        findViewById<TextView>(R.id.common_title).text = "请选择"
        findViewById<EditText>(R.id.choose_search_edit_text).hint = "输入信息进行搜索"
        // Only `MCS_REPAIR_SUPPORT` changes the texts; other tags keep the defaults set above.
        if (currentChooseType != null) {
            when (currentChooseType) {
                MCS_REPAIR_SUPPORT -> {
                    findViewById<TextView>(R.id.common_title).text = "选择员工"
                    findViewById<EditText>(R.id.choose_search_edit_text).hint = "输入员工信息进行搜索"
                }
            }
        }
        findViewById<EditText>(R.id.choose_search_edit_text).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Log.e("tag", "====changed=====")

                // Every keystroke refilters, so a blank search restores the full list at once.
                searchText = s?.toString() ?: ""
                filterData()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    private fun filterData() {

        // A blank search shows `rawData` and makes `data` a shallow clone of it again.
        if (searchText.isBlank()) {
            adapter?.setNewInstance(rawData)
            @Suppress("UNCHECKED_CAST")
            data = rawData.clone() as ArrayList<SingleNameWithIdWithMulti>
        } else {
            val temp = ArrayList<SingleNameWithIdWithMulti>()
            rawData.forEach {
                val name = it.name ?: ""
                // Matches a case-sensitive substring in `name`, then `allName`, then
                // `initialName`, so each item is added at most once. For example, "Li" matches the
                // name "Li Wei".
                if (name.contains(searchText)) {
                    temp.add(SingleNameWithIdWithMulti(it.id, it.name, it.tag, it.allName, it.initialName, it.isSelected))
                } else {
                    val allName = it.allName ?: ""
                    if (allName.contains(searchText)) {
                        temp.add(SingleNameWithIdWithMulti(it.id, it.name, it.tag, it.allName, it.initialName, it.isSelected))
                    } else {
                        val initName = it.initialName ?: ""
                        if (initName.contains(searchText)) {
                            temp.add(SingleNameWithIdWithMulti(it.id, it.name, it.tag, it.allName, it.initialName, it.isSelected))
                        }
                    }
                }
            }
            // With no matches the adapter gets null and shows its empty view, while `data` keeps
            // its previous contents.
            if (temp.isEmpty()) {
                adapter?.setNewInstance(null)
            } else {
                data = temp
                adapter?.setNewInstance(temp)
            }
        }
    }
}
