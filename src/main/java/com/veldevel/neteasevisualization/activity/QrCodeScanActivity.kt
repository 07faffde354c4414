/*
 * Shows a full-screen camera view that decodes QR codes and Code 128 barcodes, and returns the
 * first decoded value to the caller as an activity result before closing. onCreate builds the
 * RemoteView, inserts it into the rim container, and wires up the result callback and the torch
 * button. Every lifecycle callback is then forwarded to that same RemoteView. Continuous scanning
 * is paused in onPause and resumed only once camera permission is confirmed, either directly in
 * onResume or through the EasyPermissions grant callback, while a denial shows a toast and closes
 * the screen.
 */
package com.veldevel.neteasevisualization.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.util.CustomToast
import pub.devrel.easypermissions.EasyPermissions

class QrCodeScanActivity : Activity(), EasyPermissions.PermissionCallbacks {
    //扫码框边长(dp)
    val SCAN_FRAME_SIZE = 240

    //屏幕的宽高
    var mScreenWidth = 0

    var mScreenHeight = 0

    lateinit var frameLayout: FrameLayout

    //声明SDK提供的扫码视图类 RemoteView
    lateinit var remoteView: RemoteView

    lateinit var flushBtn: ImageView

    /**
     * Torch button icons: index 1 is shown after a switch made while the light was on, index 0
     * after a switch made while it was off.
     */
    private val img = intArrayOf(R.drawable.ic_search, R.drawable.ic_scan_blue)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_custom_qr_bar_code_scanner)
        findViewById<ImageView>(R.id.back_img).setOnClickListener {
            finish()
        }
        frameLayout = findViewById(R.id.rim)
        //获取屏幕的密度
        val density = resources.displayMetrics.density
        mScreenWidth = resources.displayMetrics.widthPixels
        mScreenHeight = resources.displayMetrics.heightPixels
        //获取扫码框的宽高
        val scanFrameSize = (SCAN_FRAME_SIZE * density).toInt()
        //测量屏幕的框所占的大小
        val rect = Rect()
        rect.left = mScreenWidth / 2 - scanFrameSize / 2
        rect.right = mScreenWidth / 2 + scanFrameSize / 2
        rect.top = mScreenHeight / 2 - scanFrameSize / 2
        rect.bottom = mScreenHeight / 2 + scanFrameSize / 2
        // Both extras may be absent; orEmpty() keeps a missing type name out of the tip text
        // instead of printing null.
        val qrCodeTypeName = intent.getStringExtra("qrCodeTypeName")
        findViewById<TextView>(R.id.scan_tip).text =
            "扫描${qrCodeTypeName.orEmpty()}二维码/条形码"
        val qrCodeType = intent.getStringExtra("type")
        val needBarcode = qrCodeType == "条形码"
        // Only QR codes and Code 128 barcodes are decoded by this view.
        remoteView = RemoteView.Builder().setContext(this).setFormat(
            HmsScan.QRCODE_SCAN_TYPE,
            HmsScan.CODE128_SCAN_TYPE
        )
            .build()
        // The SDK view receives onCreate with the saved state before it is added to the layout,
        // and the later lifecycle callbacks are forwarded in the order the activity receives them.
        remoteView.onCreate(savedInstanceState)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        frameLayout.addView(remoteView, params)
        // The callback may deliver a null or empty array, or items without text; only a first item
        // with a non-empty original value ends the scan, and any further results in the same array
        // are ignored.
        remoteView.setOnResultCallback { result ->
            if (result != null && result.isNotEmpty() && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                Log.e("TAG", "onCreate: " + result[0])
                val intent = Intent()
                val bundle = Bundle()
                bundle.putString("content", result[0].getOriginalValue())
                bundle.putString("format", result[0].originalValue)
                // The values travel inside a nested Bundle under the key data, so the caller must
                // read that bundle before it can get at content.
                intent.putExtra("data", bundle)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        flushBtn = findViewById(R.id.flush_btn)
        flushBtn.setOnClickListener {
            // lightStatus is read before toggling, so the icon chosen reflects the state being
            // switched away from.
            if (remoteView.lightStatus) {
                remoteView.switchLight()
                flushBtn.setImageResource(img[1])
            } else {
                remoteView.switchLight()
                flushBtn.setImageResource(img[0])
            }
        }
    }

    override fun onStart() {
        super.onStart()
        remoteView.onStart()
    }

    override fun onResume() {
        super.onResume()
        remoteView.onResume()
        // Permission is checked on every resume, so coming back from the system dialog or settings
        // either restarts scanning or asks again.
        checkCameraPermission()
    }

    override fun onPause() {
        super.onPause()
        remoteView.onPause()
        // Scanning stops with each pause and is restarted only by checkCameraPermission or
        // onPermissionsGranted.
        remoteView.pauseContinuouslyScan()
    }

    override fun onStop() {
        super.onStop()
        remoteView.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        remoteView.onDestroy()
    }

    /**
     * 检查相机权限
     */
    private fun checkCameraPermission() {

        // With permission already held, scanning resumes at once; otherwise the request uses
        // SCAN_REQUEST and its outcome arrives through the callbacks below.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            remoteView.resumeContinuouslyScan()
        } else {
            EasyPermissions.requestPermissions(
                this,
                "扫码/拍照需要使用相机权限",
                SCAN_REQUEST,
                Manifest.permission.CAMERA
            )
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The platform result has to reach EasyPermissions in the next call, or neither
        // onPermissionsGranted nor onPermissionsDenied would run.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        //将结果转发给EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // A denial closes the scanner without calling setResult, so the caller receives the
        // default cancelled result.
        CustomToast.showToast(this, "相机权限被拒绝")
        finish()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        remoteView.resumeContinuouslyScan()
    }

    companion object {
        const val SCAN_REQUEST = 257
    }
}
