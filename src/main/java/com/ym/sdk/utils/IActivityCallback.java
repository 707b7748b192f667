/*
 * Lifecycle hooks that a plug-in registers through setActivityCallback. YMSDK itself calls only
 * onResume and onPause, and only once a non-null callback has been set.
 */
package com.ym.sdk.utils;

import android.content.Intent;

/**
 * The game activity's lifecycle, handed on by YMSDK to the plug-in that registered it.
 */
public interface IActivityCallback {
    void onCreate();

    void onNewIntent(Intent newIntent);

    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onBackPress();
}
