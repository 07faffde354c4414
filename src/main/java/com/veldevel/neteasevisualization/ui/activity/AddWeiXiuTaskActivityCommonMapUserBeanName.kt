/*
 * A stateless Function1 that returns each bean's userName unchanged, which fits joinToString's
 * transform parameter.
 */
package com.veldevel.neteasevisualization.ui.activity

import com.veldevel.neteasevisualization.bean.CommonMapUserBean

/**
 * Maps a chosen user to its userName for the joined display.
 */
object AddWeiXiuTaskActivityCommonMapUserBeanName : Function1<CommonMapUserBean, CharSequence> {
    override fun invoke(it: CommonMapUserBean): CharSequence {
        return it.userName
    }
}
