/*
 * Asks for storage permissions, then downloads a file by id into the app's external downloads
 * directory and shows it in the content layout once it finishes. PDFs are shown in a PDFViewPager,
 * and jpg or png images are loaded by Glide into a full-size ImageView. The file id and name
 * arrive as intent extras set by showPDFFileView, while the URL comes from the "ip" preference
 * plus the last user's token. pdfViewPager is set only when a PDF is shown, and onDestroy closes
 * its adapter.
 */
package com.veldevel.neteasevisualization.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.kaopiz.kprogresshud.KProgressHUD
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.permissionx.guolindev.PermissionX
import com.veldevel.neteasevisualization.databinding.ActivityFilePreviewBinding
import com.veldevel.neteasevisualization.db.UserDataHelper
import com.veldevel.neteasevisualization.util.PrefUtil

import es.dmoral.toasty.Toasty
import es.voghdev.pdfviewpager.library.PDFViewPager
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter

import java.io.File

import me.hgj.jetpackmvvm.base.activity.BaseVmVbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** Opens the file with this id in FilePreviewActivity, which downloads and shows it. */
fun showPDFFileView(context: Context, fileId: Long, fileName: String) {
  context.startActivity(Intent(context, FilePreviewActivity::class.java).putExtra("fileId", fileId).putExtra("fileName", fileName))
}

class FilePreviewActivity : BaseVmVbActivity<BaseViewModel, ActivityFilePreviewBinding>() {
  override fun initView(savedInstanceState: Bundle?) {
    // The download starts only if both permissions are granted. Otherwise a toast appears and the
    // content area stays empty.
    PermissionX.init(this)
      .permissions(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
      )
      .request { allGranted, grantedList, deniedList ->
        if (allGranted) {
          fileDownload()
        } else {
          Toasty.info(this, "权限被拒绝无法查看文件").show()
        }
      }
    mViewBind.includeToolbar.apply {
      title.text = "文件预览"
      backLl.visibility = View.VISIBLE
      backLl.setOnClickListener {
        finish()
      }
    }
  }


  /**
   * Lazy creation means the HUD is built on first use, inside a download callback.
   */
  private val kProgressHUD by lazy { KProgressHUD.create(this) }
  private fun fileDownload() {
    val token = UserDataHelper.getInstance().lastUser.token
    val fileId: Long = intent.getLongExtra("fileId", -1)
    val fileName = intent.getStringExtra("fileName")
    val downloadDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path.toString()
    // fileName comes from the intent unchecked, so a name such as "../x.pdf" would resolve outside
    // downloadDir. The check below rejects it before anything is written.
    val targetPath = downloadDir + File.separator + fileName
    if (!isInsideDir(downloadDir, targetPath)) {
      Toasty.error(this, "文件错误").show()
      return
    }
    FileDownloader.getImpl().create(PrefUtil.getDefault().getString("ip", "http://203.0.113.10/api/") + "file/app/download?id=${fileId}&token=${token}")
      .setPath(targetPath)
      .setListener(object : FileDownloadListener() {
        override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
          kProgressHUD.show()
        }

        // show is called again on every progress update, so the HUD stays visible for the whole
        // transfer.
        override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
          kProgressHUD.show()
        }

        override fun completed(task: BaseDownloadTask) {
          kProgressHUD.dismiss()
          // The file extension decides how the downloaded file is shown
          when (task.targetFilePath.split(".").last()) {
            "pdf" -> {
              showPdf(task.targetFilePath)
            }
            "jpg", "png" -> {
              val imageView = ImageView(this@FilePreviewActivity).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
              Glide.with(this@FilePreviewActivity).load(task.targetFilePath).into(imageView)
              mViewBind.contentLl.addView(imageView)
            }
          }

        }

        override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
        }

        override fun error(task: BaseDownloadTask, e: Throwable) {
          kProgressHUD.dismiss()
          Toasty.error(this@FilePreviewActivity, e.message ?: "文件错误").show()
        }

        // A warn ends this task without a result, so only the HUD is hidden and no message is
        // shown.
        override fun warn(task: BaseDownloadTask) {
          kProgressHUD.dismiss()
        }

        override fun blockComplete(task: BaseDownloadTask) {
        }

        override fun retry(task: BaseDownloadTask, ex: Throwable, retryingTimes: Int, soFarBytes: Int) {
        }

      }).start()
  }

  override fun onDestroy() {
    super.onDestroy()
    // The cast relies on the adapter that PDFViewPager set for the file in showPdf.
    pdfViewPager?.let {
      (it.adapter as PDFPagerAdapter).close()
    }
  }

  private var pdfViewPager: PDFViewPager? = null

  /**
   * canonicalFile resolves ".." and links before comparing. The added separator stops a sibling
   * such as ".../Download2/a" from matching base ".../Download", and the base path itself never
   * matches.
   */
  private fun isInsideDir(baseDir: String, path: String): Boolean {
    val base = File(baseDir).canonicalFile
    val target = File(path).canonicalFile
    return target.path.startsWith(base.path + File.separator)
  }

  private fun showPdf(filePath: String) {
    // The viewer is kept in a field so onDestroy can close its adapter.
    pdfViewPager = PDFViewPager(this, filePath)
    mViewBind.contentLl.addView(pdfViewPager)
  }

  /**
   * Loading is shown through kProgressHUD in fileDownload, so the base class's loading hooks do
   * nothing here.
   */
  override fun showLoading(message: String) {
  }

  override fun dismissLoading() {
  }

  override fun createObserver() {
  }
}
