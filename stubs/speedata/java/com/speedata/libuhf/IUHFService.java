/*
 * Stand-in for the Speedata UHF reader's IUHFService (the library is not served; it drives UHF hardware).
 * UHFManager.getUHFService gives the stand-in reader; tags come from UHFManager.deliver.
 */
package com.speedata.libuhf;

import com.speedata.libuhf.interfaces.OnSpdInventoryListener;

public interface IUHFService {
    void setOnInventoryListener(OnSpdInventoryListener listener);

    void openDev();

    void closeDev();

    void inventoryStart();

    void inventoryStop();
}
