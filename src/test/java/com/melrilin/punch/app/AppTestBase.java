/*
 * Before each test, static state returns to its defaults and the host becomes a discharging
 * battery on WiFi; the test then drives MainActivity with clicks and looper time. The main looper
 * is paused, so nothing posted to it runs until idle runs what is due or seconds advances the
 * clock. Coin timers, broadcasts and image posts all wait there. After each test the activity is
 * taken down so its work doesn't spill into the next test.
 */
package com.melrilin.punch.app;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieTask;
import com.melrilin.punch.app.activity.MainActivity;
import com.melrilin.punch.app.fragment.wifi.ChargeFragment;
import com.melrilin.punch.app.fragment.wifi.WifiFragment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import unnamed.BlessingScene;
import unnamed.CoinTimer;
import unnamed.RemoteConfig;
import unnamed.RemoteConfigData;

/**
 * Runs the app as MainActivity joins it, with the host's part (battery, network) set by the test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public final App app = (App) RuntimeEnvironment.getApplication();
    public ActivityController<MainActivity> controller;
    public MainActivity main;

    @Before
    public void setUpHost() throws Exception {
        // Lottie tasks then run on the calling thread, so animations are parsed in place rather
        // than on a pool the looper helpers don't drive.
        LottieTask.EXECUTOR = Runnable::run;
        // Static state outlives a test: the defaults come back for each one.
        RemoteConfig.getInstance().data = new RemoteConfigData();
        // Same as CoinTimer's own starting values: WiFi step 0 and charge step stepOf(1), which is
        // 5.
        CoinTimer.setState(0);
        CoinTimer.setChargeState(1);
        sceneNotLoaded();
        // Sticky, so a receiver registered later during start still gets this status.
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING);
        wifi("\"HomeNet\"");
    }

    /** The blessing scene stand-in keeps its state; a test starts from an unloaded scene. */
    public static void sceneNotLoaded() throws ReflectiveOperationException {
        // Both private flags are set to false by reflection, since the scene is one shared
        // instance.
        for (String name : new String[]{"ready", "loading"}) {
            Field field = BlessingScene.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(BlessingScene.getInstance(), false);
        }
    }

    @After
    public void closeApp() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    public void battery(int status) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, status));
    }

    public void wifi(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        network(ConnectivityManager.TYPE_WIFI, 0);
    }

    /** The active network; a negative type is none. */
    public void network(int type, int subtype) {
        // Null models no network, which NetworkUtil.getNetworkType reads as 0; TYPE_MOBILE with
        // NETWORK_TYPE_LTE reads as 4.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(type < 0 ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED));
    }

    /** Sets the active network and lets the app hear of the change. */
    public void networkChanges(int type, int subtype) {
        network(type, subtype);
        // The broadcast reaches receivers only when the looper runs, hence the idle.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    public MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        idle();
        return main;
    }

    public WifiFragment wifiPage() {
        return (WifiFragment) main.pages[0];
    }

    public ChargeFragment chargePage() {
        // The tab is clicked first so the charge page is shown before it is returned.
        click(main.tabs[1]);
        return (ChargeFragment) main.pages[1];
    }

    public static void idle() {
        // Runs what is due now without moving the clock.
        shadowOf(getMainLooper()).idle();
    }

    public static void seconds(int seconds) {
        // Moves the clock, running delayed posts as they come due; seconds(1) is one CoinTimer
        // tick.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Lets a coin timer's run end; drawing frames stretch the clock, so with some room. */
    public static void runOut() {
        // 165 s, against a run that ends at 161 s: 160 ticks, then onFinish on the next post.
        seconds(CoinTimer.TICKS + 5);
    }

    /** Clicks, then lets the main looper run, which also lets the binding take the next click. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    public Intent nextActivity() {
        // Removes the intent it returns, so each call sees the next start, and null once none is
        // left.
        return shadowOf(main).getNextStartedActivity();
    }
}
