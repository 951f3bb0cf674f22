/*
 * Checks the singleton ActivityStack against three Robolectric activities: the top is the last one
 * pushed, finishing by class hits only the ListActivity, and finishAll finishes the rest and
 * empties the stack.
 */
package com.dalraro.library;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ListActivity;

import com.dalraro.library.util.ActivityStack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityStackTest {
    @Test
    public void tracksTheTopAndFinishesByClassOrAll() {
        ActivityStack stack = ActivityStack.getInstance();
        // Clears entries that other tests left in the shared instance.
        stack.finishAll();
        Activity first = Robolectric.buildActivity(Activity.class).create().get();
        Activity list = Robolectric.buildActivity(ListActivity.class).create().get();
        Activity last = Robolectric.buildActivity(Activity.class).create().get();
        stack.pushActivity(first);
        stack.pushActivity(list);
        stack.pushActivity(last);
        assertSame(last, stack.getTopActivity());

        stack.finishActivity(ListActivity.class);
        assertTrue(list.isFinishing());
        assertFalse(first.isFinishing());
        assertTrue(stack.removeActivity(last));
        // After removing last, the top is first and not list, so finishActivity also took list off
        // the stack.
        assertSame(first, stack.getTopActivity());

        stack.finishAll();
        assertTrue(first.isFinishing());
        assertSame(null, stack.getTopActivity());
    }
}
