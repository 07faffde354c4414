/*
 * Uploads one image file as a multipart form to the server's upload endpoint and reports the
 * parsed result to an IUploadImageView. The token and user id are captured once at construction.
 * Each uploadImage call spawns its own thread and performs a blocking OkHttp call there. As a
 * result, resultUploadImage is always invoked on that worker thread, not the caller's.
 */
package com.veldevel.neteasevisualization.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.veldevel.neteasevisualization.bean.UploadImageBean;
import com.veldevel.neteasevisualization.db.UserDataHelper;
import com.veldevel.neteasevisualization.interfaces.IUploadImageView;
import com.veldevel.neteasevisualization.util.ToolUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class UploadImagePresenter {
    private final Gson gson;
    private final IUploadImageView iView;
    private final String token;
    /**
     * Used only as the prefix of the uploaded file name.
     */
    private final Long userId;

    public UploadImagePresenter(IUploadImageView iView){
        this.iView=iView;
        this.token = UserDataHelper.getInstance().getLastUser().token;
        this.userId = UserDataHelper.getInstance().getLastUser().userId;
        this.gson = new Gson();
    }

    public void uploadImage(final File file,final String fileType,final int index){
        // A new thread and a new OkHttpClient are created per call, so concurrent uploads run
        // independently and the view callback arrives off the calling thread.
        new Thread(){
            @Override
            public void run(){
                OkHttpClient client = new OkHttpClient();
                // The part is labelled image/png whatever the file actually contains.
                RequestBody imgBody = RequestBody.create(MediaType.parse("image/png"), file);
                MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("file",
                                userId + "_" + ToolUtils.getCurrentTimeMillion() + "_" + index + "_a.png",
                                imgBody)
                        .addFormDataPart("token", token)
                        .addFormDataPart("fileType", fileType).build();
                String url = "http://203.0.113.10/api/file/app/upload";
                Request req = new Request.Builder().url(url).post(body).build();
                try {
                    Response response = client.newCall(req).execute();
                    Log.e("tag", "---upload execute");
                    if (response.body() != null) {
                        Log.e("tag", "---body not null");
                        String dataStr= response.body().string();
                        Log.e("tag","---data:"+dataStr);
                        JSONObject data=new JSONObject(dataStr);
                        String message=ToolUtils.getMessage(data);
                        // Success requires a "code" field equal to 0; a missing code or any other
                        // value reports failure with the message that ToolUtils extracted.
                        if(data.has("code")&&data.getInt("code")==0){
                            UploadImageBean imageBean=gson.fromJson(data.getString("data"),UploadImageBean.class);
                            iView.resultUploadImage(true,imageBean,message);
                        }else{
                            iView.resultUploadImage(false,null,message);
                        }
                    } else {
                        iView.resultUploadImage(false,null,"请求失败、请检查网络或者咨询管理员");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    iView.resultUploadImage(false,null,"请求失败、请检查网络或者咨询管理员");
                }
            }
        }.start();
    }

}
