/*
 * Connects the game's YMSDK layer to the DKPlatform single-player SDK for start-up, in-app
 * purchases, lifecycle statistics and exit. init stores the activity, registers lifecycle hooks
 * and reads UMENG_APPKEY to decide whether platform init runs at once or later. In the delayed
 * case, SendEvent starts it when the main screen is reached. Platform init is two-stage:
 * DKPlatform.init reports back, then bdgameInit runs on the UI thread. pay builds a props request
 * and opens the pay center, and RechargeCallback turns its status code into a YMSDK result. init
 * must run before pay, SendEvent or exit, since they all use the stored activity.
 */
package com.ym.sdk.baidu;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.DKPlatformSettings;
import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.GamePropsInfo;
import com.ym.sdk.YMSDK;
import com.ym.sdk.plugins.PayParams;
import com.ym.sdk.utils.IActivityCallback;

import org.json.JSONObject;

/**
 * A single shared instance holds the activity and the init flags that later pay, event and exit
 * calls rely on.
 */
public class BaiDuSDK {
    static IDKSDKCallBack loginlistener;
    private static BaiDuSDK instance = null;
    private Activity mainactref;
    String TAG = "edlog_BaiDuSDK";
    /**
     * Default kept only until init overwrites it with the UMENG_APPKEY metadata value that
     * JudgeGamePlan compares.
     */
    private String GameUMENG = "000";
    /**
     * Set only by JudgeGamePlan; when true, init skips platform init and leaves it to SendEvent.
     */
    private boolean delayinit = false;
    /**
     * Starts true and is never set back, so a second init call does not re-arm the delayed path.
     */
    boolean deferredInitPending = true;
    /**
     * Parses the pay-center JSON reply. Only function_status_code 3010 reports result 6 to YMSDK;
     * every other code, listed or not, reports 7. Codes 3015, 3013, 3012 and unlisted codes also
     * show a long toast on the stored activity. If the JSON is malformed or lacks the key, the
     * exception is only printed and YMSDK receives no result at all.
     */
    IDKSDKCallBack RechargeCallback = new IDKSDKCallBack() {
        @Override
        public void onResponse(String paramString) {
            Log.d("GamePropsActivity", paramString);
            try {
                JSONObject jsonObject = new JSONObject(paramString);
                int mStatusCode = jsonObject.getInt("function_status_code");
                if (mStatusCode == 3010) {
                    YMSDK.getInstance().onResult(6, "道具下发成功.");
                } else if (mStatusCode == 3015) {
                    Toast.makeText(BaiDuSDK.this.mainactref, "用户透传数据不合法", Toast.LENGTH_LONG).show();
                    YMSDK.getInstance().onResult(7, "道具下发失败.");
                } else if (mStatusCode == 3014) {
                    YMSDK.getInstance().onResult(7, "道具下发失败.");
                } else if (mStatusCode == 3011) {
                    YMSDK.getInstance().onResult(7, "道具下发失败.");
                } else if (mStatusCode == 3013) {
                    Toast.makeText(BaiDuSDK.this.mainactref, "购买出现异常", Toast.LENGTH_LONG).show();
                    YMSDK.getInstance().onResult(7, "道具下发失败.");
                } else if (mStatusCode == 3012) {
                    Toast.makeText(BaiDuSDK.this.mainactref, "玩家取消支付", Toast.LENGTH_LONG).show();
                    YMSDK.getInstance().onResult(7, "道具下发失败.");
                } else {
                    Toast.makeText(BaiDuSDK.this.mainactref, "未知情况", Toast.LENGTH_LONG).show();
                    YMSDK.getInstance().onResult(7, "道具下发失败.");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private BaiDuSDK() {
    }

    /**
     * Lazily creates the single instance on the first call and returns that same object
     * afterwards.
     */
    public static BaiDuSDK getInstance() {
        if (instance == null) {
            instance = new BaiDuSDK();
        }
        return instance;
    }

    /**
     * Order matters here: the activity must be stored before cbsetup and BaiDuPinXuanInit use it,
     * and GameUMENG must be read before JudgeGamePlan compares it.
     */
    public void init(Activity act) {
        this.mainactref = act;
        cbsetup();
        this.GameUMENG = YMSDK.getInstance().getMetaData().getString("UMENG_APPKEY");
        JudgeGamePlan();
        if (!this.delayinit) {
            Log.e(this.TAG, "百度初始化");
            BaiDuPinXuanInit();
        }
    }

    // For this game the Baidu init is deferred until the main screen is reached.
    private void JudgeGamePlan() {
        // Only an exact match sets delayinit; any other key keeps immediate init.
        if (this.GameUMENG.equals("UMENG_APPKEY_PLACEHOLDER")) {
            this.delayinit = true;
        }
    }

    public void SendEvent(String type, String event, String value) {
        Log.e("TAG", "value=" + value);
        // Either the event name Guide or the value MainStart counts as reaching the main screen;
        // both arguments must be non-null for these equals calls.
        boolean mainScreenReached = event.equals("Guide") || value.equals("MainStart");
        // Clearing deferredInitPending makes the deferred init run at most once. Without delayinit,
        // init already ran in init().
        if (mainScreenReached && this.deferredInitPending && this.delayinit) {
            this.deferredInitPending = false;
            Log.e("TAG", "百度初始化（延后到主界面初始化）");
            // Posted to the activity's UI thread, as pay and PinXuanInit also do for their
            // platform calls.
            this.mainactref.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BaiDuSDK.this.BaiDuPinXuanInit();
                }
            });
        }
    }

    /**
     * index must parse as an int, both for the price lookup and for the props id; otherwise
     * parseInt throws before anything is shown.
     */
    public void pay(String index) {
        String prices;
        // The LCCode is divided by 100. Values above 99 use int division, so "600" gives "6".
        // Smaller values use float division, so "50" gives "0.5".
        if (Integer.parseInt(PayParams.getInstance().getLCCode(index)) > 99) {
            prices = "" + Integer.parseInt(PayParams.getInstance().getLCCode(index)) / 100;
        } else {
            prices = "" + Integer.parseInt(PayParams.getInstance().getLCCode(index)) / 100.0f;
        }
        final String productname = PayParams.getInstance().getProductName(index);
        // Props ids run consecutively from the dksdk_propsid metadata value. With a base of 101,
        // index "3" gives 101 - 1 + 3 = 103, and index "1" maps to the base itself.
        int mPropsId = YMSDK.getInstance().getMetaData().getInt("dksdk_propsid");
        final String PropsId = "" + (mPropsId - 1 + Integer.parseInt(index));
        Log.d("edlog", "prices=" + prices + "PropsId=" + PropsId);
        // The pay center is opened on the UI thread, and its outcome arrives later through
        // RechargeCallback rather than from this method.
        this.mainactref.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GamePropsInfo propsFirst = new GamePropsInfo(PropsId, prices, productname, "transparent");
                DKPlatform.getInstance().invokePayCenterActivity(BaiDuSDK.this.mainactref, propsFirst, null, null, null, null, null, BaiDuSDK.this.RechargeCallback);
            }
        });
    }

    /**
     * Registers lifecycle hooks with YMSDK. Only onResume and onPause do anything, resuming and
     * pausing Baidu statistics for the stored activity. If registration throws, YMSDK gets result
     * 2 with the exception message.
     */
    private void cbsetup() {
        try {
            YMSDK.getInstance().setActivityCallback(new IActivityCallback() {
                @Override
                public void onCreate() {
                }

                @Override
                public void onNewIntent(Intent newIntent) {
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onRestart() {
                }

                @Override
                public void onResume() {
                    Log.e(BaiDuSDK.this.TAG, "onResume");
                    DKPlatform.getInstance().resumeBaiduMobileStatistic(BaiDuSDK.this.mainactref);
                }

                @Override
                public void onPause() {
                    Log.e(BaiDuSDK.this.TAG, "onPause");
                    DKPlatform.getInstance().pauseBaiduMobileStatistic(BaiDuSDK.this.mainactref);
                }

                @Override
                public void onStop() {
                }

                @Override
                public void onDestroy() {
                }

                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                }

                @Override
                public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                }

                @Override
                public void onBackPress() {
                }
            });
        } catch (Exception e) {
            YMSDK.getInstance().onResult(2, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * First stage of init, DKPlatform.init in SDK_PAY mode. PinXuanInit runs only when the
     * callback reports function_code 5001, so any other code or unparsable reply leaves the second
     * stage undone.
     */
    private void BaiDuPinXuanInit() {
        IDKSDKCallBack initcompletelistener = new IDKSDKCallBack() {
            @Override
            public void onResponse(String paramString) {
                Log.d("edlog", "baidu_paramString=" + paramString);
                try {
                    JSONObject jsonObject = new JSONObject(paramString);
                    int mFunctionCode = jsonObject.getInt("function_code");
                    if (mFunctionCode == 5001) {
                        Log.d("edlog", "BaiDuPinXuanInit success");
                        BaiDuSDK.this.PinXuanInit();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        DKPlatformSettings.SdkMode mode = DKPlatformSettings.SdkMode.SDK_PAY;
        // Exactly "landscape" in the dksdk_so metadata passes true; any other value passes false.
        boolean landscape = YMSDK.getInstance().getMetaData().getString("dksdk_so").equals("landscape");
        Log.e("edlog", "landscape=" + landscape);
        DKPlatform.getInstance().init(this.mainactref, landscape, mode, null, null, null, initcompletelistener);
    }

    /**
     * Second stage of init, posted to the UI thread; its listener only logs the reply.
     */
    private void PinXuanInit() {
        this.mainactref.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                IDKSDKCallBack GamePropsListener = new IDKSDKCallBack() {
                    @Override
                    public void onResponse(String paramString) {
                        Log.d("edlog", "BaiDuPinXuanInit success");
                    }
                };
                DKPlatform.getInstance().bdgameInit(BaiDuSDK.this.mainactref, GamePropsListener);
            }
        });
    }

    private void PinXuanPause() {
        IDKSDKCallBack GamePropsListener = new IDKSDKCallBack() {
            @Override
            public void onResponse(String paramString) {
                Log.d("GameMainActivity", "bggamePause success");
            }
        };
        DKPlatform.getInstance().bdgamePause(this.mainactref, GamePropsListener);
    }

    private void initSDK(Activity activity) {
        Log.i("", "apple-百度SDK初始化-开始");
        IDKSDKCallBack initcompletelistener = new IDKSDKCallBack() {
            @Override
            public void onResponse(String paramString) {
                Log.d("GameMainActivity", paramString);
                try {
                    JSONObject jsonObject = new JSONObject(paramString);
                    int mFunctionCode = jsonObject.getInt("function_code");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        DKPlatformSettings.SdkMode mode = DKPlatformSettings.SdkMode.SDK_BASIC;
        boolean landscape = YMSDK.getInstance().getMetaData().getString("dksdk_so").equals("landscape");
        Log.e("edlog", "landscape=" + landscape);
        DKPlatform.getInstance().init(activity, landscape, mode, null, null, null, initcompletelistener);
        Log.i("", "apple-百度SDK初始化-结束");
    }

    private void login_init_BD(Activity activity) {
        loginlistener = new IDKSDKCallBack() {
            @Override
            public void onResponse(String paramString) {
                try {
                    JSONObject jsonObject = new JSONObject(paramString);
                    int mFunctionCode = jsonObject.getInt("function_code");
                    jsonObject.getString("bd_uid");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        DKPlatform.getInstance().invokeBDInit(activity, loginlistener);
    }

    private void login_BD(Activity activity) {
        Log.i("", "apple-BD-Login");
        DKPlatform.getInstance().invokeBDLogin(activity, loginlistener);
    }

    /**
     * SDK_EXITWITHJIDI must equal "true" exactly to take the path through GameInterface; any other
     * value takes the plain path.
     */
    public void exit() {
        if (YMSDK.SDK_EXITWITHJIDI.equals("true")) {
            exitwithjidi();
        } else {
            exitwojidi();
        }
    }

    /**
     * Once bdgameExit calls back, whatever its reply, GameInterface.exit asks again. Confirming
     * finishes YMSDK's context activity, while cancelling shows a short toast and keeps the game
     * running.
     */
    private void exitwithjidi() {
        IDKSDKCallBack GamePropsListener = new IDKSDKCallBack() {
            @Override
            public void onResponse(String paramString) {
                GameInterface.exit(YMSDK.getInstance().getContext(), new GameInterface.GameExitCallback() {
                    public void onConfirmExit() {
                        YMSDK.getInstance().getContext().finish();
                    }

                    public void onCancelExit() {
                        Toast.makeText(YMSDK.getInstance().getContext(), "取消退出", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        };
        DKPlatform.getInstance().bdgameExit(this.mainactref, GamePropsListener);
    }

    /**
     * Finishes the stored activity as soon as bdgameExit calls back, ignoring the reply string.
     */
    private void exitwojidi() {
        IDKSDKCallBack GamePropsListener = new IDKSDKCallBack() {
            @Override
            public void onResponse(String paramString) {
                BaiDuSDK.this.mainactref.finish();
            }
        };
        DKPlatform.getInstance().bdgameExit(this.mainactref, GamePropsListener);
    }
}
