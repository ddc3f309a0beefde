/*
 * Keeps the one Application instance in a static field so any code can reach a Context, and at
 * start registers a single receiver that turns connectivity and power-plug broadcasts into
 * EventBus posts for subscribers. currentActivity is written by _BaseActivity when an activity
 * resumes and cleared when it is destroyed, so it is null until the first activity resumes.
 * Start-up also asks CoinServer to sign in when UserCoins holds no user id, and stores the id it
 * returns.
 */
package com.melrilin.punch.app;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

import unnamed.CoinServer;
import unnamed.NetStatusEvent;
import unnamed.NetworkChangeEvent;
import unnamed.PowerEvent;
import unnamed.UserCoins;

/**
 * The application: the pages' context, the activity in front, and the receiver that posts
 * network and power changes to the pages. A new user is signed in at start.
 */
public class App extends Application {
    /**
     * Set in onCreate; getInstance and getContext return null if called before the Application
     * object has been created.
     */
    private static App instance;
    /** The activity in front, set by _BaseActivity when it resumes. */
    public Activity currentActivity;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the receiver and sign-in below run, so code they reach can already use
        // getInstance or getContext.
        instance = this;
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        // Registered once, on the application itself, and never unregistered here, so it receives
        // broadcasts for as long as the process runs.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                EventBus bus = EventBus.getDefault();
                // The filter admits only three actions, so anything that is not the connectivity
                // action is one of the two power actions; a connectivity change posts
                // NetworkChangeEvent first, then NetStatusEvent.
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    bus.post(new NetworkChangeEvent());
                    bus.post(new NetStatusEvent());
                } else {
                    // True for ACTION_POWER_CONNECTED and false for ACTION_POWER_DISCONNECTED.
                    bus.post(new PowerEvent(Intent.ACTION_POWER_CONNECTED.equals(intent.getAction())));
                }
            }
        }, filter);
        // Signs in only when the stored id is null or empty, so a restart keeps the same user id.
        if (TextUtils.isEmpty(UserCoins.getUserId())) {
            UserCoins.setUserId(CoinServer.signIn());
        }
    }
}
