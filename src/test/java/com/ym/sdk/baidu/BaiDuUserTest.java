/*
 * Checks the plug-in created at game start: when DKPlatform init runs and with which orientation,
 * the deferred init triggered by game events, both exit paths, the forwarding of the statistics
 * lifecycle, and isSupportMethod. Meta-data is edited before start because init reads it there.
 */
package com.ym.sdk.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ym.sdk.YMSDK;
import com.ym.sdk.example.GameActivity;
import com.ym.sdk.utils.IUser;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

public class BaiDuUserTest extends GameTestBase {
    @Test
    public void initRunsPlatformInitAtStartForARealKey() {
        // With no key set, as in the deferred tests, init is expected to wait for a Guide or
        // MainStart event.
        metaData().putString("UMENG_APPKEY", "a_real_key");
        start();
        assertTrue(YMSDK.getInstance().getUser() instanceof BaiDuUser);
        // Expected order: platform init, then bdgameInit, then the statistics resume caused by the
        // onResume that setup runs.
        assertEquals(Arrays.asList("init landscape=true mode=SDK_PAY", "bdgameInit", "resumeBaiduMobileStatistic"),
                logs("DKPlatform"));
    }

    @Test
    public void initIsPortraitUnlessDksdkSoIsExactlyLandscape() {
        metaData().putString("UMENG_APPKEY", "a_real_key");
        // A capital L is enough to give landscape=false, so the match is case-sensitive.
        metaData().putString("dksdk_so", "Landscape");
        start();
        assertEquals("init landscape=false mode=SDK_PAY", logs("DKPlatform").get(0));
    }

    @Test
    public void deferredInitRunsOnceOnGuide() {
        start();
        IUser user = YMSDK.getInstance().getUser();
        user.SendEvent("event", "Level", "1");
        idle();
        assertEquals(Collections.singletonList("resumeBaiduMobileStatistic"), logs("DKPlatform"));
        user.SendEvent("event", "Guide", "");
        // Guide is sent twice, but init and bdgameInit are each expected only once.
        user.SendEvent("event", "Guide", "");
        idle();
        assertEquals(Arrays.asList("resumeBaiduMobileStatistic", "init landscape=true mode=SDK_PAY", "bdgameInit"),
                logs("DKPlatform"));
    }

    @Test
    public void deferredInitRunsOnMainStartValue() {
        start();
        // Here the event name is Scene, so the trigger comes from the value MainStart alone.
        YMSDK.getInstance().getUser().SendEvent("event", "Scene", "MainStart");
        idle();
        assertTrue(logs("DKPlatform").contains("bdgameInit"));
    }

    @Test
    public void exitWithoutJidiFinishesAfterBaiduDialog() {
        ActivityController<GameActivity> game = start();
        YMSDK.getInstance().getUser().exit();
        assertTrue(logs("DKPlatform").contains("bdgameExit"));
        assertTrue(game.get().isFinishing());
    }

    @Test
    public void exitWithJidiAsksAndOnlyConfirmFinishes() {
        ActivityController<GameActivity> game = start();
        // Set after start because init overwrote it from the resource; the next init overwrites it
        // again.
        YMSDK.SDK_EXITWITHJIDI = "true";
        YMSDK.getInstance().getUser().exit();
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Cancelling must show a toast and leave the game running; only the positive button later
        // finishes it.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("取消退出", ShadowToast.getTextOfLatestToast());
        assertFalse(game.get().isFinishing());
        YMSDK.getInstance().getUser().exit();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(game.get().isFinishing());
    }

    @Test
    public void lifecycleReachesBaiduStatistics() {
        ActivityController<GameActivity> game = start();
        game.pause();
        assertEquals(Arrays.asList("resumeBaiduMobileStatistic", "pauseBaiduMobileStatistic"), logs("DKPlatform"));
    }

    @Test
    public void onlyExitAndSendEventAreSupported() {
        start();
        IUser user = YMSDK.getInstance().getUser();
        assertTrue(user.isSupportMethod("exit"));
        assertTrue(user.isSupportMethod("SendEvent"));
        // login is declared on IUser but is reported as unsupported.
        assertFalse(user.isSupportMethod("login"));
    }
}
