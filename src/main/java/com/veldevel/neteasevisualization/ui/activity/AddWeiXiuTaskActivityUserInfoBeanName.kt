/*
 * Stateless function object that returns the user's name unchanged, as the transform used when
 * chosen users are joined into text.
 */
package com.veldevel.neteasevisualization.ui.activity

import com.veldevel.neteasevisualization.bean.UserInfoBean

/**
 * Maps a chosen user to the text joined for display.
 */
object AddWeiXiuTaskActivityUserInfoBeanName : Function1<UserInfoBean, CharSequence> {
    override fun invoke(it: UserInfoBean): CharSequence {
        return it.name
    }
}
