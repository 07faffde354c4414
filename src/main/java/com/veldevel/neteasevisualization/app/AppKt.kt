@file:JvmName("AppKt")

package com.veldevel.neteasevisualization.app

import me.hgj.jetpackmvvm.demo.app.event.AppViewModel
import me.hgj.jetpackmvvm.demo.app.event.EventViewModel

//全局返回一个 AppViewModel
val appViewModel: AppViewModel by lazy { App.appViewModelInstance }

//全局返回一个 EventViewModel
val eventViewModel: EventViewModel by lazy { App.eventViewModelInstance }
