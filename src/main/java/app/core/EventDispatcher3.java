/*
 * Groups lifecycle observer methods that were found by reflection under the event each one
 * handles, then calls them. The constructor turns the given method-to-event map into an
 * event-to-methods map. dispatch takes one of those lists and calls each method on the observer,
 * choosing the arguments by the method key's id.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EventDispatcher3 {
    /**
     * Maps each ReflectedMethodKey to its Lifecycle.Event, kept exactly as passed to the
     * constructor.
     */
    public final HashMap observerMethods;
    /**
     * Keyed by Lifecycle.Event, not by target. Each value lists the method keys for that event, in
     * the map's iteration order.
     */
    public final HashMap methodsByTarget;

    public EventDispatcher3(HashMap hashMap) {
        this.observerMethods = hashMap;
        this.methodsByTarget = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            Lifecycle.Event event = (Lifecycle.Event) entry.getValue();
            List list = (List) this.methodsByTarget.get(event);
            if (list == null) {
                list = new ArrayList();
                this.methodsByTarget.put(event, list);
            }
            list.add((ReflectedMethodKey) entry.getKey());
        }
    }

    /**
     * A null list does nothing. Entries run from last to first. Id 0 gets no arguments, id 1 gets
     * the provider, id 2 gets the provider and the event, and any other id is skipped. A failure
     * inside the called method is rethrown as a RuntimeException carrying the method's own cause.
     */
    public static void dispatch(List list, LayoutProvider2 layoutProvider2, Lifecycle.Event event, LifecycleObserver pollCallbackBase) {
        if (list != null) {
            for (int size = list.size() - 1; size >= 0; size--) {
                ReflectedMethodKey reflectedMethodKey = (ReflectedMethodKey) list.get(size);
                // A null entry in the list throws NullPointerException here, before any call is
                // made.
                reflectedMethodKey.getClass();
                try {
                    switch (reflectedMethodKey.id) {
                        case 0:
                            reflectedMethodKey.method.invoke(pollCallbackBase, new Object[0]);
                            break;
                        case 1:
                            reflectedMethodKey.method.invoke(pollCallbackBase, layoutProvider2);
                            break;
                        case 2:
                            reflectedMethodKey.method.invoke(pollCallbackBase, layoutProvider2, event);
                            break;
                    }
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                } catch (InvocationTargetException e2) {
                    throw new RuntimeException("Failed to call observer method", e2.getCause());
                }
            }
        }
    }
}
