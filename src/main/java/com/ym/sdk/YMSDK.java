/*
 * Holds one process-wide object that the game activity starts: init keeps the activity and its
 * manifest meta-data, reads two string resources and builds the IUser plug-in by reflection from
 * the class name in one of them. After that, onResume and onPause reach the registered
 * IActivityCallback. onResult logs each code and message, then passes them to the IResultListener.
 * Until init runs, getContext, getMetaData and getUser give null.
 */
package com.ym.sdk;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.ym.sdk.utils.IActivityCallback;
import com.ym.sdk.utils.IResultListener;
import com.ym.sdk.utils.IUser;

/**
 * Joins the game activity to the channel plug-in: the game calls init, hands on its lifecycle and
 * receives results through its listener.
 */
public class YMSDK {
    /**
     * Static and public, so any class can read it; every init overwrites it from the string
     * resource.
     */
    public static String SDK_EXITWITHJIDI;
    private static YMSDK instance = null;
    private Activity context;
    private Bundle metaData;
    private IUser user;
    private IActivityCallback activityCallback;
    private IResultListener resultListener;
    String TAG = "edlog_YMSDK";

    private YMSDK() {
    }

    /**
     * Built on first call and kept for the rest of the process; nothing in this class ever clears
     * it.
     */
    public static YMSDK getInstance() {
        if (instance == null) {
            instance = new YMSDK();
        }
        return instance;
    }

    /**
     * The meta-data and SDK_EXITWITHJIDI are read before the user plug-in is created, because its
     * constructor initializes the channel SDK, which reads them.
     */
    public void init(Activity act) {
        this.context = act;
        try {
            this.metaData = act.getPackageManager().getApplicationInfo(act.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // metaData then stays null, or keeps an earlier init's value, and init carries on to
            // the resources.
            e.printStackTrace();
        }
        SDK_EXITWITHJIDI = act.getString(R.string.SDK_EXITWITHJIDI);
        String plugin = act.getString(R.string.USER_PLUGINS);
        Log.e(this.TAG, "USER_PLUGINS=" + plugin);
        try {
            // The class must implement IUser and have a public constructor that takes one
            // Activity. Any failure is only printed and leaves user unchanged, which is null on a
            // first init.
            this.user = (IUser) Class.forName(plugin).getConstructor(Activity.class).newInstance(act);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Activity getContext() {
        return this.context;
    }

    public Bundle getMetaData() {
        return this.metaData;
    }

    public IUser getUser() {
        return this.user;
    }

    public void setActivityCallback(IActivityCallback callback) {
        this.activityCallback = callback;
    }

    public void setResultListener(IResultListener listener) {
        this.resultListener = listener;
    }

    public void onResume() {
        if (this.activityCallback != null) {
            this.activityCallback.onResume();
        }
    }

    public void onPause() {
        if (this.activityCallback != null) {
            this.activityCallback.onPause();
        }
    }

    public void onResult(int code, String msg) {
        Log.e(this.TAG, "onResult code=" + code + " msg=" + msg);
        if (this.resultListener != null) {
            this.resultListener.onResult(code, msg);
        }
    }
}
