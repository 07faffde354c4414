/*
 * Lets the user report an anomaly to chosen receivers. On creation the presenter is asked for
 * anomaly entries, and only the enabled ones are kept. Tapping the type field shows them in a
 * bottom list, and picking one stores its type and id, shows or hides the content field, and asks
 * the presenter for default receivers. The recipient button opens a multi-select person list for
 * that id, and its result replaces the receivers. Submit checks that a type and receivers are
 * present, then hands a parameter map to the presenter, and resultReport closes the screen on
 * success.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.kaopiz.kprogresshud.KProgressHUD
import com.lxj.xpopup.XPopup
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.common.PersonListGeneralActivity
import com.veldevel.neteasevisualization.bean.UserInfoBean
import com.veldevel.neteasevisualization.interfaces.IExceptionReportView
import com.veldevel.neteasevisualization.presenter.ExceptionReportPresenter
import com.veldevel.neteasevisualization.util.CustomToast

class ExceptionReportActivity : BaseActivity(), IExceptionReportView {
    lateinit var presenter: ExceptionReportPresenter

    lateinit var contentEt: EditText

    lateinit var typeTv: TextView

    lateinit var kProgressHUD: KProgressHUD

    var mUserData: List<UserInfoBean>? = null

    /**
     * Type of the picked anomaly entry; it stays null until a pick and is sent as 0 in that case.
     */
    private var anomalyType: Int? = null

    /**
     * Id of the picked anomaly entry; while it is null the recipient button only shows a toast.
     */
    private var anomalyResponseId: Long? = null

    /**
     * Receivers sent on submit, kept unique by id; it is filled either by the presenter's defaults
     * or by the person-list result.
     */
    private var receiveUserList: Array<ReceiveUserBean> = arrayOf()

    private var anomalyNameList: Array<AnomalyNameBean> = arrayOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exception_report)

        kProgressHUD = KProgressHUD(this)

        presenter = ExceptionReportPresenter(this, this)

        val mainBar = findViewById<View>(R.id.main_bar)
        mainBar.findViewById<TextView>(R.id.common_title).text = "异常上报"
        mainBar.findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }

        contentEt = findViewById(R.id.content_et)
        typeTv = findViewById(R.id.type_tv)

        // anomalyNameList stays empty until the callback arrives, so the bottom list has no rows
        // before then.
        presenter.requestListAbnormalEventWithOtherAndCustom()
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.submit -> {
                // In this code typeTv's text is set only in the bottom-list callback, which also
                // sets anomalyResponseId before submit reads it.
                if (typeTv.text.isNullOrEmpty()) {
                    CustomToast.showToast(this, "请选择异常内容")
                    return
                }
                if (receiveUserList.isEmpty()) {
                    CustomToast.showToast(this, "请选择接收人")
                    return
                }


                // A null anomalyType is sent as 0 and a null type text as an empty string.
                val map = mutableMapOf<String, Any?>(
                    "eventName" to (typeTv.text ?: ""),
                    "anomalyType" to (anomalyType ?: 0),
                    "content" to contentEt.text.toString(),
                    "receiveUserList" to receiveUserList,
                    "anomalyResponseId" to anomalyResponseId!!
                )


                presenter.requestSubmitExceptionReport(map)
            }

            R.id.recipient -> {
                if (anomalyResponseId == null) {
                    CustomToast.showToast(this, "请先选择异常内容")
                    return
                }
                val intent = Intent(this, PersonListGeneralActivity::class.java)
                intent.putExtra("title", "选择接收人")
                intent.putExtra("interfaceType", PersonListGeneralActivity.PersonSelectInterfaceType.TYPE3)
                intent.putExtra("selectionMode", PersonListGeneralActivity.PersonSelectMode.MULTIPLE)

                val bundle = Bundle()
                bundle.putLong("anomalyResponseId", anomalyResponseId!!)

                intent.putExtra("requestParam", bundle)
                // Request code 2 is the one handled in onActivityResult.
                startActivityForResult(intent, 2)
            }

            R.id.type_tv -> {
                XPopup.Builder(this).asBottomList("异常内容",
                    anomalyNameList.map { it.anomalyName }.toTypedArray(),
                    { position, s ->
                        // The content field is only shown for anomalies of type 0
                        if (anomalyNameList[position].anomalyType == 0) {
                            contentEt.visibility = View.VISIBLE
                        } else {
                            contentEt.visibility = View.GONE
                        }
                        anomalyType = anomalyNameList[position].anomalyType
                        typeTv.text = s
                        anomalyResponseId = anomalyNameList[position].id
                        // resultReceiverData replaces receiveUserList only on success with a
                        // non-empty map, so otherwise the earlier receivers stay.
                        presenter.requestReceiverData(anomalyResponseId!!)
                    }).show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With no result data, such as after a cancel, the current receivers are left unchanged.
        data ?: return
        when (requestCode) {
            2 -> {
                val selectedDatas: List<UserInfoBean> = GsonUtils.fromJson(
                    data.getStringExtra("datas"), GsonUtils.getListType(UserInfoBean::class.java)
                )

                // Only users flagged selected are kept, and distinctBy keeps the first of each id,
                // so selected users A(1), B(2), A(1) give A and B with the label "A,B".
                receiveUserList =
                    selectedDatas.filter { it.selected }.map { ReceiveUserBean(it.userId!!, it.userName) }.distinctBy { it.id }
                        .toTypedArray()

                findViewById<TextView>(R.id.recipient).text = receiveUserList.joinToString(",")
                { it.name }
            }
        }
    }

    override fun resultReport(isSuccess: Boolean, message: String) {
        kProgressHUD.dismiss()
        if (isSuccess) {
            CustomToast.showToast(this, "提交成功")
            finish()
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultAbnormalEventWithOtherAndCustom(
        isSuccess: Boolean, data: List<AnomalyNameBean>?, message: String
    ) {
        kProgressHUD.dismiss()
        if (isSuccess) {
            anomalyNameList = data?.toTypedArray() ?: arrayOf()
            // The bottom list is built from this filtered array, so the popup position indexes it
            // directly.
            anomalyNameList = anomalyNameList.filter { it.isEnable }.toTypedArray()
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultReceiverData(
        isSuccess: Boolean, data: Map<String, List<UserInfoBean>>?, message: String
    ) {
        kProgressHUD.dismiss()
        if (isSuccess && data != null && data.isNotEmpty()) {

            val user = mutableListOf<ReceiveUserBean>()

            // Receivers come grouped in the map's values, and each group's selected users are
            // merged before deduplication, so a user found in two groups appears once.
            data.values.forEach {
                val map = it?.filter { it.selected }
                    ?.map { ReceiveUserBean(it.userId!!, it.userName) } ?: emptyList()

                user.addAll(map)
            }

            receiveUserList =
                user.distinctBy { it.id }.toTypedArray()
            findViewById<TextView>(R.id.recipient).text = receiveUserList.joinToString(",")
            { it.name }
        }
    }

    /**
     * The id is used for deduplication and the name for the recipient label.
     */
    data class ReceiveUserBean(val id: Long, val name: String)

    /**
     * An anomalyType of 0 makes the content field visible when the entry is picked.
     */
    data class AnomalyNameBean(
        val id: Long,
        val anomalyName: String,
        val anomalyCode: String,
        val isEnable: Boolean,
        val anomalySequence: Int,
        val anomalyType: Int
    )
}
