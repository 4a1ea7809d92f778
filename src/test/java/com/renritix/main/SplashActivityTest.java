/*
 * Launches SplashActivity through the manifest's launcher intent. Against the paused main-looper
 * clock, it measures when the activity hands over to Main2Activity and finishes: one second with
 * no network, four seconds when connected, and at once when resumed after a pause. Back during the
 * wait leaves the splash open. The offline test also builds Main2Activity from the started intent
 * and checks that the static navigationView is that activity's view.
 */
package com.renritix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;

import com.NamazeJanaza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Starts the manifest's launcher, as the home screen does. */
    private ActivityController<SplashActivity> launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        // Taken before setup, so every wait is measured from creation.
        created = SystemClock.uptimeMillis();
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup();
    }

    private long created;

    /** Lets the clock run on until ms after the splash was created. */
    private void waitFor(long ms) {
        // Advances only the remaining gap. Created at 100 and now at 150, a call with 999 idles
        // 949 ms and reaches 1099.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + ms - SystemClock.uptimeMillis()));
    }

    @Test
    public void offlineSplashMovesOnToTheMainScreenAfterOneSecond() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network reads as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = launch().get();

        // 999 ms is one short of the deadline, so nothing must have started yet.
        waitFor(999);
        assertNull(shadowOf(splash).getNextStartedActivity());
        waitFor(1000);
        Intent next = Screens.started(splash, Main2Activity.class);
        assertTrue(splash.isFinishing());

        Main2Activity main = Robolectric.buildActivity(Main2Activity.class, next).setup().get();
        assertSame(main.findViewById(R.id.nav_view), Main2Activity.navigationView);
    }

    @Test
    public void onlineSplashWaitsFourSecondsAndBackDoesNotCloseIt() {
        // Robolectric's default network is connected.
        SplashActivity splash = launch().get();
        // Pressed during the wait, Back must neither finish the splash nor hasten it.
        splash.onBackPressed();

        // 3999 ms sits just under the four-second deadline.
        waitFor(3999);
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        waitFor(4000);
        Screens.started(splash, Main2Activity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void resumeAfterPauseMovesOnAtOnce() {
        ActivityController<SplashActivity> splash = launch();
        // Pausing and resuming the splash must skip the remaining wait.
        splash.pause().resume();

        Screens.started(splash.get(), Main2Activity.class);
        assertTrue(splash.get().isFinishing());
    }
}
