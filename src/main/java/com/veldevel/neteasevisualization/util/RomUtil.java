package com.veldevel.neteasevisualization.util;

import com.blankj.utilcode.util.RomUtils;

/**
 * Which vendor system the device runs, for the push service that goes with it.
 */
public final class RomUtil {
    private RomUtil() {
    }

    /** Huawei's EMUI (HMS push). */
    public static boolean isEmui() {
        return RomUtils.isHuawei();
    }

    /** Xiaomi's MIUI (Mi push). */
    public static boolean isMiui() {
        return RomUtils.isXiaomi();
    }
}
