/*
 * start packs an app key, a place id and a user id as extras under appKey, placeId and userId.
 * onCreate hands off to showPage, which prints the title and then every extra, so those three
 * values appear on screen as key: value lines.
 */
package com.melrilin.punch.xiaoman;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melrilin.punch.app.activity._BaseActivity;

/**
 * The Xiaoman SDK's entry screen, which can't be had here: a plain titled page showing the key,
 * place id and user id it was opened with.
 */
public class XMActivity extends _BaseActivity {
    public static void start(Context context, String appKey, String placeId, String userId) {
        context.startActivity(new Intent(context, XMActivity.class)
                .putExtra("appKey", appKey).putExtra("placeId", placeId).putExtra("userId", userId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPage("小满");
    }
}
