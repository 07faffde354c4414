/*
 * Shows, as a vertical list, the flow entries of a DataList that comes in the launching Intent
 * under "bean". The person and group names from the same Intent appear above the list. onCreate
 * reads the extras and then calls initView, which builds the HUD, the presenter, the title bar and
 * the adapter. The adapter is built from the bean, so the bean must be read before initView runs.
 */
package com.veldevel.visualization.activity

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
import com.veldevel.visualization.bean.DataList
import com.veldevel.visualization.bean.FlowInfo
import com.veldevel.visualization.bean.MyOutputMainBean
import com.veldevel.visualization.bean.WorkerBean
import com.veldevel.visualization.interfaces.IMyOutputMainView
import com.veldevel.visualization.presenter.MyOutputMainPresenter

class MyOutputDetailActivity : BaseActivity(), IMyOutputMainView {
    /**
     * Null until onCreate reads the "bean" extra, and stays null if the Intent has none.
     */
    private var bean: DataList? = null
    private lateinit var hud : KProgressHUD
    private lateinit var presenter : MyOutputMainPresenter
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter : MyOutputDetailAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        bean = intent.getParcelableExtra("bean")
        findViewById<TextView>(R.id.pick_person).text = intent.getStringExtra("name")
        findViewById<TextView>(R.id.group_name).text = intent.getStringExtra("groupName")
        initView()
    }

    fun initView(){
        hud= KProgressHUD(this)
        presenter = MyOutputMainPresenter(this,this)
        // The title text and the back icon sit inside the ll_error container, so both are looked
        // up through it. The back icon only finishes the activity.
        findViewById<View>(R.id.ll_error).findViewById<TextView>(R.id.common_single_string_text_recycler_view).text = "我的产量-明细"
        findViewById<View>(R.id.ll_error).findViewById<ImageView>(R.id.common_filter_item_name).setOnClickListener{
            finish()
        }
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // If the bean or its flowList is null, this throws and onCreate fails. Otherwise the
        // entries are copied into a new ArrayList, so the adapter holds its own list rather than
        // the bean's.
        adapter = MyOutputDetailAdapter(ArrayList(bean?.flowList ?: throw NullPointerException("null cannot be cast to non-null type java.util.ArrayList<com.veldevel.visualization.bean.FlowInfo>{ kotlin.collections.TypeAliasesKt.ArrayList<com.veldevel.visualization.bean.FlowInfo> }")))
        recyclerView.adapter = adapter

    }

     /**
      * An inner class, so each adapter keeps a reference to its activity. It binds one FlowInfo to
      * each row of item_add_dianjian_list, in list order.
      */
     inner class MyOutputDetailAdapter(data: ArrayList<FlowInfo>) : BaseQuickAdapter<FlowInfo, BaseViewHolder>(R.layout.item_add_dianjian_list,data) {
        override fun convert(holder: BaseViewHolder, item: FlowInfo) {
            // setText returns the holder, which lets the calls be chained. Each row shows the
            // date, material, procedure and amount of one FlowInfo.
            holder
                .setText(R.id.task_synergy_new_is_mine_task,item.createDate)
                .setText(R.id.task_synergy_new_pass,item.materialName)
                .setText(R.id.task_synergy_new_procedure,item.procedureName)
                .setText(R.id.task_synergy_new_seq,item.productionAmount)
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
