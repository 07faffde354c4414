/*
 * Runs a web-based ADFS sign-in inside a WebView and turns the token it yields into a logged-in
 * session. onCreate builds the presenter and data helper, then initView clears cookies and loads
 * the login page. When a finished page's URL contains INTERCEPT_PATH, the text after its last "="
 * goes to presenter.requestSubmit. The presenter reports back through resultTokenLogin, which
 * copies the returned bean onto the last stored user, saves it and opens NewMainPageActivity with
 * signing extras. An empty token or a failed result shows a toast and closes the screen.
 */
package com.veldevel.neteasevisualization.activity.ymkd

import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.NewMainPageActivity
import com.veldevel.neteasevisualization.bean.LoginOrTokenLoginBean
import com.veldevel.neteasevisualization.db.UserDataHelper
import com.veldevel.neteasevisualization.interfaces.ymkd.IADFSLoginView
import com.veldevel.neteasevisualization.presenter.ymkd.ADFSLoginPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.PrefUtil

class ADFSLoginPageActivity : YMKDBaseActivity(), IADFSLoginView {
    /**
     * Built with this activity in both argument positions. The activity also implements
     * IADFSLoginView, whose resultTokenLogin receives the outcome of requestSubmit.
     */
    private lateinit var presenter: ADFSLoginPresenter
    private lateinit var dataHelper: UserDataHelper

    private var i = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_adfs_login)
        // Created before initView so the presenter is already set when the WebView callbacks that
        // use it start firing.
        presenter = ADFSLoginPresenter(this, this)
        dataHelper = UserDataHelper.getInstance()
        initNav()
        initView()
    }

    private lateinit var webView: WebView

    private fun initView() {
        webView = findViewById(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Both session and persistent cookies are cleared before the first load, so each visit
        // starts a new sign-in instead of reusing an earlier web session.
        CookieManager.getInstance().removeSessionCookie()
        CookieManager.getInstance().removeAllCookie()

        webView.webViewClient = object : WebViewClient() {
            // Loading the URL here and returning true keeps every link and redirect inside this
            // WebView rather than handing it to another app.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url != null) {
                    view?.loadUrl(url)
                }
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // The login callback page carries the token as the last "=" separated part of the URL
                if (url.toString().contains(INTERCEPT_PATH)) {
                    // The URL is split on every "=" and the final piece is kept; for example
                    // ".../azureLogin?token=abc" yields "abc".
                    val token = url?.split("=")?.last()
                    // A null or empty token counts as a failed login: a toast is shown and the
                    // activity closes without calling the presenter.
                    if (!token.isNullOrEmpty()) {
                        presenter.requestSubmit(token)
                    } else {
                        CustomToast.showToast(this@ADFSLoginPageActivity, "登录失败")
                        finish()
                    }
                } else {
                    super.onPageFinished(view, url)
                }
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?,
            ): WebResourceResponse? {
                Log.e("TAG", "shouldInterceptRequest: ${request?.url?.path}")
                return super.shouldInterceptRequest(view, request)
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?,
            ) {
                // Any SSL error cancels the load, so a page with a certificate problem is never
                // shown.
                handler?.cancel()
            }
        }
        // The page address is the stored "ip" preference, or the default when none is stored, with
        // URL appended directly. The preference value therefore has to end with "/" for the path
        // to join correctly.
        webView.loadUrl(PrefUtil.getDefault().getString("ip", "http://203.0.113.10/api/") + URL)
    }

    private fun initNav() {
        val navBarView = findViewById<View>(R.id.main_bar)
        val navBack = navBarView.findViewById<ImageView>(R.id.common_left)
        navBack.setOnClickListener {
            finish()
        }
        val navTitle = navBarView.findViewById<TextView>(R.id.common_title)
        navTitle.text = "ADFS登录"
    }

    companion object {
        const val URL = "app/aad/login"
        const val INTERCEPT_PATH = "azureLogin?token="
    }

    /**
     * The bean is saved as a whole first; its fields are then mirrored onto lastUser and written
     * back with updateUser. A missing id or organizationId becomes 0L, a missing jobId becomes 1,
     * and a missing isOrgLeader becomes false.
     */
    override fun resultTokenLogin(isSuccess: Boolean, loginBean: LoginOrTokenLoginBean?, messages: String?) {
        if (isSuccess) {
            UserDataHelper.getInstance().save(loginBean);
            val lastUser = UserDataHelper.getInstance().lastUser
            lastUser.token = loginBean?.token
            lastUser.nickname = loginBean?.nickName
            lastUser.email = loginBean?.email
            lastUser.userPic = loginBean?.userPic
            lastUser.roleName = loginBean?.roleName
            lastUser.userId = loginBean?.id ?: 0L
            lastUser.refreshToken = loginBean?.refreshToken
            lastUser.pushType = loginBean?.pushType
            lastUser.btnPermission = loginBean?.btnPermission
//            这里增加登录成功后将所有登陆信息保存
            lastUser.autoLogin = true
            Log.e("t", "===login job id : ${loginBean?.jobId}")
            if (loginBean?.jobId != null) {
                lastUser.jobId = loginBean.jobId
            } else lastUser.jobId = 1
            lastUser.subscriptionId = loginBean?.subscriptionId

            if (loginBean?.isOrgLeader == null) {
                lastUser.isOrgLeader = false
            } else lastUser.isOrgLeader = loginBean.isOrgLeader

            lastUser.organizationId = loginBean?.organizationId ?: 0L


            dataHelper.updateUser(lastUser)

            val i = Intent()
            i.setClass(this@ADFSLoginPageActivity, NewMainPageActivity::class.java)
            // A successful result is expected to carry a bean, because loginBean!! throws when it
            // is null. The signature, expiry time and nonce are passed on to the main page as
            // extras.
            i.putExtra("sign", loginBean!!.signature)
            i.putExtra("time", loginBean.expireTime)
            i.putExtra("nonce", loginBean.nonce)
            startActivity(i)
        } else {
            CustomToast.showToast(this@ADFSLoginPageActivity, "登录失败")
            finish()
        }
    }
}
