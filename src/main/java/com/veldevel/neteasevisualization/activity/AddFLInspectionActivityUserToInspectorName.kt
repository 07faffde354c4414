/*
 * A singleton function object that turns a UserInfoBean into its inspectorName text. Lambda(1)
 * records an arity of one, which matches the single parameter.
 */
package com.veldevel.neteasevisualization.activity

import com.veldevel.neteasevisualization.app.util.toStr
import com.veldevel.neteasevisualization.bean.UserInfoBean

import kotlin.jvm.internal.Lambda

/**
 * Maps a user to its inspectorName, with "未知" used when toStr finds no usable value.
 */
internal object AddFLInspectionActivityUserToInspectorName:Lambda<CharSequence>(1), Function1<UserInfoBean,CharSequence> {
    override fun invoke(it: UserInfoBean): CharSequence {
        return  it.inspectorName.toStr("未知")
    }
}
