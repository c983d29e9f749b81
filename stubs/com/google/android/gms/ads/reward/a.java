// Stand-in for the Google Mobile Ads SDK: the reward item, of which the app reads nothing.
package com.google.android.gms.ads.reward;

public class a {
}
