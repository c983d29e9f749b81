/*
 * Checks both web pages the same way: each must enable JavaScript, load its fixed page into the
 * WebView, and start Home from its back button.
 */
package com.belrato.paytm.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.freechips.pay.tm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void privacyLoadsItsPageWithJavaScriptAndBackOpensHome() {
        check(Robolectric.buildActivity(Privacy_Activity.class).setup().get(), "http://apps-policy.example/Paytm/privacy_policy");
    }

    @Test
    public void termsLoadsItsPageWithJavaScriptAndBackOpensHome() {
        check(Robolectric.buildActivity(Terms_Activity.class).setup().get(), "http://cardgame-host.example/EggApp/term_condition");
    }

    private static void check(Activity page, String url) {
        WebView webView = page.findViewById(R.id.layout_webview);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // getLastLoadedUrl records the loadUrl call without fetching anything, so the check works
        // offline.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        page.findViewById(R.id.btn_Back).performClick();
        // Back on these pages must start Home, not merely finish the page.
        assertEquals(Home_Activity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
