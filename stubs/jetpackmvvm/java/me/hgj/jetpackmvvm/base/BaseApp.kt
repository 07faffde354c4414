// Stand-in for JetpackMvvm's BaseApp and appContext (the library is not served): an Application that
// owns a ViewModelStore for app-scoped view models and publishes itself as appContext.
package me.hgj.jetpackmvvm.base

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** The running application; set when BaseApp.onCreate starts. */
lateinit var appContext: Application
    private set

open class BaseApp : Application(), ViewModelStoreOwner {
    override val viewModelStore = ViewModelStore()

    override fun onCreate() {
        super.onCreate()
        appContext = this
    }

    /** View models from this provider live as long as the process. */
    fun getAppViewModelProvider() =
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this))
}
