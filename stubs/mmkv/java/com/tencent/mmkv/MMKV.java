// Stand-in for MMKV (the served AAR's native library does not load on a JVM): only initialize, the one
// member the app calls.
package com.tencent.mmkv;

import java.io.File;

public class MMKV {
    /** Creates the storage root and returns it. */
    public static String initialize(String rootDir) {
        new File(rootDir).mkdirs();
        return rootDir;
    }
}
