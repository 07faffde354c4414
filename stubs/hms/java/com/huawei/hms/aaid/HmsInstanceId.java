/*
 * Stand-in for HMS Core's HmsInstanceId (the HMS SDK is not served; real push tokens come from HMS Core on a
 * Huawei device and Huawei's servers). getToken makes up a token for this app install, app id and scope on the
 * first call and keeps it in SharedPreferences until deleteToken drops it; a test reads the token the app posts.
 */
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.huawei.hms.common.ApiException;

import java.util.UUID;

public class HmsInstanceId {
    private final SharedPreferences prefs;

    private HmsInstanceId(Context context) {
        prefs = context.getSharedPreferences("hms_instance_id", Context.MODE_PRIVATE);
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    public String getToken(String appId, String scope) throws ApiException {
        String key = key(appId, scope);
        synchronized (HmsInstanceId.class) {
            String token = prefs.getString(key, null);
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(key, token).commit();
            }
            return token;
        }
    }

    public void deleteToken(String appId, String scope) throws ApiException {
        String key = key(appId, scope);
        synchronized (HmsInstanceId.class) {
            prefs.edit().remove(key).commit();
        }
    }

    private static String key(String appId, String scope) throws ApiException {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(scope)) {
            throw new ApiException("appId and scope must not be empty");
        }
        return appId + '/' + scope;
    }
}
