/*
 * Builds a screen in code: a summary line of the coin balance and today's earnings, read once at
 * creation, and a button that runs withdraw. withdraw lets one withdrawal through while the stored
 * is_withdraw_today flag is false and then sets it; this class sets the flag but never clears it.
 */
package com.melrilin.punch.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.CoinServer;
import unnamed.SpHelper;
import unnamed.UserCoins;

/**
 * The withdraw screen: the balance and today's earnings, and one withdrawal a day through the
 * coin server.
 */
public class WithdrawActivity extends _BaseActivity {
    /**
     * Kept as a field so withdraw can replace the summary with its status message.
     */
    public TextView infoTv;

    public static void start(Context context) {
        context.startActivity(new Intent(context, WithdrawActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("提现");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        infoTv = new TextView(this);
        // Not refreshed after a withdrawal; withdraw overwrites this text with a status line
        // instead.
        infoTv.setText("金币余额" + UserCoins.getCoins() + "，今日已赚" + SpHelper.getInt("today_has_earn_coin", 0) + "金币");
        Button withdrawBt = new Button(this);
        withdrawBt.setText("立即提现");
        withdrawBt.setOnClickListener(v -> withdraw());
        root.addView(infoTv);
        root.addView(withdrawBt);
        setContentView(root);
    }

    public void withdraw() {
        // A stored true returns before any server call, so later presses only change the text.
        if (SpHelper.getBoolean("is_withdraw_today", false)) {
            infoTv.setText("今日已经提现，明天继续哦！");
            return;
        }
        // The flag is written only after this call returns, so if the call throws the flag stays
        // false and the press can be tried again.
        CoinServer.withdraw(UserCoins.getUserId());
        SpHelper.putBoolean("is_withdraw_today", true);
        infoTv.setText("提现成功");
    }
}
