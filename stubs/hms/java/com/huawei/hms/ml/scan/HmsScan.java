/*
 * Stand-in for HMS Scan Kit's HmsScan (the HMS SDK is not served): one code read by RemoteView, holding the text
 * a test or a person gave it.
 */
package com.huawei.hms.ml.scan;

public class HmsScan {
    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int CODE128_SCAN_TYPE = 2;

    private final String originalValue;

    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    @Override
    public String toString() {
        return "HmsScan{" + originalValue + "}";
    }
}
