/*
 * Shows one spare-part notice message, choosing between two layouts by the type extra read in
 * onCreate. getData sends the anomalyEventId extra and that type to the presenter. The
 * noticeMessageDetailData observer then fills fixed info and title views from the reply. Type 3
 * shows safety-stock values and hides the usage block; any other type shows device and usage
 * fields. A failed reply shows its message and closes the screen.
 */
package com.veldevel.neteasevisualization.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.PartMessageBean
import com.veldevel.neteasevisualization.presenter.SparePartsPresenter
import com.veldevel.neteasevisualization.util.CustomToast

class SparePartsNoticeMessageDetailActivity : BaseActivity() {

    lateinit var kProgressHUD: KProgressHUD
    lateinit var presenter: SparePartsPresenter
    /**
     * The initial 3 is replaced in onCreate before any use. A missing type extra gives 1, which
     * selects the device layout.
     */
    var type: Int = 3 //3 安全库存

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_spare_parts_notice_message_detail)
        // Read before initView and getData, since both the request and the observer's layout
        // choice depend on it.
        type = intent.getIntExtra("type", 1)
        initView()
        getData()
    }

    private fun initView() {
        val toolBar = findViewById<View>(R.id.main_bar)
        toolBar.findViewById<TextView>(R.id.common_title).text = "详情"

        toolBar.findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }

        kProgressHUD = KProgressHUD(this)
        presenter = SparePartsPresenter(this)
        initObserve()
    }

    private fun initObserve() {
        presenter.noticeMessageDetailData.observe(this, Observer { result ->
            kProgressHUD.dismiss()
            if (result.isSuccess) {
                val data = result.data
                findViewById<TextView>(R.id.info1).text = data?.partCode
                findViewById<TextView>(R.id.info2).text = data?.partName
                findViewById<TextView>(R.id.info3).text =
                    if (type == 3) data?.notifyValue else data?.deviceCode
                findViewById<TextView>(R.id.info4).text =
                    if (type == 3) data?.currentValue else data?.deviceName
                findViewById<TextView>(R.id.title3).text = if (type == 3) {
                    "安全库存"
                } else {
                    "设备编号"
                }
                findViewById<TextView>(R.id.title4).text = if (type == 3) {
                    "现存量"
                } else {
                    "设备名称"
                }
                val view = findViewById<LinearLayout>(R.id.more_info)
                // The usage block below is filled for every type but is visible only when type is
                // not 3.
                view.visibility = if (type == 3) View.GONE else View.VISIBLE
                findViewById<TextView>(R.id.info5).text =
                    data?.usedName
                findViewById<TextView>(R.id.info6).text = data?.replaceTime
                findViewById<TextView>(R.id.info7).text =
                    data?.usageDays.toString()
                findViewById<TextView>(R.id.info8).text =
                    data?.usedDays.toString()
                // Remaining days, treating missing values as 0: usageDays 30 and usedDays 12 give
                // 18. The result is negative when usedDays is larger.
                findViewById<TextView>(R.id.info9).text =
                    ((data?.usageDays ?: 0) - (data?.usedDays ?: 0)).toString()
            } else {
                CustomToast.showToast(this, result.msg)
                finish()
            }
        })
    }

    private fun getData() {
        // -1 is sent when the anomalyEventId extra is absent.
        val params = mutableMapOf<String, Any>("id" to intent.getLongExtra("anomalyEventId", -1))
        kProgressHUD.show()
        // The observer dismisses the HUD shown above on every reply, success or failure.
        presenter.getSparePartsNoticeMessageDataDetail(type, params)
    }
}
