/*
 * Handles a quality-check task count response for MainPageFragment. It reads data.total from the
 * JSON body, writes it into the qcTaskNCount field picked by the inspect type passed in, and
 * refreshes the main adapter. Each instance serves one inspect type, so each of the five counts is
 * filled only by its own listener.
 */
package com.veldevel.neteasevisualization.fragment

import com.veldevel.neteasevisualization.request.RequestSingleton
import org.json.JSONObject

/**
 * Stores the total for one quality-check inspect type (1 to 5) on the main page fragment and
 * redraws its list; other types are ignored.
 */
class MainPageFragmentQcTaskCountListener(type: Int, fragment: MainPageFragment) :
    RequestSingleton.OnRequestListener {
    private var inspectType: Int = type
    private var fragment: MainPageFragment = fragment

    override fun onSuccess(jsonObject: JSONObject?) {
        val responseObject = jsonObject?.getJSONObject("data")
        // A missing body or "data" object counts as zero; a missing "total" key throws instead.
        val total: Int = responseObject?.getInt("total") ?: 0
        when (inspectType) {
            1 -> fragment.qcTask1Count = total
            2 -> fragment.qcTask2Count = total
            3 -> fragment.qcTask3Count = total
            4 -> fragment.qcTask4Count = total
            5 -> fragment.qcTask5Count = total
        }
        // The adapter is notified even when the type matched no branch, which redraws the list
        // with its counts unchanged.
        fragment.mainAdapter.notifyDataSetChanged()
    }

    /**
     * Errors and failures leave the previous count unchanged.
     */
    override fun onException() {
        return
    }

    override fun onFailed(jsonObject: JSONObject?) {
        return
    }
}
