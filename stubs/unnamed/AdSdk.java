package unnamed;

import android.util.Log;

/**
 * Stand-in for the ad SDK, which can't be had here: it logs the unit and scene of each ad it
 * would load or show.
 */
public class AdSdk {
    public static void load(String adUnit) {
        Log.i("AdSdk", "load " + adUnit);
    }

    public static void show(String adUnit, Object scene) {
        Log.i("AdSdk", "show " + adUnit + " " + scene);
    }
}
