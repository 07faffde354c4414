/*
 * A search screen that looks up production batch codes for the qcType passed in the launching
 * intent, lists the matches, and publishes the one the user picks. onCreate wires the views and
 * creates the presenter, then runs a first search at once. The presenter answers through
 * resultSearchList, which maps each result into searchList and hands that list to the adapter. The
 * keyword field follows the text box on every edit, and an Enter key release starts a new search
 * with it. A tap posts the chosen row on the default EventBus and closes the screen.
 */
package com.veldevel.neteasevisualization.activity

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
import com.veldevel.neteasevisualization.adapter.CommonSingleTextAdapter
import com.veldevel.neteasevisualization.bean.QualityBean
import com.veldevel.neteasevisualization.bean.SearchProductionCodeListBean
import com.veldevel.neteasevisualization.interfaces.ISearchView
import com.veldevel.neteasevisualization.presenter.SearchProduceCodePresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils
import org.greenrobot.eventbus.EventBus

class SearchProduceCodeActivity : BaseActivity(), ISearchView {
    /**
     * Read once from the intent extra, falling back to 0 when absent, and sent unchanged with
     * every search request.
     */
    private var qcType: Int = 0
    private lateinit var adapter: CommonSingleTextAdapter
    private lateinit var presenter: SearchProduceCodePresenter
    private lateinit var progressHUD: KProgressHUD
    /**
     * Rows currently shown, built from the last successful result; the item click indexes it by
     * adapter position, so it must always be replaced together with the adapter data.
     */
    private var searchList: MutableList<SingleNameWithId>? = null
    /**
     * Mirrors the search box on each text change, so requests read this field instead of querying
     * the view.
     */
    private var keyword: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_produce_code)
        qcType = intent.getIntExtra("qcType", 0)
        findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.common_title).text = "搜索工单号"
        presenter = SearchProduceCodePresenter(this, this)
        progressHUD = ToolUtils.initProgressHUD(this)
        adapter = CommonSingleTextAdapter(null)
        // Shown by the adapter whenever it holds no rows, including after a failed search clears
        // it.
        val view: View = LayoutInflater.from(this).inflate(R.layout.common_no_data, null)
        adapter.setEmptyView(view)
        this.findViewById<RecyclerView>(R.id.choose_rv).adapter = adapter
        this.findViewById<RecyclerView>(R.id.choose_rv).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter.setOnItemClickListener { _, _, i ->
            EventBus.getDefault().post(searchList!![i])
            finish()
        }
        this.findViewById<EditText>(R.id.choose_search_edit_text).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                keyword = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        this.findViewById<EditText>(R.id.choose_search_edit_text).setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // A key press delivers both DOWN and UP; acting only on UP sends one request
                    // per press. Returning false leaves the event to the text box's own handling.
                    if (event.action == KeyEvent.ACTION_UP) {
                        ToolUtils.hideInputMethod(this@SearchProduceCodeActivity)
                        progressHUD.show()
                        presenter.requestSearchProduceCode(qcType, keyword)
                    }
                }
                return false
            }

        })
        // The first search runs straight away with the keyword as it stands before any typing.
        progressHUD.show()
        presenter.requestSearchProduceCode(qcType, keyword)
    }

    override fun resultBeanInfo(isSuccess: Boolean, bean: QualityBean?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultSearchList(isSuccess: Boolean, list: MutableList<SearchProductionCodeListBean>?, message: String?) {
        // Hides the progress HUD that was shown just before the request.
        progressHUD.dismiss()
        if (isSuccess) {
            // A fresh list on each success, so a result with two beans yields exactly two rows at
            // positions 0 and 1 with no leftovers.
            searchList = mutableListOf()
            list?.forEach {
                // planId and productionBatchCode become the first two constructor arguments; the
                // remaining three are fixed values.
                searchList!!.add(SingleNameWithId(it.planId, it.productionBatchCode, 0, "", ""))
            }

            adapter.setList(searchList)
        } else {
            // Clearing the adapter makes the empty view appear, while searchList keeps its
            // previous contents.
            adapter.setNewInstance(null)
            CustomToast.showToast(this, message)
        }
    }
}
