/*
 * Displays the production flow records of one DataList, handed over in the launching intent under
 * "bean". The header shows the person and group names from the "name" and "groupName" extras. The
 * records are bound once in initView, where each FlowInfo becomes one row. No request is made in
 * this code, so the screen shows exactly what the intent carried. The activity also registers
 * itself as the IMyOutputMainView for MyOutputMainPresenter.
 */
package com.veldevel.neteasevisualization.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.DataList
import com.veldevel.neteasevisualization.bean.FlowInfo
import com.veldevel.neteasevisualization.bean.MyOutputMainBean
import com.veldevel.neteasevisualization.bean.WorkerBean
import com.veldevel.neteasevisualization.interfaces.IMyOutputMainView
import com.veldevel.neteasevisualization.presenter.MyOutputMainPresenter
import com.veldevel.neteasevisualization.widget.SpaceItemDecoration

class MyOutputDetailActivity : BaseActivity(), IMyOutputMainView {

    private lateinit var adapter: MyOutputDetailAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var hud: KProgressHUD
    private lateinit var presenter: MyOutputMainPresenter

    /**
     * Null when the intent carries no "bean" extra; the adapter then starts with an empty list.
     */
    private var bean: DataList? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_output_detail)

        // Read before initView, because initView builds the adapter from it.
        bean = intent.getParcelableExtra("bean")
        findViewById<TextView>(R.id.pick_person).text = intent.getStringExtra("name")
        findViewById<TextView>(R.id.group_name).text = intent.getStringExtra("groupName")

        initView()
    }

    fun initView() {
        hud = KProgressHUD(this)

        // Passes the activity both as the context and as the view that receives results.
        presenter = MyOutputMainPresenter(this, this)

        val toolbar = findViewById<View>(R.id.main_bar)
        toolbar.findViewById<TextView>(R.id.common_title).text = "我的产量-明细"
        toolbar.findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }

        recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.addItemDecoration(SpaceItemDecoration(1))
        recyclerView.layoutManager = LinearLayoutManager(this)

        // A missing bean or flowList (a day without output) shows an empty list. The adapter gets its
        // own list, so the bean's list is not changed.
        adapter = MyOutputDetailAdapter(ArrayList(bean?.flowList ?: emptyList()))

        recyclerView.adapter = adapter
    }



    /**
     * Takes its initial rows from the constructor rather than from a later setList call.
     */
    inner class MyOutputDetailAdapter(data: ArrayList<FlowInfo>) :
        BaseQuickAdapter<FlowInfo, BaseViewHolder>(
            R.layout.item_my_output_detail,
            data
        ) {

        /**
         * Fills six columns in order: record date, material, procedure, finished amount,
         * unqualified count and spoiled count.
         */
        override fun convert(holder: BaseViewHolder, item: FlowInfo) {
            holder.setText(R.id.text1, item.createDate)
                .setText(R.id.text2, item.materialName)
                .setText(R.id.text3, item.procedureName)
                .setText(R.id.text4, item.actualFinishedAmount)
                .setText(R.id.text5, item.actualUnqualifiedProcessCount)
                .setText(R.id.text6, item.actualSpoiledProcessCount)
        }

    }

    override fun resultSupportList(isSuccess: Boolean, list: MutableList<WorkerBean>?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultProductionInfo(
        isSuccess: Boolean,
        info: MyOutputMainBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

}
