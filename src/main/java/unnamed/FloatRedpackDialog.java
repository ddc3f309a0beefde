/*
 * Everything is set in the constructor: title, message and one positive button. The button's click
 * stores new_welfare_has_get before posting the event, so a subscriber that reads storage finds it
 * set.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import org.greenrobot.eventbus.EventBus;

/**
 * The new-user welfare red packet: claiming it marks the welfare as taken and announces it, which
 * lets the WiFi page fill its first red packet.
 */
public class FloatRedpackDialog extends AlertDialog {
    public FloatRedpackDialog(Context context) {
        super(context);
        setTitle("新人福利红包");
        setMessage("领取新人福利，开启第一个WiFi红包");
        setButton(BUTTON_POSITIVE, "领取", (dialog, which) -> {
            SpHelper.putBoolean("new_welfare_has_get", true);
            EventBus.getDefault().post(new NewUserWelfareEvent());
        });
    }
}
