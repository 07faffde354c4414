/*
 * Searches production batch codes by keyword for one quality-check type and shows the matches in a
 * list; tapping a match posts it on EventBus and closes the screen. onCreate reads the type from
 * the intent, wires the views and runs a first search with an empty keyword. A text watcher keeps
 * the keyword current, and releasing Enter starts a new search. The presenter answers through
 * resultSearchList, which fills or clears the list. The click handler reads from the same
 * searchList by adapter position, so that list must always match the rows shown.
 */
package com.veldevel.visualization.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.adapter.CommonSingleTextAdapter
import com.veldevel.visualization.bean.QualityBean
import com.veldevel.visualization.bean.SearchProductionCodeListBean
import com.veldevel.visualization.interfaces.ISearchView
import com.veldevel.visualization.presenter.SearchProduceCodePresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.ToolUtils

import org.greenrobot.eventbus.EventBus

class SearchProduceCodeActivity : BaseActivity(), ISearchView {
    private lateinit var presenter: SearchProduceCodePresenter
    private lateinit var progressHUD: KProgressHUD
    private lateinit var adapter: CommonSingleTextAdapter
    /**
     * Holds the rows now on screen, rebuilt on each successful search; the item click looks up the
     * tapped row here by adapter position.
     */
    private var searchList: MutableList<SingleNameWithId>? = null
    /**
     * Stays 0 when the intent has no "qcType" extra, and is passed unchanged to every search
     * request.
     */
    private var qcType = 0
    /**
     * Starts empty, so the search started at the end of onCreate uses "".
     */
    private var keyword = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_production_task_list_from_device)
        qcType = intent.getIntExtra("qcType", 0)
        findViewById<ImageView>(R.id.common_left).setOnClickListener { view: View? -> finish() }
        findViewById<TextView>(R.id.common_title).text = "搜索工单号"
        presenter = SearchProduceCodePresenter(this, this)
        progressHUD = ToolUtils.initProgressHUD(this)
        adapter = CommonSingleTextAdapter(null)
        val empty = LayoutInflater.from(this).inflate(R.layout.adapter_image, null)
        adapter.setEmptyView(empty)
        findViewById<RecyclerView>(R.id.choose_rv).adapter = adapter
        findViewById<RecyclerView>(R.id.choose_rv).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The chosen SingleNameWithId goes to EventBus subscribers instead of being returned as an
        // activity result, and then the screen closes.
        adapter.setOnItemClickListener { _, _, position ->
            EventBus.getDefault().post(searchList!![position])
            finish()
        }
        findViewById<EditText>(R.id.choose_search_edit_text).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Updated on every change, so an Enter press always searches the latest text.
                keyword = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        // Enter sends both a DOWN and an UP event, and only the UP starts a search, so each press
        // makes one request; returning false leaves the key to the EditText's normal handling.
        findViewById<EditText>(R.id.choose_search_edit_text).setOnKeyListener { v, keyCode, event ->
            //修改回车键功能
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                //按下的如果是回车键.
                if (event.action == KeyEvent.ACTION_UP) {
                    ToolUtils.hideInputMethod(this)
                    progressHUD.show()
                    presenter.requestSearchProduceCode(qcType, keyword)
                }
            }
            false
        }
        progressHUD.show()
        presenter.requestSearchProduceCode(qcType, keyword)
    }

    override fun resultBeanInfo(isSuccess: Boolean, bean: QualityBean?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultSearchList(isSuccess: Boolean, list: MutableList<SearchProductionCodeListBean>?, message: String?) {
        progressHUD.dismiss()
        if (isSuccess) {
            // A new list is built on each success; a null list from the presenter leaves it empty,
            // so the adapter shows its empty view.
            searchList = ArrayList()
            list?.run {
                forEach {
                    // planId and productionBatchCode fill the first two constructor arguments, and
                    // the remaining three are fixed at 0 and empty strings.
                    searchList!!.add(SingleNameWithId(it.planId, it.productionBatchCode, 0, "", ""))
                }
            }
            adapter.setList(searchList)
        } else {
            // On failure the rows are cleared so the empty view shows, and the presenter's message
            // is shown as a toast.
            adapter.setNewInstance(null)
            CustomToast.showToast(this, message)
        }
    }
}
