// Stand-in for the Google Mobile Ads SDK: the short name of AdRequest and its builder.
package com.google.android.gms.ads;

public class c_2 extends AdRequest {

    public static class a {
        public c_2 a() {
            return new c_2();
        }
    }
}
