// Stand-in for the Google Mobile Ads SDK: the short name of AdView.
package com.google.android.gms.ads;

import android.content.Context;

public class e extends AdView {

    public e(Context context) {
        super(context);
    }

    public void a(c_2 request) {
        loadAd(request);
    }
}
