// Stand-in for the Google Mobile Ads SDK: a banner shown as a plain box of its size with the word "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFB0BEC5);
        setTextColor(0xFF212121);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        float density = getResources().getDisplayMetrics().density;
        setWidth(Math.round(adSize.width * density));
        setHeight(Math.round(adSize.height * density));
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void loadAd(AdRequest request) {
        // Only shows the text Ad and ignores the request, while the real loadAd fetches an ad over
        // the network.
        setText("Ad");
    }
}
