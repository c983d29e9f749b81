/*
 * Reports whether the device has a connected active network and lets the ad decision reuse that
 * same check; a single eagerly built instance is also handed out.
 */
package com.belrato.paytm.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppHelper {

    private static final AppHelper instance = new AppHelper();

    public static AppHelper getInstance() {
        return instance;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, so the null test must come
        // first and short-circuits before isConnected is called.
        return info != null && info.isConnected();
    }

    // Ads are shown on the same rule as Home's banners: while a network is available.
    public static boolean canShowAds(Context context) {
        return isNetworkAvailable(context);
    }
}
