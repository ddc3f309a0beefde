/*
 * A one-button alert giving the daily target and the shortfall, worked out once at construction as
 * target minus today_has_earn_coin: target 300 with 120 earned shows 180. No lower bound is
 * applied, so earnings past the target show a negative number.
 */
package com.melrilin.punch.app.view.dialog;

import android.app.AlertDialog;
import android.content.Context;

import unnamed.CoinConfig;
import unnamed.SpHelper;

/**
 * Says what must still be earned today before withdrawing.
 */
public class WithdrawTipDialog extends AlertDialog {
    public WithdrawTipDialog(Context context) {
        super(context);
        int needCoin = CoinConfig.getWithdrawNeedCoin();
        setTitle("还不能提现");
        setMessage("每天赚够" + needCoin + "金币就能提现，今天还差" + (needCoin - SpHelper.getInt("today_has_earn_coin", 0)) + "金币");
        setButton(BUTTON_POSITIVE, "去赚金币", (dialog, which) -> {
        });
    }
}
