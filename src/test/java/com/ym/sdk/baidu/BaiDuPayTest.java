/*
 * Runs BaiDuSDK.pay inside the started example game and checks two things: the price and props id
 * logged under edlog, and the result line the game's listener logs. DKPlatform.payStatusCode
 * decides the pay center's answer, and GameTestBase resets it to 3014 before each test, so a test
 * that changes it needs no cleanup.
 */
package com.ym.sdk.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.duoku.platform.single.DKPlatform;
import com.ym.sdk.example.GameActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

public class BaiDuPayTest extends GameTestBase {
    /**
     * Expected for every status these tests try except 3010.
     */
    private static final String FAILED = "result code=7 msg=道具下发失败.";

    @Test
    public void payUnpaidReachesGameAsFailure() {
        start();
        BaiDuSDK.getInstance().pay("1");
        idle();
        assertTrue(logs("edlog").contains("prices=6PropsId=100"));
        assertEquals(Collections.singletonList(FAILED), logs(GameActivity.TAG));
    }

    @Test
    public void priceKeepsFractionUnderOneHundredAndPropsIdFollowsIndex() {
        start();
        BaiDuSDK.getInstance().pay("2");
        BaiDuSDK.getInstance().pay("3");
        // No idle here, so pay is expected to write this log before returning. PropsId follows the
        // index: 1→100, 2→101, 3→102.
        assertTrue(logs("edlog").contains("prices=0.5PropsId=101"));
        assertTrue(logs("edlog").contains("prices=10PropsId=102"));
    }

    @Test
    public void paidDeliversAndEveryOtherStatusFailsWithItsToast() {
        start();
        DKPlatform.payStatusCode = 3010;
        BaiDuSDK.getInstance().pay("1");
        idle();
        assertEquals(Collections.singletonList("result code=6 msg=道具下发成功."), logs(GameActivity.TAG));
        int[] codes = {3015, 3013, 3012, 9999};
        String[] toasts = {"用户透传数据不合法", "购买出现异常", "玩家取消支付", "未知情况"};
        for (int i = 0; i < codes.length; i++) {
            DKPlatform.payStatusCode = codes[i];
            BaiDuSDK.getInstance().pay("1");
            idle();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            // The success result is at position 0, so the result of round i sits at i + 1.
            assertEquals(FAILED, logs(GameActivity.TAG).get(i + 1));
        }
    }

    @Test
    public void malformedAnswerReportsNoResult() {
        start();
        // Feeds the public callback field directly with text that is not JSON, then with JSON that
        // has no status; neither may reach the listener.
        BaiDuSDK.getInstance().RechargeCallback.onResponse("not json");
        BaiDuSDK.getInstance().RechargeCallback.onResponse("{}");
        assertTrue(logs(GameActivity.TAG).isEmpty());
    }
}
