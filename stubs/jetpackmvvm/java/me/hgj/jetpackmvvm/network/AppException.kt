// Stand-in for JetpackMvvm's AppException (the library is not served): a failed request, with the
// server's code and message, or a code and message for a transport or parse failure.
package me.hgj.jetpackmvvm.network

class AppException(val errCode: Int, val errorMsg: String, cause: Throwable? = null) :
    Exception(errorMsg, cause)
