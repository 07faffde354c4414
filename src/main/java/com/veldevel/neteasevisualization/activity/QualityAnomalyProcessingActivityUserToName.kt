/*
 * Stateless singleton mapper from UserInfoBean to its name, usable directly as a (UserInfoBean) ->
 * CharSequence argument.
 */
package com.veldevel.neteasevisualization.activity

import com.veldevel.neteasevisualization.bean.UserInfoBean

/**
 * 取用户名称
 */
internal object QualityAnomalyProcessingActivityUserToName : (UserInfoBean) -> CharSequence {
    /**
     * Maps a user to its name, for joining the selected users into one string.
     */
    override fun invoke(it: UserInfoBean): CharSequence {
        return it.name
    }
}
