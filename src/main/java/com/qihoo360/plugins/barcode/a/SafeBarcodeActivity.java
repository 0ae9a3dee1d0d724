/*
 * Base for the result screens, giving them one helper that turns any of their views into a close
 * button.
 */
package com.qihoo360.plugins.barcode.a;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 扫码各页面的基类。
 */
public class SafeBarcodeActivity extends Activity {

    /**
     * Makes each of the views close the screen when clicked.
     */
    protected void finishOnClick(int... ids) {
        // A single listener serves every view. Each id must exist in the current layout, so call
        // this after setContentView.
        OnClickListener close = new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        for (int id : ids) {
            findViewById(id).setOnClickListener(close);
        }
    }
}
