/*
 * Tests of claiming coins: timers fill red packets, a packet is tapped, and each test checks the
 * dialog's coins and what claiming writes to storage, views and the Stats and AdSdk logs. Other
 * tests cover the daily cap, the new-user welfare unlock, the withdraw banner and the once-a-day
 * satisfy dialog. Stored slot coins times 10, the default coinRate, give the coins shown and
 * credited.
 */
package com.melrilin.punch.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.melrilin.punch.app.activity.WithdrawActivity;
import com.melrilin.punch.app.dialog.TodayHasWithdrawDialog;
import com.melrilin.punch.app.fragment.wifi.ChargeFragment;
import com.melrilin.punch.app.fragment.wifi.WifiFragment;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog2;
import com.melrilin.punch.app.view.dialog.WithdrawSatisfyDialog;
import com.melrilin.punch.app.view.dialog.WithdrawTipDialog;
import com.wifi.safe.ass.v.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.CoinServer;
import unnamed.FloatRedpackDialog;
import unnamed.RemoteConfig;
import unnamed.SpHelper;
import unnamed.UserCoins;

public class ClaimTest extends AppTestBase {
    /** Taps the view, checks the award dialog's coins, and claims them. */
    private void claim(View packet, int coins) {
        click(packet);
        Dialog dialog = latestDialog();
        assertTrue(dialog instanceof AwardCoinDarkDialog2);
        assertEquals(coins + "金币", shadowOf((AlertDialog) dialog).getMessage().toString());
        pressOk(dialog);
    }

    private static void pressOk(Dialog dialog) {
        // The click also idles, so whatever the claim posts has run before the caller asserts.
        click(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void claimingAWifiPacketCreditsAndEmptiesTheSlot() {
        start();
        WifiFragment page = wifiPage();
        // Lets the whole run finish, so coinRunning is false and the slots hold what the run
        // added.
        runOut();
        assertFalse(page.coinRunning);
        // Slots are numbered from 1 in storage but indexed from 0 in redpackClArray: wifi_2_coin
        // backs element 1.
        int coin = SpHelper.getInt("wifi_2_coin", 0);
        claim(page.redpackClArray[1], coin * 10);
        assertEquals(coin * 10, UserCoins.getCoins());
        assertEquals(coin * 10, SpHelper.getInt("today_has_earn_coin", 0));
        assertEquals(0, SpHelper.getInt("wifi_2_coin", 0));
        assertEquals(View.GONE, page.redpackClArray[1].getVisibility());
        assertNull(page.redpackClArray[1].getAnimation());
        assertEquals(String.valueOf(coin * 10), text(page.currCoinTv));
        assertEquals("已赚" + coin * 10 + "金币", text(page.hasEarnTv));
        // Stats logs the stored coin, not the shown one. The click event's suffix and times count
        // claims, not slots: this claim on slot 2 logs 1, and the next logs 2.
        assertTrue(logs("Stats").contains("wifi_float_redpacket [coin, " + coin + "]"));
        assertTrue(logs("Stats").contains("wifi_redpacket_click_1 [times, 1]"));
        assertTrue(logs("AdSdk").contains("show float_coin_ad FLOAT_COIN"));
        // The finished timer runs again and refills the emptied slot.
        seconds(1);
        assertTrue(SpHelper.getInt("wifi_2_coin", 0) > 0);
        claim(page.redpackClArray[2], SpHelper.getInt("wifi_3_coin", 0) * 10);
        assertTrue(logs("Stats").contains("wifi_redpacket_click_2 [times, 2]"));
    }

    @Test
    public void claimingAChargePacketCreditsAndEmptiesTheSlot() {
        start();
        ChargeFragment page = chargePage();
        runOut();
        assertFalse(page.playing);
        // 2000 shown is 200 stored times 10, one full packet.
        claim(page.redpackClArray[0], 2000);
        assertEquals(2000, UserCoins.getCoins());
        assertEquals(0, SpHelper.getInt("charge_1_coin", 0));
        assertEquals(View.GONE, page.redpackClArray[0].getVisibility());
        assertTrue(logs("Stats").contains("charge_float_redpacket [coin, 200]"));
        assertTrue(logs("Stats").contains("charge_redpacket_click_1 [times, 1]"));
        // The charge claim uses the same ad unit with PUNCH as its type instead of FLOAT_COIN.
        assertTrue(logs("AdSdk").contains("show float_coin_ad PUNCH"));
        assertEquals("正在充电,自动赚钱中...", text(page.redpacketOverTv));
        seconds(1);
        assertTrue(SpHelper.getInt("charge_1_coin", 0) > 0);
    }

    @Test
    public void aRefusalAtTheDailyCapClearsEverySlot() {
        // Caps of 10 sit below a full packet's 2000 shown coins, so each page's first claim is
        // refused.
        RemoteConfig.getInstance().data.chargeMaxCoin = 10;
        RemoteConfig.getInstance().data.wifiMaxProduceCoin = 10;
        for (String slot : new String[]{"wifi_2_coin", "wifi_3_coin", "charge_1_coin", "charge_2_coin"}) {
            SpHelper.putInt(slot, 200);
        }
        start();
        WifiFragment wifi = wifiPage();
        claim(wifi.redpackClArray[1], 2000);
        // Refused: nothing is credited and the produce counter holds the cap, 10.
        assertEquals(0, UserCoins.getCoins());
        assertEquals(10, SpHelper.getInt("wifi_produce_coin", 0));
        // The timer runs on and may have put a step back into slot 1; the slots after it stay empty.
        assertEquals(0, SpHelper.getInt("wifi_3_coin", 0));
        assertEquals(View.GONE, wifi.redpackClArray[2].getVisibility());
        ChargeFragment charge = chargePage();
        claim(charge.redpackClArray[0], 2000);
        assertEquals(10, SpHelper.getInt("charge_produce_coin", 0));
        assertEquals(0, SpHelper.getInt("charge_2_coin", 0));
        assertEquals(View.GONE, charge.redpackClArray[1].getVisibility());
        // The next time the page reads it, the day is done.
        SpHelper.putInt("charge_1_coin", 0);
        charge.updateRedpackOverText();
        assertEquals("今日红包已领完,明日再来吧", text(charge.redpacketOverTv));
    }

    @Test
    public void newUserWelfareUnlocksTheFirstPacket() {
        start();
        WifiFragment page = wifiPage();
        assertEquals(View.VISIBLE, page.newUserWelfareIv.getVisibility());
        runOut();
        click(page.newUserWelfareIv);
        assertTrue(latestDialog() instanceof FloatRedpackDialog);
        // The positive button stores the flag and posts NewUserWelfareEvent.
        pressOk(latestDialog());
        assertTrue(SpHelper.getBoolean("new_welfare_has_get", false));
        assertEquals(View.GONE, page.newUserWelfareIv.getVisibility());
        seconds(1);
        // One tick after the event is enough for slot 1 to hold coins.
        assertTrue(SpHelper.getInt("wifi_1_coin", 0) > 0);
    }

    @Test
    public void withdrawBannerHasThreeOutcomes() {
        start();
        View banner = wifiPage().getView().findViewById(R.id.withdraw_tip_bt);
        // Earned today is 0, below withdrawNeedCoin's 3000, so the tap gives the tip dialog and no
        // screen.
        click(banner);
        assertTrue(latestDialog() instanceof WithdrawTipDialog);
        assertNull(nextActivity());
        // 3000 meets the need exactly, so the tap opens WithdrawActivity instead.
        SpHelper.putInt("today_has_earn_coin", 3000);
        click(banner);
        assertEquals(WithdrawActivity.class.getName(), nextActivity().getComponent().getClassName());
        // Robolectric only records started intents, so the screen is built here to press its
        // button.
        WithdrawActivity screen = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        click(((android.view.ViewGroup) screen.infoTv.getParent()).getChildAt(1));
        assertEquals("提现成功", text(screen.infoTv));
        assertTrue(CoinServer.withdrawals.get(CoinServer.withdrawals.size() - 1).endsWith(UserCoins.getUserId()));
        click(banner);
        assertTrue(latestDialog() instanceof TodayHasWithdrawDialog);
        assertNull(nextActivity());
    }

    @Test
    public void reachingTheTargetAfterTheFirstShowPopsTheDialogOncePerDay() {
        // This is 10 short of the 3000 target, so the first claim crosses it.
        SpHelper.putInt("today_has_earn_coin", 2990);
        start();
        WifiFragment page = wifiPage();
        claim(page.redpackClArray[1], SpHelper.getInt("wifi_2_coin", 0) * 10);
        // Crossing the target on the page's first show pops nothing.
        assertFalse(latestDialog() instanceof WithdrawSatisfyDialog);
        // Leaving for the charge tab and coming back counts as a new show of the WiFi page.
        chargePage();
        click(main.tabs[0]);
        claim(page.redpackClArray[2], SpHelper.getInt("wifi_3_coin", 0) * 10);
        Dialog satisfy = latestDialog();
        assertTrue(satisfy instanceof WithdrawSatisfyDialog);
        assertTrue(SpHelper.getBoolean("is_withdraw_tip_today", false));
        // A further claim on the same day pops no second dialog, since is_withdraw_tip_today is
        // set.
        claim(page.redpackClArray[3], SpHelper.getInt("wifi_4_coin", 0) * 10);
        assertFalse(latestDialog() instanceof WithdrawSatisfyDialog);
        pressOk(satisfy);
        // The satisfy dialog starts WithdrawActivity through the application context, so the
        // intent is read from app, not main.
        assertEquals(WithdrawActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withdrawTipAnimatesUntilAWithdrawalToday() {
        start();
        // The withdraw tip animates while no withdrawal has been made today.
        assertNotNull(wifiPage().withDrawTipIv.getAnimation());
        controller.pause().stop().destroy();
        SpHelper.putBoolean("is_withdraw_today", true);
        start();
        assertNull(wifiPage().withDrawTipIv.getAnimation());
        assertEquals("今日已经提现，明天继续哦！", text(wifiPage().hasEarnTv));
    }
}
