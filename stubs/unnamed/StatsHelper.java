package unnamed;

import android.util.Log;

import java.util.Arrays;

/**
 * Stand-in for the analytics SDK, which can't be had here: it logs each event with its params.
 */
public class StatsHelper {
    private static final StatsHelper instance = new StatsHelper();

    public static StatsHelper getInstance() {
        return instance;
    }

    public void logEvent(String name) {
        logEvent(name, new String[0]);
    }

    public void logEvent(String name, String[] params) {
        Log.i("Stats", name + " " + Arrays.toString(params));
    }

    public void logEventWithParams(String name, String[] params) {
        logEvent(name, params);
    }
}
