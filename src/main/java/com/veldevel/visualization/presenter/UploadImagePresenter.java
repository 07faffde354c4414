/*
 * Uploads one image file as a multipart POST on its own background thread and reports the outcome
 * to IUploadImageView. The user id and token are read at construction. The form sends the file
 * under a generated name together with the token and fileType. A reply counts as success only when
 * its "code" equals 0; then its "data" is mapped to UploadImageBean. Every other path, including
 * any thrown exception, reports failure.
 */
package com.veldevel.visualization.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.veldevel.visualization.bean.UploadImageBean;
import com.veldevel.visualization.db.UserDataHelper;
import com.veldevel.visualization.interfaces.IUploadImageView;
import com.veldevel.visualization.util.ToolUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class UploadImagePresenter {

    private final IUploadImageView iView;
    private final String token;
    private final Long userId;
    private final Gson gson;

    public UploadImagePresenter(IUploadImageView iView) {
        this.iView = iView;
        this.token = UserDataHelper.getInstance().getLastUser().token;
        this.userId = UserDataHelper.getInstance().getLastUser().userId;
        this.gson = new Gson();
    }

    /**
     * 上传一张图片
     *
     * @param file 图片
     */
    public void uploadImage(final File file , final String fileType, final int index) {
        // The blocking execute call runs on this thread, so resultUploadImage is also called from
        // it, and the view must switch to the UI thread before touching widgets.
        new Thread() {
            public void run() {
                OkHttpClient httpClient = new OkHttpClient();//创建OkHttpClient对象
                // Every file is labeled image/png, whatever its real format.
                MediaType imgType = MediaType.parse("image/png");
                RequestBody fileBody = RequestBody.create(imgType, file);
                MultipartBody multipartBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("file", userId + "_" + ToolUtils.getCurrentTimeMillion() + "_" + index + "_a.png", fileBody)
                        .addFormDataPart("token", token)
                        .addFormDataPart("fileType", fileType)
                        .build();

                Request request = new Request.Builder()
                        .url("https://api.example/app/file/upload")//地址
                        .post(multipartBody)
                        .build();//创建Request 对象
                Response response = null;
                try {
                    response = httpClient.newCall(request).execute();//得到Response 对象
                    Log.e("tag", "---upload execute");
                    if (response.body() != null) {
                        Log.e("tag", "---body not null");
                        // The body can be read only once, so its text is kept and reused for both
                        // logging and parsing.
                        String dataResult = response.body().string();
                        Log.e("tag", "---data:" + dataResult);
                        JSONObject object = new JSONObject(dataResult);
                        // A reply with no "code" key is treated as failure, the same as a nonzero
                        // code.
                        if (object.has("code") && object.getInt("code") == 0) {
                            UploadImageBean bean = gson.fromJson(object.getString("data"), UploadImageBean.class);
                            String msg = object.getString("message");
                            iView.resultUploadImage(true, bean, msg);
                        } else {
                            String msg = object.getString("message");
                            iView.resultUploadImage(false, null, msg);
                        }
                    } else {
                        iView.resultUploadImage(false, null, "数据请求失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    iView.resultUploadImage(false, null, "数据请求失败");
                }
            }

        }.start();
    }
}
