/*
 * Shows a page in a WebView that fills the screen, using the title and url extras that start()
 * packs into the intent; the type and id extras are put in but never read here.
 */
package com.melrilin.punch.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web page, titled, that shows the url it was opened with.
 */
public class CommonWebActivity extends _BaseActivity {
    /**
     * All five arguments travel as intent extras; onCreate reads back only title and url.
     */
    public static void start(Context context, String title, String url, int type, String id) {
        context.startActivity(new Intent(context, CommonWebActivity.class)
                .putExtra("title", title).putExtra("url", url).putExtra("type", type).putExtra("id", id));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = new WebView(this);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing the
        // url to another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
