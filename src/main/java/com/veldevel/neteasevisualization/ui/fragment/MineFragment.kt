/*
 * Shows the signed-in account name and handles logout for this screen. Tapping the logout button
 * asks the view model to log out, and the observer on its logout result runs one local teardown
 * whether the request succeeds or fails. That teardown clears stored cookies, the cached user and
 * the shared user value, finishes the activities and then opens the login screen. Loading feedback
 * from the base class goes to a progress HUD.
 */
package com.veldevel.neteasevisualization.ui.fragment

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.activity.LoginActivity
import com.veldevel.neteasevisualization.app.appViewModel
import com.veldevel.neteasevisualization.app.network.NetworkApi
import com.veldevel.neteasevisualization.app.util.CacheUtil
import com.veldevel.neteasevisualization.databinding.FragmentMineBinding
import com.veldevel.neteasevisualization.viewmodel.request.RequestCommonViewModel
import me.hgj.jetpackmvvm.base.fragment.BaseVmVbFragment
import me.hgj.jetpackmvvm.ext.parseState

/**
 * desc   : 我的Fragment
 */
class MineFragment : BaseVmVbFragment<RequestCommonViewModel,FragmentMineBinding>() {

    /**
     * Built on first use, so the fragment's context is read then rather than when the fragment is
     * constructed.
     */
    private val kProgressHUD: KProgressHUD by lazy { KProgressHUD.create(context) }

    override fun dismissLoading() {
        kProgressHUD.dismiss()
    }

    override fun showLoading(message: String) {
        kProgressHUD.setLabel(message)
        kProgressHUD.show()
    }

    override fun lazyLoadData() {
    }

    override fun createObserver() {
        with(mViewModel.loginOutResult) {
            observe(this@MineFragment) {
                // The success and error callbacks both run the same teardown, so a failed logout
                // request still signs the user out locally.
                parseState(
                    it,
                    {
                        outLoginAndClearLocalDataShowLoginUI()
                    },
                    {
                        outLoginAndClearLocalDataShowLoginUI()
                    }
                )
            }
        }
    }

    fun outLoginAndClearLocalDataShowLoginUI() {
        //清空cookie
        NetworkApi.INSTANCE.cookieJar.clear()
        //清空用户数据
        CacheUtil.setUser(null)
        appViewModel.userInfo.value=null
        // Finishing the activities before starting the login screen means back navigation cannot
        // return to screens that assumed a signed-in user.
        ActivityUtils.finishAllActivities()
        //跳转到登录页
        startActivity(Intent(context, LoginActivity::class.java))
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The name is read once when the view is set up; a later change to userInfo does not
        // update this label, and a null user leaves it blank.
        mViewBind.accountNameTv.text= appViewModel.userInfo.value?.name
        mViewBind.loginOutBtn.setOnClickListener {
            mViewModel.loginOut()
        }
    }



}
