/*
 * Sends each message to logcat at debug level under the punch tag.
 */
package unnamed;

import android.util.Log;

public class LogHelper {
    public static void log(String msg) {
        Log.d("punch", msg);
    }
}
