/*
 * Stand-in for the realid RFID library's MyLib (a vendor JNI library, not served; it drives RFID hardware).
 * The app only creates it when it starts and calls nothing on it, so there is no reader to open and no tag to hand
 * on; a test needs nothing from it.
 */
package realid.rfidlib;

import android.content.Context;

public class MyLib {
    public MyLib(Context context) {
    }
}
