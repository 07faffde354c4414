/*
 * Shows a PDF from a URL, downloading it once into the app's external Downloads folder under
 * fileName and opening the local copy on later visits. onCreate sets the toolbar, then asks for
 * storage permissions. If they are granted, openOrDownloadFile either shows the saved file or
 * starts an Aria download. The annotated Aria callbacks show and hide the progress HUD and display
 * the file when the download completes. Aria is registered in onResume and unregistered in
 * onPause, and the pager's adapter is closed in onDestroy.
 */
package com.veldevel.neteasevisualization.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.arialyy.annotations.Download
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.blankj.utilcode.util.FileUtils
import com.kaopiz.kprogresshud.KProgressHUD
import com.permissionx.guolindev.PermissionX
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.util.CustomToast
import es.dmoral.toasty.Toasty
import es.voghdev.pdfviewpager.library.PDFViewPager
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter
import java.io.File

/**
 * Opens the PDF at fileUrl in PdfFilePreviewActivity, which keeps it under fileName.
 */
fun showPDFFileView(context: Context, fileUrl: String?, fileName: String?) {
    // The activity uses fileName to build the local path, and reads fileUrl only when the file
    // still has to be downloaded.
    context.startActivity(
        Intent(context, PdfFilePreviewActivity::class.java)
            .putExtra("fileUrl", fileUrl)
            .putExtra("fileName", fileName)
    )
}

/**
 * PDF文件查看和下载
 */
class PdfFilePreviewActivity : BaseActivity() {
    private lateinit var kProgressHUD: KProgressHUD

    private var pdfViewPager: PDFViewPager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf_file_preview)

        initView()
    }

    private fun initView() {
        kProgressHUD = KProgressHUD(this)

        val mToolBar = findViewById<View>(R.id.main_bar)
        mToolBar.findViewById<TextView>(R.id.common_title).text = "文件预览"
        mToolBar.findViewById<ImageView>(R.id.common_left)
            .setOnClickListener { finish() }

        permissionCheck()
    }
    /**
     * The file is opened only if both storage permissions are granted; otherwise a toast is shown
     * and the screen stays empty.
     */
    private fun permissionCheck() {
        PermissionX.init(this)
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    openOrDownloadFile()
                } else {
                    Toasty.info(this, "权限被拒绝无法查看文件").show()
                }
            }
    }

    private fun openOrDownloadFile() {
        // Builds the same path that fileDownload saves to, so a finished download is found here
        // the next time and opened without downloading again.
        val filePath = applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path + "/" + intent.getStringExtra("fileName")

        if (FileUtils.isFileExists(filePath)) {
            showPdf(filePath)
        } else {
            fileDownload()
        }
    }

    private fun fileDownload() {
        val fileName = intent.getStringExtra("fileName")
        val downloadUrl = intent.getStringExtra("fileUrl")
        val filePath =
            getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path + File.separator + fileName

        // create() only starts the task; progress and the outcome arrive through the
        // @Download-annotated methods below.
        Aria.download(this)
            .load(downloadUrl)
            .setFilePath(filePath) //文件保存路径
            .ignoreFilePathOccupy()
            .create()
    }

    override fun onResume() {
        super.onResume()
        // Pairing register here with unRegister in onPause means the download callbacks reach this
        // screen only while it is in the foreground.
        Aria.download(this).register()
    }

    override fun onPause() {
        super.onPause()
        Aria.download(this).unRegister()
    }


    @Download.onTaskStart
    fun taskStart(task: DownloadTask) {
        kProgressHUD.show()

    }

    @Download.onTaskStop
    fun taskStop(task: DownloadTask) {
        kProgressHUD.dismiss()
    }

    @Download.onTaskCancel
    fun taskCancel(task: DownloadTask) {
        kProgressHUD.dismiss()
    }

    @Download.onTaskFail
    fun taskFail(task: DownloadTask) {
        kProgressHUD.dismiss()
        CustomToast.showToast(this, "文件下载失败")
    }

    @Download.onTaskComplete
    fun taskComplete(task: DownloadTask) {
        kProgressHUD.dismiss()
        // task.filePath is the path given to setFilePath in fileDownload.
        showPdf(task.filePath)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closing the adapter releases the opened PDF before the pager reference is dropped.
        if(pdfViewPager != null){
            (pdfViewPager?.adapter as PDFPagerAdapter?)!!.close()
            pdfViewPager = null
        }
    }

    private fun showPdf(filePath: String) {
        // Each call builds a new pager for the given path and adds it to content_ll.
        pdfViewPager = PDFViewPager(this, filePath)
        findViewById<FrameLayout>(R.id.content_ll).addView(pdfViewPager)

    }
}
