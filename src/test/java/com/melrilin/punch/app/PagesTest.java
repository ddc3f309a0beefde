/*
 * Robolectric tests for the WiFi and charge pages. Each test seeds stored coin counts through
 * SpHelper, remote config, balance or device state before start(), because the pages read them
 * when they are created. It then advances time and checks both the views and the stored counts.
 * The assertions also read static process-wide fields such as CoinTimer.coinStep and
 * ChargeTimer.coinIncrement directly, since those hold each page's current rate.
 */
package com.melrilin.punch.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.LinearLayout;

import com.melrilin.punch.app.fragment.wifi.ChargeFragment;
import com.melrilin.punch.app.fragment.wifi.WifiFragment;
import com.wifi.safe.ass.v.R;

import org.junit.Test;

import unnamed.ChargeTimer;
import unnamed.CoinTimer;
import unnamed.RemoteConfig;
import unnamed.SpHelper;
import unnamed.UserCoins;

public class PagesTest extends AppTestBase {
    /**
     * Checks four things together for one network state: the name label, the status icon, the
     * static coin step and the wifi animation speed. A delta of 0f works because the speeds
     * compared are exact values such as 0, 1 and 2.
     */
    private void assertStatus(WifiFragment page, String name, int icon, int step, float speed) {
        assertEquals(name, text(page.wifiNameTv));
        // Robolectric's shadow records the resource a drawable was inflated from, so icons are
        // compared by resource id rather than by pixels.
        assertEquals(icon, shadowOf(page.wifiStatusIv.getDrawable()).getCreatedFromResId());
        assertEquals(step, CoinTimer.coinStep);
        assertEquals(speed, page.lottieWifi.getSpeed(), 0f);
    }

    @Test
    public void wifiPageFollowsTheNetwork() {
        start();
        WifiFragment page = wifiPage();
        // On launch the page shows the wifi network "HomeNet" with the largest step, 10, and
        // double animation speed.
        assertStatus(page, "HomeNet", R.drawable.wifi_connect, 10, 2f);
        assertTrue(page.coinRunning);
        // Android reports "<unknown ssid>" when the SSID can't be read, and the page then falls
        // back to a generic connected label.
        wifi("<unknown ssid>");
        networkChanges(ConnectivityManager.TYPE_WIFI, 0);
        assertEquals("WIFI已连接", text(page.wifiNameTv));
        // EDGE counts as 2G but shares the 3G icon. Every mobile subtype halves the step to 5 and
        // the speed to 1.
        networkChanges(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE);
        assertStatus(page, "2G数据流量", R.drawable.sign_icon_3g, 5, 1f);
        networkChanges(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_HSPA);
        assertStatus(page, "3G数据流量", R.drawable.sign_icon_3g, 5, 1f);
        networkChanges(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
        assertStatus(page, "4G数据流量", R.drawable.sign_icon_4g, 5, 1f);
        networkChanges(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_NR);
        assertStatus(page, "5G数据流量", R.drawable.sign_icon_5g, 5, 1f);
        // Type -1 stands for no active network: the step and speed drop to 0, the timer stops and
        // the animation is hidden.
        networkChanges(-1, 0);
        assertStatus(page, "未连接网络", R.drawable.wifi_unconnect, 0, 0f);
        assertFalse(page.coinRunning);
        assertEquals(View.GONE, page.lottieWifi.getVisibility());
        // With no network, three more seconds must leave slot 2's stored count unchanged, so
        // nothing accrues offline.
        int stored = SpHelper.getInt("wifi_2_coin", 0);
        seconds(3);
        assertEquals(stored, SpHelper.getInt("wifi_2_coin", 0));
    }

    @Test
    public void wifiPacketsFillInOrderUpTo200AndKeepFloating() {
        // Slot 2 starts full at 200 and slot 3 one step short, so filling has to move on in order.
        SpHelper.putInt("wifi_2_coin", 200);
        SpHelper.putInt("wifi_3_coin", 195);
        start();
        WifiFragment page = wifiPage();
        seconds(1);
        // Slot 0 waits for the new-user welfare; 195 passes 200 by less than one step.
        assertEquals(0, SpHelper.getInt("wifi_1_coin", 0));
        assertEquals(205, SpHelper.getInt("wifi_3_coin", 0));
        int fourth = SpHelper.getInt("wifi_4_coin", 0);
        assertTrue(fourth > 0);
        seconds(1);
        // Each further second adds exactly one wifi step of 10.
        assertEquals(fourth + 10, SpHelper.getInt("wifi_4_coin", 0));
        // The label shows ten times the stored count, so a count of 50 reads "500金币".
        assertEquals((fourth + 10) * 10 + "金币", text(page.redpackTvArray[3]));
        // redpackIndex is zero-based, so 3 is the fourth slot, the one now filling.
        assertEquals(3, page.redpackIndex);
        assertEquals(View.VISIBLE, page.lottieWifi.getVisibility());
        runOut();
        // Unlike slot 3, which overshot to 205, the last slot stops at exactly 200. Once it is
        // full the timer and animation stop, and the full slots keep a floating animation.
        assertEquals(200, SpHelper.getInt("wifi_4_coin", 0));
        assertFalse(page.coinRunning);
        assertEquals(View.GONE, page.lottieWifi.getVisibility());
        assertEquals(View.VISIBLE, page.defaultCircleIv.getVisibility());
        assertNotNull(page.redpackClArray[1].getAnimation());
        assertEquals(View.GONE, page.redpackClArray[0].getVisibility());
        // A new page reads the stored counts back.
        controller.pause().stop().destroy();
        start();
        // Slot 2's stored 200 shows as 200 × 10 = 2000金币.
        assertEquals("2000金币", text(wifiPage().redpackTvArray[1]));
        assertEquals(View.VISIBLE, wifiPage().redpackClArray[1].getVisibility());
    }

    @Test
    public void chargePacketsFillInOrderUpTo200AndKeepFloating() {
        // Same ordered fill as the wifi test, but on the charge slots and with the battery
        // charging; there the increment is also 10 per second.
        SpHelper.putInt("charge_1_coin", 200);
        SpHelper.putInt("charge_2_coin", 195);
        battery(BatteryManager.BATTERY_STATUS_CHARGING);
        start();
        ChargeFragment page = chargePage();
        seconds(1);
        assertEquals(205, SpHelper.getInt("charge_2_coin", 0));
        int third = SpHelper.getInt("charge_3_coin", 0);
        assertTrue(third > 0);
        seconds(1);
        assertEquals(third + 10, SpHelper.getInt("charge_3_coin", 0));
        // redpack_2_tv is the third slot's label, matching the zero-based activeIndex of 2.
        assertEquals((third + 10) * 10 + "金币", text(page.redpack_2_tv));
        assertEquals(2, page.activeIndex);
        assertEquals(View.VISIBLE, page.lottieCharge.getVisibility());
        runOut();
        assertFalse(page.playing);
        assertEquals(View.GONE, page.lottieCharge.getVisibility());
        assertNotNull(page.redpackClArray[3].getAnimation());
    }

    @Test
    public void chargePageOpensWithBatteryBalanceLimitsAndOverText() {
        // A full battery counts as charging: the charging icon appears and the increment is 10.
        battery(BatteryManager.BATTERY_STATUS_FULL);
        UserCoins.addCoins(321);
        // A cap of 0 hides the idiom limit label, while the scratch cap still shows.
        RemoteConfig.getInstance().data.idiomMaxCoin = 0;
        // Setting today's produced coins to the charge cap makes the page open with the "all
        // claimed today" text.
        SpHelper.putInt("charge_produce_coin", RemoteConfig.getInstance().data.chargeMaxCoin);
        start();
        ChargeFragment page = chargePage();
        assertEquals(R.drawable.charging_ic, shadowOf(page.chargeIv.getDrawable()).getCreatedFromResId());
        assertEquals(10, ChargeTimer.coinIncrement);
        assertEquals("321", text(page.currCoinTv));
        assertEquals("今日可领2000金币", text(page.scratchMaxCoinTv));
        assertEquals(View.GONE, page.idiomMaxCoinTv.getVisibility());
        assertEquals("今日红包已领完,明日再来吧", text(page.redpacketOverTv));
        seconds(1);
        page.updateRedpackOverText();
        assertEquals("正在充电,自动赚钱中...", text(page.redpacketOverTv));
    }

    @Test
    public void wifiPageShowsLimitsBalanceOverTextAndProgress() {
        // No network, a hidden scratch label and 1500 of the 3000 daily target earned.
        network(-1, 0);
        UserCoins.addCoins(88);
        RemoteConfig.getInstance().data.scratchMaxCoin = 0;
        SpHelper.putInt("today_has_earn_coin", 1500);
        SpHelper.putInt("wifi_produce_coin", RemoteConfig.getInstance().data.wifiMaxProduceCoin);
        start();
        WifiFragment page = wifiPage();
        assertEquals("88", text(page.currCoinTv));
        assertEquals(View.GONE, page.scratchMaxCoinTv.getVisibility());
        assertEquals("今日可领1000金币", text(page.idiomMaxCoinTv));
        assertEquals("+500", text(page.punchMaxCoinTv));
        assertEquals("今日红包已领完,明日再来吧", text(page.redpacketOverTv));
        assertEquals("每天赚够3000金币就能领现金，最高10元", text(page.todayEarnTipTv));
        assertEquals("已赚1500金币", text(page.hasEarnTv));
        // 1500 / 3000 gives 50% and a layout weight of 0.5 for the progress bar.
        assertEquals("50%", text(page.progressTv));
        assertEquals(0.5f, ((LinearLayout.LayoutParams) page.progressView.getLayoutParams()).weight, 0f);
        // 4500 is over the 3000 target, yet progress is clamped at 100% and weight 1. After slot 2
        // gets a count, the over text switches to the auto-earning message.
        SpHelper.putInt("today_has_earn_coin", 4500);
        SpHelper.putInt("wifi_2_coin", 10);
        page.updateWithdrawProgress();
        page.updateRedpacketOverText();
        assertEquals("100%", text(page.progressTv));
        assertEquals(1f, ((LinearLayout.LayoutParams) page.progressView.getLayoutParams()).weight, 0f);
        assertEquals("已连接网络,自动赚钱中...", text(page.redpacketOverTv));
    }

    @Test
    public void networkDelayReadsZeroWhenTheRequestFails() throws InterruptedException {
        start();
        WifiFragment page = wifiPage();
        // Polls for at most 200 × 50 ms = 10 s. The sleep gives the background request real time
        // to fail, and idle() lets its result reach the main thread.
        for (int i = 0; i < 200 && text(page.delayNumTv).isEmpty(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals("0MS", text(page.delayNumTv));
        assertEquals("0%", text(page.optimizeNumTv));
    }
}
