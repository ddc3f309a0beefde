/*
 * Steps are static: stepOf picks them from a 0/1/2 state and every page shares them. Each instance
 * drives its own run through one Runnable that re-posts itself on the main looper. The listener
 * gets onTick for each tick and onFinish once. setListener must come before start, since the
 * runnable calls the listener with no null check.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Ticks on the main looper once a second, for a run long enough to fill all four red packets
 * (200 coins each) at the slow step, then finishes. The static steps are the coins a tick adds.
 */
public class CoinTimer {
    public static final long TICK_MS = 1000;
    /**
     * 4 × 200 / 5 = 160 ticks, or 160 s; at step 10 the same coins take 80.
     */
    public static final int TICKS = 4 * 200 / 5;
    /** The WiFi page's step, set by setState. */
    public static int coinStep = 0;
    /** The charge page's step, set by setChargeState; on battery until told otherwise. */
    public static int coinIncrement = stepOf(1);

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Listener listener;
    private int ticksLeft;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Post-decrement: starting from 160, the tick fires 160 times, and the 161st run, 161
            // s after start, finishes.
            if (ticksLeft-- > 0) {
                listener.onTick();
                handler.postDelayed(this, TICK_MS);
            } else {
                listener.onFinish();
            }
        }
    };

    public interface Listener {
        void onTick();

        void onFinish();
    }

    /** 0: offline, nothing; 1: mobile data or battery, 5; 2: wifi or charging, 10. */
    public static int stepOf(int state) {
        return state == 2 ? 10 : state == 1 ? 5 : 0;
    }

    public static void setState(int state) {
        coinStep = stepOf(state);
    }

    public static void setChargeState(int state) {
        coinIncrement = stepOf(state);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Starts a new run, cancelling one in progress. */
    public void start() {
        // Removed first so a restart never leaves two chains posting.
        handler.removeCallbacks(tick);
        ticksLeft = TICKS;
        handler.postDelayed(tick, TICK_MS);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }
}
