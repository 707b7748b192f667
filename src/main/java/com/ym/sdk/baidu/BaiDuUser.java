/*
 * Implements IUser by handing work to the BaiDuSDK singleton, and building the object is what
 * triggers SDK init. Only exit and SendEvent do anything; the other methods are empty.
 */
package com.ym.sdk.baidu;

import android.app.Activity;

import com.ym.sdk.utils.Arrays;
import com.ym.sdk.utils.IUser;

public class BaiDuUser implements IUser {
    /**
     * Names that isSupportMethod reports as supported; these two are the only methods with real
     * bodies.
     */
    private String[] supportedmethod = {"exit", "SendEvent"};

    /**
     * Constructing the user runs the full BaiDuSDK init with this activity.
     */
    public BaiDuUser(Activity act) {
        BaiDuSDK.getInstance().init(act);
    }

    @Override
    public void login() {
    }

    @Override
    public void exit() {
        BaiDuSDK.getInstance().exit();
    }

    @Override
    public void moreGame() {
    }

    @Override
    public void aboutInfo() {
    }

    @Override
    public void SendEvent(String type, String event, String value) {
        BaiDuSDK.getInstance().SendEvent(type, event, value);
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(this.supportedmethod, methodName);
    }

    @Override
    public void CountlyLevel(String type, String level) {
    }
}
