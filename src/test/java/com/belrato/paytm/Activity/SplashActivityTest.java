/*
 * Checks the launch path: the manifest's launcher must be the splash, which initialises ads
 * exactly once, goes full screen, and after its three seconds starts Home and finishes.
 */
package com.belrato.paytm.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherShowsTheSplashFullScreenThenOpensHomeAfterThreeSeconds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName();
        assertEquals(Splash_Activity.class.getName(), launcher);

        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        // The MobileAds stub logs one line per initialize call, so one entry under its tag means
        // one call.
        assertEquals(1, ShadowLog.getLogsForTag("MobileAds").size());
        int flags = splash.getWindow().getAttributes().flags;
        // The mask keeps only the fullscreen bit, so other window flags do not affect the check.
        assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN, flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Half a second of real time past the three-second splash, after which idling delivers
        // whatever was posted to the main looper.
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Home_Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
