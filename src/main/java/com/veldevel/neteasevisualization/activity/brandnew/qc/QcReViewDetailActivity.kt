/*
 * Screen that loads one QC review record by the id from its Intent and lets the user submit
 * scrapped, rework and concession counts for it. onCreate reads the id, wires the toolbar, binds
 * views and registers observers, and then sends the detail request. The detail observer either
 * fills the views or shows a toast and closes. The submit click sends the counts, and on success
 * the screen sets result code 1 and closes. The progress HUD is shown before each presenter
 * request and dismissed by the matching observer.
 */
package com.veldevel.neteasevisualization.activity.brandnew.qc

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

import androidx.lifecycle.Observer

import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.brandnew.base.NewBaseActivity
import com.veldevel.neteasevisualization.app.util.infoJointBeautify
import com.veldevel.neteasevisualization.app.util.toStr
import com.veldevel.neteasevisualization.bean.QcReviewDetailBean
import com.veldevel.neteasevisualization.presenter.QcReViewPresenter
import com.veldevel.neteasevisualization.presenter.Result
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.MyItemView

class QcReViewDetailActivity: NewBaseActivity() {

    lateinit var hud: KProgressHUD
    /**
     * Stays -1 when the Intent has no "id" extra, and that value is still sent to requestDetail.
     */
    var id: Long = -1
    private val presenter by lazy { QcReViewPresenter(this) }
    lateinit var scrappedCountEt: EditText
    lateinit var reworkCountEt: EditText
    lateinit var concessionCountEt: EditText
    lateinit var submitTv: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qc_re_view_detail)
        hud= KProgressHUD(this)
        id = intent.getLongExtra("id",-1)
        initNav()
        // Must run before getData so that the lateinit EditTexts and submitTv are bound and the
        // observers are registered before any detail data is applied.
        initView()
        getData()
    }

    private fun getData() {
        hud.show()
        presenter.requestDetail(id)
    }

    private fun initView() {
        scrappedCountEt = findViewById(R.id.scrap_quantity_et)
        reworkCountEt = findViewById(R.id.rework_quantity_et)
        concessionCountEt = findViewById(R.id.concession_count_et)
        submitTv = findViewById(R.id.submit_btn)
        presenter.detailData.observe(this, Observer {
            hud.dismiss()
           // On failure the toast shows the presenter's message and the screen closes.
           if(it.isSuccess){
               setViewData(it.data)
           }else{
               CustomToast.showToast(this,it.msg)
               finish()
           }
        })
        presenter.submitResult.observe(this, Observer {
            hud.dismiss()
            if(it.isSuccess){
                CustomToast.showToast(this,"提交成功")
                // Result code 1 is returned to the caller only after a successful submit.
                setResult(1)
                finish()
            }else{
                CustomToast.showToast(this,it.msg)
            }
        })
        submitTv.setOnClickListener {
            // Each count comes from the app's toStr helper with a fallback argument of "0".
            var scrappedCount = scrappedCountEt.text.toStr("0")
            var reworkCount = reworkCountEt.text.toStr("0")
            var concessionCount = concessionCountEt.text.toStr("0")
            // The map sends the record id together with the three counts in a single request.
            val map = hashMapOf<String, Any>(
                "id" to id,
                "scrappedCount" to scrappedCount,
                "reworkCount" to reworkCount,
                "concessionCount" to concessionCount
            )
            hud.show()
            presenter.requestSubmit(map)
        }
    }




    private fun setViewData(bean: QcReviewDetailBean?) {
        // A null bean leaves every view unfilled, though the HUD has already been dismissed.
        if(bean!=null){
            // Labels for inspectType values 1..5
            val ss = arrayOf("首检", "末检", "巡检", "自检", "其它")
            getItem(R.id.order_code_item).setContent(bean.productionBatchCode.toStr("-"))
            // Converts the 1-based inspectType to an array index, for example 3 gives ss[2]. A
            // value outside 1..5 throws an index exception.
            getItem(R.id.qc_type_item).setContent(ss[bean.inspectType.toInt()-1])
            getItem(R.id.material_item).setContent(bean.materialName+"|"+bean.materialCode)
            getItem(R.id.procedure_item).setContent(listOf(bean.procedureName,bean.procedureRemark).infoJointBeautify())
            getItem(R.id.device_item).setContent(bean.deviceName.toStr("-")+"|"+bean.deviceCode.toStr("-"))
            getItem(R.id.qc_user_item).setContent(bean.userName.toStr("-"))
            getItem(R.id.create_person).setContent(bean.operatorName.toStr())
            getItem(R.id.unqualified_item).setContent(bean.unqualifiedNames.toStr("-"))
            getItem(R.id.unqualified_quantity_item).setContent(bean.unQualifiedCount.toStr("-"))
            val radios = findViewById<RadioGroup>(R.id.result_group)
            // Any result other than 1 or 0 leaves the radio group unchecked.
            when(bean.result){
                1 -> radios.check(R.id.yes)
                0 -> radios.check(R.id.no)
            }

            getItem(R.id.qc_quantity_item).setContent(bean.spotCheckCount.toStr("-"))
            // When inspectWay is 2, the row of unqualified names is hidden.
            if(bean.inspectWay==2L){
                getItem(R.id.unqualified_item).visibility = View.GONE
            }
            // When reviewStatus is 1, the stored counts are shown read-only and the submit button
            // is hidden, so no second submit can start.
            if(bean.reviewStatus==1){
                scrappedCountEt.setText(bean.scrappedCount.toStr("-"))
                reworkCountEt.setText(bean.reworkCount.toStr("-"))
                concessionCountEt.setText(bean.concessionCount.toStr("-"))
                scrappedCountEt.isEnabled = false
                reworkCountEt.isEnabled = false
                concessionCountEt.isEnabled = false
                submitTv.visibility = View.GONE
            }

        }
    }

    /**
     * The caller must pass the id of a MyItemView, because the generic findViewById casts the view
     * to that type.
     */
    private fun getItem(id:Int): MyItemView {
        return findViewById(id)
    }


    private fun initNav() {
        findViewById<View>(R.id.main_tool_bar).let {
            it.findViewById<TextView>(R.id.common_title).text = "任务详情"
            it.findViewById<ImageView>(R.id.common_left).setOnClickListener {
                finish()
            }
        }
    }
}
