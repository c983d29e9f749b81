package com.belrato.paytm.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.freechips.pay.tm.R;

public class Terms_Activity extends AppCompatActivity {
    ImageButton backButton;
    WebView webView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        backButton = findViewById(R.id.btn_Back);
        webView = findViewById(R.id.layout_webview);
        // Enabled before loadUrl, so scripts on the terms page run from the first load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("http://cardgame-host.example/EggApp/term_condition");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back returns to the home screen below, closing this one, so screens do not pile
                // up on the back stack. The zero arguments suppress the transition animation.
                Intent intent = new Intent(Terms_Activity.this,Home_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                overridePendingTransition(0,0);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
