/*
 * Stand-in for the Speedata UHF reader's OnSpdInventoryListener (the library is not served): gets the tags the
 * reader reads (see UHFManager.deliver).
 */
package com.speedata.libuhf.interfaces;

import com.speedata.libuhf.bean.SpdInventoryData;

public interface OnSpdInventoryListener {
    void getInventoryData(SpdInventoryData data);

    void onInventoryStatus(int status);
}
