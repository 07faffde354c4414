/*
 * Sets up process-wide services once, when the Android application process starts. onCreate first
 * stores the instance in a static field so other code can reach it through getMyApp. It then
 * suppresses the hidden-API warning, sets up the ObjectBox database, configures toasts and starts
 * the X5 web kernel, and creates the MyLib instance last. The toast strategy reads its duration
 * from shared preferences each time the toast library asks it for a new toast, so a changed
 * setting takes effect for toasts made afterwards.
 */
package com.veldevel.visualization.application;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.hjq.toast.ActivityToast;
import com.hjq.toast.ToastStrategy;
import com.hjq.toast.ToastUtils;
import com.hjq.toast.config.IToast;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;
import com.veldevel.visualization.db.ObjectBox;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import realid.rfidlib.MyLib;

public class VisualizationApplication extends MultiDexApplication {
    public static boolean ifUM7Model = true;
    /**
     * Null until onCreate runs, so getMyApp returns null if it is called before the application
     * object is created.
     */
    private static VisualizationApplication myApp;
    public static ISingleAccountPublicClientApplication mSingleAccountApp;
    /**
     * Exposed both directly and through getIdataLib; it stays null until the final step of
     * onCreate, so a failure in an earlier setup step leaves it unset.
     */
    public MyLib idataLib;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other setup so getMyApp already returns this instance while the
        // remaining steps run.
        myApp = this;
        closeAndroidPDialog();
        //初始化ObjBox数据库
        ObjectBox.init(this);
        //Toast初始化
        ToastUtils.init(this, new ToastStrategy() {
            @Override
            public IToast createToast(Application application) {
                // The stored value is multiplied by 1000 below, so it is treated as seconds and
                // defaults to 2; a stored 3, for example, gives 3000 for both the short and the
                // long duration.
                int toastDuration = getSharedPreferences("SystemSetting", Context.MODE_PRIVATE).getInt("ToastDuration", 2);
                IToast iToast = super.createToast(application);
                // Only ActivityToast exposes duration setters; any other toast type the library
                // returns keeps its default durations.
                if (iToast instanceof ActivityToast) {
                    ((ActivityToast) iToast).setShortDuration(toastDuration * 1000);
                    ((ActivityToast) iToast).setLongDuration(toastDuration * 1000);
                }
                return iToast;
            }
        });
        initTBS();
        idataLib = new MyLib(this);
    }

    public static VisualizationApplication getMyApp() {
        return myApp;
    }

    public MyLib getIdataLib() {
        return idataLib;
    }

    /***
     * 腾讯X5内核初始化方法
     */
    private void initTBS() {
        //非wifi情况下，主动下载x5内核
        QbSdk.setDownloadWithoutWifi(true);
        // Both callbacks only log the result of kernel initialisation; nothing else waits on them.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                Log.e("TBS", "===TBS onViewInitFinished === " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
                Log.e("TBS", "---------TBS onCoreInitFinished---------");
            }
        };
//x5内核初始化接口
        QbSdk.initX5Environment(this, cb);
        // Registered after initX5Environment has been called; the listener only logs download
        // progress, download completion and install completion codes.
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                Log.e("TBS", "=== on download finish " + i);
            }

            @Override
            public void onInstallFinish(int i) {
                Log.e("TBS", "=== on install finish " + i);
            }

            @Override
            public void onDownloadProgress(int i) {
                Log.e("tag", "=== on download progress " + i);
            }
        });
    }

    public static void signOutADFS() {
    }

    /**
     * 关闭“检测到隐藏API调用”弹框
     */
    private void closeAndroidPDialog() {
        // Runs only on API levels above 28; on 28 and below the method does nothing. The two try
        // blocks are independent, so a failure in the first does not stop the second.
        if (Build.VERSION.SDK_INT > 28) {
            try {
                // Any reflective failure here, such as the class or constructor not existing on
                // the device, is printed and ignored.
                Class cls = Class.forName("android.content.pm.PackageParser$Package");
                Constructor declaredConstructor = cls.getDeclaredConstructor(String.class);
                declaredConstructor.setAccessible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Class cls = Class.forName("android.app.ActivityThread");
                Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
                declaredMethod.setAccessible(true);
                // currentActivityThread is static, so it is invoked with a null receiver and
                // returns the ActivityThread of this process.
                Object activityThread = declaredMethod.invoke(null);
                Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
                mHiddenApiWarningShown.setAccessible(true);
                // Setting the flag to true on the current ActivityThread marks the warning as
                // already shown for this process.
                mHiddenApiWarningShown.setBoolean(activityThread, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
