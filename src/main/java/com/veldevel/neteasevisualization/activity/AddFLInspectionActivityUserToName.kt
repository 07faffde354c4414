/*
 * A stateless singleton mapper from UserInfoBean to name, typed as Function1 so it can be passed
 * wherever a one-argument function is accepted.
 */
package com.veldevel.neteasevisualization.activity

import com.veldevel.neteasevisualization.bean.UserInfoBean

import kotlin.jvm.internal.Lambda

/**
 * Maps a user to its name for joining selected users into display text.
 */
internal object AddFLInspectionActivityUserToName : Lambda<CharSequence>(1), Function1<UserInfoBean,CharSequence> {
    override fun invoke(it: UserInfoBean): CharSequence {
       return  it.name
    }
}
