/*
 * Shows a charging screen in which a repeating ChargeTimer fills up to four floating red-packet
 * slots, whose coin counts are stored in SpUtil under charge_1_coin through charge_4_coin. On each
 * timer tick refreshRedpacks adds ChargeTimer.coinIncrement to the first slot still below 200 and
 * plays that slot's Lottie animation. Tapping a slot opens an AwardCoinDarkDialog2; on success the
 * slot is zeroed and the timer is restarted if it had finished. Displayed amounts are the stored
 * count times coinRate. EventBus events delivered on the main thread update the balance, the coin
 * rate and the charging icon, and onCreateView binds the views before any of these methods can
 * touch them.
 */
package com.melrilin.punch.app.fragment.wifi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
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
import com.melrilin.punch.app.activity.MainActivity;
import com.melrilin.punch.app.activity.PunchActivity;
import com.melrilin.punch.app.activity.WithdrawActivity;
import com.melrilin.punch.app.activity._BaseActivity;
import com.melrilin.punch.app.acts.base.ActExitAdEvent;
import com.melrilin.punch.app.acts.idioms.IdiomFragment;
import com.melrilin.punch.app.constant.adunit.ADScene;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog2;
import com.melrilin.punch.xiaoman.XMActivity;
import com.richox.sdk.RichOXError;
import com.richox.sdk.core.scene.SceneListener;
import com.wifi.safe.ass.v.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ToastUtil;
import unnamed.LogUtil;
import unnamed.AdUnits;
import unnamed.XiaomanPreloader;
import unnamed.ChargeTimer;
import unnamed.CoinConfig;
import unnamed.StatsReporter;
import unnamed.RemoteConfig;
import unnamed.AwardResult;
import unnamed.BaseFragment;
import unnamed.RemoteConfigData;
import unnamed.UserManager;
import unnamed.ImageLoader;
import unnamed.BlessingScene;
import unnamed.PowerEvent;
import unnamed.SpUtil;
import unnamed.NetStatusEvent;

/**
 * Slot counts are not kept in fields: the SpUtil values are read on every refresh, so they outlive
 * the view being recreated.
 */
public class ChargeFragment extends BaseFragment {
    @BindView(R.id.iv_collect_blessing)
    public ImageView ivCollect5fu;
    /**
     * Slots 0 to 3 map to ids redpack_1_cl to redpack_4_cl and to keys charge_1_coin to
     * charge_4_coin; every index-based method relies on this order.
     */
    @BindViews({R.id.redpack_1_cl, R.id.redpack_2_cl, R.id.redpack_3_cl, R.id.redpack_4_cl})
    public ConstraintLayout[] redpackClArray;
    @BindView(R.id.curr_coin_tv)
    public TextView currCoinTv;
    @BindView(R.id.lottie_charge)
    public LottieAnimationView lottieCharge;
    @BindView(R.id.charge_iv)
    public ImageView chargeIv;
    @BindView(R.id.default_circle_iv)
    public ImageView defaultCircleIv;
    @BindView(R.id.scratch_max_coin_tv)
    public TextView scratchMaxCoinTv;
    @BindView(R.id.idiom_max_coin_tv)
    public TextView idiomMaxCoinTv;
    @BindView(R.id.redpack_1_tv)
    public TextView redpack_0_tv;
    @BindView(R.id.redpack_2_tv)
    public TextView redpack_1_tv;
    @BindView(R.id.redpack_3_tv)
    public TextView redpack_2_tv;
    @BindView(R.id.redpack_4_tv)
    public TextView redpack_3_tv;
    @BindView(R.id.redpacket_over_tv)
    public TextView redpacketOverTv;

    /**
     * Created lazily by startChargeTimer and reused across calls; its listener is replaced on each
     * call.
     */
    public ChargeTimer chargeTimer;
    /**
     * True while this fragment considers the timer running; set by startChargeTimer and the award
     * success path, cleared in onFinish, and checked so the timer is not started twice.
     */
    public boolean playing = false;
    /**
     * Multiplier from stored slot units to displayed coins, e.g. a stored 150 with a rate of 10
     * shows 1500; re-read on each NetStatusEvent.
     */
    public int coinRate = CoinConfig.getCoinRate();
    /**
     * Slot whose Lottie animation is playing, or -1 for none; activateRedpack compares against it
     * so the same animation is not restarted on every tick.
     */
    public int activeIndex = -1;

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        // Re-reads the balance each time the fragment is shown, so any change made while it was
        // hidden appears.
        currCoinTv.setText(String.valueOf(UserManager.getCoins()));
    }

    @SuppressLint("SetTextI18n")
    public final void showRedpackCoins() {
        int coin1 = SpUtil.getInt("charge_1_coin", 0);
        int coin2 = SpUtil.getInt("charge_2_coin", 0);
        int coin3 = SpUtil.getInt("charge_3_coin", 0);
        int coin4 = SpUtil.getInt("charge_4_coin", 0);
        if (coin1 > 0) {
            floatRedpack(0);
            redpack_0_tv.setText((coin1 * coinRate) + "金币");
        }
        if (coin2 > 0) {
            floatRedpack(1);
            redpack_1_tv.setText((coin2 * coinRate) + "金币");
        }
        if (coin3 > 0) {
            floatRedpack(2);
            redpack_2_tv.setText((coin3 * coinRate) + "金币");
        }
        if (coin4 > 0) {
            floatRedpack(3);
            redpack_3_tv.setText((coin4 * coinRate) + "金币");
        }
    }

    public final void resetRedpacks() {
        // Stops and hides every slot and the Lottie animation, restores the idle circle and zeroes
        // all four stored counts; playing and the timer are left as they are.
        for (int i = 0; i < redpackClArray.length; i++) {
            if (redpackClArray[i].getAnimation() != null) {
                // Cancel and then clear, so floatRedpack and activateRedpack later see a null
                // animation and float the slot again.
                redpackClArray[i].getAnimation().cancel();
                redpackClArray[i].clearAnimation();
            }
            redpackClArray[i].setVisibility(View.GONE);
        }
        lottieCharge.cancelAnimation();
        lottieCharge.setVisibility(View.GONE);
        activeIndex = -1;
        defaultCircleIv.setVisibility(View.VISIBLE);
        SpUtil.putInt("charge_1_coin", 0);
        SpUtil.putInt("charge_2_coin", 0);
        SpUtil.putInt("charge_3_coin", 0);
        SpUtil.putInt("charge_4_coin", 0);
    }

    @SuppressLint("SetTextI18n")
    public final void updateChargeState() {
        currCoinTv.setText(String.valueOf(UserManager.getCoins()));
        // Passing a null receiver returns the current sticky battery intent without registering
        // anything, so there is nothing to unregister.
        Intent batteryStatus = getActivity().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Charging and full both count as charging; any other status leaves the icon and the timer
        // state as they were.
        if (batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1) == BatteryManager.BATTERY_STATUS_CHARGING
            || batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1) == BatteryManager.BATTERY_STATUS_FULL) {
            chargeIv.setImageResource(R.drawable.charging_ic);
            // 2 is the same state receivePowerEvent sets when the device is charging.
            ChargeTimer.setChargeState(2);
        }

        scratchMaxCoinTv.setText("今日可领" + CoinConfig.getScratchMaxCoin() + "金币");
        idiomMaxCoinTv.setText("今日可领" + CoinConfig.getIdiomMaxCoin() + "金币");
        // A daily maximum of zero hides its label.
        scratchMaxCoinTv.setVisibility(CoinConfig.getScratchMaxCoin() > 0 ? View.VISIBLE : View.GONE);
        idiomMaxCoinTv.setVisibility(CoinConfig.getIdiomMaxCoin() > 0 ? View.VISIBLE : View.GONE);
    }

    public final void updateRedpackOverText() {
        // Chooses the status text: the day-done message appears only when all four slots are empty
        // and charge_produce_coin has reached getChargeMaxCoin, e.g. slots 0,0,0,0 with a produced
        // total of 500 and a max of 500; every other case shows the charging message.
        int coin1 = SpUtil.getInt("charge_1_coin", 0);
        int coin2 = SpUtil.getInt("charge_2_coin", 0);
        int coin3 = SpUtil.getInt("charge_3_coin", 0);
        int coin4 = SpUtil.getInt("charge_4_coin", 0);
        if (coin1 == 0 && coin2 == 0 && coin3 == 0 && coin4 == 0) {
            if (SpUtil.getInt("charge_produce_coin", 0) >= CoinConfig.getChargeMaxCoin()) {
                redpacketOverTv.setText("今日红包已领完,明日再来吧");
            } else {
                redpacketOverTv.setText("正在充电,自动赚钱中...");
            }
        } else {
            redpacketOverTv.setText("正在充电,自动赚钱中...");
        }
    }

    @SuppressLint("SetTextI18n")
    public final void refreshRedpacks() {
        // Runs on each timer tick: first syncs every slot's visibility and label with its stored
        // count, then adds one increment to the earliest slot under 200.
        int coin1 = SpUtil.getInt("charge_1_coin", 0);
        int coin2 = SpUtil.getInt("charge_2_coin", 0);
        int coin3 = SpUtil.getInt("charge_3_coin", 0);
        int coin4 = SpUtil.getInt("charge_4_coin", 0);
        // Slots with a stored count of zero are hidden here, so a slot emptied by an award stays
        // hidden on later ticks.
        redpackClArray[0].setVisibility(coin1 > 0 ? View.VISIBLE : View.GONE);
        redpackClArray[1].setVisibility(coin2 > 0 ? View.VISIBLE : View.GONE);
        redpackClArray[2].setVisibility(coin3 > 0 ? View.VISIBLE : View.GONE);
        redpackClArray[3].setVisibility(coin4 > 0 ? View.VISIBLE : View.GONE);
        redpack_0_tv.setText((coin1 * coinRate) + "金币");
        redpack_1_tv.setText((coin2 * coinRate) + "金币");
        redpack_2_tv.setText((coin3 * coinRate) + "金币");
        redpack_3_tv.setText((coin4 * coinRate) + "金币");
        // Fill the first redpack that is still below 200
        if (coin1 < 200) {
            // The bound is checked before adding, so a slot can end above 200, e.g. 190 plus an
            // increment of 20 stores 210; once all four reach 200 no slot is filled and ticks only
            // redisplay.
            activateRedpack(0);
            coin1 += ChargeTimer.coinIncrement;
            SpUtil.putInt("charge_1_coin", coin1);
            redpack_0_tv.setText((coin1 * coinRate) + "金币");
        } else if (coin2 < 200) {
            activateRedpack(1);
            coin2 += ChargeTimer.coinIncrement;
            SpUtil.putInt("charge_2_coin", coin2);
            redpack_1_tv.setText((coin2 * coinRate) + "金币");
        } else if (coin3 < 200) {
            activateRedpack(2);
            coin3 += ChargeTimer.coinIncrement;
            SpUtil.putInt("charge_3_coin", coin3);
            redpack_2_tv.setText((coin3 * coinRate) + "金币");
        } else if (coin4 < 200) {
            activateRedpack(3);
            coin4 += ChargeTimer.coinIncrement;
            SpUtil.putInt("charge_4_coin", coin4);
            redpack_3_tv.setText((coin4 * coinRate) + "金币");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void netStatus(NetStatusEvent netEvent) {
        // Only the balance and the rate are refreshed; slot labels keep the old rate until
        // refreshRedpacks or showRedpackCoins redraws them.
        currCoinTv.setText(String.valueOf(UserManager.getCoins()));
        coinRate = CoinConfig.getCoinRate();
    }

    public final void startChargeTimer() {
        // Stored slots are shown first, so coins kept from earlier appear before the first tick.
        showRedpackCoins();
        if (chargeTimer == null) {
            chargeTimer = new ChargeTimer();
        }
        // The listener is set on every call, so a timer reused after the view is recreated draws
        // on the current views.
        chargeTimer.setListener(new ChargeTimer.Listener() {
            @Override
            public void onFinish() {
                // On finish the active slot is released and the idle circle is shown; playing
                // becomes false so the next award success restarts the timer.
                lottieCharge.cancelAnimation();
                lottieCharge.setVisibility(View.GONE);
                activeIndex = -1;
                playing = false;
                defaultCircleIv.setVisibility(View.VISIBLE);
                showRedpackCoins();
            }

            @Override
            public void onTick() {
                refreshRedpacks();
            }
        });
        chargeTimer.start();
        playing = true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_charge_layout, container, false);
        // Binding comes first because every call that follows reads the bound fields.
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        // Sets the charge state and icon before the timer starts ticking.
        updateChargeState();
        startChargeTimer();
        updateRedpackOverText();
        // Preloads the two place ids that viewClick later opens from hyssq and xymh.
        XiaomanPreloader.preload(getActivity(), getString(R.string.xiaoman_key), AdUnits.config.getHyssqPlaceId(), 1);
        XiaomanPreloader.preload(getActivity(), getString(R.string.xiaoman_key), AdUnits.config.getXymhPlaceId(), 1);
        RemoteConfigData.XiaomanConfig config = RemoteConfig.getInstance().getXiaomanConfig();
        // A missing config leaves the entry visible; only hideEntry set to true hides it, and only
        // if the layout contains ll_xm.
        if (null != config) {
            if (config.hideEntry) {
                View xmView = view.findViewById(R.id.ll_xm);
                if (null != xmView) xmView.setVisibility(View.GONE);
            }
        }
        updateBlessingIcon();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Started again by onCreateView; its listener draws on this view.
        chargeTimer.stop();
    }

    public final void updateBlessingIcon() {
        // When the feature is enabled but the scene is not ready, a listener is registered that
        // calls this method again once loading finishes, and the method returns without showing
        // the icon. A load failure only logs, so the icon stays as it was.
        if (RemoteConfig.getInstance().isBlessingEnabled() && ivCollect5fu != null) {
            if (!BlessingScene.getInstance().isReady()) {
                BlessingScene.getInstance().setListener(new SceneListener() {
                    @Override
                    public void onLoaded() {
                        updateBlessingIcon();
                    }

                    @Override
                    public void onLoadFailed(RichOXError richOXError) {
                        LogUtil.log("集五福活动加载失败不展示");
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
                    public void onRenderFailed(RichOXError richOXError) {
                    }

                    @Override
                    public void onRenderSuccess() {
                    }
                });
                BlessingScene.getInstance().load(getActivity(), RemoteConfig.getInstance().getBlessingSceneId());
                return;
            }
            ivCollect5fu.setVisibility(View.VISIBLE);
            ImageLoader.with(this)
                .load(RemoteConfig.getInstance().getBlessingIconUrl())
                .into(ivCollect5fu);
            // A tap before the scene is ready starts a new load only if none is already in
            // progress, so repeated taps do not stack loads.
            ivCollect5fu.setOnClickListener(view -> {
                if (BlessingScene.getInstance().isReady()) {
                    StatsReporter.getInstance().logEvent("show_blessing_act_earn");
                    BlessingScene.getInstance().show();
                } else {
                    StatsReporter.getInstance().logEvent("loading_blessing_act_earn");
                    ToastUtil.show("正在疯狂加载活动, 请等待一下~");
                    if (!BlessingScene.getInstance().isLoading()) {
                        BlessingScene.getInstance().load(getActivity(), RemoteConfig.getInstance().getBlessingSceneId());
                    }
                }
            });
        } else {
            // Covers a disabled feature or an unbound view; the icon is hidden when it exists.
            if (ivCollect5fu != null) ivCollect5fu.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivePowerEvent(PowerEvent event) {
        // Unlike updateChargeState, this also handles unplugging: it sets state 1, the uncharged
        // icon and the status text.
        if (event.charging) {
            ChargeTimer.setChargeState(2);
            chargeIv.setImageResource(R.drawable.charging_ic);
        } else {
            ChargeTimer.setChargeState(1);
            chargeIv.setImageResource(R.drawable.uncharge_ic);
            redpacketOverTv.setText("自动赚钱中...");
        }
    }

    @OnClick({R.id.redpack_1_cl, R.id.redpack_2_cl, R.id.redpack_3_cl, R.id.redpack_4_cl})
    public void redpackClick(View view) {
        // Maps each slot id to its zero-based index; the ids are numbered from 1.
        switch (view.getId()) {
            case R.id.redpack_1_cl:
                openAwardDialog(0);
                break;
            case R.id.redpack_2_cl:
                openAwardDialog(1);
                break;
            case R.id.redpack_3_cl:
                openAwardDialog(2);
                break;
            case R.id.redpack_4_cl:
                openAwardDialog(3);
                break;
        }
    }

    @OnClick({R.id.wifi_scratch_iv, R.id.idiom_iv, R.id.punch_banner_iv, R.id.hyssq, R.id.xymh, R.id.withdraw_iv})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.wifi_scratch_iv:
                StatsReporter.getInstance().logEvent("charge_scratch");
                // Posts an event for another receiver to act on instead of navigating from here.
                EventBus.getDefault().post(new ActExitAdEvent(ActExitAdEvent.TYPES.JUMP_TO_SCRATCH, MainActivity.class.getCanonicalName()));
                break;
            case R.id.idiom_iv:
                StatsReporter.getInstance().logEvent("charge_idiom");
                IdiomFragment.start(getActivity(), "充电页");
                break;
            case R.id.punch_banner_iv:
                StatsReporter.getInstance().logEvent("earn_punch_banner");
                EventBus.getDefault().post(new ActExitAdEvent(ActExitAdEvent.TYPES.LOAD_AD, MainActivity.class.getCanonicalName()));
                startActivity(new Intent(getActivity(), PunchActivity.class));
                break;
            case R.id.hyssq:
                StatsReporter.getInstance().logEvent("charge_chouqian");
                // Without a user id the tap is logged but nothing opens.
                if (!TextUtils.isEmpty(UserManager.getUserId())) {
                    XMActivity.start(getActivity(), getString(R.string.xiaoman_key), AdUnits.config.getHyssqPlaceId(), UserManager.getUserId());
                }
                break;
            case R.id.xymh:
                StatsReporter.getInstance().logEvent("charge_xymh");
                if (!TextUtils.isEmpty(UserManager.getUserId())) {
                    XMActivity.start(getActivity(), getString(R.string.xiaoman_key), AdUnits.config.getXymhPlaceId(), UserManager.getUserId());
                }
                break;
            case R.id.withdraw_iv:
                StatsReporter.getInstance().logEvent("charge_withdraw");
                WithdrawActivity.start(getActivity());
                break;
        }
    }

    public final void activateRedpack(int index) {
        // Returns early for the slot that is already active, so each tick does not restart its
        // animation.
        if (index == activeIndex) return;
        defaultCircleIv.setVisibility(View.GONE);
        activeIndex = index;
        lottieCharge.cancelAnimation();
        lottieCharge.setVisibility(View.VISIBLE);
        // Asset paths are 1-based: index 2 loads the folder lottie/wifi_3 and
        // lottie/wifi_3/data.json.
        lottieCharge.setImageAssetsFolder("lottie/wifi_" + (index + 1));
        lottieCharge.setAnimation("lottie/wifi_" + (index + 1) + "/data.json");
        lottieCharge.setRepeatCount(LottieDrawable.INFINITE);
        lottieCharge.playAnimation();
        // The slot's float animation is started only once; a slot that is already floating keeps
        // its animation.
        if (redpackClArray[index].getAnimation() != null) return;
        redpackClArray[index].setVisibility(View.VISIBLE);
        redpackClArray[index].startAnimation(AnimationUtils.loadAnimation(App.getContext(), R.anim.float_coin_anim));
    }

    public final void floatRedpack(int index) {
        // Shows a slot and starts its float animation unless one is already attached.
        if (redpackClArray[index].getAnimation() != null) return;
        redpackClArray[index].setVisibility(View.VISIBLE);
        redpackClArray[index].startAnimation(AnimationUtils.loadAnimation(App.getContext(), R.anim.float_coin_anim));
    }

    public final void openAwardDialog(final int index) {
        // The dialog receives the slot's stored count together with the current rate; an index
        // outside 0 to 3 gives a count of zero.
        int coin = 0;
        if (index == 0) {
            coin = SpUtil.getInt("charge_1_coin", 0);
        } else if (index == 1) {
            coin = SpUtil.getInt("charge_2_coin", 0);
        } else if (index == 2) {
            coin = SpUtil.getInt("charge_3_coin", 0);
        } else if (index == 3) {
            coin = SpUtil.getInt("charge_4_coin", 0);
        }
        AwardCoinDarkDialog2 awardDialog = new AwardCoinDarkDialog2(getActivity(), ADScene.PUNCH);
        awardDialog.setAdUnit(AdUnits.config.getFloatRedpackAdUnit());
        // coin is reassigned above, so it is not effectively final and the anonymous callback
        // cannot capture it; this copy can.
        int coinAward = coin;
        awardDialog.setAward("charge_float_task", coin, CoinConfig.getCoinRate(), "充电悬浮红包", new AwardCoinDarkDialog2.Callback() {
            @Override
            public void onSuccess(AwardCoinDarkDialog2 dialog, AwardResult result) {
                super.onSuccess(dialog, result);
                StatsReporter.getInstance().logEvent("charge_float_redpacket", new String[]{"coin", String.valueOf(coinAward)});
                // Counts successful awards in a stored counter and logs an event whose name
                // carries the running count, e.g. the third award logs charge_redpacket_click_3.
                int clickTimes = SpUtil.getInt("today_charge_redpack_award_times", 0) + 1;
                SpUtil.putInt("today_charge_redpack_award_times", clickTimes);
                StatsReporter.getInstance().logEvent("charge_redpacket_click_" + clickTimes, new String[]{"times", String.valueOf(clickTimes)});
                if (index == 0) {
                    SpUtil.putInt("charge_1_coin", 0);
                } else if (index == 1) {
                    SpUtil.putInt("charge_2_coin", 0);
                } else if (index == 2) {
                    SpUtil.putInt("charge_3_coin", 0);
                } else if (index == 3) {
                    SpUtil.putInt("charge_4_coin", 0);
                }
                // Clearing activeIndex lets the next tick activate whichever slot it fills,
                // including the same one.
                activeIndex = -1;
                // The slot is hidden here only when it has an animation; refreshRedpacks hides it
                // on the next tick in any case, because its count is now zero.
                if (redpackClArray[index].getAnimation() != null) {
                    redpackClArray[index].getAnimation().cancel();
                    redpackClArray[index].clearAnimation();
                    redpackClArray[index].setVisibility(View.GONE);
                }
                // Restarts a timer that has finished, reusing the listener set in
                // startChargeTimer.
                if (!playing) {
                    chargeTimer.start();
                    playing = true;
                }
                updateRedpackOverText();
            }

            @Override
            public void onFail(AwardCoinDarkDialog2 dialog, int errorCode, String errorInfo) {
                super.onFail(dialog, errorCode, errorInfo);
                // For these two error codes, charge_produce_coin is set to getChargeMaxCoin()
                // and every slot is cleared.
                if (errorCode == -8 || errorCode == -11) {
                    SpUtil.putInt("charge_produce_coin", CoinConfig.getChargeMaxCoin());
                    // After this, updateRedpackOverText finds every slot empty and the produced
                    // total at the maximum, so it shows the day-done text the next time it is
                    // called.
                    resetRedpacks();
                }
            }
        });
        // The cast requires the hosting activity to extend _BaseActivity.
        awardDialog.show((_BaseActivity) getActivity());
    }
}
