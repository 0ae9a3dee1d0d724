/*
 * Inflates the decode-failure layout and wires both of its buttons to finish the activity,
 * returning to whatever started it.
 */
package com.qihoo360.plugins.barcode.a;

import android.os.Bundle;

import com.qihoo360.saoma.R;

/**
 * 相册图片无法识别时的提示页，两个按钮都回到扫描。
 */
public class DecodeFailActivity extends SafeBarcodeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.decodefail);
        finishOnClick(R.id.decodefail_continue, R.id.decodefail_back);
    }
}
