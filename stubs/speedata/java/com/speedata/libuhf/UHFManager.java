/*
 * Stand-in for the Speedata UHF reader's UHFManager (the library is not served; it drives UHF hardware).
 * getUHFService gives one reader until closeUHFService. A test puts a tag in front of it with
 * UHFManager.deliver("<EPC in hex>"): while the reader is open and taking inventory (openDev, then inventoryStart,
 * until inventoryStop or closeDev), its listener gets an SpdInventoryData with that EPC on the caller's thread and
 * deliver returns true; otherwise the tag is not read and deliver returns false. The app starts inventory on a
 * thread of its own, so a test may need to retry deliver until it returns true.
 */
package com.speedata.libuhf;

import android.content.Context;

import com.speedata.libuhf.bean.SpdInventoryData;
import com.speedata.libuhf.interfaces.OnSpdInventoryListener;

public class UHFManager {
    private static Reader reader;

    public static synchronized IUHFService getUHFService(Context context) {
        if (reader == null) reader = new Reader();
        return reader;
    }

    public static synchronized void closeUHFService() {
        if (reader != null) reader.closeDev();
        reader = null;
    }

    public static boolean deliver(String epc) {
        Reader r;
        synchronized (UHFManager.class) {
            r = reader;
        }
        OnSpdInventoryListener listener = r == null ? null : r.listener;
        if (listener == null || !r.inventory) return false;
        listener.getInventoryData(new SpdInventoryData(epc));
        return true;
    }

    private static class Reader implements IUHFService {
        volatile OnSpdInventoryListener listener;
        volatile boolean open;
        volatile boolean inventory;

        @Override
        public void setOnInventoryListener(OnSpdInventoryListener listener) {
            this.listener = listener;
        }

        @Override
        public void openDev() {
            open = true;
        }

        @Override
        public void closeDev() {
            inventory = false;
            open = false;
        }

        @Override
        public void inventoryStart() {
            inventory = open;
        }

        @Override
        public void inventoryStop() {
            inventory = false;
        }
    }
}
