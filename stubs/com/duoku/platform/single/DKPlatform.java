// Stand-in for Baidu's single-player game SDK (a billing and sign-in service that no registry
// serves): each call is logged and answered through its callback. The pay center answers unpaid.
package com.duoku.platform.single;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.GamePropsInfo;

public class DKPlatform {
    static final String TAG = "DKPlatform";
    /** The function_status_code the pay center answers: a failed purchase. Only tests change it. */
    public static int payStatusCode = 3014;
    private static DKPlatform instance = null;

    public static DKPlatform getInstance() {
        if (instance == null) {
            instance = new DKPlatform();
        }
        return instance;
    }

    public void init(Activity activity, boolean landscape, DKPlatformSettings.SdkMode mode, Object a, Object b, Object c, IDKSDKCallBack callback) {
        Log.i(TAG, "init landscape=" + landscape + " mode=" + mode);
        callback.onResponse("{\"function_code\":5001}");
    }

    public void bdgameInit(Activity activity, IDKSDKCallBack callback) {
        answer("bdgameInit", callback);
    }

    public void bdgamePause(Activity activity, IDKSDKCallBack callback) {
        answer("bdgamePause", callback);
    }

    public void bdgameExit(Activity activity, IDKSDKCallBack callback) {
        answer("bdgameExit", callback);
    }

    public void invokeBDInit(Activity activity, IDKSDKCallBack callback) {
        answer("invokeBDInit", callback);
    }

    public void invokeBDLogin(Activity activity, IDKSDKCallBack callback) {
        answer("invokeBDLogin", callback);
    }

    public void invokePayCenterActivity(Activity activity, GamePropsInfo props, Object a, Object b, Object c, Object d, Object e, IDKSDKCallBack callback) {
        Log.i(TAG, "invokePayCenterActivity " + props);
        callback.onResponse("{\"function_status_code\":" + payStatusCode + "}");
    }

    public void resumeBaiduMobileStatistic(Context context) {
        Log.i(TAG, "resumeBaiduMobileStatistic");
    }

    public void pauseBaiduMobileStatistic(Context context) {
        Log.i(TAG, "pauseBaiduMobileStatistic");
    }

    private void answer(String call, IDKSDKCallBack callback) {
        Log.i(TAG, call);
        callback.onResponse("{\"function_code\":0,\"call\":\"" + call + "\"}");
    }
}
