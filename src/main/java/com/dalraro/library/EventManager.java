package com.dalraro.library;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's one event bus, over greenrobot's default EventBus. Only objects with @Subscribe
 * methods may register.
 */
public class EventManager {
    private static final EventManager instance = new EventManager();

    public static EventManager getInstance() {
        return instance;
    }

    public void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Frees the bus's cached subscriber lookups; registered subscribers keep receiving events.
     */
    public void clear() {
        EventBus.clearCaches();
    }
}
