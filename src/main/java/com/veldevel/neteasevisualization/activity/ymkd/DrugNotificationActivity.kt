/*
 * Lists drug notifications with paging, pull-to-refresh, a keyword search and a start/end
 * date-time filter, and opens an add screen. Every reload goes through getData, which shows the
 * HUD and asks the presenter for one page using the current keyword, startDate and endDate. The
 * presenter answers through taskListResult, which appends a page or replaces the list, then
 * updates the load-more state. The range starts as today 00:00:00 to 23:59:59. It is changed
 * through one lazily built time picker, whose listener reads isSelectEndTime to know which end is
 * being set.
 */
package com.veldevel.neteasevisualization.activity.ymkd

import android.annotation.SuppressLint
import android.content.Intent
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.adapter.ymkd.DrugNotificationListAdapter
import com.veldevel.neteasevisualization.bean.ymkd.DrugNotificationBean
import com.veldevel.neteasevisualization.interfaces.ymkd.IDrugNotification
import com.veldevel.neteasevisualization.presenter.ymkd.DrugNotificationPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils

import java.util.Calendar
import java.util.Locale

class DrugNotificationActivity : YMKDBaseActivity(), IDrugNotification {

    private lateinit var adapter: DrugNotificationListAdapter
    private lateinit var hud: KProgressHUD
    private lateinit var presenter: DrugNotificationPresenter
    private lateinit var recyclerView: RecyclerView
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var startDateTV: TextView
    private lateinit var endDateTV: TextView

    /**
     * onClick sets this just before showing the shared picker, so the single listener knows which
     * end the chosen time belongs to.
     */
    private var isSelectEndTime = false

    /**
     * This is null until the first text change and is an empty string once the box is cleared.
     * Both values are passed as-is to the presenter.
     */
    private var transferCont: String? = null
    /**
     * This holds the last page received. Load-more asks for numPage + 1, but taskListResult
     * advances it only when that page actually arrives, so a failed request does not skip a page.
     */
    private var numPage = 1
    private var startDate = ToolUtils.getCurrentTime() + " 00:00:00"
    private var endDate = ToolUtils.getCurrentTime() + " 23:59:59"
    private var mData = arrayListOf<DrugNotificationBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drug_notification)
        initNav()
        initView()
        getData(1)
    }

    private fun initView() {
        hud = KProgressHUD(this)
        presenter = DrugNotificationPresenter(this, this)
        refreshLayout = findViewById(R.id.refresh_layout)
        recyclerView = findViewById(R.id.recycler_view)
        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        adapter = DrugNotificationListAdapter(mData)
        val empty: View = LayoutInflater.from(this).inflate(R.layout.common_no_data, null)
        adapter.setEmptyView(empty)
        recyclerView.adapter = adapter
        startDateTV = findViewById(R.id.start_date)
        endDateTV = findViewById(R.id.end_date)
        // 日期与时间分两行显示
        val startParts = startDate.split(" ")
        startDateTV.text = "${startParts.first()}\n${startParts.last()}"
        val endParts = endDate.split(" ")
        endDateTV.text = "${endParts.first()}\n${endParts.last()}"
        initEvent()
    }

    private fun initEvent() {
        refreshLayout.setOnRefreshListener { getData(1) }
        adapter.setOnItemChildClickListener { adapter, view, position ->

        }
        // Load-more always requests the page after numPage; taskListResult tells it whether it was
        // an append by checking isLoading.
        adapter.loadMoreModule.setOnLoadMoreListener { getData(numPage + 1) }

        val etContent = findViewById<EditText>(R.id.search_edit)
        etContent.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Typing only stores the keyword and sends no request. The search runs on Enter,
                // and any other reload also picks up the current text.
                transferCont = s?.toString() ?: ""
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        etContent.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                ToolUtils.hideInputMethod(this)
                getData(1)
                return@setOnKeyListener true
            }
            false
        }
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.add -> {
                val intent = Intent()
                intent.setClass(this, AddDrugNotificationActivity::class.java)
                // Request code 1 is what onActivityResult matches to decide whether to reload.
                startActivityForResult(intent,1)
            }
            R.id.start_date -> {
                ToolUtils.hideInputMethod(this)
                isSelectEndTime = false
                timePickerView.show()
            }
            R.id.end_date -> {
                ToolUtils.hideInputMethod(this)
                isSelectEndTime = true
                timePickerView.show()
            }
        }
    }

    /**
     * The picker is built on first use, after initView, so startDateTV and endDateTV are assigned
     * before the listener can write to them.
     */
    private val timePickerView: TimePickerView by lazy {
        TimePickerBuilder(this, OnTimeSelectListener { date, v ->
            val str = ToolUtils.getTime2Second(date.time)
            // Stripping '-', ':' and spaces turns the text into one number. Comparing those
            // numbers only follows time order while every field keeps a fixed, zero-padded width
            // in the same order.
            val currentSelectDate = str.replace("-", "").replace(":", "").replace(" ", "").toLong()
            val parts = str.split(" ")
            // A start later than the current end is rejected, and an end earlier than the current
            // start is rejected; equal values pass both checks. A rejected pick leaves the old
            // value and triggers no reload.
            if (!isSelectEndTime) {
                val currentDate = endDate.replace("-", "").replace(":", "").replace(" ", "").toLong()
                if(currentDate < currentSelectDate){
                    CustomToast.showToast(this,"开始日期不能大于截止日期")
                    return@OnTimeSelectListener
                }
                startDate = str
                startDateTV.text = "${parts.first()}\n${parts.last()}"
            } else {
                val c_startDate = startDate.replace("-", "").replace(":", "").replace(" ", "").toLong()
                if(c_startDate > currentSelectDate){
                    CustomToast.showToast(this,"截止日期不能小于开始日期")
                    return@OnTimeSelectListener
                }
                endDate = str
                endDateTV.text = "${parts.first()}\n${parts.last()}"
            }
            // Any accepted change reloads from page 1 so the list matches the new range.
            getData(1)
        }).setRangDate(null, Calendar.getInstance(Locale.CHINA))
            .setType(
                arrayListOf(true, true, true, true, true, true)
                    .toBooleanArray()
            )
            .setLabel("年", "月", "日", "时", "分", "秒")
            .isCenterLabel(false)
            .build()
    }

    /**
     * 获取数据
     */
    private fun getData(pageNum: Int) {
        // Shown here and dismissed at the top of taskListResult on both success and failure.
        hud.show()
        presenter.requestTaskList(transferCont, startDate, endDate, pageNum)
    }

    @SuppressLint("SetTextI18n")
    private fun initNav() {
        val rootView = findViewById<View>(R.id.main_bar)
        val finish = rootView.findViewById<ImageView>(R.id.common_left)
        finish.setOnClickListener { finish() }
        rootView.findViewById<TextView>(R.id.common_title).text =
            "制剂通知"
    }

    /**
     * 制剂通知列表回调
     */
    override fun taskListResult(
        isSuccess: Boolean,
        data: List<DrugNotificationBean>?,
        message: String,
        totalNum: Int
    ) {
        hud.dismiss()
        refreshLayout.isRefreshing = false
        if (isSuccess) {
            // isLoading is true only while a load-more request is pending, which separates
            // appending a page from replacing the first page.
            if (adapter.loadMoreModule.isLoading) { // 加载下一页
                if (data != null) {
                    adapter.addData(data)
                    numPage++
                }
            } else { // 加载首页
                // A first-page result replaces mData and resets numPage to 1; setNewInstance below
                // then binds it.
                mData = data as ArrayList<DrugNotificationBean>
                numPage = 1
            }
            adapter.setNewInstance(mData)
        } else {
            CustomToast.showToast(this, message)
        }
        // This check also runs after a failure, using the rows already shown. For example, with
        // totalNum 25, 20 rows calls loadMoreComplete so paging can continue, and 25 rows calls
        // loadMoreEnd, which stops further load-more calls.
        if (adapter.data.size >= totalNum) {
            adapter.loadMoreModule.loadMoreEnd(false)
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    override fun addResult(isSuccess: Boolean, message: String) {
        TODO("Not yet implemented")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 combined with result code 1 reloads page 1; any other pair is
        // ignored.
        when (requestCode) {
            1 -> {
                when (resultCode) {
                    1 -> {
                        getData(1)
                    }
                }
            }
        }
    }
}
