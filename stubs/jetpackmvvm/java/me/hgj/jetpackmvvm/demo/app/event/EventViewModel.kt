// Stand-in for EventViewModel from JetpackMvvm's demo app (in no artifact): the app-scoped holder of
// cross-screen events, of which the app uses none yet.
package me.hgj.jetpackmvvm.demo.app.event

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class EventViewModel : BaseViewModel()
