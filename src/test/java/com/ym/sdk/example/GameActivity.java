/*
 * Minimal game activity. onCreate starts YMSDK and registers a listener that logs each result
 * under TAG, and onResume and onPause forward to YMSDK.
 */
package com.ym.sdk.example;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.ym.sdk.YMSDK;

/**
 * An example game activity: starts YMSDK, logs each result it reports and hands on its lifecycle.
 */
public class GameActivity extends Activity {
    public static final String TAG = "GameActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YMSDK.getInstance().init(this);
        // Registered after init, so a result reported while init is still running does not reach
        // this listener.
        YMSDK.getInstance().setResultListener((code, msg) -> Log.i(TAG, "result code=" + code + " msg=" + msg));
    }

    @Override
    protected void onResume() {
        super.onResume();
        YMSDK.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        YMSDK.getInstance().onPause();
    }
}
