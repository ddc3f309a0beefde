/*
 * Every activity that extends this records itself in App.currentActivity when it resumes, and on
 * destroy clears that field only if it still holds itself, so an older activity finishing never
 * wipes a newer one's entry. showPage builds one text view from a title plus the starting intent's
 * action and extras.
 */
package com.melrilin.punch.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.melrilin.punch.app.App;

/**
 * Base of every activity: it tells App which activity is in front.
 */
public class _BaseActivity extends Activity {
    @Override
    protected void onResume() {
        super.onResume();
        // Overwritten on every resume and not cleared on pause, so it names whichever activity
        // resumed last.
        App.getInstance().currentActivity = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matters when A is destroyed after B has resumed: without the check A would clear B's
        // entry.
        if (App.getInstance().currentActivity == this) {
            App.getInstance().currentActivity = null;
        }
    }

    /**
     * The plain page of a screen that is not in these files: its title, and what it was given.
     */
    protected void showPage(String title) {
        setTitle(title);
        StringBuilder text = new StringBuilder(title);
        Intent intent = getIntent();
        // Example: no action and one extra from=home give two lines, the title and then from:
        // home.
        if (intent.getAction() != null) {
            text.append("\naction: ").append(intent.getAction());
        }
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                // Bundle.get returns the stored object, which is appended through its string form,
                // so a null value shows as null.
                text.append('\n').append(key).append(": ").append(extras.get(key));
            }
        }
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }
}
