// Stand-in for JetpackMvvm's BaseViewModel (the library is not served).
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {
    /** The loading dialog's message while a request asked for one runs; null once it is over. */
    val loadingChange = MutableLiveData<String?>()
}
