// Stand-in for the Google Mobile Ads SDK: the interstitial's listener.
package com.google.android.gms.ads;

public abstract class a_2 {
    /** Loaded. */
    public abstract void a();

    /** Opened. */
    public abstract void b();

    /** Failed to load. */
    public abstract void a(int errorCode);

    /** Closed. */
    public abstract void c();

    /** Left the app. */
    public abstract void d();
}
