/*
 * Plays one scripted session of the example game and prints each step, together with every log
 * line, to standard output. It asserts nothing, so it only shows what happens.
 */
package com.ym.sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ym.sdk.YMSDK;
import com.ym.sdk.baidu.BaiDuSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays Android and the player for the example game: start, Guide, pay point 1, exit. Left out of
 * the default test run; see README.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRunner {
    @Test
    public void play() {
        // From here on, every Log call is also printed, so the session reads in order.
        ShadowLog.stream = System.out;
        System.out.println("== start");
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
        System.out.println("== SendEvent Guide");
        YMSDK.getInstance().getUser().SendEvent("event", "Guide", "");
        // Drains the main looper so that work queued by the Guide event runs before the pay.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== pay 1");
        BaiDuSDK.getInstance().pay("1");
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== exit");
        YMSDK.getInstance().getUser().exit();
        // With SDK_EXITWITHJIDI as the resource sets it, this shows whether exit alone finished
        // the activity.
        System.out.println("== finishing: " + game.get().isFinishing());
        game.pause();
    }
}
