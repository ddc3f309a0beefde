/*
 * Device state is put in place first, because the activity built afterwards reads it as it starts.
 * Each tab is then given a few simulated seconds before its visible text is printed.
 */
package com.melrilin.punch.app;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrilin.punch.app.activity.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Starts the app under Robolectric, its host here: the real App and MainActivity. It does the
 * host's part (the device's sticky battery broadcast and the wifi network it is on), lets the app
 * run for a few seconds, and prints what each tab shows. Not a test: `mvn -B -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // A sticky broadcast stays held by the system, so a receiver the app registers later for
        // ACTION_BATTERY_CHANGED gets it at once.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        // The arguments are: detailed state CONNECTED, type wifi, subtype 0, available true and
        // state CONNECTED.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // setup() drives the activity through create, start, resume and visible before the tabs
        // are touched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(5);
        print("WiFi", main);
        main.tabs[1].performClick();
        run(5);
        print("充电", main);
    }

    /** Runs the main looper for that many seconds, giving background requests time to answer. */
    private static void run(int seconds) throws InterruptedException {
        // Each pass sleeps 20 ms of real time and advances the looper 100 ms, so run(5) takes 50
        // passes: about 1 s real and 5 s simulated.
        for (int i = 0; i < seconds * 10; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void print(String tab, MainActivity main) {
        System.out.println("== " + tab);
        print(main.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth-first, skipping hidden subtrees. Only TextViews (buttons included)
     * with non-empty text are printed, and an empty TextView prints nothing.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
