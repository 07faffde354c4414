/*
 * Shows one image from a URL and keeps a copy in a public external-storage folder under the given
 * name. On creation a stored copy is shown at once; otherwise the folder is created, write
 * permission is checked or requested, and the image is fetched with OkHttp. The background
 * callback writes imgFile and posts message 1 for success or 2 for failure to mHandler. The
 * handler then hides the progress display and shows the file, a placeholder or a toast.
 */
package com.veldevel.visualization.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.veldevel.neteasevisualization.R;
import com.veldevel.visualization.util.CustomToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ShowImageFragment extends Fragment{

    /**
     * The folder path is relative to the public external-storage root.
     */
    private static final String IMG_DIR = "Visualization/images/";

    private SubsamplingScaleImageView scaleImageView;
    private KProgressHUD progressHUD;
    /**
     * The same file is set in initView, written by the download callback and read by the handler.
     */
    private File imgFile;
    private String imageUrl;
    /**
     * The handler is bound to the looper of the thread that builds the fragment, so messages sent
     * from the OkHttp thread are handled there. Returning false also lets the handler's own
     * handleMessage run.
     */
    private final Handler mHandler = new Handler(msg -> {
        progressHUD.dismiss();
        switch (msg.what) {
            case 1:
                Log.e("tag", "image total space after length: " + imgFile.length());
                // files of 4 KB or less are treated as broken and replaced by a placeholder
                if(imgFile != null && imgFile.exists() && imgFile.length() > 4096){
                    scaleImageView.setImage(ImageSource.uri(imgFile.getAbsolutePath()));
                }else {
                    scaleImageView.setImage(ImageSource.resource(R.mipmap.icon_chart_6));
                }
                break;
            case 2:
                CustomToast.showToast(getActivity(), "加载失败", 2000);
                break;
        }
        return false;
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_produce_overview, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        progressHUD = new KProgressHUD(getActivity());
        // The arguments must hold imageUrl and imageName.
        imageUrl = getArguments().getString("imageUrl");
        String imageName = getArguments().getString("imageName");
        scaleImageView = view.findViewById(R.id.rtv_msg_tip);
        File dir = Environment.getExternalStoragePublicDirectory(IMG_DIR);

        imgFile = new File(dir, imageName);
        // A stored copy is shown with no network request, and the 4 KB size rule is applied here
        // too.
        if (imgFile.exists()) {
            Log.e("tag", "image total space before length: " + imgFile.length());
            if(imgFile.length() > 4096){
                scaleImageView.setImage(ImageSource.uri(imgFile.getAbsolutePath()));
            }else {
                scaleImageView.setImage(ImageSource.resource(R.mipmap.icon_chart_6));
            }
        } else {
            // The folder must exist before FileOutputStream can create the file.
            dir.mkdirs();
            checkWritePermission();
        }
    }

    private void checkWritePermission() {
        int hasWrite = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasWrite != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // The result arrives later in onRequestPermissionsResult, matched by request code 0.
            requestPermissions(permissions, 0);
        } else {
            downloadImage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 0) {
            // An empty result array, as after a cancelled dialog, counts as a denial.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                CustomToast.showToast(getActivity(), "读写权限被拒绝", 2000);
            } else {
                downloadImage();
            }
        }
    }

    private void downloadImage() {
        OkHttpClient client = new OkHttpClient();
        Request getRequest = new Request.Builder().get().url(imageUrl).build();
        Log.e("tag", "image url: " + imageUrl);
        Call call = client.newCall(getRequest);
        // The progress display stays up until the handler gets message 1 or 2.
        progressHUD.show();
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on an OkHttp background thread; an error status is reported as a failure,
                // otherwise the whole body is read into memory and written, then judged by size.
                if (!response.isSuccessful()) {
                    response.close();
                    mHandler.sendEmptyMessage(2);
                    return;
                }
                byte[] result = response.body().bytes();
                OutputStream outputStream = new FileOutputStream(imgFile);
                outputStream.write(result, 0, result.length);
                outputStream.flush();
                outputStream.close();
                // Success is posted even for a tiny body, because the size check happens in the
                // handler.
                mHandler.sendEmptyMessage(1);
            }
        });
    }
}
