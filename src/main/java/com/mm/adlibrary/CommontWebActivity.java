/*
 * Loads the URL passed in the "url" intent extra into a WebView and closes when the back icon is
 * tapped.
 */
package com.mm.adlibrary;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

public class CommontWebActivity extends Activity {
    private WebView xieyiWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commont_web);

        xieyiWebview = findViewById(R.id.xieyiWebview);
        // getStringExtra returns null when the caller leaves out the extra.
        String url = getIntent().getStringExtra("url");
        xieyiWebview.loadUrl(url);

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
