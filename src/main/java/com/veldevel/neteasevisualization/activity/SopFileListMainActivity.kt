/*
 * Shows a list of SOP documents fetched from a URL passed in the launching Intent, and opens the
 * one the user taps. onCreate shows a progress HUD and asks ProductionTaskPresenter for the list.
 * resultSOPFileList fills the names list behind the ListView and keeps the beans in data, so a
 * tapped row index maps back to its bean. Images go to ImageShowActivity by URL, while office, PDF
 * and text files are cached in a public external folder: a non-empty cached copy opens at once,
 * otherwise storage permission is requested and the file is downloaded with OkHttp. Download
 * results come back to the main thread through mHandler, which dismisses the HUD and either opens
 * the file or shows an error.
 */
package com.veldevel.neteasevisualization.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.DeviceInfo
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.ProductDetailStatusBean
import com.veldevel.neteasevisualization.bean.ProductPlanDetailBean
import com.veldevel.neteasevisualization.bean.ProductionPlanBean
import com.veldevel.neteasevisualization.bean.SOPFileInfoBean
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IProductionTaskView
import com.veldevel.neteasevisualization.presenter.ProductionTaskPresenter
import com.veldevel.neteasevisualization.util.AndroidFileUtil
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import com.permissionx.guolindev.PermissionX

class SopFileListMainActivity : BaseActivity(), IProductionTaskView {
    private var procedureId: Int? = null
    private var procedureType: Int? = null
    private var qcTaskId: Long? = null

    companion object {
        const val RW_PERMISSION = 34
        const val DOWNLOAD_OVER = 17
        const val DOWNLOAD_FAILED = 18
        /**
         * Relative folder name passed to getExternalStoragePublicDirectory, so cached documents
         * land in that subfolder of shared external storage and stay there between launches.
         */
        const val FILE_DIR = "iMaster/"
    }

    /**
     * name and url are set from the tapped row before openUrl runs; checkRWPermission reads url
     * again when the permission result arrives.
     */
    private lateinit var name: String
    private lateinit var url: String
    private lateinit var requestUrl: String
    private lateinit var adapter: ArrayAdapter<String>
    /**
     * Backs the adapter directly, so it is changed in place and the adapter is notified rather
     * than replaced.
     */
    private val names = ArrayList<String>()
    /**
     * Kept in the same order and size as names, which lets the click listener use the row position
     * as an index.
     */
    private var data: List<SOPFileInfoBean>? = null
    private lateinit var presenter: ProductionTaskPresenter
    private lateinit var hud: KProgressHUD
    /**
     * Cache target for the current document, chosen in preload and read by download and
     * showTbsView, both of which expect preload to have set it first.
     */
    var file: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sop_file_list_main)

        // The launcher must supply this extra; if it is missing, this line throws.
        requestUrl = intent.getStringExtra("requestUrl")!!

        findViewById<View>(R.id.main_bar).apply {
            findViewById<TextView>(R.id.common_title).text = "SOP列表"
            findViewById<ImageView>(R.id.common_left).setOnClickListener {
                finish()
            }
        }

        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, names)
        findViewById<ListView>(R.id.file_list_view).adapter = adapter

        findViewById<ListView>(R.id.file_list_view).setOnItemClickListener { _, _, position, _ ->
            val item = data!![position]
            // A null URL becomes empty, which matches no extension in openUrl, so that tap does
            // nothing.
            url = item.url ?: ""
            name = item.fileName
            openUrl()
        }

        hud = ToolUtils.initProgressHUD(this)
        presenter = ProductionTaskPresenter(this, this)
        // The HUD stays visible until resultSOPFileList dismisses it.
        hud.show()
        presenter.requestSOPDocList(requestUrl)
    }

    override fun resultSOPFileList(
        isSuccess: Boolean,
        files: List<SOPFileInfoBean>?,
        message: String?
    ) {
        hud.dismiss()
        if (isSuccess) {
            // A list that holds only nulls is treated like an empty one: it shows a toast and
            // closes the screen.
            if (files != null && files.isNotEmpty() && files.filterNotNull().isNotEmpty()) {
                // Each bean yields exactly one label, with "-" for a missing file name, so labels
                // stay aligned with data by index.
                val filterNames = files.mapNotNull {
                    it.fileName ?: "-"
                }
                data = files
                // Clears the list in place because the adapter holds this same instance.
                names.removeAll(names)
                names.addAll(filterNames)
                adapter.notifyDataSetChanged()
            } else {
                CustomToast.showToast(this, "暂无文件")
                finish()
            }
        } else {
            // On failure the screen stays open with an empty list.
            CustomToast.showToast(this, message)
        }
    }

    override fun resultTaskMessage(isSuccess: Boolean, data: Boolean?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultProductPlan(isSuccess: Boolean, msg: String?, list: List<ProductionPlanBean>?, count: Int, pageNum: Int) {
        TODO("Not yet implemented")
    }

    override fun resultPlanDetailInfo(
        isSuccess: Boolean,
        detail: ProductPlanDetailBean?,
        message: String?
    ) {
        TODO("Not yet implemented")
    }

    override fun resultPlanDetailStatus(
        isSuccess: Boolean,
        status: ProductDetailStatusBean?,
        message: String?
    ) {
        TODO("Not yet implemented")
    }

    override fun resultMaterialData(
        isSuccess: Boolean,
        data: MaterialInfoBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultBindSplitPrint(isSuccess: Boolean, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultDeviceInfo(isSuccess: Boolean, info: DeviceInfo?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultBindDevice(isSuccess: Boolean, newPlanId: Long?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultStartTask(isSuccess: Boolean, newPlanId: Long?, message: String?) {
        TODO("Not yet implemented")
    }

    private fun openUrl() {
        // The suffix tests are exact-case and run on the full URL; a URL matching neither branch
        // is ignored.
        if (url.endsWith(".png") || url.endsWith(".jpg")) {
            val intent = Intent()
            intent.setClass(this, ImageShowActivity::class.java)
            intent.putExtra("name", name)
            intent.putExtra("img", url)
            startActivity(intent)
        } else if (url.endsWith(".pdf") || url.endsWith(".doc") || url.endsWith(".docx") || url.endsWith(
                ".xls"
            ) ||
            url.endsWith(".xlsx") || url.endsWith(".ppt") || url.endsWith(".pptx") || url.endsWith(
                ".txt"
            )
        ) {
            // The cache file is named after the bean's fileName, not the URL, so two entries with
            // the same name share one cached copy.
            preload(name)
        }
    }

    private fun preload(fileName: String) {
        val fileDir = Environment.getExternalStoragePublicDirectory(FILE_DIR)
        if (!fileDir.exists()) {
            fileDir.mkdirs()
        }
        val target = File(fileDir, fileName)
        // Rejects names that resolve outside the folder. With a folder of /sd/iMaster, the name
        // ../x.pdf resolves to /sd/x.pdf, which lacks the "/sd/iMaster/" prefix, so nothing is
        // written.
        if (!target.canonicalPath.startsWith(fileDir.canonicalPath + File.separator)) {
            CustomToast.showToast(this, "下载失败")
            return
        }
        file = target
        // A zero-length file counts as missing, so an empty file left by an earlier attempt is
        // fetched again.
        if (file!!.exists() && file!!.length() > 0) {
            showTbsView()
        } else {
            //文件不可用
            checkRWPermission()
        }
    }

    private fun showTbsView() {
        // Opens the cached copy by its absolute path, so the file must already exist and have
        // content.
        AndroidFileUtil.openFile(this, file!!.absolutePath)
    }

    private fun download(url: String) {
        hud.show()
        // Creating the file first gives FileOutputStream an existing target. If the request then
        // fails, the empty file stays, but preload ignores it because its length is zero.
        if (!file!!.exists()) {
            file?.parentFile?.mkdirs()
            file?.createNewFile()
        }
        val okHttpClient = OkHttpClient()
        val request: Request = Request.Builder()
            .get()
            .url(url)
            .build()
        val call = okHttpClient.newCall(request)
        // These callbacks run off the main thread, so every outcome is reported through mHandler
        // instead of touching the UI here.
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mHandler.sendEmptyMessage(DOWNLOAD_FAILED)
            }

            override fun onResponse(call: Call, response: Response) {
                // The whole body is read into memory on the IO dispatcher and then written in one
                // call.
                GlobalScope.launch(Dispatchers.IO) {
                    try {
                        if (!response.isSuccessful) {
                            response.close()
                            // Deleting the file stops a failed response from being opened later as
                            // a cached copy.
                            file?.delete()
                            mHandler.sendEmptyMessage(DOWNLOAD_FAILED)
                            return@launch
                        }
                        val byteArray = response.body!!.bytes()
                        val fileOutputstream: OutputStream = FileOutputStream(file!!)
                        fileOutputstream.write(byteArray, 0, byteArray.size)
                        fileOutputstream.flush()
                        fileOutputstream.close()
                        //下载完成后通知打开文件
                        mHandler.sendEmptyMessage(DOWNLOAD_OVER)
                    } catch (e: Exception) {
                        file?.delete()
                        mHandler.sendEmptyMessage(DOWNLOAD_FAILED)
                    }
                }
            }
        })
    }

    private fun checkRWPermission() {
        // Both storage permissions must be granted before downloading; a denial only shows a toast
        // and leaves the file uncached.
        PermissionX.init(this)
            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            .request { allGranted, _, _ ->
                if (allGranted) {
                    download(url)
                } else {
                    CustomToast.showToast(this, "需要读写权限")
                }
            }
    }


    /**
     * Created along with the activity on the main thread, so messages sent from the download
     * callbacks are handled there, where the HUD is dismissed and the file opened.
     */
    val mHandler: Handler = Handler { msg ->
        when (msg.what) {
            DOWNLOAD_OVER -> {
                hud.dismiss()
                showTbsView()
            }
            DOWNLOAD_FAILED -> {
                hud.dismiss()
                CustomToast.showToast(this, "下载失败")
            }
            else -> hud.dismiss()
        }
        // Returning false lets the Handler's own handleMessage run after this callback; for a
        // plain Handler that default does nothing.
        false
    }
}
