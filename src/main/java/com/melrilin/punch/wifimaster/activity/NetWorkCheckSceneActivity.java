/*
 * Passes its title to showPage, which adds the starting intent's action and every extra on lines
 * of their own below it.
 */
package com.melrilin.punch.wifimaster.activity;

import android.os.Bundle;

import com.melrilin.punch.app.activity._BaseActivity;

/**
 * The network safety check screen of the larger program, which is not in these files: a plain titled page.
 */
public class NetWorkCheckSceneActivity extends _BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPage("安全检测");
    }
}
