/*
 * Connects WifiFragment to its inflated layout. The constructor looks up every view it needs by id
 * from source, writes the typed ones straight into the fragment's fields, and gives each clickable
 * view a debouncing listener that forwards to the fragment's viewClick or redpackClick. Each
 * clickable view is also kept in a field here, so unbind can later remove its listener and drop
 * the reference. The constructor needs source to hold the whole layout, and unbind may follow it
 * only once; a second call throws. Lookups fail fast: a missing id or a wrong view class throws
 * during construction instead of leaving a null field.
 */
package com.melrilin.punch.app.fragment.wifi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.wifi.safe.ass.v.R;

/**
 * Binds WifiFragment's views and click handlers, as ChargeFragment_ViewBinding does. Each
 * clickable view is kept so unbind() can detach its listener.
 */
public class WifiFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind relies on that to detect a second call.
     */
    public WifiFragment target;
    /**
     * One field per clickable view: set in the constructor and, in unbind, used to remove the
     * listener before being set to null.
     */
    public View wifiScratchView;
    /**
     * The same view as target.newUserWelfareIv; the id new_user_welfare_iv is looked up once as a
     * field and once for clicks.
     */
    public View newUserWelfareView;
    public View addSpeedView;
    public View safeView;
    public View idiomView;
    public View withdrawView;
    public View punchView;
    /**
     * The same view as target.xmOpenredpacketLottie, so this animation view is both a field of the
     * fragment and a click target.
     */
    public View xmOpenredpacketView;
    public View homeChouqianView;
    public View speedView;
    /**
     * The same view as target.xmOpenredpacketLottie_2, bound twice in the same way.
     */
    public View xmOpenredpacket2View;
    public View withdrawTipView;
    /**
     * redpack1View to redpack4View are the same containers as redpackClArray entries 0 to 3; these
     * four forward to redpackClick instead of viewClick.
     */
    public View redpack1View;
    public View redpack2View;
    public View redpack3View;
    public View redpack4View;
    /**
     * Must run on the UI thread, since it sets listeners on views.
     */
    @UiThread
    public WifiFragment_ViewBinding(final WifiFragment target, View source) {
        this.target = target;
        // Each typed lookup throws if source has no view with the id or it is not of the given
        // class; the quoted field name only shapes that error message.
        target.wifiStatusIv = Utils.findRequiredViewAsType(source, R.id.wifi_status_iv, "field 'wifiStatusIv'", ImageView.class);
        target.wifiNameTv = Utils.findRequiredViewAsType(source, R.id.wifi_name_tv, "field 'wifiNameTv'", TextView.class);
        target.lottieWifi = Utils.findRequiredViewAsType(source, R.id.lottie_wifi, "field 'lottieWifi'", LottieAnimationView.class);
        target.defaultCircleIv = Utils.findRequiredViewAsType(source, R.id.default_circle_iv, "field 'defaultCircleIv'", ImageView.class);
        target.delayNumTv = Utils.findRequiredViewAsType(source, R.id.delay_num_tv, "field 'delayNumTv'", TextView.class);
        target.optimizeNumTv = Utils.findRequiredViewAsType(source, R.id.optimize_num_tv, "field 'optimizeNumTv'", TextView.class);
        target.withDrawTipTv = Utils.findRequiredViewAsType(source, R.id.withdraw_tip_tv, "field 'withDrawTipTv'", TextView.class);
        target.withDrawTipIv = Utils.findRequiredViewAsType(source, R.id.withdraw_tip_iv, "field 'withDrawTipIv'", ImageView.class);
        target.currCoinTv = Utils.findRequiredViewAsType(source, R.id.curr_coin_tv, "field 'currCoinTv'", TextView.class);
        target.scratchMaxCoinTv = Utils.findRequiredViewAsType(source, R.id.scratch_max_coin_tv, "field 'scratchMaxCoinTv'", TextView.class);
        target.idiomMaxCoinTv = Utils.findRequiredViewAsType(source, R.id.idiom_max_coin_tv, "field 'idiomMaxCoinTv'", TextView.class);
        target.punchMaxCoinTv = Utils.findRequiredViewAsType(source, R.id.punch_max_coin_tv, "field 'punchMaxCoinTv'", TextView.class);
        target.redpacketOverTv = Utils.findRequiredViewAsType(source, R.id.redpacket_over_tv, "field 'redpacketOverTv'", TextView.class);
        target.newUserWelfareIv = Utils.findRequiredViewAsType(source, R.id.new_user_welfare_iv, "field 'newUserWelfareIv'", ImageView.class);
        target.xmOpenredpacketLottie = Utils.findRequiredViewAsType(source, R.id.xm_openredpacket_lottie, "field 'xmOpenredpacketLottie'", LottieAnimationView.class);
        target.xmOpenredpacketLottie_2 = Utils.findRequiredViewAsType(source, R.id.xm_openredpacket_lottie_2, "field 'xmOpenredpacketLottie_2'", LottieAnimationView.class);
        target.ivPlayNs = Utils.findRequiredViewAsType(source, R.id.iv_play_ns, "field 'ivPlayNs'", ImageView.class);
        target.todayEarnTipTv = Utils.findRequiredViewAsType(source, R.id.today_earn_tip_tv, "field 'todayEarnTipTv'", TextView.class);
        // Looked up as a plain View, so any widget the layout puts under progress_view satisfies
        // it.
        target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", View.class);
        target.hasEarnTv = Utils.findRequiredViewAsType(source, R.id.has_earn_tv, "field 'hasEarnTv'", TextView.class);
        target.progressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progressTv'", TextView.class);
        // One local reused for each clickable view in turn; the per-view fields keep the
        // references once it moves on.
        View view;
        // Untyped lookup, since only a listener is attached; the quoted method name only shapes
        // the error message for a missing id.
        view = Utils.findRequiredView(source, R.id.wifi_scratch_iv, "method 'viewClick'");
        wifiScratchView = view;
        // DebouncingOnClickListener ignores clicks that follow the first until it re-enables
        // itself on the main thread, so a fast double tap calls viewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // target here is the constructor's final parameter, not the field, so the listener
                // keeps calling the fragment even after unbind clears this.target; that is why
                // unbind removes each listener.
                target.viewClick(clicked);
            }
        });
        // The same steps repeat for every viewClick view: look up, remember in its field, attach a
        // forwarding listener. viewClick receives the clicked view, which is all that tells these
        // twelve views apart.
        view = Utils.findRequiredView(source, R.id.new_user_welfare_iv, "method 'viewClick'");
        newUserWelfareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        // add_speed_iv gets no typed field on the fragment, only this click binding.
        view = Utils.findRequiredView(source, R.id.add_speed_iv, "method 'viewClick'");
        addSpeedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        // safe_iv is likewise bound for clicks only.
        view = Utils.findRequiredView(source, R.id.safe_iv, "method 'viewClick'");
        safeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        // idiom_iv is bound for clicks only; idiom_max_coin_tv above is a separate view.
        view = Utils.findRequiredView(source, R.id.idiom_iv, "method 'viewClick'");
        idiomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        // withdraw_iv is a separate view from withdraw_tip_tv, withdraw_tip_iv and
        // withdraw_tip_bt.
        view = Utils.findRequiredView(source, R.id.withdraw_iv, "method 'viewClick'");
        withdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.punch_iv, "method 'viewClick'");
        punchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        // This id was already looked up as target.xmOpenredpacketLottie; the same view now also
        // gets a listener.
        view = Utils.findRequiredView(source, R.id.xm_openredpacket_lottie, "method 'viewClick'");
        xmOpenredpacketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        // home_chouqian_iv is bound for clicks only.
        view = Utils.findRequiredView(source, R.id.home_chouqian_iv, "method 'viewClick'");
        homeChouqianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.speed_iv, "method 'viewClick'");
        speedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        // This id was already looked up as target.xmOpenredpacketLottie_2; the same view now also
        // gets a listener.
        view = Utils.findRequiredView(source, R.id.xm_openredpacket_lottie_2, "method 'viewClick'");
        xmOpenredpacket2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        // withdraw_tip_bt is the clickable one of the three withdraw_tip views; the tv and iv are
        // fields only.
        view = Utils.findRequiredView(source, R.id.withdraw_tip_bt, "method 'viewClick'");
        withdrawTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        // The four redpack containers call redpackClick with the clicked container; the same
        // containers are gathered into redpackClArray below, so the fragment can find a
        // container's slot by its position there.
        view = Utils.findRequiredView(source, R.id.redpack_1_cl, "method 'redpackClick'");
        redpack1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.redpackClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.redpack_2_cl, "method 'redpackClick'");
        redpack2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.redpackClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.redpack_3_cl, "method 'redpackClick'");
        redpack3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.redpackClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.redpack_4_cl, "method 'redpackClick'");
        redpack4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.redpackClick(clicked);
            }
        });
        // Element order must stay redpack_1 to redpack_4: the fragment indexes these arrays as slots 0 to 3.
        target.redpackClArray = Utils.arrayFilteringNull(new ConstraintLayout[]{
            Utils.findRequiredViewAsType(source, R.id.redpack_1_cl, "field 'redpackClArray'", ConstraintLayout.class),
            Utils.findRequiredViewAsType(source, R.id.redpack_2_cl, "field 'redpackClArray'", ConstraintLayout.class),
            Utils.findRequiredViewAsType(source, R.id.redpack_3_cl, "field 'redpackClArray'", ConstraintLayout.class),
            Utils.findRequiredViewAsType(source, R.id.redpack_4_cl, "field 'redpackClArray'", ConstraintLayout.class)});
        // arrayFilteringNull drops null entries, but findRequiredViewAsType throws instead of
        // returning null, so each of the three arrays always holds four views.
        target.redpackTvArray = Utils.arrayFilteringNull(new TextView[]{
            Utils.findRequiredViewAsType(source, R.id.redpack_1_tv, "field 'redpackTvArray'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.redpack_2_tv, "field 'redpackTvArray'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.redpack_3_tv, "field 'redpackTvArray'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.redpack_4_tv, "field 'redpackTvArray'", TextView.class)});
        // Built in the same redpack_1 to redpack_4 order as the other two arrays, so index i of
        // all three belongs to one container.
        target.redpackIvArray = Utils.arrayFilteringNull(new ImageView[]{
            Utils.findRequiredViewAsType(source, R.id.redpack_1_iv, "field 'redpackIvArray'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.redpack_2_iv, "field 'redpackIvArray'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.redpack_3_iv, "field 'redpackIvArray'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.redpack_4_iv, "field 'redpackIvArray'", ImageView.class)});
    }
    /**
     * CallSuper obliges any subclass that overrides unbind to call this one, so the fragment's
     * fields always get cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        WifiFragment target = this.target;
        // A second unbind throws instead of passing silently; the first call clears this.target
        // just below, which is what this check detects.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Clearing the fragment's view fields lets the views be collected while the fragment lives
        // on; fragment code that reads them afterwards gets null.
        target.wifiStatusIv = null;
        target.wifiNameTv = null;
        target.lottieWifi = null;
        target.defaultCircleIv = null;
        target.delayNumTv = null;
        target.optimizeNumTv = null;
        target.withDrawTipTv = null;
        target.withDrawTipIv = null;
        target.currCoinTv = null;
        target.scratchMaxCoinTv = null;
        target.idiomMaxCoinTv = null;
        target.punchMaxCoinTv = null;
        target.redpacketOverTv = null;
        target.newUserWelfareIv = null;
        target.xmOpenredpacketLottie = null;
        target.xmOpenredpacketLottie_2 = null;
        target.ivPlayNs = null;
        target.todayEarnTipTv = null;
        target.progressView = null;
        target.hasEarnTv = null;
        target.progressTv = null;
        // Drops the three arrays whole; their containers are the same objects as the redpack click
        // views cleared below.
        target.redpackClArray = null;
        target.redpackTvArray = null;
        target.redpackIvArray = null;
        // Each listener is removed before its field is dropped; otherwise a click would still
        // reach the fragment through the target the listener captured.
        wifiScratchView.setOnClickListener(null);
        wifiScratchView = null;
        newUserWelfareView.setOnClickListener(null);
        newUserWelfareView = null;
        addSpeedView.setOnClickListener(null);
        addSpeedView = null;
        safeView.setOnClickListener(null);
        safeView = null;
        idiomView.setOnClickListener(null);
        idiomView = null;
        withdrawView.setOnClickListener(null);
        withdrawView = null;
        punchView.setOnClickListener(null);
        punchView = null;
        xmOpenredpacketView.setOnClickListener(null);
        xmOpenredpacketView = null;
        homeChouqianView.setOnClickListener(null);
        homeChouqianView = null;
        speedView.setOnClickListener(null);
        speedView = null;
        xmOpenredpacket2View.setOnClickListener(null);
        xmOpenredpacket2View = null;
        withdrawTipView.setOnClickListener(null);
        withdrawTipView = null;
        // The redpack containers are detached last, in the order they were bound.
        redpack1View.setOnClickListener(null);
        redpack1View = null;
        redpack2View.setOnClickListener(null);
        redpack2View = null;
        redpack3View.setOnClickListener(null);
        redpack3View = null;
        redpack4View.setOnClickListener(null);
        redpack4View = null;
    }
}
