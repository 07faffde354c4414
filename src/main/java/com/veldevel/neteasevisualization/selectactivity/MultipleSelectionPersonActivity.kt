/*
 * Shows a list of users fetched by the presenter and lets the user tick any number of them before
 * returning the selection to the caller. Selection state lives on each UserInfoBean's check flag,
 * which the item click listener flips and the adapter reads when drawing rows. The confirm button
 * gathers the checked beans, sends them back as JSON under the "data" extra with result code 1,
 * and closes the screen.
 */
package com.veldevel.neteasevisualization.selectactivity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.BaseActivity
import com.veldevel.neteasevisualization.bean.UserInfoBean
import com.veldevel.neteasevisualization.presenter.SelectPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.RecyclerSpace

/**
 * @description ：多选选人
 */
class MultipleSelectionPersonActivity : BaseActivity() {
    lateinit var presenter: SelectPresenter
    lateinit var kProgressHUD: KProgressHUD
    lateinit var confirmBtn: TextView

    val adapter = ListAdapter()

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_multiple_selection_person)

        this.kProgressHUD = KProgressHUD(this)
        this.presenter = SelectPresenter(this)


        val mainBar = findViewById<View>(R.id.main_bar)
        (mainBar.findViewById<View>(R.id.common_title) as TextView).text = "选择人员"
        (mainBar.findViewById<View>(R.id.common_left) as ImageView).setOnClickListener{
            finish()
        }

        confirmBtn = findViewById(R.id.confirm_button)

        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(RecyclerSpace(2))
        recyclerView.adapter = adapter

        adapter.setOnItemClickListener{ adapter, view, position ->
            val item = adapter.data[position] as UserInfoBean
            // The flag is toggled on the bean itself, then notifyItemChanged re-runs convert for
            // that row alone so its check mark is redrawn.
            item.check = !item.check
            adapter.notifyItemChanged(position)
        }

        confirmBtn.setOnClickListener{
            // If nothing is checked the list is empty and Gson writes it as an empty JSON array,
            // so the caller still receives a "data" extra.
            val result = adapter.data.filter{ it.check }

            val resultIntent = Intent()
            resultIntent.putExtra("data", GsonUtils.toJson(result))
            // The result code is 1, not RESULT_OK (-1), so the caller must test for 1.
            setResult(1, resultIntent)
            finish()
        }

        presenter.getAllUserData_2()
        presenter.allUserData.observe(this, Observer{
            if(it.isSuccess){
                // Every loaded bean is reset to unchecked, so the list opens with nothing selected
                // whatever the incoming data held.
                it.data?.forEach {
                    it.check = false
                }
                adapter.setList(it.data)
            }else{
                CustomToast.showToast(this, it.msg)
            }
        })
    }

    /**
     * Row layout is the platform's simple checked list item; convert() looks up
     * android.R.id.text1 as a CheckedTextView, so the layout must keep that id and view type.
     */
    inner class ListAdapter : BaseQuickAdapter<UserInfoBean, BaseViewHolder>(android.R.layout.simple_list_item_checked) {

        override fun convert(holder: BaseViewHolder, item: UserInfoBean) {
            val text = holder.getView<CheckedTextView>(android.R.id.text1)
            holder.setBackgroundResource(android.R.id.text1, R.color.white)
            text.text = item.name
            // Both branches set the drawable because row views are recycled; without the null case
            // a reused row would keep an old check mark.
            if(item.check){
                text.setCheckMarkDrawable(R.mipmap.icon_filter_check)
            }else{
                text.setCheckMarkDrawable(null)
            }
        }

    }
}
