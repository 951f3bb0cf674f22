/*
 * Process-wide registry of activities in the order they were pushed, the last pushed being the
 * top. Callers must push and remove entries themselves, as nothing here hooks lifecycle events.
 */
package com.dalraro.library.util;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

public class ActivityStack {
    private static ActivityStack instance;
    private Stack<Activity> activities = new Stack<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            // Double-checked locking: the second null test keeps two threads that both pass the
            // first from each creating an instance.
            synchronized(ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }

        return instance;
    }

    public void pushActivity(Activity activity) {
        this.activities.add(activity);
    }

    public boolean removeActivity(Activity activity) {
        // Removes only the first matching entry, and an empty stack returns false without touching
        // the collection.
        return !this.activities.isEmpty()?this.activities.remove(activity):false;
    }

    public Activity getTopActivity() {
        Activity activity = null;
        if(!this.activities.isEmpty()) {
            activity = this.activities.get(this.activities.size() - 1);
        }

        return activity;
    }

    public void finishAll() {
        // Finishes from newest to oldest, then empties the list.
        for(int i = this.activities.size() - 1; i >= 0; --i) {
            Activity activity = this.activities.get(i);
            if(activity != null) {
                activity.finish();
            }
        }

        this.activities.clear();
    }

    /**
     * Matches the exact runtime class, so subclasses are kept. Every match is removed and
     * finished, and null entries are dropped along the way.
     */
    public void finishActivity(Class<?> cls) {
        if(!this.activities.isEmpty()) {
            Iterator<Activity> iterator = this.activities.iterator();

            while(iterator.hasNext()) {
                Activity activity = iterator.next();
                if(activity == null) {
                    iterator.remove();
                } else if(activity.getClass().equals(cls)) {
                    iterator.remove();
                    activity.finish();
                }
            }
        }

    }

    public void finishTopActivity() {
        // The top entry is finished but stays in the list.
        Activity activity = this.getTopActivity();
        if(activity != null) {
            activity.finish();
        }

    }

    public void exitApp() {
        for(int i = this.activities.size() - 1; i >= 0; --i) {
            Activity activity = this.activities.get(i);
            if(activity != null) {
                activity.finish();
            }
        }

        this.activities.clear();
        System.exit(0);
    }
}
