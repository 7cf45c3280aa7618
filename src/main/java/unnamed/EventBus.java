/*
 * Routes values posted under a string key to the observers subscribed to that key whose type
 * accepts the value. Subscriptions are kept per key in subscription order, and an owner's
 * destruction removes its observer. post snapshots the key's observers under the lock and calls
 * them outside it.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// In-app event bus: observers subscribe to a key and get the values posted under it that are of their type.
public class EventBus {
    public static final String EVENT_KEY = "event";
    public static final EventBus DEFAULT = new EventBus();
    public final Channel channel = new Channel();

    /**
     * Subscribes through the shared default bus with no type filter, so the observer receives
     * every non-null value posted under the key.
     */
    public static <T> void observe(String key, LifecycleOwner owner, Observer<T> observer) {
        DEFAULT.channel.subscribe(key, null, owner, observer);
    }

    public static class Channel {
        private final Map<String, Map<Observer<?>, Class<?>>> observers = new HashMap<>();

        // type null takes any value; an owner ends the subscription when it is destroyed.
        public synchronized <T> void subscribe(String key, Class<T> type, LifecycleOwner owner, Observer<? super T> observer) {
            Map<Observer<?>, Class<?>> byKey = observers.get(key);
            // A LinkedHashMap keeps delivery in subscription order.
            if (byKey == null) observers.put(key, byKey = new LinkedHashMap<>());
            // Subscribing the same observer again replaces its type and does not add a second
            // delivery.
            byKey.put(observer, type == null ? Object.class : type);
            if (owner != null) {
                // Only ON_DESTROY is acted on, removing this key's observer.
                owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) unsubscribe(key, observer);
                });
            }
        }

        public synchronized void unsubscribe(String key, Observer<?> observer) {
            Map<Observer<?>, Class<?>> byKey = observers.get(key);
            if (byKey != null) byKey.remove(observer);
        }

        @SuppressWarnings("unchecked")
        public void post(String key, Object value) {
            List<Map.Entry<Observer<?>, Class<?>>> targets;
            synchronized (this) {
                Map<Observer<?>, Class<?>> byKey = observers.get(key);
                // A key nobody subscribed to makes post a no-op.
                if (byKey == null) return;
                // The snapshot lets observers unsubscribe, or subscribe others, while values are
                // delivered, without a ConcurrentModificationException.
                targets = new ArrayList<>(byKey.entrySet());
            }
            for (Map.Entry<Observer<?>, Class<?>> target : targets) {
                // isInstance is false for null, so a null value reaches no observer, even untyped
                // ones.
                if (target.getValue().isInstance(value)) ((Observer<Object>) target.getKey()).onChanged(value);
            }
        }
    }
}
