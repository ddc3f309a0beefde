/*
 * Tests of MainActivity's tabs built on AppTestBase. They cover the launch state, tab switches
 * refreshing the balance, connectivity and power broadcasts reaching each page, the scratch entry
 * on both pages, and the pages' generated view bindings. Each test calls start() first, and the
 * balance or config changes made afterwards show which page values are reread when a page is shown
 * again or a broadcast arrives.
 */
package com.melrilin.punch.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.View;

import com.melrilin.punch.app.fragment.wifi.ChargeFragment;
import com.melrilin.punch.app.fragment.wifi.ChargeFragment_ViewBinding;
import com.melrilin.punch.app.fragment.wifi.WifiFragment;
import com.melrilin.punch.app.fragment.wifi.WifiFragment_ViewBinding;
import com.wifi.safe.ass.v.R;

import org.junit.Test;

import unnamed.ChargeTimer;
import unnamed.RemoteConfig;
import unnamed.UserCoins;

public class StartTest extends AppTestBase {
    @Test
    public void launchesOnTheWifiPage() {
        start();
        assertEquals(0, main.currentTab);
        assertTrue(wifiPage().isVisible());
        // The charge page isn't added to the activity until its tab is first shown.
        assertFalse(main.pages[1].isAdded());
        assertEquals("HomeNet", text(wifiPage().wifiNameTv));
        // A user id must exist right after launch.
        assertFalse(UserCoins.getUserId().isEmpty());
    }

    @Test
    public void switchingTabsShowsAndRefreshesEachPage() {
        start();
        // The balance is read again on every switch: 30, then 30 + 40 = 70 on the WiFi tab, then
        // 70 + 5 = 75 back on charge.
        UserCoins.addCoins(30);
        ChargeFragment charge = chargePage();
        assertTrue(charge.isVisible());
        assertTrue(wifiPage().isHidden());
        assertEquals("30", text(charge.currCoinTv));
        UserCoins.addCoins(40);
        click(main.tabs[0]);
        assertTrue(wifiPage().isVisible());
        assertEquals("70", text(wifiPage().currCoinTv));
        UserCoins.addCoins(5);
        click(main.tabs[1]);
        assertEquals("75", text(charge.currCoinTv));
    }

    @Test
    public void connectivityChangeReachesBothPages() {
        start();
        ChargeFragment charge = chargePage();
        UserCoins.addCoins(50);
        // The config is changed after start, so the charge page's coinRate of 20 proves it reread
        // the config on the connectivity change.
        RemoteConfig.getInstance().data.coinRate = 20;
        networkChanges(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
        assertEquals("4G数据流量", text(wifiPage().wifiNameTv));
        assertEquals("50", text(charge.currCoinTv));
        assertEquals(20, charge.coinRate);
        // The WiFi page's view is made again, as a back stack or pager does; it still hears changes.
        main.getFragmentManager().beginTransaction().detach(wifiPage()).commitNow();
        main.getFragmentManager().beginTransaction().attach(wifiPage()).commitNow();
        networkChanges(-1, 0);
        assertEquals("未连接网络", text(wifiPage().wifiNameTv));
    }

    @Test
    public void powerChangesReachTheChargePage() {
        start();
        ChargeFragment charge = chargePage();
        // Each power broadcast needs idle() before the receiver has run. Plugged in gives an
        // increment of 10, unplugged gives 5.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idle();
        assertEquals(R.drawable.charging_ic, shadowOf(charge.chargeIv.getDrawable()).getCreatedFromResId());
        assertEquals(10, ChargeTimer.coinIncrement);
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        idle();
        assertEquals(R.drawable.uncharge_ic, shadowOf(charge.chargeIv.getDrawable()).getCreatedFromResId());
        assertEquals(5, ChargeTimer.coinIncrement);
        assertEquals("自动赚钱中...", text(charge.redpacketOverTv));
    }

    @Test
    public void scratchEntryOfEitherPageShowsTheScratchTab() {
        start();
        // The same view id exists in both page layouts. The event name is logged with an empty
        // parameter list, which prints as "[]".
        click(wifiPage().getView().findViewById(R.id.wifi_scratch_iv));
        assertEquals(2, main.currentTab);
        assertTrue(logs("Stats").contains("wifi_scratch []"));
        ChargeFragment charge = chargePage();
        click(charge.getView().findViewById(R.id.wifi_scratch_iv));
        assertEquals(2, main.currentTab);
        assertTrue(main.pages[2].isVisible());
    }

    @Test
    public void unbindClearsFieldsAndListeners() {
        start();
        WifiFragment wifi = wifiPage();
        View wifiRoot = wifi.getView();
        // A new binding on the same root rebinds the fields and listeners. Unbinding it must null
        // them, remove the click listeners, and throw IllegalStateException on a second unbind.
        WifiFragment_ViewBinding wifiBinding = new WifiFragment_ViewBinding(wifi, wifiRoot);
        wifiBinding.unbind();
        assertNull(wifi.wifiNameTv);
        assertNull(wifi.redpackClArray);
        assertFalse(wifiRoot.findViewById(R.id.punch_iv).hasOnClickListeners());
        assertThrows(IllegalStateException.class, wifiBinding::unbind);
        ChargeFragment charge = chargePage();
        View chargeRoot = charge.getView();
        ChargeFragment_ViewBinding chargeBinding = new ChargeFragment_ViewBinding(charge, chargeRoot);
        chargeBinding.unbind();
        assertNull(charge.currCoinTv);
        assertFalse(chargeRoot.findViewById(R.id.redpack_1_cl).hasOnClickListeners());
        assertThrows(IllegalStateException.class, chargeBinding::unbind);
        // The pages' own bindings hold views the test cleared; give them back for closing.
        new WifiFragment_ViewBinding(wifi, wifiRoot);
        new ChargeFragment_ViewBinding(charge, chargeRoot);
    }
}
