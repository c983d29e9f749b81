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
        backButton = (ImageButton) findViewById(R.id.btn_Back);
        webView = (WebView) findViewById(R.id.layout_webview);
        // The policy page loads with JavaScript enabled.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("http://apps-policy.example/Paytm/privacy_policy");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back starts a new Home_Activity rather than finishing this one, so each visit
                // adds activities to the back stack.
                startActivity(new Intent(Privacy_Activity.this,Home_Activity.class));
                overridePendingTransition(0, 0);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
