/*
 * Tests of the pages' entry points: a tap should log its Stats event and start the expected screen
 * with the expected string extra, or start nothing. Other tests cover preloading and config hiding
 * of Xiaoman places, and the pausing of the Xiaoman Lottie views with the activity. They also
 * cover the blessing icon: shown once the scene is ready, its image loaded from the configured
 * url, and its tap showing, reloading or opening the Xiaoman variant.
 */
package com.melrilin.punch.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.Bitmap;
import android.view.View;

import com.melrilin.punch.app.activity.CommonWebActivity;
import com.melrilin.punch.app.activity.PunchActivity;
import com.melrilin.punch.app.activity.WithdrawActivity;
import com.melrilin.punch.app.acts.idioms.IdiomFragment;
import com.melrilin.punch.app.fragment.wifi.ChargeFragment;
import com.melrilin.punch.app.fragment.wifi.WifiFragment;
import com.melrilin.punch.wifimaster.activity.BoostSceneActivity;
import com.melrilin.punch.wifimaster.activity.NetWorkCheckSceneActivity;
import com.melrilin.punch.xiaoman.XMActivity;
import com.wifi.safe.ass.v.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.BlessingScene;
import unnamed.RemoteConfig;
import unnamed.RemoteConfigData;
import unnamed.UserCoins;

public class EntriesTest extends AppTestBase {
    /** Clicks the entry and checks the screen it opens (null: none) and what it hands on. */
    private void opens(View root, int id, String stat, Class<?> screen, String extra, String value) {
        // click idles, so the entry's log and any started intent are there to read.
        click(root.findViewById(id));
        // An entry logs its event with an empty param list; the event name serves as the failure
        // message.
        assertTrue(stat, logs("Stats").contains(stat + " []"));
        Intent intent = nextActivity();
        if (screen == null) {
            assertNull(intent);
            return;
        }
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        if (extra != null) {
            assertEquals(value, intent.getStringExtra(extra));
        }
    }

    @Test
    public void wifiPageEntriesOpenTheirScreens() {
        start();
        View root = wifiPage().getView();
        opens(root, R.id.add_speed_iv, "home_add_speed", BoostSceneActivity.class, null, null);
        opens(root, R.id.safe_iv, "home_safe_test", NetWorkCheckSceneActivity.class, null, null);
        // The from extra tells the pages apart: the charge page sends its own value.
        opens(root, R.id.idiom_iv, "wifi_idiom", IdiomFragment.Host.class, "from", "wifi页");
        opens(root, R.id.punch_iv, "home_punch_enter_click", PunchActivity.class, null, null);
        // After the punch entry, MainActivity's exit ad unit has been asked to load.
        assertTrue(logs("AdSdk").contains("load " + main.EXIT_AD_UNIT));
        opens(root, R.id.speed_iv, "home_speed_test", CommonWebActivity.class, "url", "https://plugin.speedtest.cn/jbp");
        opens(root, R.id.withdraw_iv, "index_withdrawal_enter_click", WithdrawActivity.class, null, null);
        opens(root, R.id.xm_openredpacket_lottie, "click_openredpacket_lottie", XMActivity.class, "placeId", "xm_open_redpacket");
        opens(root, R.id.xm_openredpacket_lottie_2, "click_xm_tree", XMActivity.class, "placeId", "xm_tree");
        // With the stored user id, the chouqian entry hands it on; after the id is cleared, the
        // same tap logs but opens nothing.
        opens(root, R.id.home_chouqian_iv, "home_chouqian", XMActivity.class, "userId", UserCoins.getUserId());
        UserCoins.setUserId("");
        opens(root, R.id.home_chouqian_iv, "home_chouqian", null, null, null);
    }

    @Test
    public void chargePageEntriesOpenTheirScreens() {
        start();
        View root = chargePage().getView();
        opens(root, R.id.idiom_iv, "charge_idiom", IdiomFragment.Host.class, "from", "充电页");
        opens(root, R.id.punch_banner_iv, "earn_punch_banner", PunchActivity.class, null, null);
        assertTrue(logs("AdSdk").contains("load " + main.EXIT_AD_UNIT));
        opens(root, R.id.hyssq, "charge_chouqian", XMActivity.class, "placeId", "xm_chouqian");
        opens(root, R.id.xymh, "charge_xymh", XMActivity.class, "placeId", "xm_xymh");
        opens(root, R.id.withdraw_iv, "charge_withdraw", WithdrawActivity.class, null, null);
        UserCoins.setUserId("");
        opens(root, R.id.hyssq, "charge_chouqian", null, null, null);
        opens(root, R.id.xymh, "charge_xymh", null, null, null);
    }

    @Test
    public void xmEntriesArePreloadedAndHiddenByConfig() {
        start();
        for (String placeId : new String[]{"xm_chouqian", "xm_open_redpacket", "xm_tree", "xm_xymh"}) {
            // xm_xymh's preload appears only once the charge page is shown, so the tab is switched
            // before that check.
            if (placeId.equals("xm_xymh")) {
                chargePage();
            }
            assertTrue(placeId, logs("XmSdk").contains("preload xiaoman_app_key " + placeId + " x1"));
        }
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_xm).getVisibility());
        // Destroyed so the next start builds pages that read the changed flags.
        controller.pause().stop().destroy();
        // hideXmEntries hides the three WiFi page entries checked below; hideEntry hides the
        // charge page's ll_xm group.
        RemoteConfig.getInstance().data.xmConfig.hideXmEntries = true;
        RemoteConfig.getInstance().data.xiaomanConfig.hideEntry = true;
        start();
        for (int id : new int[]{R.id.home_chouqian_iv, R.id.xm_openredpacket_lottie, R.id.xm_openredpacket_lottie_2}) {
            assertEquals(View.GONE, wifiPage().getView().findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, chargePage().getView().findViewById(R.id.ll_xm).getVisibility());
    }

    @Test
    public void xmLottiesPauseWhenStoppedAndResumeWhenStarted() {
        start();
        WifiFragment page = wifiPage();
        // The host ends looping animations after two runs: they loop on as on a device.
        page.xmOpenredpacketLottie.resumeAnimation();
        page.xmOpenredpacketLottie_2.resumeAnimation();
        // Pausing and stopping the activity must pause both views; start alone resumes them.
        controller.pause().stop();
        assertFalse(page.xmOpenredpacketLottie.isAnimating());
        assertFalse(page.xmOpenredpacketLottie_2.isAnimating());
        controller.start();
        assertTrue(page.xmOpenredpacketLottie.isAnimating());
        assertTrue(page.xmOpenredpacketLottie_2.isAnimating());
        // Back to resumed, so closeApp's pause, stop and destroy follow lifecycle order.
        controller.resume();
    }

    @Test
    public void blessingIconShowsOnceLoadedAndItsTapShowsOrReloads() throws Exception {
        // A real 4×4 PNG in a temp file gives the icon url a file URI that opens with no network.
        File icon = File.createTempFile("icon", ".png");
        try (FileOutputStream out = new FileOutputStream(icon)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RemoteConfig.getInstance().data.blessingIconUrl = icon.toURI().toString();
        start();
        WifiFragment page = wifiPage();
        // The default scene id has loaded by the time start has idled.
        assertTrue(BlessingScene.getInstance().isReady());
        assertEquals(View.VISIBLE, page.ivPlayNs.getVisibility());
        // The image is fetched off the looper, so the loop polls for up to about 2 s, idling each
        // time to run what was posted.
        for (int i = 0; i < 100 && !(page.ivPlayNs.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(page.ivPlayNs.getDrawable() instanceof BitmapDrawable);
        click(page.ivPlayNs);
        // A ready scene's tap logs the WiFi show event; the charge page's icon logs the earn one.
        assertTrue(logs("Stats").contains("show_blessing_act_wifi []"));
        ChargeFragment charge = chargePage();
        assertEquals(View.VISIBLE, charge.ivCollect5fu.getVisibility());
        click(charge.ivCollect5fu);
        assertTrue(logs("Stats").contains("show_blessing_act_earn []"));
    }

    @Test
    public void blessingIconStaysHiddenWhileNotReadyOrSwitchedOff() throws Exception {
        // Under this scene id, the test expects the load to fail, the icon to stay hidden and the
        // failure to be logged.
        RemoteConfig.getInstance().data.blessingSceneId = "";
        start();
        WifiFragment page = wifiPage();
        assertFalse(BlessingScene.getInstance().isReady());
        assertEquals(View.GONE, page.ivPlayNs.getVisibility());
        assertTrue(logs("punch").contains("打年兽活动加载失败不展示"));
        RemoteConfig.getInstance().data.blessingSceneId = "blessing_scene";
        // Restoring the id and refreshing retries the load; one second lets it finish and the icon
        // show.
        page.updateBlessingEntry();
        seconds(1);
        assertEquals(View.VISIBLE, page.ivPlayNs.getVisibility());
        // A tap while the scene isn't ready asks to wait and loads again.
        sceneNotLoaded();
        click(page.ivPlayNs);
        assertEquals("正在疯狂加载活动, 请等待一下~", ShadowToast.getTextOfLatestToast());
        // Right after the tap the scene is still loading, since no time has passed for the load to
        // finish.
        assertTrue(BlessingScene.getInstance().isLoading());
        assertTrue(logs("Stats").contains("loading_blessing_act_wifi []"));
        // The XM variant opens its XM entry instead.
        RemoteConfig.getInstance().data.xmBlessingOpen = true;
        page.updateBlessingEntry();
        click(page.ivPlayNs);
        // The placeId handed on is xmBlessingId's default.
        assertEquals("xm_blessing", nextActivity().getStringExtra("placeId"));
        // The image of a url that fails to load leaves the placeholder.
        assertFalse(page.ivPlayNs.getDrawable() instanceof BitmapDrawable);
        // A fresh data object puts every field back to its default, including xmBlessingOpen,
        // before blessing is switched off.
        RemoteConfig.getInstance().data = new RemoteConfigData();
        RemoteConfig.getInstance().data.blessingOpen = false;
        page.updateBlessingEntry();
        assertEquals(View.GONE, page.ivPlayNs.getVisibility());
        assertEquals(View.GONE, chargePage().ivCollect5fu.getVisibility());
    }
}
