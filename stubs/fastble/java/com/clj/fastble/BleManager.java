/*
 * Stand-in for FastBle's BleManager (the library is not served; scanning needs Bluetooth hardware). The devices in
 * range are the ones a test adds with BleManager.addDevice(name, mac) (clearDevices removes them all). scan, called
 * on the main thread as the app does, reports onScanStarted, then onScanning once for each device in range,
 * including any added while the scan runs, then onScanFinished with all of them when the rule's timeout passes or
 * cancelScan is called. A test adds devices and lets the main looper run (e.g. shadowOf(getMainLooper()).idleFor(...)).
 */
package com.clj.fastble;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BleManager {
    private static final BleManager INSTANCE = new BleManager();
    private static final List<BleDevice> IN_RANGE = new CopyOnWriteArrayList<>();

    private final List<BleDevice> found = new ArrayList<>();
    private final Runnable finish = this::finishScan;
    private BleScanRuleConfig rule = new BleScanRuleConfig.Builder().build();
    private BleScanCallback callback;
    private Handler handler;
    private boolean log;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public static void addDevice(String name, String mac) {
        BleDevice device = new BleDevice(name, mac);
        IN_RANGE.add(device);
        new Handler(Looper.getMainLooper()).post(() -> INSTANCE.report(device));
    }

    public static void clearDevices() {
        IN_RANGE.clear();
    }

    /**
     * This stub ignores the application; FastBle's init uses it to get the Bluetooth adapter that
     * scanning needs.
     */
    public void init(Application app) {
    }

    public void initScanRule(BleScanRuleConfig config) {
        rule = config;
    }

    public void enableLog(boolean enable) {
        log = enable;
    }

    public void scan(BleScanCallback callback) {
        if (this.callback != null) {
            callback.onScanStarted(false);
            return;
        }
        this.callback = callback;
        found.clear();
        handler = new Handler(Looper.getMainLooper());
        callback.onScanStarted(true);
        for (BleDevice device : IN_RANGE) handler.post(() -> report(device));
        handler.postDelayed(finish, rule.getScanTimeOut());
    }

    public void cancelScan() {
        if (callback != null) finishScan();
    }

    /** Nothing connects through this stand-in, so there is nothing to disconnect. */
    public void disconnectAllDevice() {
    }

    public void destroy() {
        if (handler != null) handler.removeCallbacksAndMessages(null);
        callback = null;
        found.clear();
    }

    private void report(BleDevice device) {
        if (callback == null || found.contains(device)) return;
        found.add(device);
        if (log) Log.d("BleManager", "found " + device.getName() + " " + device.getMac());
        callback.onScanning(device);
    }

    private void finishScan() {
        handler.removeCallbacks(finish);
        BleScanCallback done = callback;
        callback = null;
        done.onScanFinished(new ArrayList<>(found));
    }
}
