/*
 * Shows the decoded text from the "info" extra and, when the copy button is pressed, puts it on
 * the clipboard as plain text and confirms with a short toast.
 */
package com.qihoo360.plugins.barcode.a;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import android.widget.Toast;

import com.qihoo360.saoma.R;

/**
 * 显示扫描到的文本，可复制。
 */
public class TextShowActivity extends SafeBarcodeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.textshow);
        // Final so that the copy listener captures it.
        final String text = getIntent().getStringExtra("info");
        ((TextView) findViewById(R.id.textshow_text)).setText(text);
        findViewById(R.id.textshow_copy).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label is null, and only the text itself is copied.
                cm.setPrimaryClip(ClipData.newPlainText(null, text));
                Toast.makeText(getApplicationContext(), "已复制到剪贴板", Toast.LENGTH_SHORT).show();
            }
        });
        finishOnClick(R.id.textshow_back);
    }
}
