// Stand-in for the Google Mobile Ads SDK: a rewarded video ad. Nothing calls the network: loading
// posts "loaded" to the main looper, and showing posts opened, started, rewarded and closed.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.c_2;

public class b {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private c listener;

    public b(Context context) {
    }

    public void a(c listener) {
        this.listener = listener;
    }

    public void a(String adUnitId, c_2 request) {
        // Ignores the unit id and request and always reports loaded, while the real SDK can fail.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.j_();
            }
        });
    }

    /** Shows the loaded ad. */
    public void a() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.c();
                listener.e();
                listener.a(new a());
                listener.d();
            }
        });
    }
}
