/*
 * Stand-in for the Speedata UHF reader's SpdInventoryData (the library is not served): one tag read, with the EPC
 * in hex that UHFManager.deliver was given.
 */
package com.speedata.libuhf.bean;

public class SpdInventoryData {
    private final String epc;

    public SpdInventoryData(String epc) {
        this.epc = epc;
    }

    public String getEpc() {
        return epc;
    }
}
