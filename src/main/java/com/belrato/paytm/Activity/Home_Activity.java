/*
 * Runs the main points screen: a stored count, starting at 1000000, is shown on a seven-digit
 * meter and lowered by taps on the egg (1 point), by a callback of the ad loaded in startPointsAd
 * (100 points), or by a reward from startRewardFlow (1000 points). The count lives as a string
 * under POINTS in the MY_PREF preferences, and each reward button's lock end lives under its own
 * TIME_ key. Two Handler loops share the activity: timerTask checks the network and the button
 * locks every second, and refreshRunnable loads an ad every 60 seconds. onResume starts both
 * loops, and onPause and onDestroy clear them. Every ad load is preceded by showProgress, and each
 * ad callback dismisses that dialog and restarts the one-second tick.
 */
package com.belrato.paytm.Activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.freechips.pay.tm.R;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e;
import com.google.android.gms.ads.h;
import com.google.android.gms.ads.i;
import com.google.android.gms.internal.akh;
import com.belrato.paytm.Flip.Flipmeter;
import com.belrato.paytm.Services.PlayAudioEgg;
import com.belrato.paytm.util.AppHelper;

import java.util.concurrent.TimeUnit;

public class Home_Activity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, com.google.android.gms.ads.reward.c {

    ImageView eggImage;
    ImageButton menuButton;
    ImageButton soundButton;
    TextView pointsText;
    /**
     * Button whose 1000-point reward is in progress; startRewardFlow sets it and a(rewardItem)
     * hides it, so it must be set before that callback runs.
     */
    ImageView pendingRewardImage;
    ImageView points100Image1;
    ImageView points1000Image1;
    ImageView points100Image2;
    ImageView points1000Image2;
    /**
     * Read from the launching intent's "winner" extra in onCreate; the value "winner" in any case
     * resets the count to 1000000.
     */
    String winner;
    RelativeLayout homeLayout;
    RelativeLayout overlayLayout;
    RelativeLayout layoutPoint1;
    RelativeLayout layoutPoint2;
    RelativeLayout layoutPoint3;
    RelativeLayout layoutPoint4;
    RelativeLayout layoutPoint5;
    RelativeLayout layoutPoint6;
    RelativeLayout layoutPoint7;
    TextView digitView1, digitView2, digitView3, digitView4, digitView5, digitView6, digitView7;

    AppHelper appHelper = AppHelper.getInstance();

    /**
     * Replaced on each showProgress call. The ad callbacks read it with no null check, so every
     * load path calls showProgress before loading.
     */
    ProgressDialog progressDialog;

    private Flipmeter flipmeter = null;

    private DrawerLayout drawerLayout;

    NavigationView navigationView;
    /**
     * Toggled by the sound button; only egg taps read it, to decide whether to start PlayAudioEgg.
     */
    boolean muted = false;
    /**
     * Read only in onBackPressed.
     */
    boolean returnToHome = false;

    boolean connectionAlertShown = false;
    boolean rewardEarned = false;

    /**
     * Assigned in loadRewardedAd, which also registers this activity for its events; j_() calls
     * a() on it.
     */
    private com.google.android.gms.ads.reward.b rewardedVideoAd;

    public Handler refreshHandler = new Handler();
    /**
     * Every 60 s shows the progress dialog, loads an ad with intType 0 and a null view, then posts
     * itself again through schedulePointsTask.
     */
    Runnable refreshRunnable = new Runnable() {
        @Override
        public final void run() {

            showProgress();
            loadInterstitialAd(0, null);
            schedulePointsTask();
        }
    };
    public Handler timerHandler = new Handler();
    /**
     * Runs once a second while resumed. It raises a no-network alert once per loss, then updates
     * the four reward buttons from their stored lock times.
     */
    Runnable timerTask = new Runnable() {
        @Override
        public final void run() {

            if (!AppHelper.isNetworkAvailable(Home_Activity.this)) {
                // A new alert appears only while the flag is false. The OK button clears it, and
                // any tick with network clears it too.
                if (!connectionAlertShown) {
                    connectionAlertShown = true;
                    AlertDialog.Builder builder = new AlertDialog.Builder(Home_Activity.this);
                    builder.setIcon(R.drawable.ic_dialog);
                    builder.setTitle("Connection Lost!");
                    builder.setMessage("Please check internet connection and try again.");
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            connectionAlertShown = false;
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            } else {
                connectionAlertShown = false;
            }

            // Shows each reward button again once its lock time has passed
            try {
                // getPref returns null for a key that was never saved or has been removed. Such a
                // key counts as expired (0), so its button shows and the pass goes on to the next.
                String time100_1 = getPref("TIME_100_1");
                String time100_2 = getPref("TIME_100_2");
                String time1000_1 = getPref("TIME_1000_1");
                String time1000_2 = getPref("TIME_1000_2");


                // Example: a stored 1180000 hides the button while the clock reads up to 1180000
                // ms; on the first tick after that the button shows and its key is removed.
                long expiryTime1 = time100_1 == null ? 0 : Long.parseLong(time100_1);
                if (System.currentTimeMillis() > expiryTime1) {
                    points100Image1.setVisibility(View.VISIBLE);
                    removePref("TIME_100_1");
                } else {
                    points100Image1.setVisibility(View.GONE);
                }
                // Each scheduleTimerCheck cancels the post from the call before, so after the four
                // calls just one tick is pending, 1 s ahead.
                scheduleTimerCheck();

                long expiryTime2 = time100_2 == null ? 0 : Long.parseLong(time100_2);
                if (System.currentTimeMillis() > expiryTime2) {
                    points100Image2.setVisibility(View.VISIBLE);
                    removePref("TIME_100_2");
                } else {
                    points100Image2.setVisibility(View.GONE);
                }
                scheduleTimerCheck();

                long expiryTime3 = time1000_1 == null ? 0 : Long.parseLong(time1000_1);
                if (System.currentTimeMillis() > expiryTime3) {
                    points1000Image1.setVisibility(View.VISIBLE);
                    removePref("TIME_1000_1");
                } else {
                    points1000Image1.setVisibility(View.GONE);
                }
                scheduleTimerCheck();

                long expiryTime4 = time1000_2 == null ? 0 : Long.parseLong(time1000_2);
                if (System.currentTimeMillis() > expiryTime4) {
                    points1000Image2.setVisibility(View.VISIBLE);
                    removePref("TIME_1000_2");
                } else {
                    points1000Image2.setVisibility(View.GONE);
                }
                scheduleTimerCheck();

            } catch (Exception e) {
                // A stored time that does not parse as a long ends up here: the buttons after it
                // keep their last visibility this tick, and the loop still goes on.
                scheduleTimerCheck();
            }
        }
    };

    /**
     * Index 0 to 6 maps to digitView1 to digitView7, the left-most digit first; any other index is
     * ignored.
     */
    private void setDigitAt(int index, int value) {
        TextView target;
        switch (index) {
            case 0: {
                target = digitView1;
                break;
            }
            case 1: {
                target = digitView2;
                break;
            }
            case 2: {
                target = digitView3;
                break;
            }
            case 3: {
                target = digitView4;
                break;
            }
            case 4: {
                target = digitView5;
                break;
            }
            case 5: {
                target = digitView6;
                break;
            }
            case 6: {
                digitView7.setText(String.valueOf(value));
                return;
            }
            default:
                return;
        }
        target.setText(String.valueOf(value));
    }

    /**
     * Builds a new h for each call and gives it a unit id chosen by intType (0 and 1 pick the same
     * id, 2 another), then a request, then a listener. Each listener callback dismisses the
     * progress dialog if it is showing and restarts the timer tick.
     */
    private void loadInterstitialAd(int intType, ImageView imageView) {
        h mInterstitialAd = new h(Home_Activity.this);
        if (intType == 1) {
            mInterstitialAd.a("YOUR_INTERSTITIAL_AD_UNIT_ID_1");
        } else if (intType == 0) {
            mInterstitialAd.a("YOUR_INTERSTITIAL_AD_UNIT_ID_1");
        } else if (intType == 2) {
            mInterstitialAd.a("YOUR_INTERSTITIAL_AD_UNIT_ID_2");
        }
        mInterstitialAd.a(new c_2.a().a());
        mInterstitialAd.a(new a_2() {
            @Override
            public final void a() {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    // a() calls mInterstitialAd.a.a() only while the dialog is still up; once
                    // another callback has dismissed it, that call is skipped.
                    mInterstitialAd.a.a();
                }
                scheduleTimerCheck();
            }

            @Override
            public final void b() {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                scheduleTimerCheck();
            }

            @Override
            public final void a(int i) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                scheduleTimerCheck();
            }

            @Override
            public final void c() {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Only taps on a 100-point button pass 1 or 2. The 60-second refresh passes 0 with
                // a null imageView, and this check keeps that view from being touched and grants
                // no points.
                if (intType != 0) {
                    imageView.setVisibility(View.GONE);
                    redeemPoints(100, false);
                    showRedeemDialog(100);
                }
                scheduleTimerCheck();
            }

            @Override
            public final void d() {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                scheduleTimerCheck();
            }
        });
    }

    /**
     * The lock is saved at tap time, not on success, so the button stays hidden three minutes
     * whether or not the ad completes.
     */
    private void startPointsAd(int intType, ImageView imageView, String key) {
        showProgress();
        loadInterstitialAd(intType, imageView);
        saveExpiry(key);
    }

    /**
     * Reads the count back from preferences into pointsText before using it, so the deduction
     * starts from the stored value. Example: stored 1000000, count 1 gives 999999, shown on the
     * meter as 0999999.
     */
    private void redeemPoints(int count, boolean egg) {
        if (!muted && egg) {
            startAudioService();
        }
        pointsText.setText(getPref("POINTS"));
        String points = pointsText.getText().toString().trim();
        // No points left: the user is sent to the form. A deduction larger than what is left stops
        // at 0, so the next tap gets here.
        if (points.equalsIgnoreCase("0")) {
            startActivity(new Intent(Home_Activity.this,Form_Activity.class));
            overridePendingTransition(0, 0);
        } else {
            // POINTS must hold only digits here, as Integer.parseInt throws otherwise and nothing
            // in this method catches it. Example: 500 left and count 1000 gives max(0, -500) = 0.
            setPoints(Math.max(0, Integer.parseInt(points) - count));
            showPointsDigits();
        }
        // Gets the value from before the deduction: with 900001 stored, the tap that leaves 900000
        // passes 900001 and changes nothing; the next tap passes 900000 and shows ic_egg2.
        updateEggImage(points);
    }

    /**
     * Stores the long as its decimal string so getPref and the parsers can read it back; apply
     * writes in the background.
     */
    private void savePrefLong(long value, String keyid) {
        SharedPreferences pref = getSharedPreferences("MY_PREF", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(keyid, Long.toString(value));
        editor.apply();
    }

    // Locks the given reward for three minutes
    private void saveExpiry(String key) {
        // Three minutes is 180000 ms; a tap at 1000000 ms stores 1180000, the value timerTask
        // compares against.
        long duration = TimeUnit.MINUTES.toMillis(3);
        long expirytime = System.currentTimeMillis() + duration;
        savePrefLong(expirytime, key);
    }

    /**
     * Callers pass 1 or 2, each picking its own unit id. Registering this activity before the load
     * makes k_, a(int), c, j_, e, a(rewardItem) and d receive the ad's events.
     */
    private void loadRewardedAd(int adType) {
        if (adType == 1) {
            i.a(getApplicationContext(), "YOUR_REWARDED_AD_UNIT_ID_1");
            rewardedVideoAd = akh.a().a(getApplicationContext());
            rewardedVideoAd.a(this);
            rewardedVideoAd.a("YOUR_REWARDED_AD_UNIT_ID_1", new c_2.a()
                    .a());
        } else if (adType == 2) {
            i.a(getApplicationContext(), "YOUR_REWARDED_AD_UNIT_ID_2");
            rewardedVideoAd = akh.a().a(getApplicationContext());
            rewardedVideoAd.a(this);
            rewardedVideoAd.a("YOUR_REWARDED_AD_UNIT_ID_2", new c_2.a()
                    .a());
        }
    }

    /**
     * Keeps the tapped button so the reward callback can hide it; as in startPointsAd, the lock
     * starts at tap time.
     */
    private void startRewardFlow(int rewardType, ImageView imageView, String key) {
        showProgress();
        loadRewardedAd(rewardType);
        saveExpiry(key);
        pendingRewardImage = imageView;
    }

    /**
     * Removes the old key with a synchronous commit, then saves the new value and shows it in
     * pointsText. The meter digits are not redrawn here; redeemPoints calls showPointsDigits
     * itself.
     */
    private void setPoints(int points) {
        String score = String.valueOf(points);
        removePref("POINTS");
        pointsText.setText(score);
        savePrefLong(points, "POINTS");
    }

    /**
     * Returns null for a key that was never saved or has been removed.
     */
    public final String getPref(String keyid) {
        SharedPreferences pref = getSharedPreferences("MY_PREF", MODE_PRIVATE);
        return pref.getString(keyid, null);
    }

    /**
     * commit writes at once, so a read right after sees the key gone.
     */
    private void removePref(String keyid) {
        SharedPreferences pref = getSharedPreferences("MY_PREF", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.remove(keyid);
        editor.commit();
    }

    /**
     * k_, a(int), c and e share one pattern: drop the dialog and restart the tick so the button
     * locks keep updating after the ad.
     */
    @Override
    public final void k_() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        scheduleTimerCheck();
    }

    @Override
    public final void a(int i) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        scheduleTimerCheck();
    }

    @Override
    public final void c() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        scheduleTimerCheck();
    }

    @Override
    public final void j_() {
        // The one rewarded callback that calls into rewardedVideoAd, before dismissing the dialog.
        rewardedVideoAd.a();
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        scheduleTimerCheck();
    }

    /**
     * Shows a message only; the points change happens in the callers.
     */
    private void showRedeemDialog(int points) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.ic_dialog);
        builder.setTitle("Congratulations! Redeem points successfully.");
        builder.setMessage("You can redeem " + points + " points again after 3 minutes.");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public final void e() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        scheduleTimerCheck();
    }

    @Override
        public final void a(com.google.android.gms.ads.reward.a rewardItem) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Setting this lets d() skip the "Sorry" dialog for this reward; d() clears it again. It
        // must be set before d() runs.
        rewardEarned = true;
        showRedeemDialog(1000);
        // With the count already at 0, redeemPoints opens Form_Activity instead of deducting,
        // after the dialog has been shown.
        redeemPoints(1000, false);
        // saveExpiry already locked this button at tap time, so the timer tick keeps it hidden
        // until the three minutes end.
        pendingRewardImage.setVisibility(View.GONE);
        scheduleTimerCheck();
    }

    /**
     * Sends character i to meter position i; positions past 6 are dropped by setDigitAt, and a
     * non-digit character shows as -1.
     */
    private void showDigits(String pointsString) {
        for (int i = 0; i < pointsString.length(); i++) {
            char c = pointsString.charAt(i);
            int digit = Character.digit(c, 10);
            setDigitAt(i, digit);
        }
    }

    /**
     * Matches exact strings only, so the image changes just at 0 and the multiples of 100000 up to
     * 900000; any other value leaves it as it is, and 0 and 100000 share ic_egg10.
     */
    private void updateEggImage(String points) {
        if (points.equalsIgnoreCase("900000")) {
            eggImage.setImageResource(R.drawable.ic_egg2);
        } else if (points.equalsIgnoreCase("800000")) {
            eggImage.setImageResource(R.drawable.ic_egg3);
        } else if (points.equalsIgnoreCase("700000")) {
            eggImage.setImageResource(R.drawable.ic_egg4);
        } else if (points.equalsIgnoreCase("600000")) {
            eggImage.setImageResource(R.drawable.ic_egg5);
        } else if (points.equalsIgnoreCase("500000")) {
            eggImage.setImageResource(R.drawable.ic_egg6);
        } else if (points.equalsIgnoreCase("400000")) {
            eggImage.setImageResource(R.drawable.ic_egg7);
        } else if (points.equalsIgnoreCase("300000")) {
            eggImage.setImageResource(R.drawable.ic_egg8);
        } else if (points.equalsIgnoreCase("200000")) {
            eggImage.setImageResource(R.drawable.ic_egg9);
        } else if (points.equalsIgnoreCase("100000")) {
            eggImage.setImageResource(R.drawable.ic_egg10);
        } else if (points.equalsIgnoreCase("0")) {
            eggImage.setImageResource(R.drawable.ic_egg10);
        }
    }

    /**
     * Start value for a first run or unreadable points; seven digits, so it fills the meter
     * without padding.
     */
    private void resetPoints() {
        savePrefLong(1000000, "POINTS");
        pointsText.setText("1000000");
        String points = pointsText.getText().toString().trim();
        showDigits(points);
    }

    // Pads the points with leading zeros to the seven digits of the meter
    private void showPointsDigits() {
        // Example: "4321" has length 4, so "0004321" goes to the meter, giving 0,0,0,4,3,2,1
        // across the seven digit views.
        String points = pointsText.getText().toString().trim();
        if (points.length() == 7) {
            showDigits(points);
        } else if (points.length() == 6) {
            showDigits("0" + points);
        } else if (points.length() == 5) {
            showDigits("00" + points);
        } else if (points.length() == 4) {
            showDigits("000" + points);
        } else if (points.length() == 3) {
            showDigits("0000" + points);
        } else if (points.length() == 2) {
            showDigits("00000" + points);
        } else if (points.length() == 1) {
            showDigits("000000" + points);
        } else if (points.length() == 0) {
            showDigits("0000000");
        }
    }

    @Override
            public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_Menu: {
                openMenu();
                break;
            }
            case R.id.img_egg: {
                // One point per egg tap; true plays PlayAudioEgg unless muted.
                redeemPoints(1, true);
                break;
            }
            case R.id.img_100pts: {
                // The two 100-point buttons pass intType 1 and 2, and the two 1000-point buttons
                // pass adType 1 and 2, each with its own TIME_ key.
                startPointsAd(1, points100Image1, "TIME_100_1");
                break;
            }
            case R.id.img_1000pts: {
                startRewardFlow(1, points1000Image1, "TIME_1000_1");
                break;
            }

            case R.id.img_100pts_: {
                startPointsAd(2, points100Image2, "TIME_100_2");
                break;
            }
            case R.id.img_1000pts_: {
                startRewardFlow(2, points1000Image2, "TIME_1000_2");
                break;
            }
            case R.id.btn_sound: {
                if (!muted) {
                    soundButton.setImageResource(R.drawable.speaker_off);
                    muted = true;
                } else {
                    soundButton.setImageResource(R.drawable.speaker_on);
                    muted = false;
                }
                break;
            }
        }
    }

    private void startAudioService() {
        Intent intent = new Intent(this, PlayAudioEgg.class);
        startService(intent);
    }

    private void openMenu() {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    @Override
                public void onBackPressed() {
        if (returnToHome) {
            overlayLayout.setVisibility(View.GONE);
            homeLayout.setVisibility(View.VISIBLE);
        }
        if (homeLayout.getVisibility() == View.VISIBLE) {
            new AlertDialog.Builder(this)
                    .setIcon(R.drawable.ic_dialog)
                    .setTitle("Exit")
                    .setMessage("Do you want to exit?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_HOME);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                            // Sends the user to the launcher, finishes, then ends the whole
                            // process, which also stops both Handler loops.
                            System.exit(0);
                        }
                    })
                    .setNegativeButton("No", null)
                    .show();
        }
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        Intent intent;
        switch (menuItem.getItemId()) {
            case R.id.privacy: {
                intent = new Intent(Home_Activity.this,Privacy_Activity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                break;
            }
            case R.id.tc: {
                intent = new Intent(Home_Activity.this,Terms_Activity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                break;
            }
            case R.id.home: {
                // Starts a new Home_Activity on top of this one, with no flags.
                intent = new Intent(Home_Activity.this,Home_Activity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                break;
            }
            case R.id.share: {
                intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, "Checkout this app at - https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                intent.setType("text/plain");
                startActivity(intent);
                break;
            }
            case R.id.rateus: {
                // Opens the store app's page for this package; if no activity can take that URI,
                // the web page for the same id opens instead.
                Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()));
                    startActivity(intent);
                }
            }
            default:
                break;
        }
        drawerLayout.closeDrawers();
        return true;
    }

    /**
     * Each call builds a new dialog and first dismisses one still showing, as the field then loses
     * it. It cannot be cancelled, so it stays up until a callback dismisses it.
     */
    private void showProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Ad is loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
            public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        menuButton = findViewById(R.id.btn_Menu);
        soundButton = findViewById(R.id.btn_sound);
        eggImage = findViewById(R.id.img_egg);
        points100Image1 = findViewById(R.id.img_100pts);
        points1000Image1 = findViewById(R.id.img_1000pts);
        points100Image2 = findViewById(R.id.img_100pts_);
        points1000Image2 = findViewById(R.id.img_1000pts_);
        pointsText = findViewById(R.id.txt_points);
        homeLayout = findViewById(R.id.layout_home);
        drawerLayout = findViewById(R.id.drawer_Layout);
        navigationView = findViewById(R.id.nav_view);
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);
        flipmeter = findViewById(R.id.Flipmeter);

        layoutPoint1 = findViewById(R.id.layout_point_1);
        layoutPoint2 = findViewById(R.id.layout_point_2);
        layoutPoint3 = findViewById(R.id.layout_point_3);
        layoutPoint4 = findViewById(R.id.layout_point_4);
        layoutPoint5 = findViewById(R.id.layout_point_5);
        layoutPoint6 = findViewById(R.id.layout_point_6);
        layoutPoint7 = findViewById(R.id.layout_point_7);

        digitView1 = findViewById(R.id.txt_1);
        digitView2 = findViewById(R.id.txt_2);
        digitView3 = findViewById(R.id.txt_3);
        digitView4 = findViewById(R.id.txt_4);
        digitView5 = findViewById(R.id.txt_5);
        digitView6 = findViewById(R.id.txt_6);
        digitView7 = findViewById(R.id.txt_7);

        try {
            pointsText.setText(getPref("POINTS"));
            // A missing key, the literal "null" or any exception while loading resets to 1000000;
            // otherwise the stored count is drawn on the meter.
            if (pointsText.getText().toString().isEmpty() || pointsText.getText().toString().equalsIgnoreCase("null") || pointsText.getText().toString().length() == 0) {
                resetPoints();
            } else {
                showPointsDigits();
            }
        } catch (Exception e) {
            resetPoints();
        }

        // Both banners follow the same steps: build, set size and unit id, request, add to a
        // layout. Their visibility follows the network only as it is at creation.
        e mAdView = new e(this);
        mAdView.setAdSize(d_2.a);
        mAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        c_2 adRequest = new c_2.a().a();
        if (mAdView.getAdSize() != null || mAdView.getAdUnitId() != null) {
            mAdView.a(adRequest);
            RelativeLayout layout = findViewById(R.id.adView);
            layout.addView(mAdView);
        }
        if (!AppHelper.isNetworkAvailable(Home_Activity.this)) {
            mAdView.setVisibility(View.GONE);
        } else {
            mAdView.setVisibility(View.VISIBLE);
        }

        e mAdView2 = new e(this);
        mAdView2.setAdSize(d_2.e);
        mAdView2.setAdUnitId("YOUR_NATIVE_BANNER_AD_UNIT_ID");
        c_2 adRequest2 = new c_2.a().a();
        if (mAdView2.getAdSize() != null || mAdView2.getAdUnitId() != null) {
            mAdView2.a(adRequest2);
            RelativeLayout layout2 = findViewById(R.id.adView2_native);
            layout2.addView(mAdView2);
        }
        if (!AppHelper.isNetworkAvailable(Home_Activity.this)) {
            mAdView2.setVisibility(View.GONE);
        } else {
            mAdView2.setVisibility(View.VISIBLE);
        }


        // All seven views share onClick, which tells them apart by id.
        menuButton.setOnClickListener(this);
        soundButton.setOnClickListener(this);
        eggImage.setOnClickListener(this);
        points100Image1.setOnClickListener(this);
        points1000Image1.setOnClickListener(this);
        points100Image2.setOnClickListener(this);
        points1000Image2.setOnClickListener(this);

            try {
                // With no extras or no "winner" key, the exception is swallowed and the loaded
                // count stays.
                winner = getIntent().getExtras().getString("winner");
                if (winner.equalsIgnoreCase("winner")) {
                    setPoints(1000000);
                }
            } catch (Exception e) {

            }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears every pending tick and refresh, so no runnable touches this activity after it is
        // gone.
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
        }
        if (refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both loops stop while the screen is hidden; onResume restarts them.
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
        }
        if (refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tick runs 1 s after resume and the refresh 60 s after; as the schedule methods clear
        // first, repeated resumes do not stack posts.
        scheduleTimerCheck();
        schedulePointsTask();
    }

    private void schedulePointsTask() {
        // Clearing first keeps at most one refresh pending, whether the caller is onResume or the
        // runnable itself.
        if (refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages(null);
        }
        refreshHandler.postDelayed(refreshRunnable, 60000);
    }

    private void scheduleTimerCheck() {
        // Clearing first keeps at most one tick pending, though callbacks and the tick itself call
        // this many times.
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
        }
            timerHandler.postDelayed(timerTask, 1000);
    }

    @Override
    public final void d() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (rewardEarned) {
            rewardEarned = false;
            scheduleTimerCheck();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.ic_dialog);
        builder.setTitle("Sorry!");
        builder.setMessage("You have not viewed ads completely, Please try again after 3 min to get 1000 reward points.");
        builder.setPositiveButton("Thank You", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
        scheduleTimerCheck();
    }
}
