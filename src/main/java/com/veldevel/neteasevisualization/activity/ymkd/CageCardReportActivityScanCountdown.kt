/*
 * Drives a visible countdown before a Bluetooth LE scan on CageCardReportActivity. Each run
 * decrements the shared counter. While the counter is above zero, the run shows the count on the
 * scan button and reposts itself one second later. At zero it starts a FastBle scan, whose
 * callbacks fill the activity's device list and switch the views between scanning and idle. The
 * caller sets the counter and posts the first run.
 */
package com.veldevel.neteasevisualization.activity.ymkd

import android.os.Handler
import android.view.View
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import java.util.concurrent.atomic.AtomicReference

/**
 * Countdown runnable that ticks once per second on the handler and starts a BLE scan when the
 * counter reaches zero; i must be non-null when run.
 */
class CageCardReportActivityScanCountdown(private val i: AtomicReference<Int?>, private val handler: Handler, private val activity: CageCardReportActivity) : Runnable {
    override fun run() {
        // Throws if i holds null.
        i.set(i.get()!! - 1) //让i递减
        // For example, starting at 3, the runs show 2 and then 1, and the third run reaches 0 and
        // scans. A counter that starts at 0 or below goes negative and keeps counting without ever
        // scanning.
        if (i.get()==0){
            // Drops any still-queued tick of this runnable so the scan is started only once per
            // countdown.
            handler.removeCallbacks(this)
            //开始扫描
            BleManager.getInstance().scan(object : BleScanCallback() {
                // The views switch to scanning mode whatever success reports.
                override fun onScanStarted(success: Boolean) {
                    // Clears the previous result list so each scan starts empty.
                    activity.mData.removeAll(activity.mData)
                    activity.scanBtn.text = "停止扫描"
                    activity.progressBar.visibility=View.VISIBLE
                    activity.bottomView.visibility=View.GONE
                    activity.cellView.visibility=View.GONE
                    activity.allSelectBtn.visibility=View.GONE
                }

                // Each found device is added as unselected, and a null bleDevice is skipped.
                override fun onScanning(bleDevice: BleDevice?) {
                    bleDevice?.let { it1 ->
                        activity.mData.add(CageCardReportActivity.MyBleDevice(it1.name,it1.mac,false))
                        // A fresh copy is handed to the adapter, so later additions to mData do
                        // not change the list it shows.
                        activity.adapter.setNewInstance(activity.mData.toMutableList())
                    }
                }

                // Restores the idle layout, reversing what onScanStarted changed.
                override fun onScanFinished(scanResultList: MutableList<BleDevice>?) {
                    activity.scanBtn.text = "开始扫描"
                    activity.progressBar.visibility=View.GONE
                    activity.bottomView.visibility=View.VISIBLE
                    activity.cellView.visibility=View.VISIBLE
                    activity.allSelectBtn.visibility=View.VISIBLE
                }
            })
        }else{
            // While counting, the button shows the seconds left, e.g. 3, 2, 1.
            activity.scanBtn.setText(i.get().toString())
            handler.postDelayed(this, 1000) //1000为时间间隔
        }
    }
}
