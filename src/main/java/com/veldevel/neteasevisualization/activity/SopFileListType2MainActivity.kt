/*
 * Shows the SOP files passed in as a JSON list and opens whichever one is tapped. Images go to
 * ImageShowActivity and PDFs go to showPDFFileView. Any other file needs storage permission first,
 * and is then opened from the app's external Downloads folder or downloaded there with Aria. mData
 * and mSelectedFile keep the parsed list and the tapped entry through the asynchronous permission
 * and download steps. The download callbacks show and dismiss the progress HUD and open a finished
 * file straight away. They only get events while the activity is registered with Aria between
 * onStart and onStop.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.kaopiz.kprogresshud.KProgressHUD
import com.permissionx.guolindev.PermissionX
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.DeviceInfo
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.ProductDetailStatusBean
import com.veldevel.neteasevisualization.bean.ProductPlanDetailBean
import com.veldevel.neteasevisualization.bean.ProductionPlanBean
import com.veldevel.neteasevisualization.bean.SOPFileInfoBean
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IProductionTaskView
import com.veldevel.neteasevisualization.util.AndroidFileUtil
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils
import es.dmoral.toasty.Toasty
import java.io.File

class SopFileListType2MainActivity : BaseActivity(),IProductionTaskView {
    /**
     * Backing list of the adapter. Its positions match mData one for one, so a clicked position
     * indexes both lists.
     */
    private val mFileNameData = ArrayList<String>()

    private lateinit var adapter:ArrayAdapter<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sop_file_list_main)
        val main = findViewById<View>(R.id.main_bar)
        main.findViewById<TextView>(R.id.common_title).text = "SOP列表"
        val backButton = main.findViewById<ImageView>(R.id.common_left)
        backButton.setOnClickListener { finish() }


        // The adapter wraps mFileNameData itself, so adding names later and calling
        // notifyDataSetChanged is enough to refresh the list.
        adapter = ArrayAdapter(
            this,
            android.R.layout.simple_list_item_1, mFileNameData
        )
        val listView = findViewById<ListView>(R.id.file_list_view)
        listView.adapter = adapter


        // The "data" extra holds a JSON array of SOPFileInfoBean. getListType builds the generic
        // List type that Gson cannot infer from the erased class.
        val listData = GsonUtils.fromJson<List<SOPFileInfoBean>>(intent.getStringExtra("data"), GsonUtils.getListType(SOPFileInfoBean::class.java))
        mData = listData
        // Names are added in the same order as mData, which keeps the position mapping the click
        // listener relies on.
        mFileNameData.addAll(listData?.map { it.fileName } as ArrayList<String>)
        adapter.notifyDataSetChanged()

        findViewById<ListView>(R.id.file_list_view).setOnItemClickListener { _, _, position, _ ->
            val sopFile = mData!![position]
            mSelectedFile = sopFile
            // The extension test is case-sensitive and checks the url, not the file name. For
            // example, a url ending in ".PNG" skips the image preview and goes down the permission
            // and download path.
            if(sopFile.url?.endsWith(".png") == true || sopFile.url?.endsWith(".jpg") == true){
                //预览图片
                val intent = Intent().apply {
                    setClass(this@SopFileListType2MainActivity,ImageShowActivity::class.java)

                    putExtra("name",sopFile.fileName) //文件名称
                    putExtra("img",sopFile.url) //文件url
                }
                startActivity(intent)
                return@setOnItemClickListener
            }

            if(sopFile.url?.endsWith(".pdf") == true){
                //预览pdf文件
                showPDFFileView(this,sopFile.url,sopFile.fileName)
                return@setOnItemClickListener
            }

            // Every other file type must be read from or written to shared storage, so permission
            // is requested before openOrDownloadFile runs.
            checkPermission()
        }

        // The HUD must exist before any download callback arrives, because taskStart and the other
        // callbacks use the lateinit hud.
        hud = ToolUtils.initProgressHUD(this)

    }

    private fun checkPermission(){
        PermissionX.init(this)
            .permissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .request { allGranted, _, _ ->
                if (allGranted) {
                    //已授权
                    openOrDownloadFile()
                } else {
                    Toasty.info(this, "权限被拒绝无法查看文件").show()
                }
            }
    }

    private lateinit var hud: KProgressHUD

    /**
     * The local copy is looked up only by fileName. Two entries with the same fileName but
     * different urls therefore share one cached file, and whichever was downloaded first is opened
     * for both.
     */
    private fun openOrDownloadFile(){
        val folderPath = applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path
        val filePath = "$folderPath/${mSelectedFile!!.fileName}"
        if (FileUtils.isFileExists(filePath)) {
            openFile(filePath)
        } else {
            downloadFile()
        }
    }

    private fun downloadFile(){
        val fileName = mSelectedFile!!.fileName!!
        val url = mSelectedFile!!.url!!
        val folderPath = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path
        val filePath = folderPath + File.separator + fileName
        // Builds the same path that openOrDownloadFile checks, so the next tap finds the file and
        // opens it without downloading. ignoreFilePathOccupy lets the task be created even when
        // Aria already has a task on that path. create starts the download, and the outcome
        // arrives later in taskComplete or taskFail.
        Aria.download(this).load(url).setFilePath(filePath).ignoreFilePathOccupy().create();
    }

    private var mSelectedFile:SOPFileInfoBean? = null
    private var mData:List<SOPFileInfoBean>? = null

    override fun onStart() {
        super.onStart()
        Aria.download(this).register()
    }

    override fun onStop() {
        super.onStop()
        // Unregistered in onStop to pair with the registration in onStart, so events arriving
        // while the activity is paused are still delivered.
        Aria.download(this).unRegister()
    }

    /**
     * Called by the download listener proxy when Aria reports that the task has started.
     */
    fun taskStart(task: DownloadTask) {

        hud.show()
    }

    fun taskStop(task: DownloadTask) {
        hud.dismiss()
    }

    fun taskCancel(task: DownloadTask) {
        hud.dismiss()
    }

    fun taskFail(task: DownloadTask) {
        hud.dismiss()

        CustomToast.showToast(this,"文件下载失败")
    }

    /**
     * task.filePath is the path given in downloadFile, so the file opened here is the one later
     * taps will find in the cache.
     */
    fun taskComplete(task: DownloadTask) {
        hud.dismiss()

        val filePath = task.filePath

        openFile(filePath)
    }

    private fun openFile(filePath:String){
        // Opening is delegated to AndroidFileUtil, which receives this activity as the context.
        AndroidFileUtil.openFile(this, filePath)
    }


    //===================================以下为presenter回调


    override fun resultSOPFileList(isSuccess: Boolean, files: List<SOPFileInfoBean>?, message: String?) {
    }

    override fun resultTaskMessage(isSuccess: Boolean, messageBack: Boolean?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultProductPlan(isSuccess: Boolean, message: String?, planList: List<ProductionPlanBean>?, totalItems: Int, page: Int) {
        TODO("Not yet implemented")
    }

    override fun resultPlanDetailInfo(isSuccess: Boolean, data: ProductPlanDetailBean?, errMsg: String?) {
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

    override fun resultStartTask(isSuccess: Boolean, newPlanId: Long?, message: String?) {
        TODO("Not yet implemented")
    }

}
