/*
 * Shows the address from the "info" extra with two choices: continue opens it in a browser through
 * UrlVisitor, and cancel closes the screen.
 */
package com.qihoo360.plugins.barcode.a;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.qihoo360.saoma.R;

/**
 * 网址被判为不安全时的警告页：可仍然访问，或取消。
 */
public class UrlActivity extends SafeBarcodeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_url);
        final String url = getIntent().getStringExtra("info");
        ((TextView) findViewById(R.id.url_tv1)).setText(url);
        findViewById(R.id.url_continue).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen stays open behind the browser, and only cancel finishes it.
                UrlVisitor.goTo(UrlActivity.this, url);
            }
        });
        finishOnClick(R.id.url_cancel);
    }
}
