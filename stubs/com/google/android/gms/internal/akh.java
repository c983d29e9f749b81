// Stand-in for the Google Mobile Ads SDK: the shared instance that hands out rewarded ads.
package com.google.android.gms.internal;

import android.content.Context;

import com.google.android.gms.ads.reward.b;

public final class akh {
    private static final akh instance = new akh();

    public static akh a() {
        return instance;
    }

    public b a(Context context) {
        return new b(context);
    }
}
