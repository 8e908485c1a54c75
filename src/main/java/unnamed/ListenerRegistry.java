/*
 * Set of task completion sources kept in a synchronized map with weak keys, so an entry disappears
 * once its source is no longer otherwise reachable.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The task completion sources still waiting on an API client.
 */
public final class ListenerRegistry {
    public final Map<TaskCompletionSource<?>, Boolean> listeners =
            Collections.synchronizedMap(new WeakHashMap<TaskCompletionSource<?>, Boolean>());

    public static Map<TaskCompletionSource<?>, Boolean> getListeners(ListenerRegistry registry) {
        return registry.listeners;
    }
}
