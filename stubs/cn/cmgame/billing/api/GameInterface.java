// Stand-in for China Mobile's game-base billing SDK (a billing service that no registry serves):
// its exit prompt is a plain dialog whose two buttons answer the callback.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;

public class GameInterface {
    public interface GameExitCallback {
        void onConfirmExit();

        void onCancelExit();
    }

    public static void exit(Activity activity, final GameExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("退出游戏？")
                .setPositiveButton("退出", (dialog, which) -> callback.onConfirmExit())
                .setNegativeButton("取消", (dialog, which) -> callback.onCancelExit())
                .show();
    }
}
