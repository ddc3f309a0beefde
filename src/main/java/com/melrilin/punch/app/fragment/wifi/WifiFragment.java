/*
 * Drives a network-status home page: it shows the current connection, runs a coin timer that fills
 * four floating red packets, tracks today's withdrawal progress, and opens the other features.
 * Views are bound in onCreateView. Network changes arrive through EventBus and go to
 * updateNetworkStatus, which starts or stops the timer. Each tick calls showRedpacks, which adds
 * coins to the first slot that is not full. The slot counts are stored under the keys wifi_1_coin
 * to wifi_4_coin, so they survive a restart. Tapping a slot opens an award dialog, and a
 * successful claim zeroes that slot. The fields coinRunning, redpackIndex and coinTimer are shared
 * by the timer listener, the event handlers and the click handlers.
 */
package com.melrilin.punch.app.fragment.wifi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.melrilin.punch.app.App;
import com.melrilin.punch.app.activity.CommonWebActivity;
import com.melrilin.punch.app.activity.MainActivity;
import com.melrilin.punch.app.activity.PunchActivity;
import com.melrilin.punch.app.activity.WithdrawActivity;
import com.melrilin.punch.app.activity._BaseActivity;
import com.melrilin.punch.app.acts.base.ActExitAdEvent;
import com.melrilin.punch.app.acts.idioms.IdiomFragment;
import com.melrilin.punch.app.constant.adunit.ADScene;
import com.melrilin.punch.app.dialog.TodayHasWithdrawDialog;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog2;
import com.melrilin.punch.app.view.dialog.WithdrawSatisfyDialog;
import com.melrilin.punch.app.view.dialog.WithdrawTipDialog;
import com.melrilin.punch.wifimaster.activity.BoostSceneActivity;
import com.melrilin.punch.wifimaster.activity.NetWorkCheckSceneActivity;
import com.melrilin.punch.xiaoman.XMActivity;
import com.richox.sdk.RichOXError;
import com.richox.sdk.core.scene.SceneListener;
import com.wifi.safe.ass.v.R;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppConfig;
import unnamed.AwardResult;
import unnamed.BlessingAdManager;
import unnamed.BaseFragment;
import unnamed.CoinConfig;
import unnamed.CoinTimer;
import unnamed.CoinUpdateEvent;
import unnamed.DebugLog;
import unnamed.FloatRedpackDialog;
import unnamed.HttpClient;
import unnamed.ImageLoader;
import unnamed.LogHelper;
import unnamed.NetworkChangeEvent;
import unnamed.NetworkUtil;
import unnamed.NewUserWelfareEvent;
import unnamed.RemoteConfig;
import unnamed.RemoteConfigData;
import unnamed.SpHelper;
import unnamed.SpanHelper;
import unnamed.StatsHelper;
import unnamed.ToastHelper;
import unnamed.UserCoins;
import unnamed.XmSdk;

/**
 * A fragment whose views are bound by ButterKnife, so every bound field stays null until
 * onCreateView runs, and the lifecycle methods check for that.
 */
public class WifiFragment extends BaseFragment {

    @BindView(R.id.wifi_status_iv)
    public ImageView wifiStatusIv;
    @BindView(R.id.wifi_name_tv)
    public TextView wifiNameTv;
    /**
     * The three arrays are indexed together. Index 0 to 3 matches the stored keys wifi_1_coin to
     * wifi_4_coin, and the redpackClick and showRedpackAwardDialog mappings depend on this order.
     */
    @BindViews({R.id.redpack_1_cl, R.id.redpack_2_cl, R.id.redpack_3_cl, R.id.redpack_4_cl})
    public ConstraintLayout[] redpackClArray;
    @BindViews({R.id.redpack_1_tv, R.id.redpack_2_tv, R.id.redpack_3_tv, R.id.redpack_4_tv})
    public TextView[] redpackTvArray;
    @BindViews({R.id.redpack_1_iv, R.id.redpack_2_iv, R.id.redpack_3_iv, R.id.redpack_4_iv})
    public ImageView[] redpackIvArray;
    @BindView(R.id.lottie_wifi)
    public LottieAnimationView lottieWifi;
    @BindView(R.id.default_circle_iv)
    public ImageView defaultCircleIv;
    @BindView(R.id.delay_num_tv)
    public TextView delayNumTv;
    @BindView(R.id.optimize_num_tv)
    public TextView optimizeNumTv;
    @BindView(R.id.withdraw_tip_tv)
    public TextView withDrawTipTv;
    @BindView(R.id.withdraw_tip_iv)
    public ImageView withDrawTipIv;
    @BindView(R.id.curr_coin_tv)
    public TextView currCoinTv;
    @BindView(R.id.scratch_max_coin_tv)
    public TextView scratchMaxCoinTv;
    @BindView(R.id.idiom_max_coin_tv)
    public TextView idiomMaxCoinTv;
    @BindView(R.id.punch_max_coin_tv)
    public TextView punchMaxCoinTv;
    @BindView(R.id.redpacket_over_tv)
    public TextView redpacketOverTv;
    @BindView(R.id.new_user_welfare_iv)
    public ImageView newUserWelfareIv;
    @BindView(R.id.xm_openredpacket_lottie)
    public LottieAnimationView xmOpenredpacketLottie;
    @BindView(R.id.xm_openredpacket_lottie_2)
    public LottieAnimationView xmOpenredpacketLottie_2;
    @BindView(R.id.iv_play_ns)
    public ImageView ivPlayNs;
    @BindView(R.id.today_earn_tip_tv)
    public TextView todayEarnTipTv;
    @BindView(R.id.progress_view)
    public View progressView;
    @BindView(R.id.has_earn_tv)
    public TextView hasEarnTv;
    @BindView(R.id.progress_tv)
    public TextView progressTv;
    /**
     * Assigned in initCoinViews and read by updateNetworkStatus when the connection type is Wi-Fi.
     */
    public WifiManager wifiManager;

    /**
     * Created lazily by the first startWifiAnimation. One listener is attached for the fragment's
     * lifetime, and onDestroy stops the timer.
     */
    public CoinTimer coinTimer;
    /**
     * True after this fragment starts the timer. It goes back to false on stop or on the timer's
     * onFinish, and it guards against a second start.
     */
    public boolean coinRunning = false;
    /**
     * Cleared on the first onFragmentShow. Until then, updateWithdrawProgress will not pop the
     * "withdraw available" dialog, so creating the view alone never triggers it.
     */
    public boolean firstLoad = true;
    /**
     * The display multiplier for the stored slot counts. It is read once at construction and
     * refreshed on every CoinUpdateEvent.
     */
    public int coinRate = CoinConfig.getCoinRate();
    /**
     * The slot whose Lottie animation is currently playing, with -1 meaning none.
     * showRedpackPlaying compares against it so the animation is not restarted on every tick.
     */
    public int redpackIndex = -1;

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        // Only the first show flips the flag. Later shows leave it false, which lets withdraw
        // progress updates pop the dialog.
        if (firstLoad) {
            firstLoad = false;
        }
        initCoinViews();
        measureNetworkDelay();
    }

    @SuppressLint("SetTextI18n")
    public final void loadRedpackCoins() {
        int redpack1 = SpHelper.getInt("wifi_1_coin", 0);
        int redpack2 = SpHelper.getInt("wifi_2_coin", 0);
        int redpack3 = SpHelper.getInt("wifi_3_coin", 0);
        int redpack4 = SpHelper.getInt("wifi_4_coin", 0);

        if (redpack1 > 0) {
            showRedpackFloat(0);
            // For example, a stored count of 50 with coinRate 10 displays "500金币".
            redpackTvArray[0].setText(redpack1 * coinRate + "金币");
        }

        if (redpack2 > 0) {
            showRedpackFloat(1);
            redpackTvArray[1].setText(redpack2 * coinRate + "金币");
        }

        if (redpack3 > 0) {
            showRedpackFloat(2);
            redpackTvArray[2].setText(redpack3 * coinRate + "金币");
        }

        if (redpack4 > 0) {
            showRedpackFloat(3);
            redpackTvArray[3].setText(redpack4 * coinRate + "金币");
        }
    }

    /**
     * Checks run in a fixed order: withdrawn today shows one dialog; otherwise, earnings below the
     * required amount show a tip; otherwise it opens the withdraw screen.
     */
    public final void handleWithdrawClick() {
        StatsHelper.getInstance().logEvent("wifi_withdraw_banner");
        int needCoin = CoinConfig.getWithdrawNeedCoin();
        int todayEarn = SpHelper.getInt("today_has_earn_coin", 0);
        boolean isWithdrawToday = SpHelper.getBoolean("is_withdraw_today", false);
        if (isWithdrawToday) {
            new TodayHasWithdrawDialog(getActivity()).show();
        } else {
            // todayEarn comes from the stored daily counter, not from the total coin balance shown
            // in currCoinTv.
            if (todayEarn < needCoin) {
                new WithdrawTipDialog(getActivity()).show();
            } else {
                if (!SpHelper.getBoolean("is_withdraw_today", false)) {
                    StatsHelper.getInstance().logEvent("click_withdraw_banner_wifi");
                    WithdrawActivity.start(getActivity());
                }
            }
        }
    }

    public final void hideAllRedpacks() {
        for (int i = 0; i < redpackClArray.length; i++) {
            //隐藏控件前，移除动画
            if (redpackClArray[i].getAnimation() != null) {
                // Both showRedpackFloat and showRedpackPlaying skip a slot that still has an
                // animation attached, so clearing it here lets them start again later.
                redpackClArray[i].getAnimation().cancel();
                redpackClArray[i].clearAnimation();
            }
            redpackClArray[i].setVisibility(View.GONE);
        }

        // The center animation is cancelled and hidden only while it is running; a stopped
        // animation keeps its current visibility.
        if (lottieWifi.isAnimating()) {
            lottieWifi.cancelAnimation();
            lottieWifi.setVisibility(View.GONE);
        }
        defaultCircleIv.setVisibility(View.VISIBLE);
        // With the index reset, the next tick's showRedpackPlaying reloads the animation rather
        // than returning early.
        redpackIndex = -1;
        //清除sp中的红包金币
        SpHelper.putInt("wifi_1_coin", 0);
        SpHelper.putInt("wifi_2_coin", 0);
        SpHelper.putInt("wifi_3_coin", 0);
        SpHelper.putInt("wifi_4_coin", 0);
    }

    @SuppressLint("SetTextI18n")
    public final void updateWithdrawProgress() {
        int needCoin = CoinConfig.getWithdrawNeedCoin();
        int todayEarn = SpHelper.getInt("today_has_earn_coin", 0);
        SpannableStringBuilder stringBuilder = SpanHelper.highlight("每天赚够" + needCoin + "金币就能领现金，最高10元", Color.parseColor("#FF6F1E"), String.valueOf(needCoin), "10");
        todayEarnTipTv.setText(stringBuilder);
        // For example, 1200 earned toward 3000 gives a ratio of 0.4. Earnings above the target
        // push the ratio past 1, so both uses below cap it.
        float ratio = (float) todayEarn / needCoin;
        // The width is 0 and the capped ratio is the layout weight, so the bar's share of the row
        // depends on the weights of its siblings.
        progressView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, ratio >= 1f ? 1f : ratio));
        hasEarnTv.setText("已赚" + todayEarn + "金币");
        // Rounds up, so 1201 of 3000 (40.03) shows 41%, and any non-zero earning shows at least
        // 1%.
        progressTv.setText((ratio >= 1 ? 100 : (int) Math.ceil(ratio * 100)) + "%");
        // The dialog shows only when the target is met, nothing was withdrawn today, the tip has
        // not been shown today, and the page has been shown at least once.
        if (todayEarn >= needCoin &&
                !SpHelper.getBoolean("is_withdraw_today", false)
                && !SpHelper.getBoolean("is_withdraw_tip_today", false) && !firstLoad) {
            // Without a foreground activity there is no dialog, and the tip flag stays unset so a
            // later update can try again.
            if (App.getInstance().currentActivity == null) {
                return;
            }
            new WithdrawSatisfyDialog(App.getInstance().currentActivity).show();
            // Marked after showing, so later progress updates on the same day skip the dialog.
            SpHelper.putBoolean("is_withdraw_tip_today", true);
        }
    }

    /**
     * Times one GET request and writes the result into the delay and optimize labels. Both
     * callbacks write to bound views, so the views must exist when the response arrives.
     */
    public final void measureNetworkDelay() {
        long startTime = System.currentTimeMillis();
        HttpClient.getInstance().get("https://www.baidu.com", null, new HttpClient.HttpCallback<String>() {
            @Override
            public void onFailure(Exception ex) {
                delayNumTv.setText("0MS");
                optimizeNumTv.setText("0%");
            }

            @Override
            public void onSuccess(boolean success, String data) {
                // The elapsed time is divided by three; for example, a 450 ms round trip shows
                // "150MS".
                delayNumTv.setText((System.currentTimeMillis() - startTime) / 3 + "MS");
                // nextInt(30) gives 0 to 29, plus 20, so the label shows a value from 20% to 49%.
                optimizeNumTv.setText((new Random().nextInt(30) + 20) + "%");
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void netStatus(Object obj) {
        if (obj instanceof NetworkChangeEvent) {
            updateNetworkStatus();
        } else if (obj instanceof CoinUpdateEvent) {
            updateWithdrawProgress();
            currCoinTv.setText(String.valueOf(UserCoins.getCoins()));
            // Updated after the texts are redrawn, so slot labels pick up the new rate on the next
            // loadRedpackCoins or tick.
            coinRate = CoinConfig.getCoinRate();
        }
    }

    /**
     * Pulses the withdraw icon while a withdrawal is still possible today. Otherwise, it replaces
     * the earnings label with the "withdrawn today" message.
     */
    public final void updateWithdrawTip() {
        boolean isWithdrawToday = SpHelper.getBoolean("is_withdraw_today", false);
        if (!isWithdrawToday) {
            Animation scaleAnim = AnimationUtils.loadAnimation(App.getInstance(), R.anim.withdraw_scale_anim);
            withDrawTipIv.startAnimation(scaleAnim);
        } else {
            hasEarnTv.setText("今日已经提现，明天继续哦！");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_wifi_layout, container, false);
        // Binding must come before the calls below, since all of them write to bound views.
        ButterKnife.bind(this, root);
        // initCoinViews also calls updateNetworkStatus, which may start the coin timer before the
        // view is returned.
        initCoinViews();
        measureNetworkDelay();
        updateRedpacketOverText();
        updateWithdrawProgress();
        // After updateWithdrawProgress, whose earnings text would hide the "withdrawn today" one.
        updateWithdrawTip();
        // Preloads the three entry points opened later from viewClick, using the same key and ids.
        XmSdk.preload(getActivity(), getString(R.string.xiaoman_key), AppConfig.Keys.getChouqianId(), 1);
        XmSdk.preload(getActivity(), getString(R.string.xiaoman_key), AppConfig.Keys.getOpenRedpacketId(), 1);
        XmSdk.preload(getActivity(), getString(R.string.xiaoman_key), AppConfig.Keys.getXmTreeId(), 1);
        RemoteConfigData.Entry xmSdkData = RemoteConfig.getInstance().getXmConfig();
        // The remote flag hides these entries. It is looked up from root rather than through the
        // bound fields, so each view is null-checked.
        if (xmSdkData != null && xmSdkData.hideXmEntries) {
            View chouqianView = root.findViewById(R.id.home_chouqian_iv);
            if (chouqianView != null) {
                chouqianView.setVisibility(View.GONE);
            }
            View treeLottieView = root.findViewById(R.id.xm_openredpacket_lottie_2);
            if (treeLottieView != null) {
                treeLottieView.setVisibility(View.GONE);
            }
            View redpacketLottieView = root.findViewById(R.id.xm_openredpacket_lottie);
            if (redpacketLottieView != null) {
                redpacketLottieView.setVisibility(View.GONE);
            }
        }
        // Either shows the blessing icon now or starts a load that calls this method again when it
        // finishes.
        updateBlessingEntry();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with register in onCreate, so a view made again still receives events.
        EventBus.getDefault().unregister(this);
        // The timer's listener draws on this page's views, so it stops with the page.
        if (coinTimer != null) {
            coinTimer.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Null checks cover the time before views are bound. Only paused animations are resumed,
        // which pairs with onStop pausing only running ones.
        if (xmOpenredpacketLottie != null && !xmOpenredpacketLottie.isAnimating()) {
            xmOpenredpacketLottie.resumeAnimation();
        }
        if (xmOpenredpacketLottie_2 != null && !xmOpenredpacketLottie_2.isAnimating()) {
            LogHelper.log("resume");
            xmOpenredpacketLottie_2.resumeAnimation();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (xmOpenredpacketLottie != null && xmOpenredpacketLottie.isAnimating()) {
            xmOpenredpacketLottie.pauseAnimation();
        }
        if (xmOpenredpacketLottie_2 != null && xmOpenredpacketLottie_2.isAnimating()) {
            LogHelper.log("pause");
            xmOpenredpacketLottie_2.pauseAnimation();
        }
    }

    @SuppressLint("SetTextI18n")
    public final void initCoinViews() {
        // Must run before updateNetworkStatus below, which reads wifiManager on a Wi-Fi
        // connection.
        wifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        currCoinTv.setText(String.valueOf(UserCoins.getCoins()));
        Spanned withdrawTip;
        // The two-argument Html.fromHtml exists only from API 24 (N); older versions use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            withdrawTip = Html.fromHtml("每日可提,最高<font color = '#FFB400'><big>10</big></font>元", Html.FROM_HTML_MODE_LEGACY);
        } else {
            withdrawTip = Html.fromHtml("每日可提,最高<font color = '#FFB400'><big>10</big></font>元");
        }
        withDrawTipTv.setText(withdrawTip);
        updateNetworkStatus();
        // The icon is only ever shown here. Hiding it is left to setNewUserWelfareEvent.
        if (!SpHelper.getBoolean("new_welfare_has_get", false)) {
            newUserWelfareIv.setVisibility(View.VISIBLE);
        }
        scratchMaxCoinTv.setText("今日可领" + CoinConfig.getScratchMaxCoin() + "金币");
        idiomMaxCoinTv.setText("今日可领" + CoinConfig.getIdiomMaxCoin() + "金币");
        punchMaxCoinTv.setText("+" + CoinConfig.getPunchMaxCoin());
        // A configured maximum of 0 or less hides that label.
        scratchMaxCoinTv.setVisibility(CoinConfig.getScratchMaxCoin() > 0 ? View.VISIBLE : View.GONE);
        idiomMaxCoinTv.setVisibility(CoinConfig.getIdiomMaxCoin() > 0 ? View.VISIBLE : View.GONE);
        punchMaxCoinTv.setVisibility(CoinConfig.getPunchMaxCoin() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Maps the connection type to a label, an icon, a timer state and an animation speed. It then
     * starts production if any connection exists and stops it if not.
     */
    public final void updateNetworkStatus() {
        // Returns early when called before binding or after detaching, such as a network event
        // arriving while the page has no view.
        if (wifiNameTv == null || getActivity() == null) {
            return;
        }
        // Offline stops coin production; any connection starts it.
        boolean offline = true;
        // 1: wifi, 2-5: 2G/3G/4G/5G mobile data, else not connected
        int networkType = NetworkUtil.getNetworkType(getActivity());
        if (networkType == 1) {
            WifiInfo info = wifiManager.getConnectionInfo();
            // An SSID containing "unknow" falls back to the generic connected label.
            if (info != null && !info.getSSID().contains("unknow")) {
                // The SSID is reported in quotes, so a value like "\"MyNet\"" is shown as MyNet.
                wifiNameTv.setText(info.getSSID().replace("\"", ""));
            } else {
                wifiNameTv.setText("WIFI已连接");
            }
            wifiStatusIv.setImageResource(R.drawable.wifi_connect);
            // Wi-Fi sets state 2 and speed 2, mobile data sets 1 and 1, and no connection sets 0
            // and 0.
            CoinTimer.setState(2);
            lottieWifi.setSpeed(2f);
            offline = false;
        } else if (networkType == 2) {
            wifiNameTv.setText("2G数据流量");
            wifiStatusIv.setImageResource(R.drawable.sign_icon_3g);
            CoinTimer.setState(1);
            lottieWifi.setSpeed(1f);
            offline = false;
        } else if (networkType == 3) {
            wifiNameTv.setText("3G数据流量");
            wifiStatusIv.setImageResource(R.drawable.sign_icon_3g);
            CoinTimer.setState(1);
            lottieWifi.setSpeed(1f);
            offline = false;
        } else if (networkType == 4) {
            wifiNameTv.setText("4G数据流量");
            wifiStatusIv.setImageResource(R.drawable.sign_icon_4g);
            CoinTimer.setState(1);
            lottieWifi.setSpeed(1f);
            offline = false;
        } else if (networkType == 5) {
            wifiNameTv.setText("5G数据流量");
            wifiStatusIv.setImageResource(R.drawable.sign_icon_5g);
            CoinTimer.setState(1);
            lottieWifi.setSpeed(1f);
            offline = false;
        } else {
            wifiNameTv.setText("未连接网络");
            wifiStatusIv.setImageResource(R.drawable.wifi_unconnect);
            CoinTimer.setState(0);
            lottieWifi.setSpeed(0f);
        }
        // startWifiAnimation returns at once if coinRunning is set, so repeated connected events
        // do not restart the timer.
        if (offline) {
            stopWifiAnimation();
        } else {
            startWifiAnimation();
        }
    }

    /**
     * The "finished for today" text appears only when all four slots are empty and produced coins
     * have reached the daily maximum. Any remaining slot coin keeps the earning text.
     */
    public final void updateRedpacketOverText() {
        int redpack1 = SpHelper.getInt("wifi_1_coin", 0);
        int redpack2 = SpHelper.getInt("wifi_2_coin", 0);
        int redpack3 = SpHelper.getInt("wifi_3_coin", 0);
        int redpack4 = SpHelper.getInt("wifi_4_coin", 0);
        int produceCoins = SpHelper.getInt("wifi_produce_coin", 0);
        // In this class, the produce counter is written only by the award dialog's onFail, which
        // sets it straight to the maximum.
        if (redpack1 == 0 && redpack2 == 0 && redpack3 == 0 && redpack4 == 0 && produceCoins >= CoinConfig.getWifiMaxProduceCoin()) {
            redpacketOverTv.setText("今日红包已领完,明日再来吧");
        } else {
            redpacketOverTv.setText("已连接网络,自动赚钱中...");
        }
    }

    @OnClick({R.id.wifi_scratch_iv, R.id.new_user_welfare_iv, R.id.add_speed_iv, R.id.safe_iv, R.id.idiom_iv,
            R.id.withdraw_iv, R.id.punch_iv, R.id.xm_openredpacket_lottie, R.id.home_chouqian_iv
            , R.id.speed_iv, R.id.xm_openredpacket_lottie_2, R.id.withdraw_tip_bt})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.wifi_scratch_iv:
                StatsHelper.getInstance().logEvent("wifi_scratch");
                // Scratch is reached through MainActivity via an event tagged with its class name,
                // not by starting an activity here.
                EventBus.getDefault().post(new ActExitAdEvent(ActExitAdEvent.TYPES.JUMP_TO_SCRATCH, MainActivity.class.getCanonicalName()));
                break;
            case R.id.new_user_welfare_iv:
                StatsHelper.getInstance().logEvent("home_float_redpacket");
                new FloatRedpackDialog(getActivity()).show();
                break;
            case R.id.add_speed_iv:
                StatsHelper.getInstance().logEvent("home_add_speed");
                startActivity(new Intent(getActivity(), BoostSceneActivity.class).setAction("ToolBox"));
                break;
            case R.id.safe_iv:
                StatsHelper.getInstance().logEvent("home_safe_test");
                startActivity(new Intent(getActivity(), NetWorkCheckSceneActivity.class).setAction("ToolBox"));
                break;
            case R.id.idiom_iv:
                StatsHelper.getInstance().logEvent("wifi_idiom");
                IdiomFragment.start(getActivity(), "wifi页");
                break;
            case R.id.punch_iv:
                StatsHelper.getInstance().logEvent("home_punch_enter_click");
                EventBus.getDefault().post(new ActExitAdEvent(ActExitAdEvent.TYPES.LOAD_AD, MainActivity.class.getCanonicalName()));
                startActivity(new Intent(getActivity(), PunchActivity.class));
                break;
            case R.id.speed_iv:
                StatsHelper.getInstance().logEvent("home_speed_test");
                CommonWebActivity.start(getActivity(), "", "https://plugin.speedtest.cn/jbp", 0, AppConfig.Keys.getSpeedTestId());
                break;
            case R.id.withdraw_iv:
                StatsHelper.getInstance().logEvent("index_withdrawal_enter_click");
                WithdrawActivity.start(getActivity());
                break;
            case R.id.withdraw_tip_bt:
                handleWithdrawClick();
                break;
            case R.id.xm_openredpacket_lottie:
                StatsHelper.getInstance().logEvent("click_openredpacket_lottie");
                XMActivity.start(getActivity(), getString(R.string.xiaoman_key), AppConfig.Keys.getOpenRedpacketId(), UserCoins.getUserId());
                break;
            case R.id.home_chouqian_iv:
                StatsHelper.getInstance().logEvent("home_chouqian");
                // This entry does nothing when no user id is set. The other two XMActivity entries
                // pass the id through without checking.
                if (!TextUtils.isEmpty(UserCoins.getUserId()))
                    XMActivity.start(getActivity(), getString(R.string.xiaoman_key), AppConfig.Keys.getChouqianId(), UserCoins.getUserId());
                break;
            case R.id.xm_openredpacket_lottie_2:
                StatsHelper.getInstance().logEvent("click_xm_tree");
                XMActivity.start(getActivity(), getString(R.string.xiaoman_key), AppConfig.Keys.getXmTreeId(), UserCoins.getUserId());
                break;

        }
    }

    @OnClick({R.id.redpack_1_cl, R.id.redpack_2_cl, R.id.redpack_3_cl, R.id.redpack_4_cl})
    public void redpackClick(View view) {
        switch (view.getId()) {
            case R.id.redpack_1_cl:
                showRedpackAwardDialog(0);
                break;
            case R.id.redpack_2_cl:
                showRedpackAwardDialog(1);
                break;
            case R.id.redpack_3_cl:
                showRedpackAwardDialog(2);
                break;
            case R.id.redpack_4_cl:
                showRedpackAwardDialog(3);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    public final void showRedpacks() {
        int redpack1 = SpHelper.getInt("wifi_1_coin", 0);
        int redpack2 = SpHelper.getInt("wifi_2_coin", 0);
        int redpack3 = SpHelper.getInt("wifi_3_coin", 0);
        int redpack4 = SpHelper.getInt("wifi_4_coin", 0);

        // Zero slots are hidden here, so a claimed slot vanishes on the next tick even if its
        // animation was never cleared.
        redpackClArray[0].setVisibility(redpack1 > 0 ? View.VISIBLE : View.GONE);
        redpackClArray[1].setVisibility(redpack2 > 0 ? View.VISIBLE : View.GONE);
        redpackClArray[2].setVisibility(redpack3 > 0 ? View.VISIBLE : View.GONE);
        redpackClArray[3].setVisibility(redpack4 > 0 ? View.VISIBLE : View.GONE);

        //刷新红包金币
        redpackTvArray[0].setText(coinRate * redpack1 + "金币");
        redpackTvArray[1].setText(coinRate * redpack2 + "金币");
        redpackTvArray[2].setText(coinRate * redpack3 + "金币");
        redpackTvArray[3].setText(coinRate * redpack4 + "金币");
        DebugLog.log("animTag:  welfare" + SpHelper.getBoolean("new_welfare_has_get", false));

        // Slots fill in order 0 to 3, stopping at the first one below 200. Slot 0 is used only
        // after the new-user welfare has been taken; without it, filling starts at slot 1. When
        // all four are at 200 or more, the tick changes nothing.
        if (redpack1 < 200 && SpHelper.getBoolean("new_welfare_has_get", false)) {
            showRedpackPlaying(0);
            // For example, with a stored 190 and a step of 20, it stores 210. Slot 0 then fails
            // the check and the next tick fills slot 1, so a slot can end up above 200.
            SpHelper.putInt("wifi_1_coin", CoinTimer.coinStep + redpack1);
            redpackTvArray[0].setText(coinRate * (redpack1 + CoinTimer.coinStep) + "金币");
        } else if (redpack2 < 200) {
            showRedpackPlaying(1);
            SpHelper.putInt("wifi_2_coin", CoinTimer.coinStep + redpack2);
            redpackTvArray[1].setText(coinRate * (redpack2 + CoinTimer.coinStep) + "金币");
        } else if (redpack3 < 200) {
            showRedpackPlaying(2);
            SpHelper.putInt("wifi_3_coin", CoinTimer.coinStep + redpack3);
            redpackTvArray[2].setText(coinRate * (redpack3 + CoinTimer.coinStep) + "金币");
        } else if (redpack4 < 200) {
            showRedpackPlaying(3);
            SpHelper.putInt("wifi_4_coin", CoinTimer.coinStep + redpack4);
            redpackTvArray[3].setText(coinRate * (redpack4 + CoinTimer.coinStep) + "金币");
        }
    }


    /**
     * Sent when the welfare is claimed. It removes the icon and restarts a timer that already
     * exists but has stopped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setNewUserWelfareEvent(NewUserWelfareEvent newUserWelfareEvent) {
        newUserWelfareIv.setVisibility(View.GONE);
        // No timer is created here; if production never started, nothing happens until
        // startWifiAnimation runs.
        if (!coinRunning && coinTimer != null) {
            coinTimer.start();
            coinRunning = true;
        }
    }

    /**
     * Starts coin production once. It first restores any stored slots, then creates the timer on
     * first use and starts it.
     */
    public final void startWifiAnimation() {
        // Repeated calls from network events return here while the timer runs.
        if (coinRunning)
            return;

        loadRedpackCoins();

        // The listener is attached only once, since a later start reuses the same timer.
        if (coinTimer == null) {
            coinTimer = new CoinTimer();
            coinTimer.setListener(new CoinTimer.Listener() {
                @Override
                public void onFinish() {
                    lottieWifi.cancelAnimation();
                    lottieWifi.setVisibility(View.GONE);
                    redpackIndex = -1;
                    coinRunning = false;
                    defaultCircleIv.setVisibility(View.VISIBLE);
                    //时刻更新红包金额
                    loadRedpackCoins();
                }

                @Override
                public void onTick() {
                    showRedpacks();
                }
            });
        }
        coinTimer.start();
        coinRunning = true;
    }

    /**
     * Stops production and resets the center to the idle circle. It reloads stored slots so coins
     * already earned stay visible and claimable while offline.
     */
    public final void stopWifiAnimation() {
        if (coinTimer != null) {
            coinTimer.stop();
        }
        lottieWifi.cancelAnimation();
        lottieWifi.setVisibility(View.GONE);
        defaultCircleIv.setVisibility(View.VISIBLE);
        redpackIndex = -1;
        //时刻更新红包金额
        loadRedpackCoins();
        coinRunning = false;
    }

    /**
     * Marks the slot as the one being filled by swapping in its Lottie animation. It also makes
     * sure the slot itself is visible and floating.
     */
    public final void showRedpackPlaying(int index) {
        // Called on every tick, so this check prevents the animation from restarting each time.
        if (index == redpackIndex) {
            return;
        }

        defaultCircleIv.setVisibility(View.GONE);
        redpackIndex = index;

        lottieWifi.cancelAnimation();
        lottieWifi.setVisibility(View.VISIBLE);
        //不同红包切换lottie动画
        lottieWifi.setImageAssetsFolder("lottie/wifi_" + (index + 1));
        lottieWifi.setAnimation("lottie/wifi_" + (index + 1) + "/data.json");
        lottieWifi.setRepeatCount(LottieDrawable.INFINITE);
        lottieWifi.playAnimation();

        // A slot that is already floating keeps its current animation instead of starting over.
        if (redpackClArray[index].getAnimation() != null) {
            return;
        }
        redpackClArray[index].setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(App.getInstance(), R.anim.float_coin_anim);
        redpackClArray[index].startAnimation(anim);
    }

    /**
     * Makes one slot visible with the float animation unless an animation is already attached, so
     * repeated calls are harmless.
     */
    public final void showRedpackFloat(int index) {
        if (redpackClArray[index].getAnimation() != null) {
            return;
        }

        redpackClArray[index].setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(App.getInstance(), R.anim.float_coin_anim);
        redpackClArray[index].startAnimation(anim);
    }

    /**
     * Opens the claim dialog for one slot, using the slot's stored count as the coin amount. An
     * index outside 0 to 3 passes 0 coins.
     */
    public final void showRedpackAwardDialog(final int index) {
        int coinTmp = 0;
        if (index == 0) {
            coinTmp = SpHelper.getInt("wifi_1_coin", 0);
        } else if (index == 1) {
            coinTmp = SpHelper.getInt("wifi_2_coin", 0);
        } else if (index == 2) {
            coinTmp = SpHelper.getInt("wifi_3_coin", 0);
        } else if (index == 3) {
            coinTmp = SpHelper.getInt("wifi_4_coin", 0);
        }
        // A final copy is made so the callback below can log the amount that was offered.
        final int coin = coinTmp;
        AwardCoinDarkDialog2 awardCoinDialog = new AwardCoinDarkDialog2(getActivity(), ADScene.FLOAT_COIN);
        awardCoinDialog.setAdUnit(AppConfig.Keys.getFloatCoinAdUnit());
        // The stored count and the current rate are passed separately; the displayed value is
        // their product, as in the slot labels.
        awardCoinDialog.setAward("wifi_float_task", coin, CoinConfig.getCoinRate(), "充电悬浮红包", new AwardCoinDarkDialog2.Callback() {
            @Override
            public void onSuccess(AwardCoinDarkDialog2 dialog, AwardResult result) {
                super.onSuccess(dialog, result);
                StatsHelper.getInstance().logEventWithParams("wifi_float_redpacket", new String[]{"coin", String.valueOf(coin)});
                // The daily claim counter goes up before logging; for example, the third claim
                // logs the event "wifi_redpacket_click_3".
                int times = SpHelper.getInt("today_wifi_redpack_award_times", 0) + 1;
                SpHelper.putInt("today_wifi_redpack_award_times", times);
                StatsHelper.getInstance().logEventWithParams("wifi_redpacket_click_" + times, new String[]{"times", String.valueOf(times)});
                if (index == 0) {
                    SpHelper.putInt("wifi_1_coin", 0);
                } else if (index == 1) {
                    SpHelper.putInt("wifi_2_coin", 0);
                } else if (index == 2) {
                    SpHelper.putInt("wifi_3_coin", 0);
                } else if (index == 3) {
                    SpHelper.putInt("wifi_4_coin", 0);
                }

                // With the index cleared, the next tick's showRedpackPlaying reloads the animation
                // for whichever slot is being filled.
                redpackIndex = -1;
                // The slot is hidden only if it has an animation; otherwise, the next showRedpacks
                // tick hides it because its stored count is now 0.
                if (redpackClArray[index].getAnimation() != null) {
                    redpackClArray[index].getAnimation().cancel();
                    redpackClArray[index].clearAnimation();
                    redpackClArray[index].setVisibility(View.GONE);
                }
                // Production restarts after a claim if it had stopped, for example after the timer
                // finished.
                if (!coinRunning && coinTimer != null) {
                    coinTimer.start();
                    coinRunning = true;
                }
                // The over text must be refreshed after zeroing the slot, since it checks all four
                // stored counts.
                updateRedpacketOverText();
            }

            @Override
            public void onFail(AwardCoinDarkDialog2 dialog, int statusCode, String msg) {
                super.onFail(dialog, statusCode, msg);
                // For these two status codes, the produce counter is set to the maximum and all
                // slots are cleared. This leaves the state that updateRedpacketOverText reports as
                // finished for today.
                if (statusCode == -8 || statusCode == -11) {
                    SpHelper.putInt("wifi_produce_coin", CoinConfig.getWifiMaxProduceCoin());
                    //隐藏所有红包
                    hideAllRedpacks();
                }
            }
        });
        // The cast requires the host activity to be a _BaseActivity; any other host throws
        // ClassCastException here.
        awardCoinDialog.show((_BaseActivity) getActivity());
    }

    /**
     * Shows the blessing icon once an entry is available: either the ad scene has loaded or the XM
     * alternative is switched on.
     */
    public final void updateBlessingEntry() {
        // A disabled feature hides the icon. The null check also covers calls made before binding.
        if (!RemoteConfig.getInstance().isBlessingEnabled() || ivPlayNs == null) {
            if (ivPlayNs != null) {
                ivPlayNs.setVisibility(View.GONE);
            }
            return;
        }

        // Read once per call, and captured by the click listener below, so the click follows the
        // value seen at this time.
        final boolean xmBlessingDataOpen = RemoteConfig.getInstance().isXmBlessingEnabled();

        // The scene listener is replaced on each such call. The method returns without showing the
        // icon until a load completes.
        if (!BlessingAdManager.getInstance().isReady() && !xmBlessingDataOpen) {
            BlessingAdManager.getInstance().setSceneListener(new SceneListener() {
                @Override
                public void onLoaded() {
                    // Calls this method again after loading, so the ready check and the visibility
                    // are evaluated afresh.
                    updateBlessingEntry();
                }

                @Override
                public void onLoadFailed(RichOXError richOXError) {
                    LogHelper.log("打年兽活动加载失败不展示");
                }

                @Override
                public void onShown() {
                }

                @Override
                public void onClick() {
                }

                @Override
                public void onClose() {
                }

                @Override
                public void onRenderSuccess() {
                }

                @Override
                public void onRenderFailed(RichOXError richOXError) {
                }
            });
            BlessingAdManager.getInstance().load(getActivity(), RemoteConfig.getInstance().getBlessingSceneId());
            return;
        }

        final String selId = RemoteConfig.getInstance().getXmBlessingId();
        // The XM page is preloaded only when it will be the click target.
        if (xmBlessingDataOpen) {
            XmSdk.preload(getActivity(), getString(R.string.xiaoman_key), selId, 1);
        }
        ivPlayNs.setVisibility(View.VISIBLE);
        ImageLoader.with(this).load(RemoteConfig.getInstance().getBlessingIconUrl()).into(ivPlayNs);
        ivPlayNs.setOnClickListener(v -> {
            // Ad path: show the scene if ready; otherwise, show a waiting toast and start a load
            // only if none is in progress.
            if (!xmBlessingDataOpen) {
                if (BlessingAdManager.getInstance().isReady()) {
                    StatsHelper.getInstance().logEvent("show_blessing_act_wifi");
                    BlessingAdManager.getInstance().show();
                } else {
                    StatsHelper.getInstance().logEvent("loading_blessing_act_wifi");
                    ToastHelper.show("正在疯狂加载活动, 请等待一下~");
                    if (!BlessingAdManager.getInstance().isLoading()) {
                        BlessingAdManager.getInstance().load(getActivity(), RemoteConfig.getInstance().getBlessingSceneId());
                    }
                }
            } else {
                StatsHelper.getInstance().logEvent("show_xm_blessing_act_wifi");
                XMActivity.start(getActivity(), getString(R.string.xiaoman_key), selId, UserCoins.getUserId());
            }
        });
    }
}
