package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Another name of EventBusHelper.
 */
public class EventHub extends EventBusHelper {
    public static EventBus getInstance() {
        return getDefault();
    }
}
