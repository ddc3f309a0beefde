package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * The app's event bus: greenrobot EventBus, given an index that finds the @EventSubscriber methods.
 */
public class EventBusHelper {
    private static EventBus bus;

    public static synchronized EventBus getDefault() {
        if (bus == null) {
            bus = EventBus.builder().addIndex(EventBusHelper::subscriberInfo).build();
        }
        return bus;
    }

    private static SubscriberInfo subscriberInfo(Class<?> subscriberClass) {
        List<SubscriberMethodInfo> methods = new ArrayList<>();
        for (Method method : subscriberClass.getDeclaredMethods()) {
            EventSubscriber subscriber = method.getAnnotation(EventSubscriber.class);
            if (subscriber != null && method.getParameterTypes().length == 1) {
                methods.add(new SubscriberMethodInfo(method.getName(), method.getParameterTypes()[0], subscriber.threadMode()));
            }
        }
        return methods.isEmpty() ? null : new SimpleSubscriberInfo(subscriberClass, false, methods.toArray(new SubscriberMethodInfo[0]));
    }
}
