// Stand-in for the Google Mobile Ads SDK: the short name of MobileAds.
package com.google.android.gms.ads;

import android.content.Context;

public final class i {

    public static void a(Context context, String applicationId) {
        MobileAds.initialize(context, applicationId);
    }
}
