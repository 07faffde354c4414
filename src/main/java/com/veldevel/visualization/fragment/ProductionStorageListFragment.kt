/*
 * Builds a list screen. onCreateView inflates the layout and calls initView, which sets the
 * lateinit refreshLayout, recyclerView and adapter fields, and then creates a progress HUD and a
 * ProductionStoragePresenter that reports back to this fragment as its IProductionStorageView. The
 * adapter starts from a fixed list of three strings, and tapping any row opens
 * ProductionStorageDetailActivity without extras.
 */
package com.veldevel.visualization.fragment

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
import com.veldevel.visualization.activity.ProductionStorageDetailActivity
import com.veldevel.visualization.adapter.ProductionStorageListAdapter
import com.veldevel.visualization.bean.NewWarehouseInfoBean
import com.veldevel.visualization.bean.ProductPlanDetailBean
import com.veldevel.visualization.interfaces.new_interfaces.IProductionStorageView
import com.veldevel.visualization.presenter.ProductionStoragePresenter
import com.veldevel.visualization.util.ToolUtils

class ProductionStorageListFragment : Fragment(), IProductionStorageView {

    private lateinit var adapter: ProductionStorageListAdapter
    private lateinit var presenter: ProductionStoragePresenter
    private lateinit var recyclerView: RecyclerView
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var hud: KProgressHUD
    /**
     * Page counter. Pull-to-refresh sets it back to 1.
     */
    private var numPage = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_mine, container, false)
        // Must run first, because it sets the lateinit view fields that the rest of the fragment
        // uses.
        initView(view)
        // The HUD is only created here; nothing in this class loads data yet, so it is not shown.
        hud = ToolUtils.initProgressHUD(context)
        // Passing this fragment makes the presenter's results arrive through the result methods
        // below.
        presenter = ProductionStoragePresenter(requireContext(), this)
        return view
    }

    fun initView(view: View) {
        // activity!! requires the fragment to be attached, which holds while onCreateView runs.
        refreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.process_view_image).apply {
            setColorSchemeColors(ContextCompat.getColor(activity?.applicationContext!!, R.color.color_green))
        }
        // The id comes from the com.lxj.xpopup R class, not from the app's own R.
        recyclerView = view.findViewById<RecyclerView>(com.lxj.xpopup.R.id.leftToRight)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val listStr = arrayListOf<String>("1", "2", "3")
        // The adapter is given three fixed strings, so the list starts with three rows.
        adapter = ProductionStorageListAdapter(listStr!!).apply {
            // This view is shown when the adapter has no items.
            setEmptyView(LayoutInflater.from(requireContext()).inflate(R.layout.adapter_image, null))
        }
        recyclerView.adapter = adapter

        refreshLayout.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            print("下拉刷新")
            // A refresh only resets numPage and then clears refreshLayout.isRefreshing.
            numPage = 1
            refreshLayout.isRefreshing = false
        })
        // The position is not used, so every row opens the same screen and passes no extras.
        adapter.setOnItemClickListener { adapter, view, position ->
            var intent  = Intent()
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
