/*
 * A one-button alert saying today's withdrawal is already done; the empty click handler leaves
 * closing to the dialog's default dismiss on a button press.
 */
package com.melrilin.punch.app.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Says that today's withdrawal is already made.
 */
public class TodayHasWithdrawDialog extends AlertDialog {
    public TodayHasWithdrawDialog(Context context) {
        super(context);
        setTitle("今日已提现");
        setMessage("今天已经提现过了，明天再来吧");
        setButton(BUTTON_POSITIVE, "知道了", (dialog, which) -> {
        });
    }
}
