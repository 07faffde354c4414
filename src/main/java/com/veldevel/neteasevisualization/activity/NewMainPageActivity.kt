/*
 * Hosts the app's four main tabs and runs the startup tasks. onCreate builds the pager, wires tab
 * clicks and label colouring, registers on EventBus, asks the presenter for a version check and
 * requests a Huawei push token. The presenter answers through the IMainPageIssueView callbacks,
 * and resultCheckVersion may show an update dialog that starts an APK download. Token uploads are
 * triggered by PushDeviceCallback events delivered on the main thread to onPushToken. The EventBus
 * registration made in onCreate is undone in onDestroy, so the two must stay paired.
 */
package com.veldevel.neteasevisualization.activity

import android.graphics.Color
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.azhon.appupdate.config.UpdateConfiguration
import com.azhon.appupdate.manager.DownloadManager
import com.blankj.utilcode.util.AppUtils
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.adapter.CommonFragmentAdapter
import com.veldevel.neteasevisualization.bean.NewVersionBean
import com.veldevel.neteasevisualization.databinding.ActivityNewMainPageBinding
import com.veldevel.neteasevisualization.db.UserDataHelper
import com.veldevel.neteasevisualization.fragment.MainPageFragment
import com.veldevel.neteasevisualization.fragment.NewChartPageFragment
import com.veldevel.neteasevisualization.fragment.NewMessagePageFragment
import com.veldevel.neteasevisualization.fragment.NewMyHomePageFragment
import com.veldevel.neteasevisualization.fragment.NewVersionDialogFragment
import com.veldevel.neteasevisualization.interfaces.IMainPageIssueView
import com.veldevel.neteasevisualization.presenter.MainPageIssuePresenter
import com.veldevel.neteasevisualization.util.BRAND_HUAWEI_0
import com.veldevel.neteasevisualization.util.BRAND_OPPO_3
import com.veldevel.neteasevisualization.util.BRAND_XIAOMI_1
import com.veldevel.neteasevisualization.util.PushDeviceCallback
import com.veldevel.neteasevisualization.util.PushUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The main page: four tabs over a ViewPager (app centre, messages, charts, my page). On open it
 * checks for a newer app version and uploads the device's push token.
 */
class NewMainPageActivity : BaseActivity(), IMainPageIssueView {
    private lateinit var binding: ActivityNewMainPageBinding
    /**
     * Built in onCreate with this activity as its view, so its results come back through the
     * result callbacks below.
     */
    private lateinit var presenter: MainPageIssuePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewMainPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val fragments = listOf<Fragment>(MainPageFragment(), NewMessagePageFragment(), NewChartPageFragment(), NewMyHomePageFragment())
        val titles = arrayOf("应用", "消息", "看板", "我的")
        binding.mainPageViewPager.adapter = CommonFragmentAdapter(supportFragmentManager, fragments, titles)
        // With four fragments this keeps the other three pages alive, so switching tabs never
        // recreates a page.
        binding.mainPageViewPager.offscreenPageLimit = fragments.size - 1
        val tabs = listOf(binding.tabItem1, binding.tabItem2, binding.tabItem3, binding.tabItem4)
        val texts = listOf(binding.mainPageMainTab1Text, binding.mainPageMainTab2Text, binding.mainPageMainTab3Text, binding.mainPageMainTab4Text)
        // The tab index matches the pager position: tab 0 shows the first fragment, and so on.
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { binding.mainPageViewPager.currentItem = index } }
        // Recolours the labels on every page change, whether the change came from a swipe or a tab
        // click.
        binding.mainPageViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                texts.forEachIndexed { index, text ->
                    text.setTextColor(if (index == position) getColor(R.color.color_main_blue) else Color.GRAY)
                }
            }
        })
        texts.forEachIndexed { index, text -> text.text = titles[index] }
        // The page listener only fires on later changes, so the first tab's highlight is set by
        // hand here.
        texts.forEachIndexed { index, text -> text.setTextColor(if (index == 0) getColor(R.color.color_main_blue) else Color.GRAY) }

        // Lets onPushToken receive PushDeviceCallback events until onDestroy unregisters.
        EventBus.getDefault().register(this)
        presenter = MainPageIssuePresenter(this, this)
        presenter.requestCheckVersion()
        // Only a Huawei token is requested here, though onPushToken also handles Xiaomi and OPPO
        // tokens.
        PushUtils.getHuaweiPushToken(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * A push SDK handed over this device's token: it goes to the server for the logged-in user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPushToken(callback: PushDeviceCallback) {
        // The push token is uploaded together with the session token of the last stored user.
        val token = UserDataHelper.getInstance().lastUser.token
        // Any other device type is ignored, and nothing is uploaded.
        when (callback.deviceType) {
            BRAND_HUAWEI_0 -> presenter.requestUploadHuaWeiToken(callback.pushToken, token)
            BRAND_XIAOMI_1 -> presenter.requestUploadXiaoMiToken(callback.pushToken, token)
            BRAND_OPPO_3 -> presenter.requestUploadOppOToken(callback.pushToken, token)
        }
    }

    /**
     * The dialog appears only when the check succeeded, a pdaVersion came back, and that version
     * is newer than the installed version name.
     */
    override fun resultCheckVersion(ischeck: Boolean, message: String?, newVersionBean: NewVersionBean?) {
        val latest = newVersionBean?.pdaVersion
        if (!ischeck || latest.isNullOrEmpty()) {
            return
        }
        // An equal or newer installed version returns early. For example, installed 1.2.10 against
        // latest 1.2.9 compares 10 with 9, so no dialog is shown.
        if (compareVersions(AppUtils.getAppVersionName(), latest) >= 0) {
            return
        }
        val dialog = NewVersionDialogFragment()
        dialog.arguments = Bundle().apply {
            putString("msg", newVersionBean.pdaInfo ?: "")
            // needUpdate reaches the dialog, and on download it also marks the upgrade as forced.
            putBoolean("needUpdate", newVersionBean.isNeedUpdate)
        }
        dialog.setListener(object : NewVersionDialogFragment.OnNewVersionOperationListener {
            override fun onCancel() {
            }

            override fun onDownload() {
                val configuration = UpdateConfiguration()
                configuration.setForcedUpgrade(newVersionBean.isNeedUpdate)
                DownloadManager.getInstance(this@NewMainPageActivity)
                    .setApkUrl(newVersionBean.downloadUrl)
                    .setApkName("${getString(R.string.app_name)}.apk")
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setConfiguration(configuration)
                    .setApkVersionCode(Int.MAX_VALUE)
                    .setApkDescription(newVersionBean.pdaInfo)
                    .setApkVersionName(latest)
                    .download()
            }
        })
        dialog.show(supportFragmentManager, "newVersion")
    }

    /**
     * The upload results below are not acted on; success and failure both leave the screen
     * unchanged.
     */
    override fun resultUploadToken(ischeck: Boolean, message: String?) {
    }

    override fun resultUploadXMToken(ischeck: Boolean, message: String?) {
    }

    override fun resultUploadOPPOToken(ischeck: Boolean, message: String?) {
    }

    /**
     * Compares dotted versions part by part as numbers. 1.10 against 1.9 is positive, and a
     * missing part counts as 0, so 1.2 equals 1.2.0.
     */
    private fun compareVersions(a: String, b: String): Int {
        // Only the leading digits of each part count: 2beta reads as 2, while rc1, or digits too
        // long for an Int, become 0.
        val x = a.split(".").map { part -> part.trim().takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
        val y = b.split(".").map { part -> part.trim().takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }
}
