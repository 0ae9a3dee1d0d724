package com.qihoo360.plugins.barcode.a;

import android.app.Activity;

/**
 * 扫码各页面的基类。
 */
public class SafeBarcodeActivity extends Activity {
}
