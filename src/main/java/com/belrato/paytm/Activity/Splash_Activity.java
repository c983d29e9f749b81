/*
 * Shows the splash layout full screen, initializes the mobile ads SDK, and starts a background
 * thread that opens Home_Activity after about three seconds and then closes the splash.
 */
package com.belrato.paytm.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.freechips.pay.tm.R;
import com.google.android.gms.ads.MobileAds;

public class Splash_Activity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        MobileAds.initialize(this, "2131689511");
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Waits about three seconds, then opens the home screen and closes the splash.
        Thread timer = new Thread() {
            public void run() {
                try {
                    int waited = 0;
                    // The wait is 30 sleeps of 100 ms each, so waited reaches 3000 and the loop
                    // ends.
                    while (waited < 3000) {
                        sleep(100);
                        waited += 100;
                    }
                    Intent startIntent = new Intent(Splash_Activity.this, Home_Activity.class);
                    startActivity(startIntent);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // finish() is in finally, so the splash closes even when an interrupted sleep
                    // skips starting Home_Activity.
                    finish();
                }
            }
        };
        timer.start();
    }
}
