/*
 * Shows a coin award and pays it when claimed. setAward fixes the task key, the coin total and the
 * callback, and adds the claim button; claim shows the ad for adUnit and scene, asks CoinServer to
 * grant the coins and, on success, updates the stored balance and today's count before notifying.
 * setAward must run before show, since until then there is no button and callback is null; adUnit
 * stays null until setAdUnit runs, and claim passes it on as is.
 */
package com.melrilin.punch.app.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.melrilin.punch.app.activity._BaseActivity;
import com.melrilin.punch.app.constant.adunit.ADScene;

import org.greenrobot.eventbus.EventBus;

import unnamed.AdSdk;
import unnamed.AwardResult;
import unnamed.CoinServer;
import unnamed.CoinUpdateEvent;
import unnamed.SpHelper;
import unnamed.UserCoins;

/**
 * The coin award dialog: the coins times the rate, and a claim button. A claim shows the ad of
 * the dialog's unit and scene, then asks the coin server for the coins.
 */
public class AwardCoinDarkDialog2 extends AlertDialog {
    public final ADScene scene;
    public String adUnit;
    public String taskKey;
    /**
     * coin * rate, the one value used for the message, the server request and the local update.
     */
    public int coins;
    public Callback callback;

    public AwardCoinDarkDialog2(Activity activity, ADScene scene) {
        super(activity);
        this.scene = scene;
    }

    public void setAdUnit(String adUnit) {
        this.adUnit = adUnit;
    }

    public void setAward(String taskKey, int coin, int rate, String title, Callback callback) {
        this.taskKey = taskKey;
        // Example: coin 50 and rate 2 give 100, shown as 100金币 and sent as 100; int multiplication
        // wraps if the product passes Integer.MAX_VALUE.
        this.coins = coin * rate;
        this.callback = callback;
        setTitle(title);
        setMessage(coins + "金币");
        setButton(BUTTON_POSITIVE, "领取", (dialog, which) -> claim());
    }

    public void show(_BaseActivity activity) {
        // A finishing activity's window is going away, so the dialog is simply not shown then.
        if (!activity.isFinishing()) {
            show();
        }
    }

    /**
     * On the server's yes the balance and today's earnings grow by the coins shown and
     * CoinUpdateEvent is posted before onSuccess; on its refusal onFail gets its code.
     */
    public void claim() {
        // The ad is shown before the server call, so it runs whether or not the award is granted.
        AdSdk.show(adUnit, scene);
        int code = CoinServer.award(UserCoins.getUserId(), taskKey, coins);
        // Every code other than OK reaches onFail with the same fixed message, and nothing stored
        // changes then.
        if (code != CoinServer.OK) {
            callback.onFail(this, code, "今日金币已领完");
            return;
        }
        UserCoins.addCoins(coins);
        // The same key WithdrawActivity and WithdrawTipDialog read, so their numbers include this
        // award.
        SpHelper.putInt("today_has_earn_coin", SpHelper.getInt("today_has_earn_coin", 0) + coins);
        EventBus.getDefault().post(new CoinUpdateEvent());
        callback.onSuccess(this, new AwardResult(coins));
    }

    /**
     * A class with empty methods instead of an interface, so a caller overrides only the outcome
     * it needs.
     */
    public static class Callback {
        public void onSuccess(AwardCoinDarkDialog2 dialog, AwardResult result) {
        }

        public void onFail(AwardCoinDarkDialog2 dialog, int code, String msg) {
        }
    }
}
