// Stand-in for the Google Mobile Ads SDK: the short name of AdSize, with the larger banner e.
package com.google.android.gms.ads;

public final class d_2 extends AdSize {
    public static final d_2 e = new d_2(320, 100);

    private d_2(int width, int height) {
        super(width, height);
    }
}
