/*
 * Wires ChargeFragment to its inflated layout in the ButterKnife manner. The constructor looks up
 * each required view by id, stores it in the fragment's fields, and attaches debouncing click
 * listeners that forward to viewClick or redpackClick. It also keeps its own reference to every
 * clickable view so that unbind can detach their listeners. unbind nulls the fragment's view
 * fields and these references, and a second call throws, so it must run exactly once after
 * construction.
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
 * One instance serves one bound view; target is null once unbind has run.
 */
public class ChargeFragment_ViewBinding implements Unbinder {
    public ChargeFragment target;
    /**
     * Kept only so unbind can remove the click listeners set in the constructor.
     */
    public View wifiScratchView;
    public View idiomView;
    public View punchBannerView;
    public View hyssqView;
    public View xymhView;
    public View withdrawView;
    /**
     * Slot containers, held for the same reason; the same views are also placed in redpackClArray.
     */
    public View redpack1View;
    public View redpack2View;
    public View redpack3View;
    public View redpack4View;
    @UiThread
    public ChargeFragment_ViewBinding(final ChargeFragment target, View source) {
        this.target = target;
        target.currCoinTv = Utils.findRequiredViewAsType(source, R.id.curr_coin_tv, "field 'currCoinTv'", TextView.class);
        target.lottieCharge = Utils.findRequiredViewAsType(source, R.id.lottie_charge, "field 'lottieCharge'", LottieAnimationView.class);
        target.chargeIv = Utils.findRequiredViewAsType(source, R.id.charge_iv, "field 'chargeIv'", ImageView.class);
        target.defaultCircleIv = Utils.findRequiredViewAsType(source, R.id.default_circle_iv, "field 'defaultCircleIv'", ImageView.class);
        target.scratchMaxCoinTv = Utils.findRequiredViewAsType(source, R.id.scratch_max_coin_tv, "field 'scratchMaxCoinTv'", TextView.class);
        target.idiomMaxCoinTv = Utils.findRequiredViewAsType(source, R.id.idiom_max_coin_tv, "field 'idiomMaxCoinTv'", TextView.class);
        // Field numbering is zero-based while ids are one-based: redpack_0_tv gets redpack_1_tv,
        // up to redpack_3_tv getting redpack_4_tv.
        target.redpack_0_tv = Utils.findRequiredViewAsType(source, R.id.redpack_1_tv, "field 'redpack_0_tv'", TextView.class);
        target.redpack_1_tv = Utils.findRequiredViewAsType(source, R.id.redpack_2_tv, "field 'redpack_1_tv'", TextView.class);
        target.redpack_2_tv = Utils.findRequiredViewAsType(source, R.id.redpack_3_tv, "field 'redpack_2_tv'", TextView.class);
        target.redpack_3_tv = Utils.findRequiredViewAsType(source, R.id.redpack_4_tv, "field 'redpack_3_tv'", TextView.class);
        target.redpacketOverTv = Utils.findRequiredViewAsType(source, R.id.redpacket_over_tv, "field 'redpacketOverTv'", TextView.class);
        target.ivCollect5fu = Utils.findRequiredViewAsType(source, R.id.iv_collect_blessing, "field 'ivCollect5fu'", ImageView.class);
        // One variable is reused for each clickable view in turn; the reference is copied into its
        // own field before the next lookup.
        View view;
        view = Utils.findRequiredView(source, R.id.wifi_scratch_iv, "method 'viewClick'");
        wifiScratchView = view;
        // The debouncing listener ignores a click that arrives during the short window after a
        // previous one, so a quick double tap reaches viewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.idiom_iv, "method 'viewClick'");
        idiomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.punch_banner_iv, "method 'viewClick'");
        punchBannerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        // hyssq and xymh also go to viewClick, which checks the user id before opening them.
        view = Utils.findRequiredView(source, R.id.hyssq, "method 'viewClick'");
        hyssqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.xymh, "method 'viewClick'");
        xymhView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.withdraw_iv, "method 'viewClick'");
        withdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        // Slot taps go to redpackClick, which turns the id back into a slot index.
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
        // Array order follows ids 1 to 4, which the fragment's zero-based slot indexes depend on;
        // every lookup is required, so all four entries are present.
        target.redpackClArray = Utils.arrayFilteringNull(new ConstraintLayout[]{
            Utils.findRequiredViewAsType(source, R.id.redpack_1_cl, "field 'redpackClArray'", ConstraintLayout.class),
            Utils.findRequiredViewAsType(source, R.id.redpack_2_cl, "field 'redpackClArray'", ConstraintLayout.class),
            Utils.findRequiredViewAsType(source, R.id.redpack_3_cl, "field 'redpackClArray'", ConstraintLayout.class),
            Utils.findRequiredViewAsType(source, R.id.redpack_4_cl, "field 'redpackClArray'", ConstraintLayout.class)});
    }
    @Override
    @CallSuper
    public void unbind() {
        // The target is checked and cleared before anything else, so a second call throws instead
        // of touching fields that are already null.
        ChargeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the fragment's view fields lets the views be collected while the fragment object
        // lives on.
        target.currCoinTv = null;
        target.lottieCharge = null;
        target.chargeIv = null;
        target.defaultCircleIv = null;
        target.scratchMaxCoinTv = null;
        target.idiomMaxCoinTv = null;
        target.redpack_0_tv = null;
        target.redpack_1_tv = null;
        target.redpack_2_tv = null;
        target.redpack_3_tv = null;
        target.redpacketOverTv = null;
        target.ivCollect5fu = null;
        target.redpackClArray = null;
        // Each listener is removed before its reference is dropped, so the views no longer call
        // back into the fragment.
        wifiScratchView.setOnClickListener(null);
        wifiScratchView = null;
        idiomView.setOnClickListener(null);
        idiomView = null;
        punchBannerView.setOnClickListener(null);
        punchBannerView = null;
        hyssqView.setOnClickListener(null);
        hyssqView = null;
        xymhView.setOnClickListener(null);
        xymhView = null;
        withdrawView.setOnClickListener(null);
        withdrawView = null;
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
