/*
 * Builds a finished-goods storage list screen in onCreateView: it inflates the layout, sets up the
 * swipe-refresh layout, recycler view, adapter and click handling in initView, and only then
 * creates the progress HUD and presenter. Because initView runs first, nothing it does during
 * setup can touch hud or presenter. Tapping a row opens ProductionStorageDetailActivity. Presenter
 * results are meant to come back through the IProductionStorageView methods at the end of the
 * class.
 */
package com.veldevel.neteasevisualization.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.ProductionStorageDetailActivity
import com.veldevel.neteasevisualization.adapter.ProductionStorageListAdapter
import com.veldevel.neteasevisualization.bean.NewWarehouseInfoBean
import com.veldevel.neteasevisualization.bean.ProductPlanDetailBean
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IProductionStorageView
import com.veldevel.neteasevisualization.presenter.ProductionStoragePresenter
import com.veldevel.neteasevisualization.util.ToolUtils

/**
 * 成品入库列表的Fragment界面
 */
class ProductionStorageListFragment : Fragment(), IProductionStorageView
{
    // Created in onCreateView through ToolUtils.initProgressHUD, after initView has run.
    private lateinit var hud: KProgressHUD  //进度loading

    // Created with this fragment as its view, so its results come back through the callbacks
    // below.
    private lateinit var presenter: ProductionStoragePresenter  //P层

    private lateinit var refreshLayout: SwipeRefreshLayout

    // Page counter that pull-to-refresh sets back to 1.
    private var numPage = 1

    private lateinit var recyclerView: RecyclerView

    private lateinit var adapter: ProductionStorageListAdapter



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        val root = inflater.inflate(R.layout.fragment_production_storage_list, container, false)

        // Runs before hud and presenter are assigned; reading either lateinit field inside
        // initView would throw.
        initView(root)

        hud = ToolUtils.initProgressHUD(context)
        presenter = ProductionStoragePresenter(requireContext(), this)

        return root
    }



    fun initView(view: View)
    {
        refreshLayout = view.findViewById(R.id.refresh_layout)
        // The force-unwrap needs the fragment attached to an activity, which holds while
        // onCreateView runs.
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity?.applicationContext!!, R.color.color_main_blue))

        recyclerView = view.findViewById(R.id.list_view)
        recyclerView.layoutManager = LinearLayoutManager(context)

        val data: ArrayList<String> = arrayListOf("1", "2", "3")

        adapter = ProductionStorageListAdapter(data)

        val emptyView = LayoutInflater.from(context).inflate(R.layout.common_no_data, null)
        // The adapter shows this view whenever its data list is empty.
        adapter.setEmptyView(emptyView)

        recyclerView.adapter = adapter

        refreshLayout.setOnRefreshListener {
            System.out.print("下拉刷新")
            numPage = 1
        }

        adapter.setOnItemClickListener { adapter, view, position ->

            val intent = Intent()
            // The intent carries no extras, so the detail screen is not told which row was tapped.
            intent.setClass(requireContext(), ProductionStorageDetailActivity().javaClass)
            startActivity(intent)
        }
    }


    override fun resultMaterialInfo(
        isSuccess: Boolean,
        data: ProductPlanDetailBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultFactoryPosition(
        isSuccess: Boolean,
        data: NewWarehouseInfoBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultCheck(isSuccess: Boolean, data: Int?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultSubmit(isSuccess: Boolean, data: String?, message: String) {
        TODO("Not yet implemented")
    }
}
