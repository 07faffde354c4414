/*
 * Singleton wrapper around a UHF RFID reader. createRfid obtains the service only on device models
 * containing "sd55" (any case) and installs a listener that converts a tag's EPC with ToolUtils
 * and hands it to the caller. start opens the device and begins inventory on a new thread that
 * runs its own Looper. stop ends inventory, closes the device and quits that Looper. A tag
 * accepted by the listener calls stop itself, so start must be called again before the next read.
 */
package com.veldevel.neteasevisualization.activity.ymkd

import android.content.Context
import android.os.Looper

import com.blankj.utilcode.util.DeviceUtils
import com.speedata.libuhf.IUHFService
import com.speedata.libuhf.UHFManager
import com.speedata.libuhf.bean.SpdInventoryData
import com.speedata.libuhf.interfaces.OnSpdInventoryListener
import com.veldevel.neteasevisualization.util.ToolUtils

object RFIDService {

    /**
     * Stays null on other models or if creation throws; start and stop then do nothing because of
     * the safe calls.
     */
    private var iuhfService: IUHFService? = null

    /**
     * Written on the worker thread in start and read and cleared in stop from whichever thread
     * calls it, so the field is volatile.
     */
    @Volatile
    private var workerLooper: Looper? = null

    fun createRfid(context: Context, listener: (String) -> Unit): IUHFService? {
        val deviceName = DeviceUtils.getModel()
        if (deviceName.contains("sd55", true)) {
            try {
                iuhfService = UHFManager.getUHFService(context)

                iuhfService?.setOnInventoryListener(object : OnSpdInventoryListener {
                    override fun getInventoryData(p0: SpdInventoryData?) {
                        // EPC strings longer than 16 characters are skipped and inventory keeps
                        // running. A null EPC counts as length 0 and is not skipped.
                        if ((p0?.epc?.length ?: 0) > 16) {
                            return
                        }
                        val result = ToolUtils.convertHexToString(p0?.epc)
                        listener(result)
                        stop()
                    }

                    override fun onInventoryStatus(p0: Int) {

                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Returns the service stored by this call or any earlier one, so on a non-sd55 model it is
        // null unless set before.
        return iuhfService
    }

    fun start() {
        Thread {
            // The worker thread gets its own Looper, so the library can post callbacks on it;
            // loop() then keeps the thread running until stop().
            Looper.prepare()
            workerLooper = Looper.myLooper()
            iuhfService?.openDev()
            iuhfService?.inventoryStart()
            Looper.loop()
        }.start()
    }

    fun stop() {
        iuhfService?.inventoryStop()
        iuhfService?.closeDev()
        // Quitting the Looper makes loop() return, so the worker thread ends. Clearing the field
        // keeps a repeated stop harmless.
        workerLooper?.quit()
        workerLooper = null
    }
}
