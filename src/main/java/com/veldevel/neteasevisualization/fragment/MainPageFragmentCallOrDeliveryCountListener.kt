/*
 * Receives the result of a count request for MainPageFragment and stores the integer under "data"
 * as either processCallCount or processDeliveryCount, chosen by the type given at construction. It
 * then redraws the fragment's list so the new number shows.
 */
package com.veldevel.neteasevisualization.fragment

import com.veldevel.neteasevisualization.request.RequestSingleton
import org.json.JSONObject

/**
 * Type 1 updates the call count; every other type updates the delivery count.
 */
class MainPageFragmentCallOrDeliveryCountListener(type: Int, fragment: MainPageFragment) :
    RequestSingleton.OnRequestListener {
    private var type: Int = type
    private var fragment: MainPageFragment = fragment

    override fun onSuccess(jsonObject: JSONObject?) {
        if (type == 1) {
            // "data" holds the count itself; a null response gives zero, but a missing key throws.
            fragment.processCallCount = jsonObject?.getInt("data") ?: 0
        } else {
            fragment.processDeliveryCount = jsonObject?.getInt("data") ?: 0
        }

        fragment.mainAdapter.notifyDataSetChanged()
    }

    /**
     * Exceptions and failures are ignored, so the previously shown count stays on screen.
     */
    override fun onException() {
        return
    }

    override fun onFailed(jsonObject: JSONObject?) {
        return
    }
}
