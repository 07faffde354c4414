/*
 * Fetches dashboard chart data with HTTP GET, one public method per endpoint, and reports each
 * result to the IChartView it was built with. Each method builds a URL carrying the session token,
 * hands a listener to RequestSingleton.onRequestGet, and answers through the matching view method.
 * On success the JSON "data" member is turned into beans with Gson and passed on with the text
 * that ToolUtils.getMessage extracts. On a server failure the view gets false, null and that text;
 * on an exception it gets false, null and a fixed failure text. The methods share only the final
 * fields, so they need no call order.
 */
package com.veldevel.visualization.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldevel.visualization.bean.KBChart1Sub1Bean;
import com.veldevel.visualization.bean.KBChart1Sub2Bean;
import com.veldevel.visualization.bean.KBChart2Sub1Bean;
import com.veldevel.visualization.bean.KBChart3Sub1Bean;
import com.veldevel.visualization.bean.KBChart4Sub1Bean;
import com.veldevel.visualization.bean.KBChart5Sub1Bean;
import com.veldevel.visualization.bean.KBChart5Sub2Bean;
import com.veldevel.visualization.db.UserDataHelper;
import com.veldevel.visualization.interfaces.IChartView;
import com.veldevel.visualization.request.RequestSingleton;
import com.veldevel.visualization.util.ToolUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChartDataPresenter {
    /**
     * The token is read once from the last stored user when the presenter is built, so every
     * request made through this instance carries that same token.
     */
    private final String token;
    private final Context context;
    /**
     * One Gson instance is reused by every listener to parse response payloads.
     */
    private final Gson gson;
    private final RequestSingleton request;
    private final IChartView iView;

    /**
     * The constructor gets the shared RequestSingleton and the token up front, so both must be
     * available before any request method is called.
     */
    public ChartDataPresenter(Context context, IChartView iView) {
        this.context = context;
        gson = new Gson();
        request = RequestSingleton.getInstance(context);
        this.iView = iView;
        token = UserDataHelper.getInstance().getLastUser().token;
    }

    /**
     * Requests the monthly order count; the "data" object is mapped onto KBChart1Sub1Bean and
     * delivered through resultMonthOrderCount.
     */
    public void requestMonthOrderCount(){
        String url = "https://iot-host.example/veldevel/AppKanban/monthOrderCount?token=" + token ;
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // getString yields the "data" member as JSON text, which Gson then parses a
                    // second time into the bean.
                    KBChart1Sub1Bean dataBean = gson.fromJson(response.getString("data"),KBChart1Sub1Bean.class);
                    String message = ToolUtils.getMessage(response);
                    iView.resultMonthOrderCount(true,dataBean,message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject response) {
                String message = ToolUtils.getMessage(response);
                // onFailed carries the server's response, so the message shown comes from its
                // body, while onException has no response and falls back to a fixed text.
                iView.resultMonthOrderCount(false,null,message);
            }

            @Override
            public void onException() {
                iView.resultMonthOrderCount(false,null,"数据请求失败");
            }
        });
    }

    /**
     * Same flow as requestMonthOrderCount, but the URL always sends timeNode=1 instead of taking
     * it from the caller, unlike requestWorkshopControl and requestQualityControl.
     */
    public void requestOupPutANDArrivalStaffAmount(){
        String url = "https://iot-host.example/veldevel/AppKanban/oupPutANDArrivalStaffAmount?token=" + token +"&timeNode=1";
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    KBChart1Sub2Bean dataBean = gson.fromJson(response.getString("data"),KBChart1Sub2Bean.class);
                    String message = ToolUtils.getMessage(response);
                    iView.resultOupPutANDArrivalStaffAmount(true,dataBean,message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject response) {
                String message = ToolUtils.getMessage(response);
                iView.resultOupPutANDArrivalStaffAmount(false,null,message);
            }

            @Override
            public void onException() {
                iView.resultOupPutANDArrivalStaffAmount(false,null,"数据请求失败");
            }
        });
    }

    /**
     * Fetches the untreated exception detail list and passes it to
     * resultDailyUntreatedExceptionDetail.
     */
    public void requestDailyUntreatedExceptionDetail(){
        String url = "https://iot-host.example/veldevel/AppKanban/dailyUntreatedExceptionDetail?token=" + token ;
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                // The whole response is written to the error log before parsing.
                Log.e("1",response.toString());
                try {
                    // Here "data" is a JSON array, so Gson needs a TypeToken to keep the element
                    // type KBChart5Sub1Bean; a plain List.class would yield untyped maps.
                    List<KBChart5Sub1Bean> dataBean = gson.fromJson(response.getString("data"),new TypeToken<List<KBChart5Sub1Bean>>(){}.getType());
                    String message = ToolUtils.getMessage(response);
                    iView.resultDailyUntreatedExceptionDetail(true,dataBean,message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed(JSONObject response) {
                String message = ToolUtils.getMessage(response);
                iView.resultDailyUntreatedExceptionDetail(false,null,message);
            }

            @Override
            public void onException() {
                iView.resultDailyUntreatedExceptionDetail(false,null,"数据请求失败");
            }
        });
    }

    /**
     * Parses a single KBChart5Sub2Bean object from "data" for resultDailyAllExceptionCount.
     */
    public void requestDailyAllExceptionCount(){
        String url = "https://iot-host.example/veldevel/AppKanban/dailyAllExceptionCount?token=" + token ;
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    KBChart5Sub2Bean dataBean = gson.fromJson(response.getString("data"),KBChart5Sub2Bean.class);
                    String message = ToolUtils.getMessage(response);
                    iView.resultDailyAllExceptionCount(true,dataBean,message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject response) {
                String message = ToolUtils.getMessage(response);
                iView.resultDailyAllExceptionCount(false,null,message);
            }

            @Override
            public void onException() {
                iView.resultDailyAllExceptionCount(false,null,"数据请求失败");
            }
        });
    }

    /**
     * Calls the untreatedExceptionCount endpoint and reports through
     * resultUntreatedExceptionCount, parsing "data" as a list of KBChart4Sub1Bean.
     */
    public void requestDntreatedExceptionCount(){
        String url = "https://iot-host.example/veldevel/AppKanban/untreatedExceptionCount?token=" + token ;
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    List<KBChart4Sub1Bean> dataBean = gson.fromJson(response.getString("data"),new TypeToken<List<KBChart4Sub1Bean>>(){}.getType());
                    String message = ToolUtils.getMessage(response);
                    iView.resultUntreatedExceptionCount(true,dataBean,message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject response) {
                String message = ToolUtils.getMessage(response);
                iView.resultUntreatedExceptionCount(false,null,message);
            }

            @Override
            public void onException() {
                iView.resultUntreatedExceptionCount(false,null,"数据请求失败");
            }
        });

    }

    /**
     * Here "data" is an object holding three arrays under the keys "1", "2" and "3"; each becomes
     * a list of KBChart4Sub1Bean, and they are packed into one outer list in that key order.
     */
    public void requestEverydayExceptionCount(){
        String url = "https://iot-host.example/veldevel/AppKanban/everydayExceptionCount?token=" + token ;
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // getJSONObject throws JSONException if "data" is not an object, and each
                    // getString below throws if one of the three keys is missing.
                    JSONObject data = response.getJSONObject("data");

                    List<KBChart4Sub1Bean> list1 = gson.fromJson(data.getString("1"),new TypeToken<List<KBChart4Sub1Bean>>(){}.getType());
                    List<KBChart4Sub1Bean> list2 = gson.fromJson(data.getString("2"),new TypeToken<List<KBChart4Sub1Bean>>(){}.getType());
                    List<KBChart4Sub1Bean> list3 = gson.fromJson(data.getString("3"),new TypeToken<List<KBChart4Sub1Bean>>(){}.getType());
                    // Outer index 0 holds the list from key "1", index 1 the list from "2", and
                    // index 2 the list from "3". The view therefore receives a three-element list
                    // whose positions match the keys.
                    List<List<KBChart4Sub1Bean>> dataBean = new ArrayList<>();
                    dataBean.add(list1);
                    dataBean.add(list2);
                    dataBean.add(list3);
                    String message = ToolUtils.getMessage(response);
                    iView.resultEverydayExceptionCount(true,dataBean,message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject response) {
                String message = ToolUtils.getMessage(response);
                iView.resultEverydayExceptionCount(false,null,message);
            }

            @Override
            public void onException() {
                iView.resultEverydayExceptionCount(false,null,"数据请求失败");
            }
        });
    }

    /**
     * timeNode is appended unchecked to the query string. The "data" member holds "list1", an
     * array, and "list2", an object of arrays, so the bean is assembled by hand and list2 is read
     * key by key.
     */
    public void requestWorkshopControl(int timeNode){
        String url = "https://iot-host.example/veldevel/AppKanban/workshopControl?token=" + token +"&timeNode="+timeNode;
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // The bean is created first and filled field by field; getList2() must already
                    // return a list that accepts add, since the loop below appends to it without
                    // creating one.
                    KBChart2Sub1Bean dataBean = new KBChart2Sub1Bean();
                    JSONObject data = response.getJSONObject("data");
                    dataBean.setList1(gson.fromJson(data.getString("list1"),new TypeToken<List<KBChart2Sub1Bean.KBChart2Sub1DataSubDataBean>>(){}.getType()));
                    JSONObject object = data.getJSONObject("list2");
                    // Each key of list2 is visited in the order keys() yields it. The key text
                    // itself is dropped and only its array is appended, so {"a":[..],"b":[..]}
                    // leaves list2 with two inner lists.
                    Iterator<String> it = object.keys();
                    while (it.hasNext()){
                        String key = it.next();
                        List<KBChart2Sub1Bean.KBChart2Sub1DataSubDataBean> list = gson.fromJson(object.getString(key),new TypeToken<List<KBChart2Sub1Bean.KBChart2Sub1DataSubDataBean>>(){}.getType());
                        dataBean.getList2().add(list);
                    }

                    String message = ToolUtils.getMessage(response);
                    iView.resultWorkshopControl(true,dataBean,message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject response) {
                String message = ToolUtils.getMessage(response);
                iView.resultWorkshopControl(false,null,message);
            }

            @Override
            public void onException() {
                iView.resultWorkshopControl(false,null,"数据请求失败");
            }
        });
    }

    /**
     * Like requestWorkshopControl, this takes timeNode from the caller, but "data" maps directly
     * onto KBChart3Sub1Bean in one Gson call.
     */
    public void requestQualityControl(int timeNode){
        String url = "https://iot-host.example/veldevel/AppKanban/qualityControl?token=" + token +"&timeNode="+timeNode;
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    KBChart3Sub1Bean dataBean = gson.fromJson(response.getString("data"),KBChart3Sub1Bean.class);
                    String message = ToolUtils.getMessage(response);
                    iView.resultQualityControl(true,dataBean,message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject response) {
                String message = ToolUtils.getMessage(response);
                iView.resultQualityControl(false,null,message);
            }

            @Override
            public void onException() {
                iView.resultQualityControl(false,null,"数据请求失败");
            }
        });
    }



}
