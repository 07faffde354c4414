/*
 * Shows a report menu: sections of icon tiles, where a tile appears only if the last signed-in
 * user holds the matching button permission, and a tap opens the screen named by the tile's label.
 * buildData makes the sections, and initView drops hidden items and emptied sections before
 * handing the list to MainAdapter, which nests a five-column grid for each section. Tile taps from
 * those inner grids come back to this fragment through subItemClick, which matches the tile's
 * visible text to choose the activity to start.
 */
package com.veldevel.neteasevisualization.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.MyOutputActivity
import com.veldevel.neteasevisualization.activity.MyPerformanceActivity
import com.veldevel.neteasevisualization.activity.MyPerformanceStyle2Activity
import com.veldevel.neteasevisualization.activity.ProduceProcessActivity
import com.veldevel.neteasevisualization.activity.ReportProcessActivity
import com.veldevel.neteasevisualization.app.weight.recyclerview.SpaceItemDecoration
import com.veldevel.neteasevisualization.db.UserBean
import com.veldevel.neteasevisualization.db.UserDataHelper

class ChartPageFragment : Fragment(), OnItemChildClickListener{

    private lateinit var mainAdapter: MainAdapter
    lateinit var recyclerView: RecyclerView

    /**
     * Read once when the fragment instance is created, so the menu reflects the permissions held
     * at that moment.
     */
    private val user: UserBean = UserDataHelper.getInstance().lastUser

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_chart_page, container, false)
        buildData()
        initView(view)
        return view
    }

    /**
     * isHide is true unless the permission key maps to exactly true: a missing key yields null,
     * and null != true, so that tile is hidden. The 车间报表 section starts with no items.
     */
    private fun buildData(): MutableList<SectionItem> {
        val dataList = mutableListOf(
            SectionItem("车间报表", arrayListOf()),
            SectionItem("个人报表", mutableListOf(
                Item("我的产量", R.drawable.icon_chart_8, user.btnPermission["btn-app-my-output-all"] != true),
                Item("绩效统计", R.drawable.icon_chart_9, user.btnPermission["btn-app-performance-statistics-all"] != true),
                Item("我的绩效", R.drawable.icon_chart_9, user.btnPermission["btn-app-my-performance-all"] != true)))
        )
        return dataList
    }

    fun initView(view: View){
        view.findViewById<ConstraintLayout>(R.id.main_tool_bar).apply {
            // Shown inside the charts tab (NewChartPageFragment), the tab's own title bar serves.
            visibility = if (parentFragment == null) View.VISIBLE else View.GONE
            findViewById<ImageView>(R.id.common_left).visibility = View.GONE
            findViewById<TextView>(R.id.common_title).text = "报表中心"
        }

        recyclerView = view.findViewById(R.id.main_recycler_view)
        recyclerView.addItemDecoration(SpaceItemDecoration(0F))
        recyclerView.layoutManager = GridLayoutManager(context, 1)
        // Example: if only "btn-app-my-output-all" is true, the personal section keeps just
        // "我的产量", and 车间报表 is filtered out as empty, so a single section remains.
        val dataList = buildData().onEach { sectionItem ->
            sectionItem.items = sectionItem.items.filter { !it.isHide }.toMutableList()
        }.filter {
            it.items.isNotEmpty()
        }.toMutableList()
        // Passing this fragment as the listener lets each section's inner adapter report tile taps
        // back to subItemClick.
        mainAdapter = MainAdapter(dataList, this)
        recyclerView.adapter = mainAdapter
        mainAdapter.addChildClickViewIds(R.id.sub_recycler_view)
    }


    inner class SectionItem(
        var title: String,
        var items: MutableList<Item>
    )

    inner class Item(
        var title: String,
        var src: Int,
        var isHide: Boolean
    )

    inner class MainAdapter(data: MutableList<SectionItem>, onItemClickListener: OnItemChildClickListener) : BaseQuickAdapter<SectionItem, BaseViewHolder>(R.layout.item_main_section, data) {
        private val onItemClickListener = onItemClickListener
        /**
         * Each bind creates a fresh inner layout manager and adapter, so a recycled holder never
         * keeps the previous section's tiles. The click lambda captures this section's title.
         */
        override fun convert(holder: BaseViewHolder, item: SectionItem) {
            val recyclerView = holder.getView<RecyclerView>(R.id.sub_recycler_view)
            recyclerView.layoutManager = GridLayoutManager(context, 5)
            val adapter = MainSectionAdapter(item.items)
            recyclerView.adapter = adapter
            holder.setText(R.id.section_title, item.title)

            // Only the clicked tile view and the section title go on; the inner position is not
            // passed.
            adapter.setOnItemClickListener { adapter, view, position ->
                onItemClickListener.subItemClick(item.title, view)
            }

        }
    }

    inner class MainSectionAdapter(data: MutableList<Item>): BaseQuickAdapter<Item, BaseViewHolder>(R.layout.item_main_section_sub, data) {
        override fun convert(holder: BaseViewHolder, item: Item) {
            holder.setImageResource(R.id.icon, item.src)
            holder.setText(R.id.text, item.title)
            // The tag view is hidden for every tile.
            holder.getView<TextView>(R.id.tag).visibility = View.GONE
        }
    }

    /**
     * Dispatch goes by the displayed label read from the clicked view, not by position or section.
     * sectionTitle is not consulted, and a label that matches no branch does nothing, so renaming
     * an Item title must be mirrored here.
     */
    override fun subItemClick(sectionTitle: String, view: View) {
        val text = view.findViewById<TextView>(R.id.text).text.toString()
        if("生产进度" == text){
            val intent = Intent()
            intent.setClass(requireContext(), ProduceProcessActivity::class.java)
            startActivity(intent)
        }else if("订单进度" == text){
            val intent = Intent()
            intent.setClass(requireContext(), ReportProcessActivity::class.java)
            startActivity(intent)
        }else if("我的产量" == text){
            val intent = Intent()
            intent.setClass(requireContext(), MyOutputActivity::class.java)
            startActivity(intent)
        }else if("绩效统计" == text){
            val intent = Intent()
            intent.setClass(requireContext(), MyPerformanceActivity::class.java)
            startActivity(intent)
        }else if("我的绩效" == text){
            val intent = Intent()
            intent.setClass(requireContext(), MyPerformanceStyle2Activity::class.java)
            startActivity(intent)
        }
    }
}
