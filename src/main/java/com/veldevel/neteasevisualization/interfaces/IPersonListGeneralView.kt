/*
 * Declares person-list results: users grouped by String key, execution groups grouped by String
 * key, and a flat UserInfoBean list. Unlike most result interfaces here, the data parameters are
 * non-null, so a value must be passed even when isSuccess is false.
 */
package com.veldevel.neteasevisualization.interfaces

import com.veldevel.neteasevisualization.bean.ExecutionGroupBean
import com.veldevel.neteasevisualization.bean.UserInfoBean

interface IPersonListGeneralView {
    fun resultPersonListData(
        isSuccess: Boolean,
        data: Map<String, List<UserInfoBean>>,
        message: String
    )
    fun resultExecutionGroupListData(
        isSuccess: Boolean,
        data: Map<String, List<ExecutionGroupBean>>,
        message: String
    )
    fun resultExecutionGroupUser(
        isSuccess: Boolean,
        data: List<UserInfoBean>,
        message: String
    )
}
