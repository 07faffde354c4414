/*
 * Lets the user continue handling an abnormal event: reason, process mode and remark are prefilled
 * from a JSON ProcessList in the intent, and existing attachments plus newly picked local images
 * share one horizontal list. Pressing btn1 or btn2 compresses and uploads the local images through
 * UploadImagePresenter. Each reply writes its returned id into the matching list entry, and once
 * every reply is in with none failed, submit() sends the form through AbnormalEventPresenter.
 * Handlers start as the logged-in user and are replaced by lists posted on EventBus, so
 * registration in onCreate is paired with unregistration in onDestroy.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.kaopiz.kprogresshud.KProgressHUD
import com.nanchen.compresshelper.CompressHelper
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.AbnormalEventBean
import com.veldevel.neteasevisualization.bean.ProcessList
import com.veldevel.neteasevisualization.bean.ProcessModeBean
import com.veldevel.neteasevisualization.bean.UploadImageBean
import com.veldevel.neteasevisualization.db.UserDataHelper
import com.veldevel.neteasevisualization.interfaces.IAbnormalEventView
import com.veldevel.neteasevisualization.interfaces.IUploadImageView
import com.veldevel.neteasevisualization.presenter.AbnormalEventPresenter
import com.veldevel.neteasevisualization.presenter.UploadImagePresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.RecyclerSpace
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AbnormalHandleActivity : BaseActivity(), IAbnormalEventView, IUploadImageView {
    private lateinit var hud: KProgressHUD
    private lateinit var presenter: AbnormalEventPresenter
    private lateinit var uploadImagePresenter: UploadImagePresenter
    /**
     * Set when onCreate sends an immediate action request. anomalyEventAction reads it so that
     * success keeps the screen open and failure closes it, then clears it so the later submit
     * reply takes the normal path.
     */
    private var isConfirmAndHandle = false
    private var eventId = 0L
    /**
     * Reply counter and failure flag for the current upload batch; resultUploadImage resets both
     * when the batch completes.
     */
    private var uploadImageResultCount: Int = 0
    private var uploadImageFailed = false
    /**
     * Starts from the intent extra, then btn1 sets 3 or btn2 sets 30 before submit sends it.
     */
    private var action = 0
    private var fileBean: ProcessList? = null
    private var mProcessModes: ArrayList<ProcessModeBean>? = null
    private var mData: ArrayList<SingleNameWithIdWithMulti>? = null
    private var anomalyCode: String = "starts_overdue"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_abnormal_handle)

        // Gson returns null for a missing extra, so the let blocks below are then skipped and the
        // fields stay empty.
        val bean = intent.getStringExtra("fileBean")
        fileBean = Gson().fromJson(bean, ProcessList::class.java)
        fileBean?.let {
            findViewById<EditText>(R.id.event_reason).setText(it.eventReason)
            findViewById<TextView>(R.id.process_mode).setText(it.processMode)
            findViewById<EditText>(R.id.remark).setText(it.remark)
        }

        // The guard avoids a second registration, which EventBus rejects by throwing.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)

        hud = KProgressHUD(this)
        presenter = AbnormalEventPresenter(this, this)
        uploadImagePresenter = UploadImagePresenter(this)

        // The !! makes onCreate throw if the "anomalyCode" extra is absent.
        anomalyCode = intent.getStringExtra("anomalyCode")!!
        action = intent.getIntExtra("action", 0)
        eventId = intent.getLongExtra("id", 0)
        initNav()

        // 默认处理人为当前登录用户
        val nullPerson = SingleNameWithIdWithMulti.CREATOR.createFromParcel(Parcel.obtain())
        val userInfo = UserDataHelper.getInstance().lastUser
        nullPerson.id = userInfo.userId
        nullPerson.name = userInfo.username
        persons.add(nullPerson)

        val handlerView = findViewById<TextView>(R.id.user_name)
        handlerView.text = persons.joinToString(",") { it.name.orEmpty() }

        // For action 10 or 2 an action request is sent at once with the current user as handler;
        // its reply is routed through isConfirmAndHandle.
        if (action == 10 || action == 2) {
            isConfirmAndHandle = true
            val request = HashMap<String, Any>()
            request["id"] = eventId
            request["action"] = action
            request["handlersId"] = UserDataHelper.getInstance().lastUser.userId
            request["handlersName"] = UserDataHelper.getInstance().lastUser.username
            presenter.requestAnomalyEventAction(request)
        }

        recyclerView = findViewById(R.id.recycler_view)
        // One span in horizontal orientation gives a single row that scrolls sideways.
        recyclerView.layoutManager = GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false)
        recyclerView.addItemDecoration(RecyclerSpace(5))
        adapter = FileItemAdapter()
        // Registering the delete view is what makes the child click listener below fire for it.
        adapter.addChildClickViewIds(R.id.delete)
        recyclerView.adapter = adapter
        fileBean?.let {
            if (it.fileList.isNotEmpty()) {
                // Existing files become network entries with id and url but no path, so uploads
                // skip them and their ids go straight into fileList.
                val list = it.fileList.map { file ->
                    ImageBean(file.fileId, file.fileUrl, null, true)
                }
                adapter.addData(list)
            }
        }

        // Removal shifts later positions, so the indices used when upload replies are mapped back
        // follow the current list.
        adapter.setOnItemChildClickListener { _, _, position ->
            adapter.removeAt(position)
        }

        presenter.requestAnomalyHandlerModeList(anomalyCode)
        presenter.requestAnomalyHandlerList()

    }

    private fun initNav() {
        val mainBar: View = findViewById(R.id.main_bar)
        mainBar.findViewById<TextView>(R.id.common_title).text = "继续处理"
        mainBar.findViewById<ImageView>(R.id.common_left).setOnClickListener {
            this.finish()
        }
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.btn1, R.id.btn2 -> {
                val handlerMode = findViewById<TextView>(R.id.process_mode).text
                // Both checks run before action is overwritten, so a rejected click leaves the
                // previous action in place.
                if (handlerMode.isEmpty()) {
                    CustomToast.showToast(this, "请选择处理方式")
                    return
                }
                if (persons.isEmpty()) {
                    CustomToast.showToast(this, "请选择处理人")
                    return
                }

                when (view.id) {
                    R.id.btn1 -> action = 3
                    R.id.btn2 -> action = 30
                }

                // Only local picks are uploaded, and the index passed is the position within this
                // filtered list. Network entries are added in onCreate before any picks, so local
                // entries follow them: with 2 existing files and 3 picks, the upload indices are
                // 0..2 and reply 1 lands on adapter.data[3].
                val localsImages = adapter.data.filter { !it.isNetworkImage }
                val paths = localsImages.map { it.path }
                if (paths.isNotEmpty()) {
                    hud.show()
                    paths.forEachIndexed { index, path ->
                        val bigFile = FileUtils.getFileByPath(path)
                        // Each image is compressed before upload, one after another inside this
                        // click handler.
                        val smallFile = CompressHelper.getDefault(this).compressToFile(bigFile)
                        uploadImagePresenter.uploadImage(smallFile, "7", index)
                    }
                } else {
                    // With nothing local to upload, the form is sent at once.
                    submit()
                }
            }
            R.id.btn3 -> {
                finish()
            }
            R.id.handle_mode -> {
                if (mProcessModes != null) {
                    // The dialog lists the processMode strings with no preselection (-1); picking
                    // one writes it into the field and dismisses.
                    val arr = mProcessModes!!.map { it.processMode }.toTypedArray()
                    val choose = AlertDialog.Builder(this)
                        .setTitle("选择处理方式")
                        .setSingleChoiceItems(arr, -1) { dialogInterface, i ->
                            dialogInterface.dismiss()
                            findViewById<TextView>(R.id.process_mode).text = arr[i]
                        }
                        .create()
                    choose.show()
                } else {
                    CustomToast.showToast(this, "没有可以选择的处理方式")
                    // A null list means the earlier fetch gave nothing, so it is requested again.
                    presenter.requestAnomalyHandlerModeList(anomalyCode)
                }
            }
            R.id.handler -> {
                if (mData != null) {
                    val intent = Intent()
                    intent.setClass(this, MultiChooseSingleTextActivity()::class.java)
                    // mData goes along as a Serializable extra. getSupportPersons handles lists of
                    // this same element type when they are posted on EventBus.
                    intent.putExtra("data", mData as Serializable)
                    startActivity(intent)
                } else {
                    CustomToast.showToast(this, "没有可以选择的处理人")
                    presenter.requestAnomalyHandlerList()
                }
            }
            R.id.add_img -> {
                // The limit counts existing and picked images together: with 4 in the list,
                // Matisse allows up to 6 more.
                if (adapter.data.size >= 10) {
                    CustomToast.showToast(this, "最多选择10张图片")
                    return
                }
                Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .countable(true)
                    .maxSelectable(10 - adapter.data.size)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .imageEngine(GlideEngine())
                    .showPreview(false)
                    .forResult(REQUEST_CODE_CHOOSE)
            }
        }
    }

    /**
     * Matches the check in onActivityResult so only Matisse results are taken.
     */
    private val REQUEST_CODE_CHOOSE = 2

    /**
     * Current handlers; submit joins their ids and names with commas, for example ids 5 and 8
     * become "5,8".
     */
    private var persons: ArrayList<SingleNameWithIdWithMulti> = ArrayList()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            val list = Matisse.obtainPathResult(data)
            // Picked paths are appended as local entries with no id until their upload reply fills
            // it in.
            val beans = list.map { ImageBean(null, null, it, false) }
            adapter.addData(beans)
        }
    }

    @Subscribe
    fun getSupportPersons(data: ArrayList<SingleNameWithIdWithMulti>) {
        // The posted list replaces persons wholesale. An empty list clears the names, and the
        // btn1/btn2 check then blocks submission.
        persons = data
        if (data.isNotEmpty()) {
            val handlerView = findViewById<TextView>(R.id.user_name)
            handlerView.text = persons.joinToString(",") { it.name.orEmpty() }
        } else {
            findViewById<TextView>(R.id.user_name).text = ""
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun anomalyEventList(isSuccess: Boolean, data: List<AbnormalEventBean>?, message: String?, totalPages: Int) {
        TODO("Not yet implemented")
    }

    override fun anomalyEventDetail(isSuccess: Boolean, data: AbnormalEventBean?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun anomalyEventAction(isSuccess: Boolean, message: String?) {
        // Whether the immediate request or a submit was sent, its reply dismisses the HUD. On
        // success AbnormalListActivity.ActionEvent is posted as sticky before the screen decides
        // whether to stay.
        hud.dismiss()
        if (isSuccess) {
            EventBus.getDefault().postSticky(AbnormalListActivity.ActionEvent)
            if (isConfirmAndHandle) {
                isConfirmAndHandle = false
            } else {
                CustomToast.showToast(this, "提交成功")
                finish()
            }
        } else {
            CustomToast.showToast(this, message)
            if (isConfirmAndHandle)
                finish()
        }
    }

    override fun resultDepartmentWorkerList(
        isSuccess: Boolean,
        list: MutableList<SingleNameWithIdWithMulti>?,
        message: String
    ) {
        // On failure a null list is stored, so tapping the handler row shows a toast and fetches
        // again.
        mData = list as ArrayList<SingleNameWithIdWithMulti>?
    }

    override fun resultProcessModeList(isSuccess: Boolean, list: MutableList<ProcessModeBean>?, message: String) {
        // Same pattern as the handler list: null leads the mode dialog to refetch.
        mProcessModes = list as ArrayList<ProcessModeBean>?
    }

    override fun resultAbnormalEventWithOtherAndCustom(
        isSuccess: Boolean,
        data: MutableList<ExceptionReportActivity.AnomalyNameBean>?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultUploadImage(isSuccess: Boolean, data: UploadImageBean?, message: String?) {
        uploadImageResultCount++
        if (isSuccess) {
            data?.let {
                // The sort number is the last character of the text before "_a.png": "x3_a.png"
                // gives "x3", then '3', then index 3. The offset of network entries is added to
                // reach the adapter position.
                val sortIndex =
                    it.fileName.split("_a.png").first().last().toString().toInt()// 获取fileName保存的排序号码
                val start = adapter.data.filter { a -> a.isNetworkImage }.size
                adapter.data[sortIndex + start].id = it.id
                adapter.data[sortIndex + start].url = it.url
            }
        } else {
            uploadImageFailed = true
            // Views are touched only inside runOnUiThread, as this callback may arrive off the
            // main thread.
            runOnUiThread {
                CustomToast.showToast(this, "图片上传失败")
            }
        }
        // Failed results also increase the count, so every reply reaches this check. The target
        // is the number of entries with a local path, so once the last local upload answers the
        // HUD is dismissed, and submit runs only if no upload failed. The counter and the failure
        // flag are reset first so a later submit starts from zero.
        if (uploadImageResultCount >= adapter.data.filter { it.path != null }.size) {
            uploadImageResultCount = 0
            val anyFailed = uploadImageFailed
            uploadImageFailed = false
            runOnUiThread {
                hud.dismiss()
                if (!anyFailed) submit()
            }
        }
    }

    /**
     * The HUD shown here is dismissed by anomalyEventAction when the reply arrives.
     */
    private fun submit() {
        hud.show()
        val request = HashMap<String, Any>().apply {
            put("id", eventId)
            put("action", action)
            put("eventReason", findViewById<EditText>(R.id.event_reason).text.toString())
            put("handlersId", persons.map { it.id }.joinToString(","))
            put("handlersName", persons.map { it.name }.joinToString(","))
            put("processMode", findViewById<TextView>(R.id.process_mode).text.toString())
            put("remark", findViewById<EditText>(R.id.remark).text.toString())
            // Entries with an id include the existing network files and every local image whose
            // upload reply succeeded; local entries without an id are left out.
            put("fileList", adapter.data.filter { it.id != null }.map { it.id })
        }
        presenter.requestAnomalyEventAction(request)
    }

    /**
     * Network entries carry id and url; local entries carry a path until an upload fills id and
     * url. isNetworkImage stays false after upload, so the offset count in resultUploadImage does
     * not change mid-batch.
     */
    data class ImageBean(var id: Long?, var url: String?, val path: String?, var isNetworkImage: Boolean)

    private lateinit var adapter: FileItemAdapter
    private lateinit var recyclerView: RecyclerView
    inner class FileItemAdapter :
        BaseQuickAdapter<ImageBean, BaseViewHolder>(R.layout.item_image_grid_list) {
        override fun convert(holder: BaseViewHolder, item: ImageBean) {
            // Glide is given a parsed Uri for network entries and a File for local ones.
            val any: Any? = if (item.isNetworkImage) {
                Uri.parse(item.url)
            } else {
                FileUtils.getFileByPath(item.path)
            }
            Glide.with(this@AbnormalHandleActivity)
                .load(any)
                .placeholder(R.mipmap.icon_image_loading)
                .error(R.mipmap.icon_image_load_error)
                .into(holder.getView<ImageView>(R.id.img))
            // The delete button is shown on every entry, existing or picked.
            holder.setGone(R.id.delete, false)
        }
    }
}
