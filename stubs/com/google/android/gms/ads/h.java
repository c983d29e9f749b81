// Stand-in for the Google Mobile Ads SDK: an interstitial ad. Nothing calls the network: loading
// posts "loaded" to the main looper, and showing posts "opened" and then "closed".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class h {
    public final Presenter a = new Presenter();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private a_2 listener;

    public h(Context context) {
    }

    /** Sets the ad unit id; the stand-in serves every unit alike. */
    public void a(String adUnitId) {
    }

    public void a(c_2 request) {
        // Ignores the request and always reports loaded on the next main-looper turn, while the
        // real SDK fetches over the network and can fail.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.a();
            }
        });
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public final class Presenter {
        /** Shows the loaded ad. */
        public void a() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.b();
                    listener.c();
                }
            });
        }
    }
}
