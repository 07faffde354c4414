/*
 * Shows one remote image in a zoomable, tiled view. The URL and file name arrive as the intent
 * extras "img" and "name"; the name is also used as the title and as the file name inside a public
 * external-storage folder. Once read/write storage permission is held, OkHttp downloads the image
 * into that file on a background thread and posts message 1 to the main-thread Handler, which
 * loads the file into the view. A download failure, a rejected file name or any image-load error
 * switches to the no-data layout.
 */
package com.veldevel.visualization.activity;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.veldevel.neteasevisualization.R;
import com.veldevel.visualization.util.CustomToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ImageShowActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{

    /**
     * Resolved under the public external storage root.
     */
    private static final String IMG_DIR = "iMaster/pic/";
    private SubsamplingScaleImageView imageView;
    private String imageUrl;
    private File imgFile;
    private static final int RW_PERMISSION = 273;
    private LinearLayout noData;

    /**
     * Created during construction on the main thread, so messages sent from OkHttp's worker thread
     * are handled on the UI thread: 1 means the file is written and can be shown, 2 means failure.
     */
    private final Handler mHandler = new Handler(msg -> {
        switch (msg.what) {
            case 1:
                Log.e("tag", "image get");
                imageView.setImage(ImageSource.uri(imgFile.getAbsolutePath()));
                break;
            case 2:
                CustomToast.showToast(this, "加载失败", 2000);
                showNoData();
                break;
        }
        return false;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_work_order);
        initView();
        checkWritePermission();
    }

    private void initView(){
        ConstraintLayout titleBar = findViewById(R.id.title_bar);
        ImageView backBtn = titleBar.findViewById(R.id.iv_back);
        TextView title = titleBar.findViewById(R.id.tv_title);
        imageView = findViewById(R.id.imageView);
        noData = findViewById(R.id.no_data_layer);

        backBtn.setOnClickListener(view -> finish());

        imageUrl = getIntent().getStringExtra("img");
        String name = getIntent().getStringExtra("name");
        title.setText(name);

        File file = Environment.getExternalStoragePublicDirectory(IMG_DIR);
        if (!file.exists()){
            file.mkdirs();
        }
        imgFile = new File(file, name);
        // A name that escapes the folder, such as "../x.png", fails this check; imgFile becomes
        // null and downloadImage then reports failure without making any request.
        if (!isInsideDir(file, imgFile)){
            imgFile = null;
        }else if (!imgFile.exists()){
            try {
                // Creates an empty placeholder file; an IOException here is only printed and the
                // flow continues.
                imgFile.createNewFile();
            }catch (IOException e){
                e.printStackTrace();
            }

        }
        // Any of the three load errors hides the image and shows the no-data layout.
        imageView.setOnImageEventListener(new SubsamplingScaleImageView.DefaultOnImageEventListener(){
            @Override
            public void onImageLoadError(Exception e){
                super.onImageLoadError(e);
                showNoData();
            }
            @Override
            public void onPreviewLoadError(Exception e) {
                super.onPreviewLoadError(e);
                showNoData();
            }
            @Override
            public void onTileLoadError(Exception e) {
                super.onTileLoadError(e);
                showNoData();
            }
        });
    }

    /**
     * With both permissions already held the download starts at once; otherwise EasyPermissions
     * asks under RW_PERMISSION and the outcome comes back through onPermissionsGranted or
     * onPermissionsDenied, and this annotated method is called again once all are granted.
     */
    @AfterPermissionGranted(RW_PERMISSION)
    private void checkWritePermission(){
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)){
            downloadImage();
        }else {
            //没有
            EasyPermissions.requestPermissions(this, "需要使用读写权限来展示图片", RW_PERMISSION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull  String[] permissions, @NonNull  int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what triggers those callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private static boolean isInsideDir(File dir, File child){
        try {
            // The trailing separator stops a sibling folder such as "pic2" from passing as inside
            // "pic"; a canonicalisation error counts as outside.
            String base = dir.getCanonicalPath() + File.separator;
            return child.getCanonicalPath().startsWith(base);
        }catch (IOException e){
            return false;
        }
    }

    private void downloadImage(){
        if (imgFile == null){
            mHandler.sendEmptyMessage(2);
            return;
        }
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .get()
                .url(imageUrl)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                mHandler.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // The whole body is read into memory and overwrites the file; message 1 is sent
                // only after the stream is closed, so the view reads a complete file.
                byte[] responseBuffer = response.body().bytes();
                OutputStream outputStream = new FileOutputStream(imgFile);
                outputStream.write(responseBuffer, 0, responseBuffer.length);
                outputStream.flush();
                outputStream.close();
                mHandler.sendEmptyMessage(1);
            }
        });
    }

    private void showNoData(){
        imageView.setVisibility(View.GONE);
        noData.setVisibility(View.VISIBLE);
    }


    @Override
    public void onPermissionsGranted(int i, @NonNull List<String> list) {
        downloadImage();
    }

    @Override
    public void onPermissionsDenied(int i, @NonNull List<String> list) {
        // Without storage access the image cannot be shown, so the screen closes.
        CustomToast.showToast(this, "无读写权限无法展示图片");
        finish();
    }
}
