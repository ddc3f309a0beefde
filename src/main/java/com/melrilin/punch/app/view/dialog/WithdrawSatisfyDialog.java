/*
 * A one-button alert naming the daily coin target, read from CoinConfig when the dialog is built;
 * the button starts WithdrawActivity from the activity passed in.
 */
package com.melrilin.punch.app.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.melrilin.punch.app.activity.WithdrawActivity;

import unnamed.CoinConfig;

/**
 * Says that today's earnings reached the withdraw target; its button opens the withdraw screen.
 */
public class WithdrawSatisfyDialog extends AlertDialog {
    public WithdrawSatisfyDialog(Activity activity) {
        super(activity);
        setTitle("可以提现了");
        setMessage("今日已赚够" + CoinConfig.getWithdrawNeedCoin() + "金币");
        setButton(BUTTON_POSITIVE, "去提现", (dialog, which) -> WithdrawActivity.start(activity));
    }
}
