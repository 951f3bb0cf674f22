/*
 * Robolectric tests of the start path. On a first open, the splash leads to a three-page guide
 * whose last page shows a welcome control; clicking it clears the first-open flag and opens login.
 * On a later open with only a phone number stored, the splash opens login directly.
 * AppRunner.startServer runs before each test and AppRunner.settle after it.
 */
package com.dalraro.pcsj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.dalraro.pcsj.helper.SettingStore;
import com.dalraro.pcsj.ui.GuideActivity;
import com.dalraro.pcsj.ui.LoginActivity;
import com.dalraro.pcsj.ui.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void finish() throws Exception {
        AppRunner.settle();
    }

    @Before
    public void start() throws Exception {
        AppRunner.startServer();
    }

    @Test
    public void firstOpenShowsTheGuideWhichLeadsToLogin() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Back is consumed by the splash, so it cannot be left before it hands over.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        GuideActivity guide = AppRunner.follow(splash);
        assertTrue(splash.isFinishing());

        ViewPager pager = guide.findViewById(R.id.viewpager);
        View welcome = guide.findViewById(R.id.tv_welcome);
        assertEquals(3, pager.getAdapter().getCount());
        // Page index 1 of 3 is not the last, so the welcome control stays hidden; index 2 shows
        // it.
        pager.setCurrentItem(1);
        assertEquals(View.GONE, welcome.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, welcome.getVisibility());

        welcome.performClick();
        assertFalse(SettingStore.getInstance().isFirstOpen());
        assertTrue(AppRunner.follow(guide) instanceof LoginActivity);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void laterOpenWithoutSessionGoesToLogin() throws Exception {
        // Sets the flag that the guide's welcome click clears, so this launch skips the guide.
        SettingStore.getInstance().markFirstOpenDone();
        SettingStore.getInstance().setPhone("13800138000");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppRunner.awaitBackground();
        // Read only after awaitBackground: getNextStartedActivity gives null while nothing has
        // started yet.
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
