/*
 * Base for the Baidu tests. Before each test it clears both singletons and resets the pay answer.
 * Its helpers edit the meta-data, start the game, drain the main looper and read logged messages
 * by tag.
 */
package com.ym.sdk.baidu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.duoku.platform.single.DKPlatform;
import com.ym.sdk.YMSDK;
import com.ym.sdk.example.GameActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Starts the example game activity as Android does, with fresh singletons for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    @Before
    public void resetSingletons() throws Exception {
        for (Class<?> c : new Class<?>[] {YMSDK.class, BaiDuSDK.class}) {
            // Reflection reaches the private static instance field; the next getInstance then
            // builds a new object, so an earlier test's user, listener and callback are dropped.
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Matches the initial value in DKPlatform, undoing whatever a previous test set.
        DKPlatform.payStatusCode = 3014;
    }

    /** The application's meta-data, as YMSDK will read it at start. */
    static Bundle metaData() {
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.ym.sdk").applicationInfo.metaData;
    }

    static ActivityController<GameActivity> start() {
        return Robolectric.buildActivity(GameActivity.class).setup();
    }

    static void idle() {
        // Runs the tasks already queued on the main looper; queued callbacks do not run until this
        // is called.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
