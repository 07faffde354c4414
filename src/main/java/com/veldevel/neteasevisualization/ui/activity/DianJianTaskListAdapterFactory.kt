/*
 * Builds a new DianJianTaskListAdapter on every invocation, so it can serve wherever a no-argument
 * adapter supplier is expected.
 */
package com.veldevel.neteasevisualization.ui.activity

import com.veldevel.neteasevisualization.ui.adapter.DianJianTaskListAdapter

internal object DianJianTaskListAdapterFactory : () -> DianJianTaskListAdapter {
  override fun invoke(): DianJianTaskListAdapter {
    return DianJianTaskListAdapter()
  }
}
