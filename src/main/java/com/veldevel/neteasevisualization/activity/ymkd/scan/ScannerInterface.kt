package com.veldevel.neteasevisualization.activity.ymkd.scan

import android.content.Context

/**
 * The PDA's laser scanner service (a device, not built in). setOutputMode(1) asks it to hand each
 * decoded code to the app as the "com.speedata.showdecodedata" broadcast (extra "message"), 0 ends
 * that. Without the device nothing is decoded; a test delivers a code by sending that broadcast.
 */
class ScannerInterface(context: Context) {
    /**
     * Mode 1 turns the decoded-code broadcast on and 0 turns it off. Codes arrive only through
     * that broadcast.
     */
    fun setOutputMode(mode: Int) {
    }
}
