/*
 * Lets a user submit one processing step of a quality anomaly record; the step is chosen by the
 * "handleType" intent extra, and only values 2 through 8 index into the seven step layouts.
 * onCreate parses the record from the "data" JSON extra, attaches the matching layout, and
 * initView wires only the inputs that step uses: disposal suggestion, person picker, remark, image
 * or cost amount. Person and image picks return through onActivityResult, which fills
 * operatorList, notifiedParty or, after compressing and uploading, imgUrl via resultUploadImage.
 * The submit button checks the step's required fields, builds a parameter map and passes it to the
 * presenter, whose commonData result closes the screen on success.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ViewUtils
import com.bumptech.glide.Glide
import com.kaopiz.kprogresshud.KProgressHUD
import com.lxj.xpopup.XPopup
import com.nanchen.compresshelper.CompressHelper
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.common.PersonListGeneralActivity
import com.veldevel.neteasevisualization.app.util.formatAsStringStyle3
import com.veldevel.neteasevisualization.app.util.toStr
import com.veldevel.neteasevisualization.app.util.wy_toDouble
import com.veldevel.neteasevisualization.bean.QualityAnomalyBean
import com.veldevel.neteasevisualization.bean.UploadImageBean
import com.veldevel.neteasevisualization.bean.UserInfoBean
import com.veldevel.neteasevisualization.interfaces.IUploadImageView
import com.veldevel.neteasevisualization.presenter.QualityAnomalyPresenter
import com.veldevel.neteasevisualization.presenter.UploadImagePresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.DecimalDigitsInputFilter
import com.veldevel.neteasevisualization.util.addTextChangedListener
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine

class QualityAnomalyProcessingActivity : BaseActivity(), IUploadImageView {
    /**
     * URL returned by the image upload; it is sent as imgUrl only by step 6, and as an empty
     * string when nothing was uploaded.
     */
    var imgUrl: String? = null

    var imageIv: ImageView? = null

    lateinit var kProgressHUD: KProgressHUD

    /**
     * One-based index of the disposal option picked in the popup; it stays null until a pick is
     * made, which blocks submission for steps 2 to 5.
     */
    var suggestion: Int? = null

    /**
     * Person ids from the picker or from the default-person request; required for steps 2, 3 and
     * 5.
     */
    var operatorList: List<Long>? = null

    /**
     * Person ids chosen in the multi-select picker for steps 6, 7 and 8, each of which refuses to
     * submit while this is empty.
     */
    var notifiedParty: List<Long>? = null

    var costAmountEt: EditText? = null

    private lateinit var mPresenter: QualityAnomalyPresenter

    lateinit var container: FrameLayout

    private lateinit var uploadImagePresenter: UploadImagePresenter
    /**
     * All seven step layouts are inflated when the activity object is constructed, before
     * onCreate, but only the one matching handleType is attached to the container.
     */
    private val view1 = ViewUtils.layoutId2View(R.layout.qa_process_view_type1_layout)
    private val view2 = ViewUtils.layoutId2View(R.layout.qa_process_view_type2_layout)
    private val view3 = ViewUtils.layoutId2View(R.layout.qa_process_view_type3_layout)
    private val view4 = ViewUtils.layoutId2View(R.layout.qa_process_view_type4_layout)
    private val view5 = ViewUtils.layoutId2View(R.layout.qa_process_view_type5_layout)
    private val view6 = ViewUtils.layoutId2View(R.layout.qa_process_view_type6_layout)
    private val view7 = ViewUtils.layoutId2View(R.layout.qa_process_view_type7_layout)

    lateinit var mView: View
    var mData: QualityAnomalyBean? = null

    /**
     * Order matters: onCreate reads index handleType - 2, so view1 serves step 2 and view7 serves
     * step 8.
     */
    val views = listOf(view1, view2, view3, view4, view5, view6, view7)

    var personTv: TextView? = null

    var remarkTv: EditText? = null

    var suggestTv: TextView? = null

    var totalTv: TextView? = null

    /**
     * Stays -1 when the intent carries no "handleType" extra.
     */
    var handleType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_quality_anomaly_processing)
        kProgressHUD = KProgressHUD(this)
        mPresenter = QualityAnomalyPresenter(this)
        uploadImagePresenter = UploadImagePresenter(this)

        container = findViewById(R.id.container)

        mData = GsonUtils.fromJson(intent.getStringExtra("data"), QualityAnomalyBean::class.java)

        handleType = intent.getIntExtra("handleType", -1)

        // handle types start at 2, so type 2 maps to the first layout
        mView = views[handleType - 2]
        // Attaching here must come before initView, because initImageView looks up the image view
        // through the activity's own findViewById, which only finds views already in the content
        // tree.
        container.addView(mView)

        // initView and its helpers look up every input inside mView, so mView must be assigned
        // first.
        initView()
        initDataObserve()
    }

    private fun initView() {
        val bar = findViewById<View>(R.id.main_bar)

        bar.findViewById<TextView>(R.id.common_title).text = intent.getStringExtra("title")

        bar.findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }

        submitOnClick()

        // Each step gets only the inputs its submit branch later reads; step 8 needs nothing but
        // the person list, and step 4 has no person picker.
        when (handleType) {
            2, 3, 5 -> {
                initSuggestView()
                initPersonView()
                initRemarkView()
            }
            4 -> {
                initSuggestView()
                initRemarkView()
            }
            6 -> {
                initPersonView()
                initRemarkView()
                initImageView()
            }
            7 -> {
                initPersonView()
                initAmountView()
            }
            8 -> initPersonView()
        }
    }


    private fun initDataObserve() {
        mPresenter.commonData.observe(this) {
            kProgressHUD.dismiss()
            if (it.isSuccess) {
                CustomToast.showToast(this, "提交成功")
                // Result code 10 lets the caller tell a completed submission apart from a plain
                // back press.
                setResult(10)
                finish()
            } else {
                CustomToast.showToast(this, it.msg)
            }
        }

        // Only requested for step 5; entries with personnelType 2 are shown and their ids become
        // operatorList, so step 5 can submit without opening the picker, while a null data list
        // leaves operatorList null and submission blocked.
        mPresenter.defaultPersonData.observe(this) {
            kProgressHUD.dismiss()
            if (it.isSuccess) {
                val list =
                    it.data?.filter { it.personnelType == 2 }
                personTv!!.text = list?.joinToString(",") { it.name }

                operatorList = list?.map { it.id }
            }
        }
    }

    /**
     * Opens a centered list of six options and stores the option's zero-based position plus one,
     * so picking the fifth entry (position 4) sets suggestion to 5.
     */
    private fun initSuggestView() {
        suggestTv = mView.findViewById(R.id.suggest)
        suggestTv!!.setOnClickListener {
            XPopup.Builder(this)
                .asCenterList(
                    "请选择",
                    arrayOf("批退", "特采", "工厂返工", "工厂挑选", "报废", "其他")
                ) { position, s ->
                    suggestTv?.text = s
                    suggestion = position + 1
                }.show()
        }
    }


    private fun initPersonView() {
        personTv = mView.findViewById(R.id.person)
        // The HUD shown here is dismissed by the defaultPersonData observer when the response
        // arrives.
        if (handleType == 5) {
            kProgressHUD.show()
            mPresenter.getDefaultPerson()
        }
        personTv!!.setOnClickListener {
            val intent = Intent(this, PersonListGeneralActivity::class.java)
            intent.putExtra("title", "选择人员")
            intent.putExtra("interfaceType", PersonListGeneralActivity.PersonSelectInterfaceType.TYPE4)
            // Steps 2 and 5 leave selectionMode unset, so the picker uses its own default mode;
            // every other step asks for multiple selection, and onActivityResult handles both
            // result shapes.
            when (handleType) {
                2, 5 -> {

                }

                else -> intent.putExtra("selectionMode", PersonListGeneralActivity.PersonSelectMode.MULTIPLE)
            }
            startActivityForResult(intent, SELECT_PERSON)
        }

    }

    private fun initRemarkView() {
        remarkTv = mView.findViewById(R.id.remark)
    }

    private fun initImageView() {
        // Looked up on the activity rather than on mView, which works only because mView is
        // already attached to the container.
        imageIv = findViewById(R.id.image)

        imageIv!!.setOnClickListener {
            // At most one image can be chosen, and the path comes back in onActivityResult under
            // REQUEST_CODE_CHOOSE.
            Matisse.from(this)
                .choose(MimeType.ofImage())
                .maxSelectable(1)
                .thumbnailScale(0.85f)
                .imageEngine(GlideEngine())
                .showPreview(false)
                .forResult(REQUEST_CODE_CHOOSE)
        }
    }

    private fun initAmountView() {
        costAmountEt = mView.findViewById(R.id.cost_amount)
        costAmountEt!!.setFilters(
            DecimalDigitsInputFilter.getFilters(
                DecimalDigitsInputFilter(
                    8,
                    3
                )
            )
        )

        totalTv = mView.findViewById(R.id.total)

        costAmountEt!!.addTextChangedListener {
            // The total is recomputed on every edit as the amount times 1.5, so typing 100 shows
            // 150.0 in formatAsStringStyle3 form; submission later sends this displayed text as
            // totalAmount.
            totalTv?.text = (it.wy_toDouble() * 1.5).formatAsStringStyle3()
        }
    }

    private fun submitOnClick() {
        // Every step layout must contain a view with id submit, because the button is looked up in
        // whichever layout is attached.
        val commitBtn = mView.findViewById<TextView>(R.id.submit)

        commitBtn.setOnClickListener {
            val data = mData!!
            val map: MutableMap<String, Any> = mutableMapOf()
            map["bizCode"] = data.bizCode
            map["qualityAnomalyId"] = data.id
            // The record id is sent under both qualityAnomalyId and id.
            map["id"] = data.id

            when (handleType) {
                2, 3, 5 -> {
                    // Only step 2 requires the remark; steps 3 and 5 send it even when empty.
                    if (handleType == 2) {
                        if (remarkTv?.text.isNullOrEmpty()) {
                            CustomToast.showToast(this, "请输入改善对策")
                            return@setOnClickListener
                        }
                    }

                    if (suggestion == null) {
                        CustomToast.showToast(this, "请选择处置意见")
                        return@setOnClickListener
                    }

                    if (operatorList.isNullOrEmpty()) {

                        // Step 5 gets its own prompt because its people are confirmers rather than
                        // reviewers.
                        val s = if (handleType == 5) {
                            "请选择确认人员"
                        } else {
                            "请选择评审人"
                        }

                        CustomToast.showToast(this, s)
                        return@setOnClickListener
                    }

                    map["description"] = remarkTv?.text.toStr()
                    map["suggestion"] = suggestion!!
                    map["operatorList"] = operatorList!!
                    map["handleType"] = handleType

                }
                4 -> {
                    if (suggestion == null) {
                        CustomToast.showToast(this, "请选择处置意见")
                        return@setOnClickListener
                    }

                    map["description"] = remarkTv?.text.toStr()
                    map["suggestion"] = suggestion!!
                    map["handleType"] = handleType
                }

                6 -> {
                    val radioGroup = mView.findViewById<RadioGroup>(R.id.radio_group)
                    // RadioGroup reports -1 when no button in the group is checked.
                    if (radioGroup.checkedRadioButtonId == -1) {
                        CustomToast.showToast(this, "请选择结果验证")
                        return@setOnClickListener
                    }

                    val radioGroup1 = mView.findViewById<RadioGroup>(R.id.radio_group1)
                    if (radioGroup1.checkedRadioButtonId == -1) {
                        CustomToast.showToast(this, "请选择是否开启纠正预防单")
                        return@setOnClickListener
                    }

                    if (notifiedParty.isNullOrEmpty()) {
                        CustomToast.showToast(this, "请选择通知人员")
                        return@setOnClickListener
                    }

                    val correctNoTv = mView.findViewById<TextView>(R.id.orderCode)
                    map["description"] = remarkTv?.text.toStr()
                    map["notifiedParty"] = notifiedParty!!
                    map["correctNo"] = correctNoTv.text.toStr()
                    map["imgUrl"] = imgUrl ?: ""
                    // The two flags use opposite encodings: checking yes gives closedStatus 0,
                    // while checking yes1 gives enableCorrect 1.
                    map["closedStatus"] =
                        if (radioGroup.checkedRadioButtonId == R.id.yes) 0 else 1
                    map["enableCorrect"] =
                        if (radioGroup1.checkedRadioButtonId == R.id.yes1) 1 else 0
                    map["handleType"] = handleType

                }

                7 -> {
                    // Only emptiness is checked here; the input filter set in initAmountView is
                    // what limits the format of the amount.
                    if (costAmountEt?.text.isNullOrEmpty()) {
                        CustomToast.showToast(this, "请输入费用金额")
                        return@setOnClickListener
                    }

                    if (notifiedParty.isNullOrEmpty()) {
                        CustomToast.showToast(this, "请选择通知人员")
                        return@setOnClickListener
                    }

                    map["notifiedParty"] = notifiedParty!!
                    map["costAmount"] = costAmountEt?.text.toStr()
                    map["totalAmount"] = totalTv?.text.toStr()
                    map["handleType"] = handleType

                }

                8 -> {
                    if (notifiedParty.isNullOrEmpty()) {
                        CustomToast.showToast(this, "请选择通知人员")
                        return@setOnClickListener
                    }

                    map["notifiedParty"] = notifiedParty!!
                    map["handleType"] = handleType

                }
            }



            mPresenter.requestHandleQualityAnomaly(map)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled picker returns no data, so the earlier selection is kept.
        if (data == null) {
            return
        }

        if (requestCode == SELECT_PERSON) {
            // A "datas" extra means the multi-select form; entries with the same id are collapsed
            // to one before their ids are stored.
            if (data.hasExtra("datas")) {
                //多选
                val list = GsonUtils.fromJson<List<UserInfoBean>>(
                    data.getStringExtra("datas"),
                    GsonUtils.getListType(UserInfoBean::class.java)
                ).distinctBy { it.id }

                // Steps 6, 7 and 8 fill notifiedParty, every other step fills operatorList; each
                // new pick replaces the earlier list instead of adding to it.
                when (handleType) {
                    6, 7, 8 -> {
                        notifiedParty = list.map { it.id }.toMutableList()
                    }

                    else -> {
                        operatorList = list.map { it.id }.toMutableList()
                    }
                }


                personTv?.text = list.joinToString(
                    transform = { it.name },
                    separator = ","
                )
            } else {
                //单选
                val info = GsonUtils.fromJson(
                    data.getStringExtra("data"),
                    UserInfoBean::class.java
                )

                // A single pick is always stored in operatorList, whatever the step.
                operatorList = listOf(info.id)
                personTv?.text = info.name
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE) {
            if (resultCode == RESULT_OK) {
                val results: List<String> = Matisse.obtainPathResult(data)
                // Takes the last path returned; since maxSelectable is 1, that is the only one.
                val filePath = results[results.size - 1]

                // The image is compressed before it is uploaded, and the result arrives in
                // resultUploadImage.
                val file = CompressHelper.getDefault(this@QualityAnomalyProcessingActivity)
                    .compressToFile(FileUtils.getFileByPath(filePath))

                uploadImagePresenter.uploadImage(file, "7", 0)
            }
        }
    }

    /**
     * Both branches switch to the UI thread before touching views or showing a toast.
     */
    override fun resultUploadImage(isSuccess: Boolean, data: UploadImageBean?, message: String?) {
        if (isSuccess) {
            runOnUiThread {
                // Stored so that a later step 6 submission sends it; imageIv is non-null here
                // because uploads start only from the click handler set in initImageView.
                imgUrl = data?.url
                Glide.with(this)
                    .load(Uri.parse(data?.url))
                    .placeholder(R.mipmap.icon_image_loading)
                    .error(R.mipmap.icon_image_load_error)
                    .into(imageIv!!)
            }
        } else {
            runOnUiThread {
                CustomToast.showToast(this, message)
            }
        }
    }

    /**
     * Distinct request codes let onActivityResult tell person-picker results apart from
     * image-picker results.
     */
    companion object {
        val SELECT_PERSON = 10
        val REQUEST_CODE_CHOOSE = 9
    }
}
