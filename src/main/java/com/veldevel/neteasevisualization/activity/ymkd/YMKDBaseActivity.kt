/*
 * Base activity that gives subclasses openScan. It reads ScanMode and either starts
 * QrCodeScanActivity for a result or uses the device's laser scanner. In laser mode it sets
 * ScannerInterface output mode 1, registers a receiver for the decode broadcast and shows a dialog
 * that cannot be cancelled with back. A non-empty decode closes the dialog, unregisters, resets
 * output mode 0 and calls onActivityResult directly with the saved codes, so subclasses handle
 * both paths in one callback.
 */
package com.veldevel.neteasevisualization.activity.ymkd

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.veldevel.neteasevisualization.activity.BaseActivity
import com.veldevel.neteasevisualization.activity.QrCodeScanActivity
import com.veldevel.neteasevisualization.activity.ymkd.scan.ScannerInterface

open class YMKDBaseActivity :BaseActivity() {
    private lateinit var scanner: ScannerInterface
    private lateinit var intentFilter: IntentFilter
    /**
     * Only broadcasts with this action are handled; the decoded text is read from their "message"
     * extra.
     */
    private val RES_ACTION = "com.speedata.showdecodedata"
    private var scanReceiver: BroadcastReceiver? = null
    private var dialog: AlertDialog? = null
    /**
     * Set by openScan and replayed by the receiver; the default -1 equals Activity.RESULT_OK.
     */
    private var mRequestCode: Int = 0
    private var mResultCode: Int = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * Runs on every laser-mode openScan, creating a new scanner and receiver each time.
     */
    private fun initScanner() {
        scanner = ScannerInterface(this)
        scanner.setOutputMode(1)
        intentFilter = IntentFilter()
        intentFilter.addAction(RES_ACTION)
        scanReceiver = ScannerResultReceiver()
        registerReceiver(scanReceiver, intentFilter)
    }

    inner class ScannerResultReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val result = intent!!.getStringExtra("message")
            if (intent.action == RES_ACTION) {
                // An empty decode only shows a toast, leaving the dialog up and the receiver
                // registered so the user can scan again.
                if (result!!.isNotEmpty()) {
                    Log.e("TAG", "onReceive: $result")
                    dialog?.dismiss()
                    // Unregistering before the result is dispatched stops later broadcasts from
                    // delivering a second result.
                    unregisterReceiver()
                    // The result is nested: the "data" extra holds a Bundle whose "content" string
                    // is the decoded text.
                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putString("content", result)
                    intent.putExtra("data", bundle)
                    onActivityResult(mRequestCode, mResultCode, intent)

                } else {
                    Toast.makeText(
                        applicationContext,
                        "解码失败！",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

    }

    private fun unregisterReceiver() {
        scanReceiver?.let {
            unregisterReceiver(it)
        }
        // The scanner exists only after a laser-mode scan, so the output mode is reset only then.
        if (::scanner.isInitialized) {
            scanner.setOutputMode(0)
        }
    }

    fun openScan(requestCode: Int, resultCode: Int = -1, qrCodeTypeName: String = "") {
        this.mRequestCode = requestCode
        this.mResultCode = resultCode
        val spf=getSharedPreferences("SystemSetting", Context.MODE_PRIVATE)
        // A missing key reads as 0, so camera scanning is used until laser is chosen in settings.
        if (spf!=null&&spf.getInt("ScanMode",0)==0){
            val intent = Intent()
            intent.setClass(this, QrCodeScanActivity::class.java)
            intent.putExtra("qrCodeTypeName", qrCodeTypeName)
            startActivityForResult(intent, this.mRequestCode)
        }else{
            initScanner()
            // Only the Cancel button or a successful decode closes this dialog; Cancel also
            // unregisters so no result is delivered later.
            dialog = AlertDialog.Builder(this)
                .setTitle("扫描${qrCodeTypeName}二维码/条形码")
                .setMessage("请点击PDA设备上的激光扫描按钮进行扫描")
                .setCancelable(false).setNeutralButton("取消") { dialog, _ ->
                    unregisterReceiver()
                    dialog.dismiss()
                }.create()
            dialog!!.show()
        }


    }


}
