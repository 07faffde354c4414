// Stand-in for Matisse's CaptureStrategy (the library is not served): where a photo taken from the
// picker would be stored (public or private storage, through the FileProvider with this authority).
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
