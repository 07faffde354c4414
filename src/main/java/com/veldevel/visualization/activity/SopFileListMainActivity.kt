/*
 * Shows the SOP documents for one procedure and opens the one the user taps. onCreate reads the
 * procedure id and type from the intent and asks the presenter for the list. resultSOPFileList
 * fills the names list behind the adapter and keeps the beans in data, so a row position maps to
 * its bean. A tap sets url and name, and openUrl then sends images to ImageShowActivity and
 * document files to preload, which reuses a non-empty local copy under the public iMaster
 * directory or checks storage permissions and downloads it. The download reports through mHandler
 * messages, which dismiss the progress HUD and, on success, open the local file in the QbSdk
 * reader.
 */
package com.veldevel.visualization.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.kaopiz.kprogresshud.KProgressHUD
import com.tencent.smtt.sdk.QbSdk
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.DeviceInfo
import com.veldevel.visualization.bean.MaterialInfoBean
import com.veldevel.visualization.bean.ProductDetailStatusBean
import com.veldevel.visualization.bean.ProductPlanDetailBean
import com.veldevel.visualization.bean.ProductionPlanBean
import com.veldevel.visualization.bean.SOPFileInfoBean
import com.veldevel.visualization.interfaces.new_interfaces.IProductionTaskView
import com.veldevel.visualization.presenter.ProductionTaskPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.ToolUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import pub.devrel.easypermissions.EasyPermissions

/**
 * SOP文件列表
 */
class SopFileListMainActivity : BaseActivity(), IProductionTaskView {


    /**
     * Backing list of the adapter; it is changed in place rather than replaced, so the adapter
     * built in onCreate keeps showing the same list.
     */
    private val names = ArrayList<String>()
    private lateinit var adapter: ArrayAdapter<String>
    private lateinit var hud: KProgressHUD
    private lateinit var presenter: ProductionTaskPresenter
    private var procedureId: Int? = null
    private var procedureType: Int? = null
    private lateinit var url: String
    private lateinit var name: String
    /**
     * Beans from the last non-empty list result, in the same order as names, so a row position
     * selects its bean; null until such a result arrives.
     */
    private var data: MutableList<SOPFileInfoBean>? = null

    companion object {
        const val FILE_DIR = "iMaster/";
        const val RW_PERMISSION = 34;//读写权限
        const val DOWNLOAD_OVER = 0x0011
        const val DOWNLOAD_FAILED = 0x0012
    }

    /**
     * Local target chosen by preload; download writes into it and showTbsView opens it.
     */
    var file: File? = null

    /**
     * Gets the download outcome posted from OkHttp and coroutine threads; every branch dismisses
     * the HUD that download showed. Returning false passes the message on to the Handler's own
     * handleMessage as well.
     */
    val mHandler = Handler(Handler.Callback {
        when (it.what) {
            DOWNLOAD_OVER -> {
                hud.dismiss()
                showTbsView()
            }
            DOWNLOAD_FAILED -> {
                hud.dismiss()
                CustomToast.showToast(this, "下载失败")
            }
            else -> {
                hud.dismiss()
            }
        }
        return@Callback false
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_production_task_main)
        // The id arrives as a Long extra and is narrowed to Int; a missing extra yields 0 for the
        // id and the type, and 0 is still sent to the presenter.
        procedureId = intent.getLongExtra("procedureId", 0).toInt()
        procedureType = intent.getIntExtra("procedureType", 0)
        findViewById<View>(R.id.ll_error).findViewById<TextView>(R.id.common_single_string_text_recycler_view)
                .text = "SOP列表"
        findViewById<View>(R.id.ll_error).findViewById<ImageView>(R.id.common_filter_item_name)
                .setOnClickListener { finish() }
        adapter = ArrayAdapter(
                this,
                android.R.layout.simple_list_item_1,
                names
        )
        findViewById<ListView>(R.id.file_list_view).adapter = adapter
        // Rows exist only once names has been filled alongside data, so a tapped position always
        // has a bean.
        findViewById<ListView>(R.id.file_list_view).onItemClickListener =
                AdapterView.OnItemClickListener { parent, view, position, id ->
                    val bean = data!![position]
                    // A null url becomes empty, which matches no extension in openUrl, so nothing
                    // opens; a null file name becomes "-" and is also used as the local file name.
                    url = bean.url ?: ""
                    name = bean.fileName ?: "-"
                    openUrl()
                }
        hud = ToolUtils.initProgressHUD(this)
        presenter = ProductionTaskPresenter(this, this)
        // The HUD stays up until resultSOPFileList dismisses it.
        hud.show()
        presenter.requestSOPDocList(procedureId!!, procedureType!!)
    }

    override fun resultSOPFileList(isSuccess: Boolean, files: MutableList<SOPFileInfoBean>?, message: String?) {
        hud.dismiss()
        if (isSuccess) {
            // A null or empty list only shows a toast and leaves any rows already shown.
            if (files == null || files.size <= 0) {
                CustomToast.showToast(this, "暂无文件")
            } else {
                // Null names show as "-" so there is exactly one row per bean.
                val names: MutableList<String> = mutableListOf<String>()
                files.forEach {
                    if (it.fileName == null) {
                        names.add("-")
                    } else {
                        names.add(it.fileName)
                    }
                }
                data = files
                // Passing the list to its own removeAll clears it before the new names are added.
                this.names.removeAll(this.names)
                this.names.addAll(names)
                adapter.notifyDataSetChanged()
            }
        } else {
            CustomToast.showToast(this, message)
        }
    }

    private fun openUrl() {
        // The match is case-sensitive and checks the url, not the file name: ".../a.PNG" fits
        // neither branch and nothing opens.
        if (url.endsWith(".png") || url.endsWith(".jpg")) {
            val i = Intent()
            i.setClass(this, ImageShowActivity::class.java)
            i.putExtra("name", name)
            i.putExtra("img", url)
            startActivity(i)
        } else if (listOf(".pdf", ".doc", ".docx", ".xls", ".xlsx", ".ppt", ".pptx", ".txt").any { url.endsWith(it) }) {
            preload(name)
        }
    }

    private fun preload(fileName: String) {
        val file: File = Environment.getExternalStoragePublicDirectory(FILE_DIR)
        if (!file.exists()) {
            file.mkdirs()
        }
        val target = File(file, fileName) //文件路径
        // A name such as "../x.pdf" resolves to the parent directory and fails the prefix check,
        // so no file is written outside iMaster.
        if (!isInsideDir(file, target)) {
            CustomToast.showToast(this, "下载失败")
            return
        }
        this.file = target
        // A non-empty existing file is opened without a download; a zero-length file counts as
        // absent.
        if (this.file!!.exists() && this.file!!.length() > 0) {
            showTbsView()
        } else {
            checkRWPermission()
        }
    }

    private fun isInsideDir(dir: File, target: File): Boolean {
        // The trailing separator keeps a sibling such as ".../iMasterX/a.pdf" from passing as
        // inside ".../iMaster".
        val dirPath = dir.canonicalPath + File.separator
        return target.canonicalPath.startsWith(dirPath)
    }

    private fun showTbsView() {
        val map = HashMap<String, String>()
        // Reader options are passed as strings; the callback only logs the value the reader
        // returns.
        map["style"] = "1"
        map["local"] = "false"
        map["topBarBgColor"] = "#ff8b3d"

        QbSdk.openFileReader(
                this,
                file?.absolutePath,
                map
        ) { s -> Log.e("TBS", "value call back $s") }
    }

    private fun download(url: String) {
        hud.show()
        try {
            // The empty file is created before the request, so a later failure leaves a
            // zero-length file, which preload treats as absent on the next tap.
            if (!file!!.exists()) {
                file!!.createNewFile()
            }
        } catch (e: IOException) {
            mHandler.sendEmptyMessage(DOWNLOAD_FAILED)
            return
        }
        val client = OkHttpClient()
        val request: Request = Request.Builder().get().url(url).build()
        val call = client.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mHandler.sendEmptyMessage(DOWNLOAD_FAILED)
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                // A non-2xx response is closed here and reported as a failure.
                if (!response.isSuccessful) {
                    response.close()
                    mHandler.sendEmptyMessage(DOWNLOAD_FAILED)
                    return
                }
                // The whole body is buffered in memory on the IO dispatcher and then written over
                // the file in one call.
                GlobalScope.launch(Dispatchers.IO) {
                    try {
                        val body = response.body
                        val bytes: ByteArray = body!!.bytes()
                        FileOutputStream(file!!).use { fileOutputStream ->
                            fileOutputStream.write(bytes, 0, bytes.size)
                            fileOutputStream.flush()
                        }
                        mHandler.sendEmptyMessage(DOWNLOAD_OVER)
                    } catch (e: IOException) {
                        mHandler.sendEmptyMessage(DOWNLOAD_FAILED)
                    }
                }
            }
        })
    }

    private fun checkRWPermission() {
        // Both permissions are needed; otherwise a request with code RW_PERMISSION is made and no
        // download starts from here.
        if (!EasyPermissions.hasPermissions(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
        ) {
            EasyPermissions.requestPermissions(this,
                    "需要读写权限", RW_PERMISSION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            // Uses the url field set by the most recent tap.
            download(url) //这里实现下载
        }
    }

    override fun resultProductPlan(isSuccess: Boolean, msg: String?, list: MutableList<ProductionPlanBean>?, count: Int, pageNum: Int) {
        TODO("Not yet implemented")
    }

    override fun resultPlanDetailInfo(isSuccess: Boolean, detail: ProductPlanDetailBean?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultPlanDetailStatus(isSuccess: Boolean, status: ProductDetailStatusBean?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultMaterialData(isSuccess: Boolean, data: MaterialInfoBean?, message: String) {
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

    override fun resultStartTask(isSuccess: Boolean, message: String?) {
        TODO("Not yet implemented")
    }
}
