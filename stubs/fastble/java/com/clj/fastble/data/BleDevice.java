/*
 * Stand-in for FastBle's BleDevice (the library is not served): a device in range, added by a test through
 * BleManager.addDevice.
 */
package com.clj.fastble.data;

public class BleDevice {
    private final String name;
    private final String mac;

    public BleDevice(String name, String mac) {
        this.name = name;
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }
}
