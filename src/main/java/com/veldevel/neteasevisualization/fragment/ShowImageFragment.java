/*
 * Displays one zoomable image. It is kept as a file named by the "imageName" argument in the
 * public external directory Visualization/images/, and is downloaded from the "imageUrl" argument
 * when that file is absent. A missing file leads through the write-permission check, possibly a
 * system permission request, to an OkHttp download. The download's callbacks run off the main
 * thread and report only through mHandler: message 1 means the file was written and message 2
 * means the download failed, and both dismiss the progress dialog. A file of 4096 bytes or less
 * counts as broken and shows an error icon instead of the image.
 */
package com.veldevel.neteasevisualization.fragment;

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
import com.veldevel.neteasevisualization.util.CustomToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ShowImageFragment extends Fragment {

    private static final String IMG_DIR = "Visualization/images/";

    private SubsamplingScaleImageView scaleImageView;
    private KProgressHUD progressHUD;
    private String imageUrl;
    private File imgFile;

    /**
     * Bound to the looper of the thread that constructs the fragment, so the network callbacks
     * pass their results here instead of touching views themselves. Returning false lets the
     * Handler's own handleMessage run as well.
     */
    private final Handler mHandler = new Handler(msg ->{
        progressHUD.dismiss();
        switch (msg.what){
            case 1:
                Log.e("tag","image total space after length: "+imgFile.length());
                // This is the same 4096-byte floor as in initView: a body of 3000 bytes is saved,
                // but the error icon is shown here.
                if(imgFile!=null && imgFile.exists() && imgFile.length()>4096){
                    scaleImageView.setImage(ImageSource.uri(imgFile.getAbsolutePath()));
                }else
                    scaleImageView.setImage(ImageSource.resource(R.mipmap.icon_image_load_error));
                break;
            case 2:
                CustomToast.showToast(getActivity(),"加载失败",2000);
                break;
        }
        return false;
    });


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_show_image,container,false);
        initView(root);
        return root;
    }

    private void initView(View root){
        progressHUD = new KProgressHUD(getActivity());
        imageUrl = getArguments().getString("imageUrl");
        String imageName = getArguments().getString("imageName");

        scaleImageView = root.findViewById(R.id.show_scale_image_view);

        // The file name comes only from the arguments, so two fragments given the same imageName
        // share one cached file.
        File imgDir = Environment.getExternalStoragePublicDirectory(IMG_DIR);
        imgFile = new File(imgDir,imageName);
        // An existing file is never downloaded again, so a file saved at 3000 bytes keeps showing
        // the error icon on every later opening.
        if(imgFile.exists()){
            Log.e("tag","image total space before length: "+imgFile.length());
            if(imgFile.length()>4096){
                scaleImageView.setImage(ImageSource.uri(imgFile.getAbsolutePath()));
            }else
                scaleImageView.setImage(ImageSource.resource(R.mipmap.icon_image_load_error));
        }else {
            // The directory has to exist before the download writes into it; mkdirs does nothing
            // when it already exists.
            imgDir.mkdirs();
            checkWritePermission();
        }

    }

    private void checkWritePermission(){
        int permission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if(permission!= PackageManager.PERMISSION_GRANTED){
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // Request code 0 ties this request to the check in onRequestPermissionsResult; the
            // download waits for that answer.
            requestPermissions(permissions,0);
        }else{
            downloadImage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Only a grant of the first requested permission starts the download; a refusal shows a
        // toast and leaves the view without an image.
        if(requestCode == 0){
            // an interrupted request delivers empty results
            if(grantResults.length == 0 || grantResults[0]!=PackageManager.PERMISSION_GRANTED){
                CustomToast.showToast(getActivity(),"读写权限被拒绝",2000);
            }else{
                downloadImage();
            }

        }
    }

    private void downloadImage(){
        // A new client is made for each call; the progress dialog is shown before the request is
        // queued, and only mHandler dismisses it.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .get()
                .url(imageUrl)
                .build();
        Log.e("tag","image url: "+imageUrl);
        Call call = okHttpClient.newCall(request);
        progressHUD.show();
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                mHandler.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // The whole body is read into memory and written; a response with an error status
                // is treated as a failed request and nothing is saved.
                if(!response.isSuccessful()){
                    response.close();
                    mHandler.sendEmptyMessage(2);
                    return;
                }
                byte[] buffer = response.body().bytes();
                try(FileOutputStream fos = new FileOutputStream(imgFile)){
                    fos.write(buffer,0,buffer.length);
                    fos.flush();
                }catch (IOException e){
                    // The partial file is deleted so that the next opening finds no file and
                    // downloads again, instead of showing a truncated image.
                    imgFile.delete();
                    mHandler.sendEmptyMessage(2);
                    return;
                }
                mHandler.sendEmptyMessage(1);

            }
        });
    }
}
