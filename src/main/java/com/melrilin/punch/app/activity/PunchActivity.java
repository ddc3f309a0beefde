/*
 * Passes its title to showPage, which shows it together with the starting intent's action and
 * extras.
 */
package com.melrilin.punch.app.activity;

import android.os.Bundle;

/**
 * The punch-in screen of the larger program, which is not in these files: a plain titled page.
 */
public class PunchActivity extends _BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPage("打卡");
    }
}
