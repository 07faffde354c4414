// Stand-in for AppUpdate's DownloadManager (the library is not served): offers a newer version in a
// dialog and, when accepted, downloads the APK into the cache directory on a background thread and
// toasts the outcome. Installing it is left to the device.
package com.azhon.appupdate.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.azhon.appupdate.config.UpdateConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Holds the details set through the chained setters. download() compares them with the installed
 * version code before showing the offer, and fetch streams the URL into a file named apkName.
 * getInstance builds a new object on every call, so settings never carry over from one call to the
 * next.
 */
public class DownloadManager {
    private final Context context;
    private String apkUrl;
    private String apkName;
    private String apkDescription;
    private String apkVersionName;
    private int apkVersionCode;
    private int smallIcon;
    private UpdateConfiguration configuration = new UpdateConfiguration();

    private DownloadManager(Context context) {
        this.context = context;
    }

    public static DownloadManager getInstance(Context context) {
        return new DownloadManager(context);
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    /** The dialog's icon. */
    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    /** The update is offered only when this is above the installed version code. */
    public DownloadManager setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    @SuppressWarnings("deprecation")
    public void download() {
        try {
            // If the app's own package cannot be looked up, the check is skipped and the offer is
            // shown anyway.
            if (apkVersionCode <= context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode) return;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        boolean forced = configuration.isForcedUpgrade();
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setIcon(smallIcon)
                .setTitle("发现新版本 " + apkVersionName)
                .setMessage(apkDescription)
                .setCancelable(!forced)
                .setPositiveButton("升级", (dialog, which) -> new Thread(this::fetch).start());
        if (!forced) builder.setNegativeButton("取消", null);
        builder.show();
    }

    private void fetch() {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File apk = new File(dir, apkName);
        String result = "下载完成：" + apk.getPath();
        try (InputStream in = new URL(apkUrl).openStream(); OutputStream out = new FileOutputStream(apk)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException e) {
            // A failed download removes the partly written file, and the error text goes into the
            // toast.
            apk.delete();
            result = "下载失败：" + e.getMessage();
        }
        String message = result;
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, Toast.LENGTH_LONG).show());
    }
}
