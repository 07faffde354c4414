/*
 * Sets up process-wide services when the application starts: MMKV storage, the static App
 * reference, preferences, toasts whose length comes from saved settings, app-scoped ViewModels,
 * LoadSir page states, the file downloader, crash recovery, ObjectBox and the TBS web kernel. The
 * companion's lateinit fields are filled in onCreate and read by the top-level lazy appViewModel
 * and eventViewModel. Those lazies must not be touched before onCreate has run.
 */
package com.veldevel.neteasevisualization.app

import android.app.Application
import android.content.Context
import android.util.Log

import cat.ereza.customactivityoncrash.config.CaocConfig

import com.hjq.toast.ActivityToast
import com.hjq.toast.ToastStrategy
import com.hjq.toast.ToastUtils
import com.hjq.toast.config.IToast
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.liulishuo.filedownloader.FileDownloader
import com.tencent.mmkv.MMKV
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsListener
import com.veldevel.neteasevisualization.activity.SplashActivity
import com.veldevel.neteasevisualization.app.weight.loadCallback.EmptyCallback
import com.veldevel.neteasevisualization.app.weight.loadCallback.ErrorCallback
import com.veldevel.neteasevisualization.app.weight.loadCallback.LoadingCallback
import com.veldevel.neteasevisualization.db.ObjectBox
import com.veldevel.neteasevisualization.util.PrefUtil

import androidx.multidex.MultiDex

import me.hgj.jetpackmvvm.base.BaseApp
import me.hgj.jetpackmvvm.demo.app.event.AppViewModel
import me.hgj.jetpackmvvm.demo.app.event.EventViewModel

open class App : BaseApp() {
    override fun onCreate() {
        super.onCreate()

        MMKV.initialize(filesDir.absolutePath + "/mmkv")
        instance = this
        PrefUtil.init(this)
        //Toast初始化
        ToastUtils.init(this, object : ToastStrategy() {
            override fun createToast(application: Application): IToast {
                // The duration is stored in seconds with a default of 2; short and long toasts
                // both use it.
                val toastDuration = getSharedPreferences("SystemSetting", Context.MODE_PRIVATE).getInt("ToastDuration", 2)
                val iToast = super.createToast(application)
                if (iToast is ActivityToast) {
                    // Seconds are turned into milliseconds, so a stored 3 gives 3000 ms. Toasts
                    // that are not an ActivityToast keep their own durations.
                    iToast.setShortDuration(toastDuration * 1000)
                    iToast.setLongDuration(toastDuration * 1000)
                }
                return iToast
            }
        })

        //从 App 的全局作用域获取 ViewModel
        eventViewModelInstance = getAppViewModelProvider().get(EventViewModel::class.java)
        // Both ViewModels come from the app-wide provider, so each reader of the companion fields
        // gets the same instances for the life of the process.
        appViewModelInstance = getAppViewModelProvider().get(AppViewModel::class.java)

        MultiDex.install(this)

        // Loading, error and empty states are registered once. With SuccessCallback as the
        // default, a page managed by LoadSir starts out showing its own content.
        LoadSir.beginBuilder()
            .addCallback(LoadingCallback())
            .addCallback(ErrorCallback())
            .addCallback(EmptyCallback())
            .setDefaultCallback(SuccessCallback::class.java)
            .commit()

        applicationContext.getPackageName()

        //在application 的 onCreate 方法中调用
        FileDownloader.setupOnApplicationOnCreate(this)


        // On a crash the app restarts at SplashActivity without error details or a restart button.
        // Silent background mode keeps crashes that happen while in the background from showing an
        // error screen.
        CaocConfig.Builder.create()
            .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
            .enabled(true)
            .showErrorDetails(false)
            .showRestartButton(false)
            .logErrorOnRestart(false)
            .trackActivities(true)
            .minTimeBetweenCrashesMs(2000)
            .restartActivity(SplashActivity::class.java)
            .apply()


        // 关闭 Android P 及以上的隐藏 API 警告弹窗
        closeAndroidPDialog()

        // Init ObjectBox
        ObjectBox.init(this)

        // TBS setup runs last, after storage and crash handling are ready; its callbacks arrive
        // later and only log.
        initTBS()

    }


    private fun initTBS() {
        /* 设置允许移动网络下进行内核下载 */
        QbSdk.setDownloadWithoutWifi(true);

        /* SDK内核初始化周期回调 */
        QbSdk.initX5Environment(this, object : QbSdk.PreInitCallback {

            override fun onViewInitFinished(arg0: Boolean) {
                Log.e("TBS", "===TBS onViewInitFinished === $arg0")
            }

            override fun onCoreInitFinished() {
                Log.e("TBS", "---------TBS onCoreInitFinished---------")
            }
        })

        /* 监听内核下载的过程 */
        QbSdk.setTbsListener(object : TbsListener {

            /**
             * 下载完成
             * @param i 状态码
             */
            override fun onDownloadFinish(i: Int) {
                Log.e("TBS", "=== on download finish $i")
            }

            /**
             * 安装完成
             * @param i 状态码
             */
            override fun onInstallFinish(i: Int) {
                Log.e("TBS", "=== on install finish $i")
            }

            /**
             * 下载进度监听
             */
            override fun onDownloadProgress(i: Int) {
                Log.e("tag", "=== on download progress $i")
            }
        })
    }

    //通过反射关闭 Android P 及以上的隐藏 API 警告弹窗
    private fun closeAndroidPDialog() {
        // Runs only when SDK_INT is above 28. Each reflective step has its own try, so a failure
        // in the first does not skip the second, and any exception is printed and swallowed so
        // startup goes on.
        if (android.os.Build.VERSION.SDK_INT > 28) {
            try {
                val aClass = Class.forName("android.content.pm.PackageParser\$Package")
                val declaredConstructor = aClass.getDeclaredConstructor(
                    String::class.java
                )
                declaredConstructor.isAccessible = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                val cls = Class.forName("android.app.ActivityThread")
                val declaredMethod = cls.getDeclaredMethod("currentActivityThread")
                declaredMethod.isAccessible = true
                // currentActivityThread is static, so it is invoked with a null receiver. Setting
                // mHiddenApiWarningShown to true on the returned object leaves the framework
                // treating the warning as already shown.
                val activityThread = declaredMethod.invoke(null)
                val mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown")
                mHiddenApiWarningShown.isAccessible = true
                mHiddenApiWarningShown.setBoolean(activityThread, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * Reading any of these lateinit fields before onCreate assigns it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: App
        lateinit var eventViewModelInstance: EventViewModel
        lateinit var appViewModelInstance: AppViewModel
    }

}
