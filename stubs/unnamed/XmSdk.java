package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Xiaoman SDK's preload, which can't be had here: it logs what it would preload.
 */
public class XmSdk {
    public static void preload(Context context, String appKey, String placeId, int count) {
        Log.i("XmSdk", "preload " + appKey + " " + placeId + " x" + count);
    }
}
