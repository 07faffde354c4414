// Stand-in for AppViewModel from JetpackMvvm's demo app (in no artifact): the app-scoped state the
// screens share. It holds the app's UserInfo, so it compiles with the app, not alone.
package me.hgj.jetpackmvvm.demo.app.event

import androidx.lifecycle.MutableLiveData
import com.veldevel.neteasevisualization.data.model.bean.UserInfo
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class AppViewModel : BaseViewModel() {
    /** The signed-in user; null after logging out. */
    val userInfo = MutableLiveData<UserInfo?>()
}
