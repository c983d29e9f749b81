/*
 * Exercises the home screen under Robolectric with a paused main looper. Each test opens
 * Home_Activity, drains or advances the looper by hand, and reads the outcome from the views, the
 * MY_PREF preferences and Robolectric's records of dialogs, started activities and started
 * services. Saved points are a decimal string under POINTS, shown whole in one text and as seven
 * zero-padded digits on the meter. Each redeem button writes a lock time under its own TIME key
 * and stays hidden until that time passes. The ad stubs post their callbacks to the main looper,
 * so nothing driven by an ad happens until the looper is idled.
 */
package com.belrato.paytm.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrato.paytm.Flip.Flipmeter;
import com.belrato.paytm.Services.PlayAudioEgg;
import com.freechips.pay.tm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadow.api.Shadow;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Three minutes in milliseconds (3 × 60 × 1000), the lock each redeem button gets.
     */
    private static final long THREE_MINUTES = 180000;

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Same file name and mode the app reads, so values written here are what the activity sees;
     * Robolectric starts each test with a fresh application and empty preferences.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE);

    @Test
    public void meterStartsAtAMillionAndPadsSavedPointsToSevenDigits() {
        Home_Activity home = open();
        // With nothing saved, opening Home must store and show 1000000.
        assertEquals("1000000", prefs.getString("POINTS", null));
        assertEquals("1000000", text(home, R.id.txt_points));
        assertEquals("1000000", digits(home));

        prefs.edit().putString("POINTS", "999").commit();
        // 999 is padded with four leading zeros to fill the seven cells, giving 0000999.
        assertEquals("0000999", digits(open()));
    }

    @Test
    public void eggTapTakesOnePointPlaysTheCrackAndChangesTheEggAtAMilestone() {
        // 900000 is one point above 899999, so a single tap drops below the 900000 mark, where the
        // egg picture must change to ic_egg2.
        prefs.edit().putString("POINTS", "900000").commit();
        Home_Activity home = open();
        click(home, R.id.img_egg);
        assertEquals("899999", prefs.getString("POINTS", null));
        assertEquals("899999", text(home, R.id.txt_points));
        // The whole-number text drops leading zeros while the meter keeps all seven digits.
        assertEquals("0899999", digits(home));
        assertEquals(R.drawable.ic_egg2, picture(home, R.id.img_egg));
        // getNextStartedService removes the record it returns, so each unmuted tap is checked
        // against exactly one start.
        assertEquals(PlayAudioEgg.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void redeemingMoreThanIsLeftStopsAtZeroAndTheEggThenOpensTheForm() {
        prefs.edit().putString("POINTS", "50").commit();
        Home_Activity home = open();
        // Taking 100 from 50 must stop at 0 rather than go to -50.
        click(home, R.id.img_100pts);
        assertEquals("0", prefs.getString("POINTS", null));
        assertEquals("0000000", digits(home));
        click(home, R.id.img_egg);
        // At zero the egg takes nothing more and starts the form instead.
        assertEquals("0", prefs.getString("POINTS", null));
        assertEquals(Form_Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void soundButtonMutesAndUnmutesTheCrack() {
        Home_Activity home = open();
        click(home, R.id.btn_sound);
        assertEquals(R.drawable.speaker_off, picture(home, R.id.btn_sound));
        click(home, R.id.img_egg);
        // Muted, the tap must start no service at all, so the next started service is null.
        assertNull(shadowOf(app).getNextStartedService());

        click(home, R.id.btn_sound);
        assertEquals(R.drawable.speaker_on, picture(home, R.id.btn_sound));
        click(home, R.id.img_egg);
        assertEquals(PlayAudioEgg.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void hundredPointButtonsRedeemAfterTheInterstitialCloses() {
        Home_Activity home = open();
        // The two buttons of a pair take the same amount but keep separate lock keys, so the
        // second still redeems after the first: 1000000 − 100 = 999900, then 999800.
        redeem(home, R.id.img_100pts, "TIME_100_1", 100, "999900");
        redeem(home, R.id.img_100pts_, "TIME_100_2", 100, "999800");
    }

    @Test
    public void thousandPointButtonsRedeemOnTheReward() {
        Home_Activity home = open();
        // Same as the hundred pair with 1000: 1000000 − 1000 = 999000, then 998000.
        redeem(home, R.id.img_1000pts, "TIME_1000_1", 1000, "999000");
        redeem(home, R.id.img_1000pts_, "TIME_1000_2", 1000, "998000");
    }

    @Test
    public void rewardedVideoClosedWithoutRewardSaysSorry() {
        Home_Activity home = open();
        home.findViewById(R.id.img_1000pts).performClick();
        // The click is not followed by idling, so the stub's posted reward callbacks have not run
        // when d is called; the test then expects a Sorry! dialog and untouched points.
        home.d();
        assertEquals("Sorry!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals("1000000", prefs.getString("POINTS", null));
    }

    @Test
    public void lockTimerShowsButtonsWhoseTimeHasPassedAndSkipsAMissingKey() {
        String later = String.valueOf(System.currentTimeMillis() + THREE_MINUTES);
        // later is three minutes ahead and past is one millisecond behind, so the timer must treat
        // only the past keys as expired.
        String past = String.valueOf(System.currentTimeMillis() - 1);
        prefs.edit().putString("TIME_100_1", later).putString("TIME_100_2", later)
                .putString("TIME_1000_1", later).putString("TIME_1000_2", later).commit();
        Home_Activity home = open();
        assertEquals(View.GONE, home.findViewById(R.id.img_100pts).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.img_1000pts_).getVisibility());

        prefs.edit().putString("TIME_100_1", past).putString("TIME_1000_2", past).commit();
        // One second of looper time is enough for the lock timer to make at least one pass over
        // all four keys.
        idleFor(1000);
        assertEquals(View.VISIBLE, home.findViewById(R.id.img_100pts).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.img_100pts_).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.img_1000pts).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.img_1000pts_).getVisibility());
        // An expired key is removed when its button shows again, while a key still in the future
        // stays.
        assertFalse(prefs.contains("TIME_100_1"));
        assertTrue(prefs.contains("TIME_100_2"));
        assertFalse(prefs.contains("TIME_1000_2"));

        // A missing key (TIME_100_1 now) does not stop the pass before the keys after it.
        prefs.edit().putString("TIME_100_2", past).commit();
        idleFor(1000);
        assertEquals(View.VISIBLE, home.findViewById(R.id.img_100pts_).getVisibility());
        // TIME_1000_1 is still three minutes ahead, so its button stays hidden.
        assertEquals(View.GONE, home.findViewById(R.id.img_1000pts).getVisibility());
    }

    @Test
    public void withoutNetworkBannersHideAndOneConnectionLostDialogShows() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network at all, set before the activity is built.
        shadowOf(manager).setActiveNetworkInfo(null);
        Home_Activity home = open();
        assertEquals(View.GONE, banner(home, R.id.adView).getVisibility());
        assertEquals(View.GONE, banner(home, R.id.adView2_native).getVisibility());
        // Three seconds lets the network check run repeatedly while offline; exactly one
        // Connection Lost! dialog must appear among all those shown, so repeated checks must not
        // stack dialogs.
        idleFor(3000);
        int lost = 0;
        // getShownDialogs keeps every dialog shown during the test, dismissed ones included, so
        // counting titles catches duplicates.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if ("Connection Lost!".equals(shadowOf((AlertDialog) dialog).getTitle())) {
                lost++;
            }
        }
        assertEquals(1, lost);
    }

    @Test
    public void connectionLostAfterAStartWithNetworkShowsTheDialog() {
        open();
        // The first second passes with the default network, so the loss can only be noticed by a
        // later check.
        idleFor(1000);
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        idleFor(1000);
        assertEquals("Connection Lost!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void theMinuteAdWhileARewardLoadsLeavesNoProgressUp() {
        Home_Activity home = open();
        home.findViewById(R.id.img_1000pts).performClick();
        // refreshRunnable is run by hand while the reward ad is still loading; once the looper is
        // drained no progress dialog may be left showing, whichever ad finished last.
        home.refreshRunnable.run();
        idle();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof ProgressDialog && dialog.isShowing());
        }
    }

    @Test
    public void anInterstitialShowsEveryMinuteWithoutTakingPoints() {
        Home_Activity home = open();
        // A full minute of looper time lets the periodic interstitial run; its progress dialog
        // must have been shown and dismissed, and the points must stay at 1000000.
        idleFor(60000);
        ProgressDialog progress = (ProgressDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Ad is loading...", shadowOf(progress).getMessage());
        assertFalse(progress.isShowing());
        assertEquals("1000000", text(home, R.id.txt_points));
    }

    @Test
    public void bannersShowWithNetwork() {
        Home_Activity home = open();
        // Robolectric reports a connected network by default, so both banner places must hold a
        // visible child.
        assertEquals(View.VISIBLE, banner(home, R.id.adView).getVisibility());
        assertEquals(View.VISIBLE, banner(home, R.id.adView2_native).getVisibility());
    }

    @Test
    public void drawerOpensAndItsItemsStartTheirScreens() {
        Home_Activity home = open();
        DrawerLayout drawer = home.findViewById(R.id.drawer_Layout);
        home.findViewById(R.id.btn_Menu).performClick();
        // Clicking the menu only starts the drawer's animation; isDrawerOpen becomes true once
        // slide has stepped its frames.
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        assertEquals(Privacy_Activity.class.getName(), select(home, R.id.privacy).getComponent().getClassName());
        // Choosing an item closes the drawer, and sliding again lets it finish off screen.
        slide(drawer);
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));
        assertEquals(Terms_Activity.class.getName(), select(home, R.id.tc).getComponent().getClassName());
        // The home item starts Home again rather than doing nothing.
        assertEquals(Home_Activity.class.getName(), select(home, R.id.home).getComponent().getClassName());
        Intent share = select(home, R.id.share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Checkout this app at - https://play.google.com/store/apps/details?id=com.freechips.pay.tm",
                share.getStringExtra(Intent.EXTRA_TEXT));
        // Robolectric does not check started activities by default, so the market link is recorded
        // even though nothing resolves it.
        assertEquals(Uri.parse("market://details?id=com.freechips.pay.tm"), select(home, R.id.rateus).getData());

        // With no app for market: links, Rate Us falls back to the web address.
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.freechips.pay.tm");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // A minimal ResolveInfo is enough for the package manager shadow to treat the web intent
        // as resolvable.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // With checking on, starting an intent that nothing resolves throws
        // ActivityNotFoundException, which is what must drive Rate Us to the web address
        // registered above.
        shadowOf(app).checkActivities(true);
        assertEquals(web, select(home, R.id.rateus).getData());
    }

    @Test
    public void backAsksBeforeExitAndNoKeepsTheApp() {
        Home_Activity home = open();
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit", shadowOf(dialog).getTitle());
        assertEquals("Do you want to exit?", shadowOf(dialog).getMessage());
        // No must dismiss the dialog and leave the activity running.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void everyMeterCellFlipsStepByStepBackToZero() {
        Home_Activity home = open();
        Flipmeter meter = home.findViewById(R.id.Flipmeter);
        // Seven cells, one per digit of the zero-padded points.
        assertEquals(7, meter.getChildCount());
        for (int i = 0; i < 7; i++) {
            View cell = meter.getChildAt(i);
            ImageView upper = cell.findViewById(R.id.FlipMeterSpinner_image_front_upper);
            ImageView lower = cell.findViewById(R.id.FlipMeterSpinner_image_front_lower);
            // Ten steps from 0, each folding the upper half and unfolding the lower half; each
            // animation is both set and started, so it is listed twice.
            assertEquals(20, Shadow.<ShadowView>extract(upper).getAnimations().size());
            assertEquals(20, Shadow.<ShadowView>extract(lower).getAnimations().size());
            // assertEquals compares boxed values, so the tag must be the Integer 0; a String "0"
            // would fail.
            assertEquals(0, lower.getTag());
            assertEquals(R.drawable.digit_0_upper, shadowOf(upper.getDrawable()).getCreatedFromResId());
        }
    }

    /**
     * Clicks a redeem button and checks the whole flow: the progress dialog is up at once and the
     * lock is written before the ad runs; after idling the dialog is gone, the button hidden, the
     * points reduced to left, and a congratulation dialog names the amount.
     */
    private void redeem(Home_Activity home, int button, String key, int points, String left) {
        long before = System.currentTimeMillis();
        home.findViewById(button).performClick();
        ProgressDialog progress = (ProgressDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(progress.isShowing());
        assertEquals("Ad is loading...", shadowOf(progress).getMessage());
        long lockedUntil = Long.parseLong(prefs.getString(key, null));
        // The lock must be now plus three minutes, bracketed by the clock read before the click
        // and after it, because the exact moment of the write is unknown.
        assertTrue(lockedUntil >= before + THREE_MINUTES && lockedUntil <= System.currentTimeMillis() + THREE_MINUTES);
        // Idling runs the stub ad's posted load, show and close callbacks.
        idle();
        assertFalse(progress.isShowing());
        assertEquals(View.GONE, home.findViewById(button).getVisibility());
        assertEquals(left, prefs.getString("POINTS", null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Congratulations! Redeem points successfully.", shadowOf(dialog).getTitle());
        assertEquals("You can redeem " + points + " points again after 3 minutes.", shadowOf(dialog).getMessage());
    }

    /**
     * Fires a drawer menu item as if tapped, idles so any posted start runs, and returns the
     * started activity; getNextStartedActivity removes that record, so consecutive calls each see
     * only their own start.
     */
    private Intent select(Home_Activity home, int item) {
        NavigationView navigation = home.findViewById(R.id.nav_view);
        navigation.getMenu().performIdentifierAction(item, 0);
        idle();
        return shadowOf(home).getNextStartedActivity();
    }

    /** Runs the frames of the drawer's slide, as drawing does on a device. */
    private static void slide(DrawerLayout drawer) {
        // 60 frames of 16 ms is about a second of looper time; computeScroll moves the drawer's
        // settle animation forward one step per frame.
        for (int frame = 0; frame < 60; frame++) {
            idleFor(16);
            drawer.computeScroll();
        }
    }

    /**
     * setup brings Home to resumed and visible, and idling then runs posted work such as the stub
     * ad loads before any assert.
     */
    private static Home_Activity open() {
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        idle();
        return home;
    }

    private static View banner(Activity activity, int place) {
        // Banner places are containers, and the view placed in them is their first child.
        return ((ViewGroup) activity.findViewById(place)).getChildAt(0);
    }

    private static String digits(Activity activity) {
        int[] ids = {R.id.txt_1, R.id.txt_2, R.id.txt_3, R.id.txt_4, R.id.txt_5, R.id.txt_6, R.id.txt_7};
        StringBuilder digits = new StringBuilder();
        for (int id : ids) {
            digits.append(text(activity, id));
        }
        return digits.toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int picture(Activity activity, int id) {
        // The resource id the ImageView's current drawable was created from, as recorded by the
        // drawable shadow.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Clicks and then idles so posted ad callbacks and service starts finish first; tests that
     * must see the state before the ad runs call performClick directly.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long millis) {
        // Advances the paused main looper's clock and runs every delayed message that falls due,
        // which is how the timers are stepped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
