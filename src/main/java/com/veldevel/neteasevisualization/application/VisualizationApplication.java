/*
 * Application subclass, built on MultiDexApplication, that prepares shared services when the
 * process starts. onCreate lets the superclass run first. It then initialises ObjectBox and
 * PrefUtil with the application context, sets up FileDownloader, and registers a global LoadSir
 * builder with loading, error and empty callbacks, with SuccessCallback as the default state. Two
 * private helpers hold further setup: one configures the Tencent TBS X5 web core with listeners
 * that only log, and the other uses reflection to suppress the hidden-API warning dialog on newer
 * Android versions.
 */
package com.veldevel.neteasevisualization.application;

import android.os.Build;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadSir;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;
import com.veldevel.neteasevisualization.app.weight.loadCallback.EmptyCallback;
import com.veldevel.neteasevisualization.app.weight.loadCallback.ErrorCallback;
import com.veldevel.neteasevisualization.app.weight.loadCallback.LoadingCallback;
import com.veldevel.neteasevisualization.db.ObjectBox;
import com.veldevel.neteasevisualization.util.PrefUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class VisualizationApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        // Both receive the Application itself as context, which outlives every activity.
        ObjectBox.init(this);
        PrefUtil.init(this);

        // FileDownloader's setup method is meant to be called from Application.onCreate, so it
        // sits here rather than in a screen.
        FileDownloader.setupOnApplicationOnCreate(this);

        // 注册 loadsir
        LoadSir.beginBuilder()
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())
                .setDefaultCallback(SuccessCallback.class)
                .commit();
    }

    /**
     * 腾讯TBS 初始化
     */
    private void initTBS() {
        // 允许非wifi网络下载内核
        QbSdk.setDownloadWithoutWifi(true);

        // Both callbacks below only write to the log, so no other code depends on when X5
        // initialisation finishes.
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功
                Log.e("TBS", "===TBS onViewInitFinished === " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
                Log.e("TBS", "---------TBS onCoreInitFinished---------");
            }
        });

        // Download, install and progress events each arrive as an int and are only logged. The
        // listener takes effect once it is registered with setTbsListener below.
        TbsListener listener = new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                // 下载完成监听
                Log.e("TBS", "=== on download finish " + i);
            }

            @Override
            public void onInstallFinish(int i) {
                // 安装完成监听
                Log.e("TBS", "=== on install finish " + i);
            }

            @Override
            public void onDownloadProgress(int i) {
                // 下载进度监听
                Log.e("tag", "=== on download progress " + i);
            }
        };
        QbSdk.setTbsListener(listener);

    }


    /**
     * 通过反射关闭 隐藏 api 的 警告弹窗
     */
    private void closeAndroidPDialog() {
        // SDK_INT above 28 means Android 10 (API 29) and later; earlier versions skip both blocks.
        if (Build.VERSION.SDK_INT > 28) {
            try {
                // The '$' names the nested Package class inside PackageParser. Any lookup or
                // access failure is caught and printed, so startup continues.
                Class clazz = Class.forName("android.content.pm.PackageParser$Package");
                Constructor constructor = clazz.getDeclaredConstructor(String.class);
                constructor.setAccessible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (Build.VERSION.SDK_INT > 28) {
            try {
                Class cls = Class.forName("android.app.ActivityThread");
                // currentActivityThread is static, which is why it is invoked with a null receiver
                // to obtain the running ActivityThread instance.
                Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
                declaredMethod.setAccessible(true);
                Object activityThread = declaredMethod.invoke(null);
                // The flag is set on the instance returned by invoke, so this step must follow it.
                // If the field does not exist, the exception is caught and printed.
                Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
                mHiddenApiWarningShown.setAccessible(true);
                mHiddenApiWarningShown.setBoolean(activityThread, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
