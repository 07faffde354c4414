/*
 * Fetches the figures behind the kanban charts: this month's orders, today's output and staff on
 * site, exception details and counts, workshop control and quality control. Each public method
 * issues one GET with the token read at construction and parses the data field with Gson into a
 * chart bean or a list. It then reports through the matching IChartView callback with a success
 * flag, the result or null, and a message. Most responses map straight onto one bean or list, but
 * the daily exception count and workshop control responses are first reshaped here into nested
 * lists. The methods share only final fields, so the view can call them in any order and gets each
 * result on its own.
 */
package com.veldevel.neteasevisualization.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldevel.neteasevisualization.bean.KBChart1Sub1Bean;
import com.veldevel.neteasevisualization.bean.KBChart1Sub2Bean;
import com.veldevel.neteasevisualization.bean.KBChart2Sub1Bean;
import com.veldevel.neteasevisualization.bean.KBChart3Sub1Bean;
import com.veldevel.neteasevisualization.bean.KBChart4Sub1Bean;
import com.veldevel.neteasevisualization.bean.KBChart5Sub1Bean;
import com.veldevel.neteasevisualization.bean.KBChart5Sub2Bean;
import com.veldevel.neteasevisualization.db.UserDataHelper;
import com.veldevel.neteasevisualization.interfaces.IChartView;
import com.veldevel.neteasevisualization.request.RequestSingleton;
import com.veldevel.neteasevisualization.util.ToolUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChartDataPresenter {

    private final RequestSingleton request;
    private final Gson gson;
    private final IChartView iView;
    private final Context context;
    private final String token;

    public ChartDataPresenter(Context context, IChartView iView) {
        this.context = context;
        this.gson = new Gson();
        this.request = RequestSingleton.getInstance(context);
        this.iView = iView;

        // The token is captured once at construction, and getLastUser() must not be null here. A
        // presenter that lives across a user change keeps the old token.
        token = UserDataHelper.getInstance().getLastUser().token;
    }

    /**
     * 请求本月订单统计
     */
    public void requestMonthOrderCount() {
        String url = "http://203.0.113.10" + "/api/AppKanban/monthOrderCount?token=" + token;
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // A JSON object in data maps onto one bean. Gson's own parse errors are
                    // runtime exceptions, not JSONException, so the catch below does not handle
                    // them.
                    KBChart1Sub1Bean obj = gson.fromJson(jsonObject.getString("data"), KBChart1Sub1Bean.class);
                    // The message is read after parsing, so a missing data field skips both the
                    // message and the callback.
                    String msg = ToolUtils.getMessage(jsonObject);
                    iView.resultMonthOrderCount(true, obj, msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject jsonObject) {
                String msg = ToolUtils.getMessage(jsonObject);
                // On failure the bean is null, and the view gets only the server's message.
                iView.resultMonthOrderCount(false, null, msg);
            }

            @Override
            public void onException() {
                iView.resultMonthOrderCount(false, null, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

    /**
     * 请求今日出库和到岗员工数量
     */
    public void requestOupPutANDArrivalStaffAmount() {
        // timeNode is fixed at 1 for this call, whereas the workshop and quality requests take it
        // as an argument.
        String url = "http://203.0.113.10" + "/api/AppKanban/oupPutANDArrivalStaffAmount" +
                "?token=" + token + "&timeNode=" + 1;
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    KBChart1Sub2Bean obj = gson.fromJson(jsonObject.getString("data"), KBChart1Sub2Bean.class);
                    String msg = ToolUtils.getMessage(jsonObject);
                    iView.resultOupPutANDArrivalStaffAmount(true, obj, msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject jsonObject) {
                String msg = ToolUtils.getMessage(jsonObject);
                iView.resultOupPutANDArrivalStaffAmount(false, null, msg);
            }

            @Override
            public void onException() {
                iView.resultOupPutANDArrivalStaffAmount(false, null, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

    /**
     * 请求当天已触发待处理的异常信息
     */
    public void requestDailyUntreatedExceptionDetail() {
        String url = "http://203.0.113.10" + "/api/AppKanban/dailyUntreatedExceptionDetail" +
                "?token=" + token;
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // The whole response is logged at error level under tag "1" before parsing.
                Log.e("1", jsonObject.toString());
                try {
                    // Here data is an array of detail records, so it is parsed as a typed list
                    // rather than a single bean.
                    List<KBChart5Sub1Bean> obj = gson.fromJson(
                            jsonObject.getString("data"), new TypeToken<List<KBChart5Sub1Bean>>() {
                            }.getType());
                    String msg = ToolUtils.getMessage(jsonObject);
                    iView.resultDailyUntreatedExceptionDetail(true, obj, msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject jsonObject) {
                String msg = ToolUtils.getMessage(jsonObject);
                iView.resultDailyUntreatedExceptionDetail(false, null, msg);
            }

            @Override
            public void onException() {
                iView.resultDailyUntreatedExceptionDetail(false, null, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

    /**
     * 今日异常处理和未处理统计
     */
    public void requestDailyAllExceptionCount() {
        String url = "http://203.0.113.10" + "/api/AppKanban/dailyAllExceptionCount?token=" + token;
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // data is a single object holding today's handled and unhandled figures.
                    KBChart5Sub2Bean obj = gson.fromJson(
                            jsonObject.getString("data"), KBChart5Sub2Bean.class);
                    String msg = ToolUtils.getMessage(jsonObject);
                    iView.resultDailyAllExceptionCount(true, obj, msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject jsonObject) {
                String msg = ToolUtils.getMessage(jsonObject);
                iView.resultDailyAllExceptionCount(false, null, msg);
            }

            @Override
            public void onException() {
                iView.resultDailyAllExceptionCount(false, null, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

    /**
     * 请求未处理异常信息统计
     */
    public void requestDntreatedExceptionCount() {
        String url = "http://203.0.113.10" + "/api/AppKanban/untreatedExceptionCount?token=" + token;
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // Although the request is for a count, data is read as an array of
                    // KBChart4Sub1Bean, the same element type the per-day request uses.
                    List<KBChart4Sub1Bean> array = gson.fromJson(
                            jsonObject.getString("data"), new TypeToken<List<KBChart4Sub1Bean>>() {
                            }.getType());
                    String msg = ToolUtils.getMessage(jsonObject);
                    iView.resultUntreatedExceptionCount(true, array, msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject jsonObject) {
                String msg = ToolUtils.getMessage(jsonObject);
                iView.resultUntreatedExceptionCount(false, null, msg);
            }

            @Override
            public void onException() {
                iView.resultUntreatedExceptionCount(false, null, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

    /**
     * 请求异常信息按日统计
     */
    public void requestEverydayExceptionCount() {
        String url = "http://203.0.113.10" + "/api/AppKanban/everydayExceptionCount?token=" + token;
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // Here data is an object, not an array, with keys "1", "2" and "3", each
                    // holding a list.
                    JSONObject tmpObj = jsonObject.getJSONObject("data");
                    // Each key is parsed separately, and a missing key throws JSONException before
                    // any list is built, so the view gets no callback.
                    List<KBChart4Sub1Bean> array1 = gson.fromJson(
                            tmpObj.getString("1"), new TypeToken<List<KBChart4Sub1Bean>>() {
                            }.getType());
                    List<KBChart4Sub1Bean> array2 = gson.fromJson(
                            tmpObj.getString("2"), new TypeToken<List<KBChart4Sub1Bean>>() {
                            }.getType());
                    List<KBChart4Sub1Bean> array3 = gson.fromJson(
                            tmpObj.getString("3"), new TypeToken<List<KBChart4Sub1Bean>>() {
                            }.getType());

                    // Position carries the meaning: get(0) comes from key "1", get(1) from "2" and
                    // get(2) from "3". For example, {"1":[a],"2":[],"3":[b,c]} gives inner lists
                    // of sizes 1, 0 and 2.
                    List<List<KBChart4Sub1Bean>> listArr = new ArrayList<>();
                    listArr.add(array1);
                    listArr.add(array2);
                    listArr.add(array3);

                    String msg = ToolUtils.getMessage(jsonObject);
                    iView.resultEverydayExceptionCount(true, listArr, msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject jsonObject) {
                String msg = ToolUtils.getMessage(jsonObject);
                iView.resultEverydayExceptionCount(false, null, msg);
            }

            @Override
            public void onException() {
                iView.resultEverydayExceptionCount(false, null, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

    /**
     * 车间管控统计
     */
    public void requestWorkshopControl(int timeNode) {
        // timeNode is passed to the server unchecked.
        String url = "http://203.0.113.10" + "/api/AppKanban/workshopControl" +
                "?token=" + token + "&timeNode=" + timeNode;
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // The bean is filled by hand. list1 is parsed as one list, and list2, an
                    // object whose values are lists, is flattened into a list of lists.
                    KBChart2Sub1Bean obj = new KBChart2Sub1Bean();
                    JSONObject tmpObj = jsonObject.getJSONObject("data");
                    obj.setList1(gson.fromJson(
                            tmpObj.getString("list1"),
                            new TypeToken<List<KBChart2Sub1Bean.KBChart2Sub1DataSubDataBean>>() {
                            }.getType()));
                    // The keys of list2 are dropped, and each value list is appended in the order
                    // keys() yields them, so consumers can rely only on position. If keys() yields
                    // "a" then "b" for {"a":[x],"b":[y,z]}, the result holds inner lists of sizes
                    // 1 and 2.
                    JSONObject tmpObj2 = tmpObj.getJSONObject("list2");
                    for (Iterator<String> it = tmpObj2.keys(); it.hasNext(); ) {
                        String key = it.next();
                        List<KBChart2Sub1Bean.KBChart2Sub1DataSubDataBean> it3 = gson.fromJson(
                                tmpObj2.getString(key),
                                new TypeToken<List<KBChart2Sub1Bean.KBChart2Sub1DataSubDataBean>>() {
                                }.getType());
                        // This relies on a fresh KBChart2Sub1Bean already returning a list from
                        // getList2(); otherwise the add fails.
                        obj.getList2().add(it3);
                    }

                    String msg = ToolUtils.getMessage(jsonObject);
                    iView.resultWorkshopControl(true, obj, msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject jsonObject) {
                String msg = ToolUtils.getMessage(jsonObject);
                iView.resultWorkshopControl(false, null, msg);
            }

            @Override
            public void onException() {
                iView.resultWorkshopControl(false, null, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }

    /**
     * 质检统计
     */
    public void requestQualityControl(int timeNode) {
        String url = "http://203.0.113.10" + "/api/AppKanban/qualityControl" +
                "?token=" + token + "&timeNode=" + timeNode;
        request.onRequestGet(context, url, new RequestSingleton.OnRequestListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // Quality figures map straight from the data object onto one bean.
                    KBChart3Sub1Bean obj = gson.fromJson(jsonObject.getString("data"), KBChart3Sub1Bean.class);
                    String msg = ToolUtils.getMessage(jsonObject);
                    iView.resultQualityControl(true, obj, msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject jsonObject) {
                String msg = ToolUtils.getMessage(jsonObject);
                iView.resultQualityControl(false, null, msg);
            }

            @Override
            public void onException() {
                // Any failed call gets the same fixed text, meaning the request failed and the
                // user should check the network or ask an administrator.
                iView.resultQualityControl(false, null, "请求失败、请检查网络或者咨询管理员");
            }
        });
    }


}
