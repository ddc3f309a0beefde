/*
 * Hosts three pages in one container and switches between them with a row of tab views: showTab
 * hides the current page, then adds the chosen one on its first visit or shows it again, and marks
 * its tab selected. The pages and tabs arrays match by index, so tab i always shows pages[i]. It
 * also subscribes to ActExitAdEvent and acts only on events addressed to its own canonical class
 * name, either jumping to the scratch tab or loading the exit ad.
 */
package com.melrilin.punch.app.activity;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrilin.punch.app.acts.base.ActExitAdEvent;
import com.melrilin.punch.app.fragment.wifi.ChargeFragment;
import com.melrilin.punch.app.fragment.wifi.WifiFragment;
import com.wifi.safe.ass.v.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdSdk;
import unnamed.BaseFragment;

/**
 * The start: the home pages as tabs, WiFi first, then 充电 and the scratch tab. A page is added
 * when first shown, and its show hook runs each time it is shown again.
 */
public class MainActivity extends _BaseActivity {
    public static final String EXIT_AD_UNIT = "main_exit_ad";
    /**
     * Must stay the index of ScratchFragment in pages, and of tab_scratch in tabs.
     */
    public static final int TAB_SCRATCH = 2;
    /**
     * Created once per activity; showTab reuses these instances, which is how a page already in
     * the fragment manager can be shown again.
     */
    public final BaseFragment[] pages = {new WifiFragment(), new ChargeFragment(), new ScratchFragment()};
    public TextView[] tabs;
    /**
     * -1 means nothing is shown yet, so the first showTab has no page to hide.
     */
    public int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Order must match pages: tab_wifi, tab_charge, tab_scratch for indexes 0, 1, 2.
        tabs = new TextView[]{findViewById(R.id.tab_wifi), findViewById(R.id.tab_charge), findViewById(R.id.tab_scratch)};
        for (int i = 0; i < tabs.length; i++) {
            // Copied into a final local because the lambda cannot capture the changing loop
            // variable.
            final int index = i;
            tabs[i].setOnClickListener(v -> showTab(index));
        }
        // Registered before the first tab is shown and unregistered in onDestroy, so the bus keeps
        // no reference to a destroyed activity.
        EventBus.getDefault().register(this);
        showTab(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void showTab(int index) {
        // A click on the tab already shown does nothing, which also keeps onFragmentShow from
        // running twice in a row.
        if (index == currentTab) {
            return;
        }
        BaseFragment page = pages[index];
        // Read before the transaction, because after commitNow a new page also counts as added and
        // first visits could no longer be told from returns.
        boolean shownBefore = page.isAdded();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(pages[currentTab]);
        }
        if (shownBefore) {
            transaction.show(page);
        } else {
            transaction.add(R.id.main_container, page);
        }
        // commitNow applies the change at once, so the page is in place before the tabs update and
        // the show hook runs.
        transaction.commitNow();
        currentTab = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        // The hook runs only on returns; a first visit goes through normal fragment creation
        // instead. Example: tabs 0, then 1, then 0 run the hook once, on the second visit to page
        // 0.
        if (shownBefore) {
            page.onFragmentShow();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActExitAdEvent(ActExitAdEvent event) {
        // target must equal the full canonical name, com.melrilin.punch.app.activity.MainActivity;
        // events meant for other activities are ignored.
        if (!MainActivity.class.getCanonicalName().equals(event.target)) {
            return;
        }
        // Every other type, which with this enum means LOAD_AD, loads the exit ad unit.
        if (event.type == ActExitAdEvent.TYPES.JUMP_TO_SCRATCH) {
            showTab(TAB_SCRATCH);
        } else {
            AdSdk.load(EXIT_AD_UNIT);
        }
    }

    /**
     * The scratch tab. The scratch-card game is not in these files: a plain placeholder page.
     */
    public static class ScratchFragment extends BaseFragment {
        /**
         * Builds its view in code instead of inflating a layout, so inflater and container go
         * unused.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView view = new TextView(getActivity());
            view.setText("刮刮卡");
            return view;
        }
    }
}
