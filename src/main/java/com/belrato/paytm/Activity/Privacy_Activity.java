/*
 * Shows the privacy policy page in a WebView, with a back button that returns to the Home_Activity
 * below.
 */
package com.belrato.paytm.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.freechips.pay.tm.R;

public class Privacy_Activity extends AppCompatActivity {

    ImageButton backButton;
    WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        backButton = findViewById(R.id.btn_Back);
        webView = findViewById(R.id.layout_webview);
        // JavaScript is enabled before loadUrl, so it already applies to this page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("http://apps-policy.example/Paytm/privacy_policy");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back returns to the Home_Activity below, closing this screen, so visits do not
                // pile up on the back stack.
                startActivity(new Intent(Privacy_Activity.this,Home_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                overridePendingTransition(0, 0);
            }
        });
    }

    @Override
    public void onResume() {
        // Only calls super; the page is not reloaded on resume.
        super.onResume();
    }

}
